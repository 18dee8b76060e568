/*
 * Fetches one page of user results for a product and sends the logout request, reporting through
 * UserResultsView and UnauthorizedView. Network work runs on the io scheduler and callbacks arrive
 * on the Android main thread. Every subscription joins one CompositeDisposable, so onDestroy
 * cancels whatever is still pending. After that, each new request is cancelled as it subscribes,
 * so a fresh presenter is needed once onDestroy has run.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Ser_UserResult;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class UsersResultsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UserResultsView viewData;
    private UnauthorizedView unauthorizedView;

    private CompositeDisposable disposable;




    public UsersResultsPresenter(RetrofitApiInterface retrofitApiInterface, UserResultsView viewData, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.viewData = viewData;
        this.unauthorizedView = unauthorizedView;
         disposable = new CompositeDisposable();
    }


    /**
     * Shows the wait state, then requests the given page. removeWait runs before every outcome:
     * Response on 200, SetLogOut on 401, onServerFailure for any other code, or onFailure with the
     * exception message on a network or parsing error. first_loading is passed to the server
     * unchanged.
     */
    public void getUsersResutls(String api_token,String user_id, String productUUID, int current_paging,int first_loading) {
        viewData.showWait();

        retrofitApiInterface.listUserResult(api_token,user_id,productUUID, current_paging,first_loading, 60).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_UserResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_UserResult> response) {

                viewData.removeWait();
                if (response.code() == 200) {
                    viewData.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit's body() is null for non-2xx codes, so the view usually gets null
                    // here.
                    viewData.onServerFailure(response.body());
                }
            }


            @Override
            public void onError(Throwable e) {
                viewData.removeWait();
                viewData.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends the logout request with values supplied by the caller. Every outcome goes to the
     * UnauthorizedView logout callbacks.
     */
    public void Logout(String uuidUser, String apiToken, String deviceId, String macAddr, int versionCode) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuidUser, apiToken, deviceId, macAddr, versionCode, 60).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as a successful logout. A 200 goes to onServerFailure_logout, and
                // so does a 401: SetLogOut is what sends this request.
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
     * Call once when the view is destroyed. The activity skips this after a sign-out so the logout
     * request can still finish.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
