/*
 * Wraps two Retrofit calls in RxJava: each request runs on the io scheduler and its result comes
 * back on the main thread, where the presenter turns the HTTP status into one callback.
 * Create_Message reports to the UploadMessageView and Logout to the UnauthorizedView. Each shows a
 * wait state first and clears it in both the response path and the error path. Every subscription
 * goes into one CompositeDisposable, so onDestroy cancels whatever is still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends a new message or comment (API Submit) and the logout request. A 401 from the send goes to
 * unauthorizedView.SetLogOut.
 */
public class UploadMessagePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UploadMessageView uploadMessageView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of both methods. Once it is disposed it disposes any later addition
     * at once, so a request started after onDestroy is cancelled immediately.
     */
    private CompositeDisposable compositeDisposable;

    public UploadMessagePresenter(RetrofitApiInterface retrofitApiInterface, UploadMessageView uploadMessageView,
                                  UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadMessageView = uploadMessageView;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void Create_Message(String uuid, String api_token, String description, String title, String text,
                               String category_uuid, String reference_value, String message_title_uuid,
                               int reference_id, int session_id, String tags, int status) {
        uploadMessageView.showWait();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn moves onNext and onError to the main thread so they may touch views.
        retrofitApiInterface.Submit(uuid, api_token, description, title, text, category_uuid, reference_value,
                        message_title_uuid, reference_id, session_id, tags, status, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added on subscribe, before any result arrives, so a request still
                        // running when onDestroy is called is cancelled and no callback reaches a
                        // destroyed view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        uploadMessageView.removeWait();
                        // Both 200 and 201 count as sent. Any other code besides 401, such as 422
                        // or 500, goes to onServerFailure.
                        if (response.code() == 200 || response.code() == 201) {
                            uploadMessageView.Create_Message(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null for non-2xx responses, so the view
                            // receives null here.
                            uploadMessageView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response, such as no network or a
                        // timeout. The message may be null.
                        uploadMessageView.removeWait();
                        uploadMessageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int platform) {
        // Logout reports through the UnauthorizedView's own _logout callbacks, separate from the
        // message callbacks.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, platform, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds on 201. A 401 here is not sent back to SetLogOut, since
                        // SetLogOut is what sends this request.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            // Every other code lands here, 200 included, and body() is null for
                            // non-2xx codes.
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

    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
