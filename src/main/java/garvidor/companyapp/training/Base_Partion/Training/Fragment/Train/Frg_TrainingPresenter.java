/*
 * Serves the training fragment's view with four server actions: loading a page of courses, setting
 * a favorite, recording that a file was watched, and logging out. Each action shows its own wait
 * indicator, sends one Retrofit call on the io scheduler with results observed on the main thread,
 * removes the indicator, and passes the outcome to one matching view callback. A 401 from the
 * course, favorite or watch call goes to unauthorizedView.SetLogOut and not to the fragment's
 * view. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingView courseInformationView;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the subscription of every request so that onDestroy can cancel them together; nothing
     * is removed from it when a request finishes.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;
    public Frg_TrainingPresenter(RetrofitApiInterface retrofitApiInterface
            , Frg_TrainingView courseInformationView, Context contInst
    , UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView =unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst=contInst;
        disposable = new CompositeDisposable();
    }
    /**
     * Only 201 counts as a successful logout. Any other code, 401 (the session is already
     * invalid) included, is reported as a server failure, which signs the user out locally once.
     */
    public void Logout(String token, String app_language
            , String app_version, String app_os_version, int app_os_type ) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(
                token, app_language
                , app_version, app_os_version, app_os_type
                , 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }



    /**
     * Requests one page of courses; page and show_status are passed through unchanged. Each call
     * is its own subscription, so when two pages are requested close together, their results reach
     * the view in the order the responses arrive, which need not be the order of the requests.
     */
    public void get_list_course(String app_language, String app_version,
                                String app_os_version, String token,
                                int app_os_type, int page,int show_status) {

        courseInformationView.showWait();

        retrofitApiInterface.get_course(
                app_language,app_version,app_os_version
                ,token,app_os_type,page,show_status,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWait();
                        courseInformationView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        courseInformationView.removeWait();
                        // A 200 hands the parsed body to Response, and a 401 triggers SetLogOut
                        // after the wait indicator is removed. Any other code, for example 500,
                        // goes to onServerFailure, where Retrofit's body() is null because the
                        // response was not 2xx.
                        if (response.code() == 200) {
                            courseInformationView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * Cancels every request still running; their callbacks, including removeWait, are not
     * delivered afterwards.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    /**
     * Sends id and status to favorite_store along with a fixed empty string argument and reports
     * through the *Fav callbacks, so a favorite request and a course list load can show their wait
     * indicators at the same time.
     */
    public void set_favotite(String app_version,
                             String app_os_version, String token, int id,int status) {
        courseInformationView.showWaitFav();
        retrofitApiInterface.favorite_store(app_version, app_os_version, token ,id ,"" ,status,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWaitFav();
                        courseInformationView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseInformationView.removeWaitFav();
                        // Only 200 counts as a stored favorite; any other code except 401 goes to
                        // onServerFailureFav.
                        if (response.code() == 200) {
                            courseInformationView.Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * Records a watch for the given id. It uses a separate set of *_setwatch callbacks, so it does
     * not interfere with the list or favorite indicators.
     */
    public void file_watch(String app_version,
                             String app_os_version, String token, int id) {
        courseInformationView.showWait_setwatch();
        retrofitApiInterface.setfile_watch(app_version, app_os_version, token ,id ,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWait_setwatch();
                        courseInformationView.onFailure_setwatch(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        courseInformationView.removeWait_setwatch();
                        // Success here is 201, not the 200 used by the course list and favorite
                        // calls, so a 200 from this endpoint is reported as
                        // onServerFailure_setwatch.
                        if (response.code() == 201) {
                            courseInformationView.Response_setwatch(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailure_setwatch(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }
}
