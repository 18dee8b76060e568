package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

/**
 * Callbacks of Frg_ProfilePresenter for the user's data and the profile image upload, delivered on
 * the main thread.
 */
public interface Frg_ProfileView {
    void showWait_upload();

    void removeWait_upload();

    void Upload_Image(Ser_User_Upload_Image response);

    void onServerFailure_upload(Ser_User_Upload_Image response);

    void onFailure_upload(String message);

    void Response_info(Ser_Verification_Code response);

    void onServerFailure_info();

    void onFailure_info(String message);
}
