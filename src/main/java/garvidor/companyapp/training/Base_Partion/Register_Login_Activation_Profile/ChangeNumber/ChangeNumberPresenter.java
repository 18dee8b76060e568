/*
 * Runs the change-number screen's two network calls with RxJava and reports to a ChangeNumberView.
 * Each call shows a wait state, runs the request on the io scheduler, delivers results on the main
 * thread and hides the wait state in onNext or onError. Every subscription goes into one
 * CompositeDisposable, and onDestroy disposes it so later results no longer reach the view.
 * getLoginMethod maps 200/201 to ResponseMethods; sendCodeForChangeNumber maps 200/201 to
 * responseVerificationCode, 401 to SetLogOut and other codes to OnServerFailure with the parsed
 * error body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ChangeNumberPresenter {
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;
    private final ChangeNumberView loginView;

    public ChangeNumberPresenter(ChangeNumberView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // After this, a disposed CompositeDisposable disposes anything added to it at once, so a
        // call made after onDestroy is cancelled on subscribe.
        compositeDisposable.dispose();
    }

    public void getLoginMethod(String mobile, int code) {
        loginView.ShowWait();
        // subscribeOn places the request on an io thread wherever it appears in the chain;
        // observeOn sends the callbacks to the main thread.
        retrofitApiInterface.getLoginMethod(mobile, code, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_Number> Response) {
                        loginView.RemoveWait();
                        if (Response.code() == 201 || Response.code() == 200) {
                            loginView.ResponseMethods(Response.body());
                        } else
                            loginView.OnServerFailureGetMethods(Response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.RemoveWait();
                        // Network and conversion errors arrive here; the message can be null.
                        loginView.OnFailureGetMethods(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void sendCodeForChangeNumber(String token, String uuid, String request_uuid, String code, String mobile, int type_device) {
        // The mobile number is passed so the view can show it while waiting.
        loginView.showLoading(mobile);
        retrofitApiInterface.sendCodeForChangeNumber(token, uuid, request_uuid, code, mobile, type_device, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Change_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Change_Number> Response) {
                        loginView.hideLoading();
                        // 200 and 201 carry the reply in the body, as for getLoginMethod.
                        if (Response.code() == 200 || Response.code() == 201)
                            loginView.responseVerificationCode(Response.body());
                        else if (Response.code() == 401)
                            loginView.SetLogOut();
                        else
                            try {
                                // Reads the error body as text and converts it into the same reply
                                // type, so the server's message can be shown.
                                Ser_Change_Number errorMessage = Global.convertStringToObj(Response.errorBody().string(), Ser_Change_Number.class);
                                loginView.OnServerFailure(errorMessage);
                            } catch (IOException e) {
                                // If reading the error body fails, body() is passed, which is null
                                // for a non-2xx response.
                                loginView.OnServerFailure(Response.body());
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.hideLoading();
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
