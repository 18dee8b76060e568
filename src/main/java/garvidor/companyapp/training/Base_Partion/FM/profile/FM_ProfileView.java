/*
 * Declares the callbacks FM_ProfilePresenter calls for the profile screen, grouped by request.
 * Each group has a wait to show and remove, a transport failure carrying the exception message, a
 * success carrying the parsed body, and a server failure. Result callbacks arrive on the Android
 * main thread through the presenter's observeOn.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

public interface FM_ProfileView {

    //get profile
    void showWait_show();

    void removeWait_show();

    void onFailure_show(String msg);

    void GetProfile_show(SerFmProfile serProfileMain);

    /**
     * Receives response.body(), which Retrofit leaves null for non-2xx codes, so implementations
     * must handle null. The same holds for the other server-failure methods that take a model
     * type.
     */
    void onServerFailure_show(SerFmProfile code);

    //edit
    void showWaitEdit();

    void removeWaitEdit();

    void onFailureEdit(String msg);

    void ResponseEdit(Ser_User_Update ser_update);

    /**
     * Receives a 203 reply to an edit, which still carries a parsed body.
     */
    void GetFaild(Ser_User_Update ser_update);

    /**
     * Unlike the other server-failure callbacks, this one gets the raw errorBody instead of a
     * parsed model.
     */
    void onServerFailureEdit(ResponseBody code);

    //get cities
    void showWaitCities();

    void removeWaitCities();

    void onFailureCities(String msg);

    void GetCities(Ser_Provinces_City serCities);

    void onServerFailureCities(Ser_Provinces_City code);

    //get provinces
    void showWaitProvinces();

    void removeWaitProvinces();

    void onFailureProvinces(String msg);

    void GetProvinces(Ser_Provinces_City serMain);

    void onServerFailureProvinces(Ser_Provinces_City code);

    /**
     * Fed by the presenter's onProgressUpdate, outside any observeOn(mainThread) chain, so the
     * presenter does not move these calls onto the main thread.
     */
    void showWait_percent(int percent);

    //upload
    void showWait_upload();

    void removeWait_upload();

    void onFailure_upload(String msg);

    void GetProfile_upload(Ser_User_Upload_Image ser_user_upload_image);

    void onServerFailure_upload(Ser_User_Upload_Image code);

}
