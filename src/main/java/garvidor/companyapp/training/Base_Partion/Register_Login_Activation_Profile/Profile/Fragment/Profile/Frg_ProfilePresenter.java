/*
 * Runs two Retrofit calls for the profile screen on the io scheduler and delivers each result to
 * the view on the main thread, sorting replies by HTTP code: 200 goes to the success callback, 401
 * to the unauthorized view, any other code to the server-failure callback, and a thrown error (no
 * usable reply) to the failure callback with its message. Every subscription joins one
 * CompositeDisposable, so onDestroy cuts off pending replies; once it is disposed, any later
 * call's subscription is disposed as soon as it is added.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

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

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the user's data and uploads the user's profile image. A 401 goes to
 * unauthorizedView.SetLogOut.
 */
public class Frg_ProfilePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_ProfileView profileView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects the subscription of each call so that one dispose in onDestroy cancels them all.
     */
    private CompositeDisposable disposable;

    public Frg_ProfilePresenter(RetrofitApiInterface retrofitApiInterface, Frg_ProfileView profileView,
                                UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Sends the file as the multipart part "file", with the token and uuid as text parts.
     */
    public void uploadImage(String api_token, String uuid, File file) {
        // Both text parts use the multipart/form-data media type rather than text/plain.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), api_token);
        RequestBody userUuid = RequestBody.create(MediaType.parse("multipart/form-data"), uuid);
        // The part's file name is the local file's name, so a picked file IMG_1.jpg is sent as
        // IMG_1.jpg; okhttp reads the body from the file when the request is written, so the file
        // must still exist then.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // The indicator is shown before subscribing; onNext and onError both hide it, so every
        // reply or failure clears it.
        profileView.showWait_upload();
        // subscribeOn puts the request on io threads wherever it sits in the chain, and observeOn
        // moves the callbacks to the main thread, where the view may touch its widgets.
        retrofitApiInterface.uploadPath(token, userUuid, filePart, 0, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> response) {
                        profileView.removeWait_upload();
                        // Only 200 counts as success; another 2xx code such as 201 falls through
                        // to the server-failure branch.
                        if (response.code() == 200) {
                            profileView.Upload_Image(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit gives a null body for a non-2xx code, so the view can
                            // receive null here.
                            profileView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and parsing errors end here without a Response;
                        // e.getMessage() may be null.
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server for the signed-in user's data.
     */
    public void getInfo(String api_token, String uuid) {
        // Unlike uploadImage, this call shows no wait indicator.
        retrofitApiInterface.getProfile(api_token, uuid, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Verification_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Verification_Code> response) {
                        if (response.code() == 200) {
                            profileView.Response_info(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_info();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.onFailure_info(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
