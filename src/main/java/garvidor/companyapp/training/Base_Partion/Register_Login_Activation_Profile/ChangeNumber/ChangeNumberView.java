/*
 * Callbacks ChangeNumberPresenter uses to report to the change-number screen. ShowWait and
 * RemoveWait bracket getLoginMethod, ending in ResponseMethods or one of its two failure calls;
 * showLoading and hideLoading bracket sendCodeForChangeNumber, ending in a success, failure or
 * logout call.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number;

public interface ChangeNumberView {
    void ShowWait();

    void RemoveWait();

    void ResponseMethods(Ser_Check_Number Response);

    void OnServerFailureGetMethods(Ser_Check_Number Response);

    void OnFailureGetMethods(String Response);

    void showLoading(String number);

    void hideLoading();

    void responseVerificationCode(Ser_Change_Number Response);

    void OnFailure(String Response);

    void OnServerFailure(Ser_Change_Number Response);

    /** The server no longer accepts the session (401). */
    void SetLogOut();
}
