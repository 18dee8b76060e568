/*
 * Wraps four RetrofitApiInterface requests (logout, one page of a question's detail, a like and a
 * dislike), each with its own wait, success, server-failure and failure callbacks. Each method
 * shows its wait, subscribes, then clears that wait on the first callback before branching on the
 * HTTP code. All subscriptions go into one CompositeDisposable, so onDestroy cancels whichever are
 * still running.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads one page of a forum question with its answers and sends likes and dislikes on the
 * question or an answer. Every request runs on Schedulers.io() and reports to the view on the main
 * thread; a 401 goes to unauthorizedView.SetLogOut.
 */
public class ForumSinglePresenter {
    /**
     * Shared by every request of this presenter; emptied by onDestroy.
     */
    private CompositeDisposable disposable;
    private ForumSingleView forumSingleView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives both the logout callbacks and SetLogOut when any other request gets a 401.
     */
    private UnauthorizedView unauthorizedView;

    public ForumSinglePresenter(RetrofitApiInterface retrofitApiInterface, ForumSingleView forumSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumSingleView = forumSingleView;
        this.unauthorizedView = unauthorizedView;
        // clear() in onDestroy leaves this composite usable, so requests started afterwards are
        // still tracked.
        disposable = new CompositeDisposable();
    }

    /**
     * Only 201 counts as success for logout; any other status goes to onServerFailure_logout, a 401
     * too, since SetLogOut is what sends this request.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int platform) {
        // Shown before the request so the removeWait_logout in onNext or onError always has a
        // matching show.
        unauthorizedView.showWait_logout();
        // subscribeOn moves the call to the io scheduler wherever it sits in the chain; observeOn
        // puts onNext, onError and onComplete on the main thread.
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, platform, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription is what lets onDestroy cancel it
                        // mid-flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Cleared first, so the wait ends whatever the status code.
                        unauthorizedView.removeWait_logout();
                        // A 200 here still goes to onServerFailure_logout, unlike the other
                        // requests, which also accept 200.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures with no HTTP response, such as a dropped connection, reach
                        // onError; error statuses arrive in onNext because the result is wrapped
                        // in Response.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One page of the question and its answers. 200 and 201 are success; any other status but 401
     * reaches onServerFailure, with a null body for non-2xx statuses.
     */
    public void GetSingleData(String api_token, String uuid, String message_uuid, int page, int platform) {
        // Uses the detail wait, separate from the like and dislike waits, so each indicator tracks
        // only its own request.
        forumSingleView.showWait();
        // page is passed through unchanged; this presenter keeps no page count, so the caller
        // tracks which page comes next.
        retrofitApiInterface.getForumSingle(api_token, uuid, message_uuid, page, platform, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> response) {
                        forumSingleView.removeWait();
                        // Example: 204 is a 2xx status but is not accepted here, so it falls
                        // through to onServerFailure.
                        if (response.code() == 200 || response.code() == 201) {
                            forumSingleView.Responce_forum(response.body());
                        } else if (response.code() == 401) {
                            // On 401 the view gets no failure callback; removeWait has already run
                            // and SetLogOut takes over.
                            unauthorizedView.SetLogOut();
                        } else {
                            forumSingleView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport errors; removeWait runs first so the indicator
                        // clears before the message is shown.
                        forumSingleView.removeWait();
                        forumSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A like: type is 2 for the question and 0 for an answer, target_uuid the voted item and vote
     * the value sent (1). The reply carries the new counts and the user's vote.
     */
    public void submit_like(String api_token, String uuid, int type, String target_uuid, int vote, int platform) {
        // Like has its own wait so it can overlap a page load or a dislike without one hiding the
        // other's indicator.
        forumSingleView.showWait_like();
        // type, target_uuid and vote go out exactly as given; nothing here checks them.
        retrofitApiInterface.submitVote(api_token, uuid, type, target_uuid, vote, platform, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        forumSingleView.removeWait_like();
                        if (response.code() == 200 || response.code() == 201) {
                            forumSingleView.submit_like(response.body());
                        } else if (response.code() == 401) {
                            // A 401 skips every like failure callback; the view only sees
                            // removeWait_like.
                            unauthorizedView.SetLogOut();
                        } else {
                            forumSingleView.onServerFailure_like(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumSingleView.removeWait_like();
                        forumSingleView.onFailure_like(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as submit_like with the dislike value (-1); it reports through the dislike
     * callbacks.
     */
    public void submit_dislike(String api_token, String uuid, int type, String target_uuid, int vote, int platform) {
        forumSingleView.showWait_dislike();
        // Same submitVote endpoint and arguments as submit_like; whatever vote the caller passes
        // decides what the server records.
        retrofitApiInterface.submitVote(api_token, uuid, type, target_uuid, vote, platform, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        forumSingleView.removeWait_dislike();
                        if (response.code() == 200 || response.code() == 201) {
                            forumSingleView.submit_dislike(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Gets whatever body Retrofit parsed; the view must handle a null
                            // here.
                            forumSingleView.onServerFailure_dislike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumSingleView.removeWait_dislike();
                        forumSingleView.onFailure_dislike(e.getMessage());
                    }

                    // Retrofit emits one response and then completes, so nothing is left to do
                    // here.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //destroy
    public void onDestroy() {
        // Cancels in-flight requests so no callback reaches a destroyed view; the view must call
        // this from its own teardown.
        disposable.clear();
    }
}
