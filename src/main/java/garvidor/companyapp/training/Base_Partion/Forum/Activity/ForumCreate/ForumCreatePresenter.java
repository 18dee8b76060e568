/*
 * Sends forum, answer, message, edit and logout requests through RetrofitApiInterface and turns
 * each HTTP result into calls on ForumCreateView or UnauthorizedView. Every method follows the
 * same steps: show the wait indicator, run the call on an IO thread, deliver the result on the
 * main thread, hide the indicator, then branch on the status code. Each subscription goes into one
 * shared CompositeDisposable, so onDestroy can cancel all outstanding requests at once. The calls
 * return Response wrappers, so HTTP error statuses arrive in onNext and only transport or parsing
 * exceptions reach onError.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ForumCreatePresenter {
    private CompositeDisposable disposable;
    private ForumCreateView forumCreateView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    /**
     * Both views are held until the presenter is dropped, so the owning screen should call
     * onDestroy when it goes away; otherwise late responses still reach it.
     */
    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference=new ClsSharedPreference(contInst);
        this.contInst=contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Unlike the other methods, this one reports everything to unauthorizedView, including the
     * wait indicator.
     */
    public void Logout(String api_token, String uuid, String device_name, String device_os, int type) {
        unauthorizedView.showWait_logout();
        // subscribeOn moves the request onto the IO pool, and observeOn hands results back to the
        // main thread so the view callbacks can touch widgets. The order of these two calls in the
        // chain does not change that.
        retrofitApiInterface.logout(api_token,uuid,device_name,device_os,type,60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here is what lets onDestroy cancel this
                        // request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // The indicator is hidden before branching, so it goes away whatever the
                        // status.
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success for logout. A 200 falls through to
                        // onServerFailure_logout, and so does a 401: SetLogOut is what sends this
                        // request.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Only the exception message is passed on, and for some exceptions it is
                        // null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a forum thread. A 200 or 201 goes to Response with the parsed body, and a 401 asks
     * unauthorizedView to log out. Any other status, such as 500, reaches onServerFailure, where
     * body() is null because Retrofit parses only successful responses.
     */
    public void Create_Message_Forum(String api_token, String uuid, String title, String text,
                                     String reference_title, int reference_id, int category_id, String category_title, int status) {
        forumCreateView.showWait();
        retrofitApiInterface.SubmitForum(api_token, uuid, title, text,reference_title,reference_id,category_id,category_title,status,60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();

                        if (response.code() == 201 || response.code() == 200) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 is handed to logout instead of being reported as an error, so
                            // the screen gets no onServerFailure for it.
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Posts an answer to forum_id. It is the only method here that also checks 422. For example, a
     * 422 here reaches onReferenceInvalid, while the same status from Create_Message goes to
     * onServerFailure.
     */
    public void Answer_Message(String api_token, String uuid, String type, String title, String text,
                               String answer_type, int forum_id,String reference_title, int reference_id) {
        forumCreateView.showWait();
        retrofitApiInterface.SubmitAnswer(api_token, uuid, type, title, text,answer_type,forum_id,reference_title,reference_id,60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();

                        // Checks run in order: 200 or 201, then 401, then 422, then the rest. For
                        // 422 errorBody is passed instead of body(), because body() is null on
                        // error statuses and only errorBody carries the server's payload.
                        if (response.code() == 201 || response.code() == 200) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 422)
                            forumCreateView.onReferenceInvalid(response.errorBody());
                        else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits a message with event, session, answer and reference fields. Status routing matches
     * Create_Message_Forum, so a 422 is treated as a generic server failure.
     */
    public void Create_Message(String api_token, String uuid, String type,
                               String title, String text, String reference_title, String reference_value,
                                String event_id,int reference_id,int session_id, String answer_id, int status) {
        forumCreateView.showWait();
        retrofitApiInterface.Submit(api_token, uuid, type, title, text,reference_title,reference_value,
                event_id,reference_id,session_id,answer_id,status,60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();

                        if (response.code() == 201 || response.code() == 200) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A 401 goes to SetLogOut. Any other non-2xx status reaches onServerFailure with a null body.
     */
    public void EditAnswer(String api_token, String uuid,
                           String title, String text, int answer_id) {
        forumCreateView.showWait();
        retrofitApiInterface.EditAnswer(api_token, uuid, title, text,answer_id,60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();

                        if (response.code() == 201 || response.code() == 200) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }  else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //destroy
    public void onDestroy() {
        // clear disposes every pending subscription, so no callback reaches a destroyed view.
        // Unlike dispose, it leaves the composite able to take new subscriptions afterwards.
        disposable.clear();
    }

}
