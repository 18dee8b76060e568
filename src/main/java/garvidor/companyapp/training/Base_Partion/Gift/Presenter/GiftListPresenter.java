/*
 * Loads pages of gift records and handles logout for the gift list. Both requests run on the io
 * scheduler and report on the main thread. giftList answers the TView passed with each call, and
 * logout answers the UnauthorizedView given at construction. Subscriptions gather in one
 * CompositeDisposable that onDestroy disposes, so onDestroy should be the last call.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Gift.Model.Ser_Gift_List;
import garvidor.companyapp.training.Base_Partion.Main.TView;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class GiftListPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;

    private UnauthorizedView unauthorizedView;

    public GiftListPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;


        disposable = new CompositeDisposable();
    }


    public void Logout(
            String user_id
            , String token
            , String service_id
            , String api_id
            , int lang_id
    ) {

        unauthorizedView.showWait_logout();
        // Logout counts only 201 as success. Any other status goes to onServerFailure_logout, a 401
        // too, since SetLogOut is what sends this request.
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

                        // The wait state is removed before the status check, so it clears whatever
                        // code comes back.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * page is passed straight to listGift without a check, so the caller tracks which page to
     * request next. Each call starts its own request, so two quick calls can answer in either
     * order.
     */
    public void giftList(String userId,
                        String token,
                        int page,
                        final TView callback) {

        callback.showWait();
        retrofitApiInterface.listGift(userId,token,page,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Gift_List>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering each Disposable lets onDestroy cancel every request this
                        // presenter started, list and logout alike.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Gift_List> response) {

                        callback.removeWait();
                        // A 200 delivers the Ser_Gift_List body to callback.Response. A 401 skips
                        // the callback's result methods and calls SetLogOut, so the TView only
                        // gets removeWait.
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
                        // Both transport failures and errors thrown while converting the body end
                        // here, carrying the throwable's message, which may be null.
                        callback.removeWait();
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Disposing also cancels a logout in progress, so none of its callbacks fire after this.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
