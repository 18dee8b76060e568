package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;

/**
 * Callbacks that ChangeNumber_ActivationPresenter calls on the main thread: a wait indicator
 * around the request, then one outcome callback for success, logout, server failure or transport
 * failure.
 */
public interface ChangeNumber_ActivationView {


	void ShowWaitActivation();

	void RemoveWaitActivation();

	void OnServerFailureActivation(Ser_Change_Number ser);

	void OnFailureActivation(String msg);

	void response(Ser_Change_Number body);


	/** The server no longer accepts the session (401). */
	void SetLogOut();
}
