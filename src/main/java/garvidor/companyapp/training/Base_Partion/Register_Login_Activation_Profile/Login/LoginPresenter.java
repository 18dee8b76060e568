/*
 * Drives the login screen through LoginView with two server calls that share one
 * CompositeDisposable. getLoginMethod fetches the available login methods for a phone number and
 * brackets the call with ShowWait and RemoveWait. sendVerificationCode requests a code by a chosen
 * method and maps its HTTP status the same way as WaySendCodePresenter, with the loading pair
 * showLoading and hideLoading. onDestroy cancels whichever calls are still pending.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class LoginPresenter {
    private final LoginView loginView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    private CompositeDisposable compositeDisposable;

    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void getLoginMethod(String tel, int long_link){
        loginView.ShowWait();
        // The third argument is a fixed 60; results come back on the main thread while the call
        // runs on the io scheduler.
        retrofitApiInterface.getLoginMethod(tel,long_link,(60))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(@NonNull Response<Ser_Check_Number> response) {
                        // The wait indicator is removed before the branch, so it clears on every
                        // reply, whatever the status.
                        loginView.RemoveWait();
                        // HTTP_CREATED and HTTP_OK are the constants 201 and 200, so only these
                        // two count as success.
                        if(response.code()==HttpsURLConnection.HTTP_CREATED || response.code()==HttpURLConnection.HTTP_OK){
                            loginView.ResponseMethods(response.body());
                        }else {
                            // For codes outside 200 to 299 Retrofit's body() is null, so this
                            // callback mostly receives null.
                            loginView.OnServerFailureGetMethods(response.body());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loginView.RemoveWait();
                        // The view receives the throwable's message, which may itself be null.
                        loginView.OnFailureGetMethods(e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy() {
        // This cancels both kinds of request at once, because both subscriptions were added to
        // this one container.
        compositeDisposable.dispose();
    }


    public void sendVerificationCode(String mobile, String countryCode, String sessionUuid, String action,
                                     String deviceKey, String deviceName, int timeOut,
                                     int recall) {
        // The action is passed on so the view can mark which method is loading.
        loginView.showLoading(action);
        retrofitApiInterface.sendVerificationCode(mobile, countryCode, sessionUuid,
                        action, deviceKey, deviceName, recall, timeOut)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }


                    @Override
                    public void onNext(@NonNull Response<Ser_Check_Number> response) {
                        // The branches below map statuses exactly as WaySendCodePresenter does,
                        // reporting success through responseVerificationCode.
                        loginView.hideLoading();
                        if (response.code() == 406) {
                            loginView.IncorrectPhone();
                        } else if (response.code() == 413) {
                            loginView.limitedUser();
                        } else if (response.code() == 401) {
                            loginView.onBlockedUser();
                        } else if (response.code() == 400) {
                            loginView.expireSession();
                        } else if (response.code() == 201 || response.code() == 200) {
                            loginView.responseVerificationCode(response.body());
                        } else if (response.code() == 409) {
                            loginView.onBlockedDevice();
                        } else if (response.code() == 502) {
                            loginView.failure_Sending_Sms();
                        } else {
                            int code = response.code();
                            // Unlisted codes end here with a body that is null for anything
                            // outside 200 to 299.
                            loginView.OnServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("onError in getInfo", "" + e.getMessage());
                        loginView.hideLoading();
                        loginView.OnFailure(e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });

    }

}
