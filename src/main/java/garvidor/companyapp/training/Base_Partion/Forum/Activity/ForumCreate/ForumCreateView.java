/*
 * Callbacks that ForumCreatePresenter invokes on the main thread: the wait indicator, the success
 * result, an exception message, other statuses, and a 422 error body.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

public interface ForumCreateView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Message_Store response);

    void onServerFailure(Ser_Message_Store response);
    void onReferenceInvalid(ResponseBody response);
}
