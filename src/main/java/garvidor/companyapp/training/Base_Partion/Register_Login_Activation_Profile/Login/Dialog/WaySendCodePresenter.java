/*
 * Sends the verification-code request for one chosen method and turns the HTTP reply into a single
 * WaySendCodeView callback. showLoading is called before the request and hideLoading comes first
 * in both onNext and onError, so the view is always unlocked. Each subscription joins one
 * CompositeDisposable, and onDestroy cancels it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class WaySendCodePresenter {
    private final WaySendCodeView waySendCodeView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;

    public WaySendCodePresenter(WaySendCodeView waySendCodeView, RetrofitApiInterface retrofitApiInterface) {
        this.waySendCodeView = waySendCodeView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }


    public void onDestroy() {
        // After dispose, RxJava's CompositeDisposable also disposes anything added later, so a
        // request started after this delivers nothing.
        compositeDisposable.dispose();
    }


    public void sendVerificationCode(String mobile, String countryCode, String sessionUuid, String action,
                                     String deviceKey, String deviceName, int timeOut,
                                     int recall) {
        waySendCodeView.showLoading(action);
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // view may touch widgets.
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
                        waySendCodeView.hideLoading();
                        // Each status maps to exactly one callback: 406 incorrect phone, 413 rate
                        // limit, 401 blocked user, 400 expired session, 200 or 201 success, 409
                        // blocked device and 502 SMS failure.
                        if (response.code() == 406) {
                            waySendCodeView.IncorrectPhone();
                        } else if (response.code() == 413) {
                            waySendCodeView.limitedUser();
                        } else if (response.code() == 401) {
                            waySendCodeView.onBlockedUser();
                        } else if (response.code() == 400) {
                            waySendCodeView.expireSession();
                        } else if (response.code() == 201 || response.code() == 200) {
                            waySendCodeView.response(response.body());
                        } else if (response.code() == 409) {
                            waySendCodeView.onBlockedDevice();
                        } else if (response.code() == 502) {
                            waySendCodeView.failure_Sending_Sms();
                        } else {
                            int code = response.code();
                            // Any other code lands here. Retrofit's body() is null for codes
                            // outside 200 to 299, so onServerFailure usually receives null.
                            waySendCodeView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onError covers failures that produced no HTTP reply at all, such as a
                        // lost connection or an unreadable body.
                        Log.e("onError in getInfo", "" + e.getMessage());
                        waySendCodeView.hideLoading();
                        waySendCodeView.onFailure(e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });

    }

}
