package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

/**
 * Callbacks of Frg_ProfilePresenter for the profile image upload, delivered on the main thread.
 */
public interface Frg_ProfileView {
    void showWait_upload();

    void removeWait_upload();

    void Upload_Image(Ser_User_Upload_Image response);

    void onServerFailure_upload(Ser_User_Upload_Image response);

    void onFailure_upload(String message);
}
