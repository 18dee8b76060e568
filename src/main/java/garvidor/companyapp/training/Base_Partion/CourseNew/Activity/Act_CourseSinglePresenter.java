/*
 * Runs the network calls behind a single-course screen: loading its files, loading all files,
 * logging out, freeing a file and storing a favourite grade. Every request method follows one
 * pattern. It shows its own wait state, starts the Retrofit observable, hides the wait state when
 * a reply or error arrives, and routes the reply by HTTP code to a success or server-failure
 * callback. All request methods except Logout send a 401 to UnauthorizedView.SetLogOut. Every
 * subscription goes into one shared CompositeDisposable, which onDestroy disposes so that pending
 * replies stop reaching the view.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_CourseSinglePresenter {
    private Context contInst;
    /**
     * Shared by all six request methods, so one dispose() call in onDestroy cancels whatever is
     * still in flight, whichever screen action started it.
     */
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private Act_CourseSingleView act_courseView;
    /**
     * Receives the 401 logout trigger from every course request and all callbacks of Logout;
     * act_courseView receives everything else.
     */
    private UnauthorizedView unauthorizedView;

    public Act_CourseSinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_CourseSingleView act_courseView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.act_courseView = act_courseView;
        this.sharedPreference = new ClsSharedPreference(context);
        this.contInst = context;
        this.disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }


    /**
     * The arguments go to get_files unchanged; only the 200 body reaches Get_List on the view,
     * while other codes use the failure and logout callbacks.
     */
    public void Get_List(String uuid, String token, String id, String lang, int member_id, int max_file, int schedule_id) {
        act_courseView.showWait();
        // subscribeOn affects the upstream subscription wherever it sits in the chain, so the
        // request runs on the io scheduler, while observeOn delivers onNext and onError on the
        // main thread, where the view may touch its widgets.
        retrofitApiInterface.get_files(uuid, token, id, lang, member_id, max_file, schedule_id, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> value) {
                        // The wait state is cleared before the code check, so it goes away on
                        // every HTTP reply, 401 included, not only on success.
                        act_courseView.removeWait();
                        switch (value.code()) {
                            case 200:
                                act_courseView.Get_List(value.body());
                                break;

                            case 401:
                                unauthorizedView.SetLogOut();
                                break;

                            default:
                                // Retrofit gives a null body for codes outside 200 to 299, so a
                                // 500 reaches onServerFailure with null, while a 201 or 204 lands
                                // here too, with whatever body was parsed.
                                act_courseView.onServerFailure(value.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or conversion failures, where there is no HTTP
                        // code; the message passed on may be null.
                        act_courseView.removeWait();
                        act_courseView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }


    /**
     * Same flow as Get_List but through the _all_files callbacks, so the two loads keep separate
     * wait states and one finishing does not hide the other's indicator.
     */
    public void Get_all_file(String uuid, String token, String id, int member_id, int max_file) {
        act_courseView.showWait_all_files();
        retrofitApiInterface.get_allfile(uuid, token, id, member_id, max_file, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_all_file>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_all_file> value) {
                        act_courseView.removeWait_all_files();
                        switch (value.code()) {
                            case 200:
                                act_courseView.Get_List_File_all_filess(value.body());
                                break;

                            case 401:
                                unauthorizedView.SetLogOut();
                                break;

                            default:
                                act_courseView.onServerFailure_all_files(value.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act_courseView.removeWait_all_files();
                        act_courseView.onFailure_all_files(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }


    /**
     * All callbacks here go to unauthorizedView, not act_courseView, and a 401 is not turned into
     * SetLogOut.
     */
    public void Logout(String uuid, String token, String lang, String id, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, lang, id, type, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        switch (value.code()) {
                            // Success here is 201, not 200, so a 200 reply falls to
                            // onServerFailure_logout, and so does a 401: SetLogOut is what sends
                            // this request.
                            case 201:
                                unauthorizedView.Responce_logout(value.body());
                                break;

                            default:
                                unauthorizedView.onServerFailure_logout(value.body());
                                break;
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
     * Only member_id_free_role and student_id are sent. free_type and schedule_id_for_free stay
     * local: the observer captures them and hands them back to response_freeFile with the reply
     * body, so a call made with schedule 12 gets 12 back on a 200.
     */
    public void freeFile(String uuid, String token, String member_id_free_role, int student_id, String free_type, int schedule_id_for_free) {
        act_courseView.showWait_freeFile();
        retrofitApiInterface.freeFile(uuid, token, member_id_free_role, student_id, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        act_courseView.removeWait_freeFile();
                        switch (value.code()) {
                            case 200:
                                act_courseView.response_freeFile(value.body(), free_type, schedule_id_for_free);

                                break;

                            case 401:
                                unauthorizedView.SetLogOut();
                                break;

                            default:
                                act_courseView.onServerFailure_freeFile(value.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act_courseView.removeWait_freeFile();
                        act_courseView.onFailure_freeFile(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }


    /**
     * Call when the screen goes away, so no reply reaches a dead view. The composite stays
     * disposed, and RxJava disposes anything added to it afterwards at once, so any request
     * started later is cancelled on subscribe and none of its callbacks run.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    /**
     * Sends the grade through favorite_store with an empty string as the fifth argument;
     * set_favotite_class sends the identical request and differs only in which view callbacks it
     * drives.
     */
    public void set_favotite(String id, String uuid, String lang, int id_member, int grade) {
        act_courseView.showWaitFav();
        retrofitApiInterface.favorite_store(id, uuid, lang, id_member, "", grade, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        act_courseView.removeWaitFav();
                        switch (value.code()) {
                            case 200:
                                act_courseView.Favorite_Store(value.body());
                                break;

                            case 401:
                                unauthorizedView.SetLogOut();
                                break;

                            default:
                                act_courseView.onServerFailureFav(value.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act_courseView.removeWaitFav();
                        act_courseView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }


    /**
     * Same request as set_favotite; the class-suffixed wait, success and failure callbacks let the
     * view show this result apart from the other favourite call.
     */
    public void set_favotite_class(String id, String uuid, String lang, int id_member, int grade) {
        act_courseView.showWaitFavclass();
        retrofitApiInterface.favorite_store(id, uuid, lang, id_member, "", grade, 60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        act_courseView.removeWaitFavclass();
                        switch (value.code()) {
                            case 200:
                                act_courseView.Favorite_Storeclass(value.body());
                                break;

                            case 401:
                                unauthorizedView.SetLogOut();
                                break;

                            default:
                                act_courseView.onServerFailureFavclass(value.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act_courseView.removeWaitFavclass();
                        act_courseView.onFailureFavclass(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


}
