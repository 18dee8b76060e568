/*
 * Each activation attempt calls ShowWaitActivation, then RemoveWaitActivation, and then response,
 * OnServerFailureActivation or OnFailureActivation.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;

/**
 * Callbacks from ActivationPresenter, all delivered on the main thread.
 */
public interface ActivationView {

    void ShowWaitActivation();

    void RemoveWaitActivation();

    void OnServerFailureActivation(Ser_Verification_Code ser);

    /**
     * msg is the Throwable's message, so it can be null.
     */
    void OnFailureActivation(String msg);

    void response(Ser_Verification_Code body);
}
