/*
 * Runs the two network calls behind the category screen, listing categories and deleting one, and
 * reports each step to an FM_CategoryView. Each call first tells the view to show its waiting
 * state, then runs the request on the io scheduler and delivers the results on the Android main
 * thread, so the view can touch widgets. Every subscription goes into one CompositeDisposable,
 * which onDestroy clears so that responses arriving after the screen is gone are dropped.
 */
package garvidor.companyapp.training.Base_Partion.FM.category;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class FM_CategoryPresenter {
    private FM_CategoryView profileView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds the subscriptions of both calls. It is cleared rather than disposed in onDestroy, so
     * it can still accept new ones.
     */
    private CompositeDisposable disposable;

    public FM_CategoryPresenter(RetrofitApiInterface retrofitApiInterface, FM_CategoryView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.disposable = new CompositeDisposable();

    }

    public void getData(String api_token,
                        String uuid,
                        String type,
                        int page) {
        profileView.showWait();

        // The trailing 60 is sent unchanged on every call. subscribeOn moves the request to an io
        // thread wherever it sits in the chain, and observeOn brings onNext and onError back to
        // the main thread.
        retrofitApiInterface.getFmCategoryList(api_token, uuid,type, page,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<SerFmCategory> profileModelResponse) {
                        // The wait state is removed before the code is checked. Only 200 counts as
                        // success: any other status, including another 2xx such as 201, goes to
                        // onServerFailure with the raw error body.
                        profileView.removeWait();
                        if (profileModelResponse.code() == 200) {
                            profileView.getResponse(profileModelResponse.body());
                        } else {

                            profileView.onServerFailure(profileModelResponse.errorBody());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors arrive here rather than in onNext, and the
                        // view receives only the exception message.
                        profileView.removeWait();
                        profileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void deleteFmCategory(String api_token,
                        String uuid,
                        int id,
                        int page) {
        // The id travels through every delete callback so the view can find the matching row.
        // Nothing blocks a second delete while one is pending, and each delete is keyed by its own
        // id.
        profileView.showWaitDelete(id);

        retrofitApiInterface.deleteFmCategory(api_token, uuid,id, page,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> profileModelResponse) {
                        profileView.removeWaitDelete(id);
                        if (profileModelResponse.code() == 200) {
                            profileView.getResponseDelete(profileModelResponse.body(),id);
                        } else {

                            profileView.onServerFailureDelete(profileModelResponse.errorBody());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitDelete(id);
                        profileView.onFailureDelete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //destroy
    public void onDestroy() {
        // Called from the activity's onDestroy. Clearing disposes pending requests, so their
        // callbacks never reach the destroyed view.
        disposable.clear();
    }
}
