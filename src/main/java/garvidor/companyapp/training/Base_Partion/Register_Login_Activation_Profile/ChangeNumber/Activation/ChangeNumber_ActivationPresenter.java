/*
 * Sends a change-number verification request through RetrofitApiInterface and reports the outcome
 * to a ChangeNumber_ActivationView. The request runs on the I/O scheduler and its result is
 * delivered on the Android main thread, so every view callback runs on the UI thread. The view's
 * wait indicator is shown before the call and removed on either a response or an error. The HTTP
 * status then decides the callback: success, logout on 401, or a server failure built from the
 * error body. Each subscription goes into a CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ChangeNumber_ActivationPresenter {


	private final ChangeNumber_ActivationView activationView;
	private RetrofitApiInterface retrofitApiInterface;
	/**
	 * Holds the in-flight request subscriptions so that onDestroy can cancel them together.
	 */
	private CompositeDisposable compositeDisposable;

	public ChangeNumber_ActivationPresenter(ChangeNumber_ActivationView activationView , RetrofitApiInterface retrofitApiInterface) {
		this.activationView = activationView;
		this.retrofitApiInterface = retrofitApiInterface;
		compositeDisposable = new CompositeDisposable();
	}

	public void onDestroy() {
		// Disposing cancels pending requests so no callback reaches a destroyed view. A disposed
		// CompositeDisposable also disposes anything added later, so calls made after this get no
		// results.
		compositeDisposable.dispose();
	}

	public void verificationChangeNumber(String change_number, String code, String session_uuid, String appId, int verification_code, int delete_sessions) {
		activationView.ShowWaitActivation();
		retrofitApiInterface.
				verificationChangeNumber(change_number, code, session_uuid, appId , delete_sessions,verification_code)
				.
						observeOn(AndroidSchedulers.mainThread()).
						subscribeOn(Schedulers.io()).
						subscribe(new Observer<Response<Ser_Change_Number>>() {
							@Override
							public void onSubscribe(Disposable d) {
								// Registering here lets onDestroy cancel this request even before
								// it answers.
								compositeDisposable.add(d);
							}

							@Override
							public void onNext(Response<Ser_Change_Number> ser) {
								activationView.RemoveWaitActivation();
								// 200 and 201 carry the reply in the body; any other code
								// goes through the error-body path.
								if (ser.code() == 200 || ser.code() == 201) {

									activationView.response(ser.body());
								} else if (ser.code() == 401) {
									activationView.SetLogOut();
								} else {
									try {
										// Parses the raw error body into the same model, so the
										// view gets the server's own failure fields.
										activationView.OnServerFailureActivation(Global.convertStringToObj(ser.errorBody().string(), Ser_Change_Number.class));

									} catch (IOException e) {
										// Fallback when reading the error body fails; Retrofit
										// leaves body() null for non-2xx responses, so the view
										// may receive null here.
										activationView.OnServerFailureActivation(ser.body());
									}
								}
							}

							@Override
							public void onError(Throwable e) {
								// Appending an empty string keeps Log.e from receiving a null
								// message when the throwable has none.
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
