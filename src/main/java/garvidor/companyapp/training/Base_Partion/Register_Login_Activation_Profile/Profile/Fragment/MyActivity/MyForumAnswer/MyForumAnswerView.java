/*
 * Callbacks through which MyForumAnswerPresenter reports a page request: showWait before it,
 * removeWait when it ends, then one of the outcome calls.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Answer;

public interface MyForumAnswerView {
    void response(Ser_Message_Answer _response);
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message_Answer _response);
    /** The server no longer accepts the session (401). */
    void SetLogOut();
}
