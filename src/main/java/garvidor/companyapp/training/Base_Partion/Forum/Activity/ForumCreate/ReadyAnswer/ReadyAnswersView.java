/*
 * Callbacks that ReadyAnswersPresenter invokes on the main thread to toggle the wait indicator and
 * deliver the list or a failure.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_ReadyAnswer;

public interface ReadyAnswersView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_ReadyAnswer response);

    void onServerFailure(Ser_ReadyAnswer response);
}
