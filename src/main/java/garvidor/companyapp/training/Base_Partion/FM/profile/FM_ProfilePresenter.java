/*
 * Runs the profile screen's network calls. Each request method first shows a wait state, then
 * sends one RetrofitApiInterface request on the io scheduler and delivers the result on the
 * Android main thread. The response code picks which view callback runs, and some codes go to
 * UnauthorizedView.SetLogOut instead, while transport errors go to the matching onFailure method.
 * Every subscription is added to one CompositeDisposable, which onDestroy clears, so the owner
 * should call onDestroy when the screen goes away. Upload progress comes back through the
 * UploadCallbacks this class implements.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class FM_ProfilePresenter implements ProgressRequestBody.UploadCallbacks {

    /**
     * Collects the Disposable of every request so that onDestroy can cancel them all at once. It
     * is created in the constructor and never replaced.
     */
    private CompositeDisposable disposable;

    private RetrofitApiInterface retrofitApiInterface;
    private FM_ProfileView profileView;
    /**
     * Gets SetLogOut on a 401 from profile, edit and upload, and on a 203 from the province and
     * city calls. It also shows the logout request's own wait state and result.
     */
    private UnauthorizedView unauthorizedView;

    public FM_ProfilePresenter(RetrofitApiInterface retrofitApiInterface, FM_ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //get profile
    public void GetProfile(String token, String lang, int userId) {
        // The wait is shown before subscribing and is removed first in both onNext and onError, so
        // either outcome clears it.
        this.profileView.showWait_show();
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) brings
        // the callbacks back to it, so the view methods below may touch widgets. The order of
        // these two calls does not change that.
        retrofitApiInterface.getFmProfile(token,lang,userId, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets onDestroy cancel a request
                        // still in flight, so no callback reaches a destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerFmProfile> response) {
                        profileView.removeWait_show();
                        // Only exactly 200 counts as success, so another 2xx such as 204 falls to
                        // onServerFailure_show. Retrofit's body() is null for non-2xx codes, so
                        // onServerFailure_show receives null on a 500, for example.
                        if (response.code() == 200) {
                            profileView.GetProfile_show(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_show(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        // getMessage() can be null for some exceptions, so onFailure_show must
                        // accept a null message.
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //logout
    public void Logout(String token, final String lang, String version_name, String version_code, int userId) {
        // Success for logout is 201, not 200; a 200 lands in onServerFailure_logout, and so does a
        // 401: SetLogOut is what sends this request.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, lang, version_name, version_code, userId, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Logout reports only through unauthorizedView, never profileView, so its
                        // wait and result callbacks belong to that interface.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //edit
    public void edit(String token, final String lang,
                     String name, String family, int sex, String jobTitle, String marriageDate,
                     int marriage_status, String income, String weddingAnniversary, String provinceId, String telePhon,
                     String birdDate, String address) {
        this.profileView.showWaitEdit();
        // editFmProfile takes the fields in its own order: sex, then marriage_status, income,
        // marriageDate and jobTitle. That differs from this method's parameter order, so
        // reordering either list must keep each value matched by name, not by position.
        this.retrofitApiInterface.editFmProfile(token, lang,
                name, family, sex, marriage_status, income, marriageDate, jobTitle, weddingAnniversary, provinceId, telePhon, birdDate, address,0, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response_body) {
                        profileView.removeWaitEdit();
                        // A 203 is a 2xx code, so its body is parsed and handed to GetFaild. Only
                        // the last branch uses errorBody(), which holds the raw body for codes
                        // Retrofit treats as unsuccessful.
                        if (response_body.code() == 200) {
                            profileView.ResponseEdit(response_body.body());
                        } else if (response_body.code() == 203) {
                            profileView.GetFaild(response_body.body());
                        } else if (response_body.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureEdit(response_body.errorBody());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitEdit();
                        profileView.onFailureEdit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //get cities
    public void getCities(final int id) {
        this.profileView.showWaitCities();
        this.retrofitApiInterface.getCities(id,0,60 )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response_body) {
                        profileView.removeWaitCities();
                        // A 200 goes to GetCities and a 203 goes to SetLogOut. Every other code
                        // goes to onServerFailureCities, with a body that is null for non-2xx
                        // codes.
                        if (response_body.code() == 200) {
                            profileView.GetCities(response_body.body());
                        } else if (response_body.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureCities(response_body.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitCities();
                        profileView.onFailureCities(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //get provinces
    public void getProvinces() {
        this.profileView.showWaitProvinces();
        this.retrofitApiInterface.getProvinces(0,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response_body) {
                        profileView.removeWaitProvinces();
                        // Same mapping as getCities: 200 goes to GetProvinces, 203 to SetLogOut,
                        // and anything else to onServerFailureProvinces.
                        if (response_body.code() == 200) {
                            profileView.GetProvinces(response_body.body());
                        } else if (response_body.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureProvinces(response_body.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitProvinces();
                        profileView.onFailureProvinces(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //destroy
    public void onDestroy() {
        // clear() disposes every subscription added so far but leaves the composite usable, so a
        // request started after this call is still tracked. dispose() would instead cancel any
        // later additions at once.
        disposable.clear();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The ProgressRequestBody in uploadFilePhoto gets this presenter as its UploadCallbacks,
        // so any progress it reports lands here and is passed to showWait_percent unchanged.
        profileView.showWait_percent(percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    //upload file
    public void uploadFilePhoto(String fileType, String lang, File file, int user_id) {

        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        // fileType and lang travel as separate text form parts beside the file part.
        RequestBody fileType2 = RequestBody.create(MediaType.parse("multipart/form-data"), fileType);
        RequestBody lang2 = RequestBody.create(MediaType.parse("multipart/form-data"), lang);
        // The server receives the file under the form field "file", with the local file's name, so
        // photo.jpg stays photo.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The wait is shown only after the parts are built, so if building them throws, no wait
        // indicator is left showing.
        profileView.showWait_upload();
        retrofitApiInterface.uploadPath(fileType2, lang2, filePart, user_id, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> response_body) {
                        profileView.removeWait_upload();
                        // Mirrors GetProfile: 200 succeeds and 401 logs out. Anything else,
                        // including other 2xx codes, goes to onServerFailure_upload.
                        if (response_body.code() == 200) {
                            profileView.GetProfile_upload(response_body.body());
                        } else if (response_body.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_upload(response_body.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
