package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Presenter for the login activation step: sends the entered code and forwards the result to the
 * view. Every subscription is kept until onDestroy.
 */
public class ActivationPresenter {

    private final ActivationView activationView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Cancels in-flight requests so no callback reaches a destroyed view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

    /**
     * countryCode is the dialing code without "+", as the send-code request had it.
     */
    public void verificationCode(String mobile, String countryCode, String sessionUuid, String code,
                                 String deviceKey, String deviceName) {
        activationView.ShowWaitActivation();
        retrofitApiInterface.verificationCode(mobile, countryCode, sessionUuid, code, deviceKey, deviceName, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Verification_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Verification_Code> ser) {
                        activationView.RemoveWaitActivation();
                        // 200 and 201 carry the reply in the body; any other code carries the
                        // server's message in the error body.
                        if (ser.code() == 200 || ser.code() == 201) {
                            activationView.response(ser.body());
                        } else {
                            try {
                                activationView.OnServerFailureActivation(Global.convertStringToObj(ser.errorBody().string(), Ser_Verification_Code.class));
                            } catch (IOException e) {
                                // body() is null for a non-2xx response, so the view can
                                // receive null here.
                                activationView.OnServerFailureActivation(ser.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onErrorCheckCode", e.getMessage() + "");
                        activationView.RemoveWaitActivation();
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
