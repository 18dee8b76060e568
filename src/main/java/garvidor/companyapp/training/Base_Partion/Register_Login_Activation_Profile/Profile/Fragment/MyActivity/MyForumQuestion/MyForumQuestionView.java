/*
 * Contract that Frg_MyForumQuestion implements for MyForumQuestionPresenter: showWait starts a
 * request, removeWait ends it, then one outcome callback follows on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

public interface MyForumQuestionView {
    void response(Ser_Message _response);
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message _response);
    /** The server no longer accepts the session (401). */
    void SetLogOut();
}
