/*
 * Both requests share one CompositeDisposable, so onDestroy cancels whichever of them is still
 * pending. Each call shows its wait state first, hides it on any result, and then picks one view
 * callback from the HTTP status. ChangeStatus calls SetLogOut on a 401, and Dialog_Change_Status's
 * SetLogOut calls Logout on this same presenter. That chain sends the logout through the same
 * disposable as the status change.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends a new status for a forum question or answer. The request runs on the io scheduler and the
 * view hears back on the main thread; a 401 goes to unauthorizedView.SetLogOut.
 */
public class ChangeStatusPresenter {
    /**
     * Cleared rather than disposed in onDestroy, so the container stays usable and later adds are
     * not cancelled straight away.
     */
    private CompositeDisposable disposable;
    private ChangeStatusView changeStatusView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Gets the logout callbacks and the 401 signal; Dialog_Change_Status passes itself for both
     * this and changeStatusView.
     */
    private UnauthorizedView unauthorizedView;

    public ChangeStatusPresenter(RetrofitApiInterface retrofitApiInterface, ChangeStatusView changeStatusView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.changeStatusView = changeStatusView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Only 201 counts as success for logout; any other status goes to onServerFailure_logout, a 401
     * too, since SetLogOut is what sends this request.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int platform) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, platform, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets onDestroy cancel the
                        // logout; without it the callbacks could reach a finished activity.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Hidden before the status check, so the wait state ends on success and on
                        // failure alike.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a Response-typed observable, Retrofit delivers non-2xx statuses to
                        // onNext, so this path is reached only by failures that produce no
                        // response, such as network or conversion errors.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exactly one of messageTitle_uuid (a question) and message_uuid (an answer) is non-empty.
     * 200 and 201 are success; any other status but 401 reaches onServerFailure, with a null body
     * for non-2xx statuses.
     */
    public void ChangeStatus(String api_token, String uuid, String messageTitle_uuid, String message_uuid, int status, String rejection_text) {
        changeStatusView.showWait();
        retrofitApiInterface.changeForumStatus(api_token, uuid, messageTitle_uuid, message_uuid, status, rejection_text, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        changeStatusView.removeWait();
                        // For example, a 204 goes to Response with a null body, while a 403 goes
                        // to onServerFailure.
                        if (response.code() == 200 || response.code() == 201) {
                            changeStatusView.Response(response.body());
                        } else if (response.code() == 401) {
                            // Neither removeWait-only outcome nor onServerFailure follows here, so
                            // the view learns of the 401 only through SetLogOut, which then starts
                            // Logout.
                            unauthorizedView.SetLogOut();
                        } else {
                            changeStatusView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // removeWait comes first so the submit button is shown again before the
                        // error toast.
                        changeStatusView.removeWait();
                        changeStatusView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //destroy
    public void onDestroy() {
        // Cancels every pending request, the logout included. Dialog_Change_Status skips this call
        // after SetLogOut so the logout can still reach the server.
        disposable.clear();
    }
}
