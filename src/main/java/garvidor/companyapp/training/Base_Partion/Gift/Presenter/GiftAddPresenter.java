/*
 * Sends three network requests through RetrofitApiInterface: logout, the course menu for a
 * category, and a gift preparation check. Each one first puts its view in a waiting state, runs on
 * the io scheduler and delivers its response on the Android main thread, where the status code
 * picks the view callback. Every subscription joins one CompositeDisposable that onDestroy
 * disposes. After that, pending results are dropped and any later request is disposed as soon as
 * it is added. A 401 on any of the three goes to unauthorizedView.SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.ListIntroduceView;
import garvidor.companyapp.training.Base_Partion.Main.TView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class GiftAddPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private ListIntroduceView actFavoriteView;
    private UnauthorizedView unauthorizedView;

    public GiftAddPresenter(RetrofitApiInterface retrofitApiInterface, ListIntroduceView actFavoriteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;


        disposable = new CompositeDisposable();
    }


    /**
     * Logout reports to unauthorizedView's _logout callbacks rather than to a TView, so its wait
     * state and results stay apart from the other requests.
     */
    public void Logout(
            String user_id
            , String token
            , String service_id
            , String api_id
            , int lang_id
    ) {

        // subscribeOn affects the source wherever it appears in the chain, so the request still
        // runs on io even though observeOn is written first.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_id, token, service_id, api_id, lang_id,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {

                        unauthorizedView.removeWait_logout();
                        // Logout counts 201 as success and 401 as a cue for SetLogOut. Any other
                        // code, such as 500, reaches onServerFailure_logout with response.body(),
                        // which Retrofit leaves null for non-2xx codes because the error payload
                        // sits in errorBody.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion errors arrive here instead of onNext; the wait
                        // state is removed on this path as well, so it is cleared either way.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    public void getMenuListTrainCourse(
            String user_id
            , String token
            , String lang_id
            , int cat_id
            , final TView callback
    ) {
        // showWait goes to the caller's callback, and removeWait runs in both onNext and onError,
        // so each showWait is paired with one removal.
        callback.showWait();

        retrofitApiInterface.getMenuListTrainCourse(user_id, token, lang_id, cat_id, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {


                        callback.removeWait();
                        // Only 200 counts as success here, not logout's 201, so a 201 or 204 would
                        // go to onServerFailure. lang_id is a String for this request but an int
                        // for logout.
                        if (response.code() == 200) {
                            callback.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            callback.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.removeWait();

                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Disposing stops delivery of in-flight responses, so no callback reaches a view that is being
     * torn down.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    public void prepareGift(
            String user_id
            , String token
            , String service_id
            , int api_id
            , String name
            , String fname
            , String mobile
            , String product
            , final TView callback) {

        callback.showWait();
        // The request takes its arguments in a different order than this method: the constant 60
        // sits after api_id and before name, fname, mobile and product.
        retrofitApiInterface.checkPrepareGift(user_id, token, service_id, api_id,60,name,fname,mobile,product)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {

                        callback.removeWait();
                        // Four-way split: 200 goes to Response, 401 to SetLogOut, 400 to on400 and
                        // anything else to onServerFailure. As with logout, the body passed for
                        // 400 and other non-2xx codes is the null that Retrofit gives them.
                        if (response.code() == 200) {
                            callback.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 400)  {
                            callback.on400(response.body());
                        } else {
                            callback.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.removeWait();
                        // The message of the throwable is passed on as is and may be null.
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
