/*
 * Callbacks that WaySendCodePresenter invokes on the main thread: one for a successful send, a
 * loading pair, and one per error outcome.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;

public interface WaySendCodeView{
    void response(Ser_Check_Number response);

    void showLoading(String action);

    void hideLoading();

    void failure_Sending_Sms();

    void limitedUser();

    void IncorrectPhone();

    void onFailure(String failureMessage);

    void onServerFailure(Ser_Check_Number response);

    void onBlockedDevice();

    void onBlockedUser();

    void expireSession();
}
