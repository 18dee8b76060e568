/*
 * Reports the progress and outcome of a status-change request to the screen that
 * Dialog_Change_Status implements.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of ChangeStatusPresenter, on the main thread.
 */
public interface ChangeStatusView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    /**
     * Dialog_Change_Status shows the message and closes only when response.isStatus() is true.
     */
    void Response(Ser_Status_Change response);

    void onServerFailure(Ser_Status_Change response);
}
