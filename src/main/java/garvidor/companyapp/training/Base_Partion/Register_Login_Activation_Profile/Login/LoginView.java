/*
 * Callbacks that LoginPresenter invokes on the main thread. ShowWait, RemoveWait and the
 * GetMethods pair serve the login-method lookup, and the rest serve sending the verification code.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;

public interface LoginView{
    void responseVerificationCode(Ser_Check_Number body);

    void ResponseMethods(Ser_Check_Number body);

    void OnServerFailureGetMethods(Ser_Check_Number body);

    void OnFailureGetMethods(String message);

    void RemoveWait();

    void ShowWait();

    void onBlockedDevice();

    void limitedUser();

    void expireSession();

    void failure_Sending_Sms();

    void onBlockedUser();

    void showLoading(String action);

    void hideLoading();

    void IncorrectPhone();

    void OnFailure(String message);

    void OnServerFailure(Ser_Check_Number body);
}
