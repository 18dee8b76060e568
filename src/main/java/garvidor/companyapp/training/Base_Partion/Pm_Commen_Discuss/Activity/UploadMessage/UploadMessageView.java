package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

/**
 * Callbacks of UploadMessagePresenter: sending a message, and uploading its attachment with
 * progress.
 */
public interface UploadMessageView {
    // message
    void showWait();

    void removeWait();

    void Create_Message(Ser_Message_Store response);

    void onServerFailure(Ser_Message_Store response);

    void onFailure(String message);

    // attachment upload
    void showWait_upload();

    void removeWait_upload();

    /**
     * Upload progress in percent (0-100).
     */
    void showWait_percent(int percent);

    /**
     * The attachment has been written completely.
     */
    void onFinish();

    void Upload_Message(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    void onFailure_upload(String message);
}
