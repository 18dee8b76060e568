/*
 * Presenter that runs the main screen's network requests through the Retrofit interface and hands
 * each outcome to a view callback. Each section fetch follows one pattern. It shows a
 * section-specific wait state and runs the request on the io scheduler. Back on the main thread it
 * clears the wait state and routes by HTTP status to a success, block-user, block-device or
 * server-failure callback, or to a failure callback when no response arrives at all. Logout
 * reports to the UnauthorizedView instead of the MainView, and the push-token call reports to
 * nobody. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MainPresenter {
    /**
     * Source of the RxJava observables; every observer below receives a Retrofit Response wrapper,
     * so HTTP error codes arrive in onNext with a status to inspect rather than in onError.
     */
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives only the logout wait state and results; no other request here touches it.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Receives the wait states and results of every section fetch and of getDataHome.
     */
    private MainView mainView;
    /**
     * Holds every subscription made here, each added in onSubscribe, so onDestroy can cancel
     * requests still in flight and keep late callbacks from reaching a view that has gone.
     */
    private CompositeDisposable disposable;
    /**
     * Credentials fixed at construction and sent by the ten parameterless fetches such as getAd
     * and getTeachers. Logout, Send_PushToken, getDataHome, getMyTrains and getTrains take theirs
     * as arguments instead, so a token that changes later reaches only those five.
     */
    private String uuid, api_token;


    /**
     * Stores the collaborators and creates the disposable container. Nothing is requested until a
     * caller invokes a public method. The presenter is single-use, because onDestroy disposes this
     * container permanently.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView, String uuid, String api_token) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        this.uuid = uuid;
        this.api_token = api_token;
        disposable = new CompositeDisposable();
    }

    /**
     * Signs the user out on the server inside the UnauthorizedView's logout wait state. Each call
     * ends in exactly one of three callbacks: Responce_logout, onServerFailure_logout or
     * onFailure_logout.
     */
    public void Logout(String company_uuid, String user_token, String device_info, String push_token, int platform) {
        // The wait state is shown before subscribing, so each outcome path below has to remove it
        // before reporting.
        unauthorizedView.showWait_logout();
        // observeOn and subscribeOn may be written in either order. subscribeOn moves the request
        // onto the io scheduler, and observeOn delivers onNext and onError on the Android main
        // thread, where the view may be touched.
        retrofitApiInterface.logout(company_uuid, user_token, device_info, push_token, platform, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here, before any result exists, is what lets
                        // onDestroy cancel the request while it is still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Success here is 201, not 200. Any other code, 401 (the session is
                        // already invalid) included, signs the user out locally once. Retrofit's
                        // body() is null for non-2xx codes, so the failure callback gets null
                        // unless the server answered with some other 2xx code.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP response exists, such as on a network or conversion
                        // failure. Only the exception message is passed on, and getMessage can
                        // return null for exceptions created without one.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    // Completion follows onNext for this single-response request and needs no
                    // handling, because all the work is done in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers the device's push token with the server as fire-and-forget. No wait state is shown
     * and every callback is empty, so success, HTTP errors and network failures are all dropped
     * and the caller gets no signal. Unlike in the fetches, a 401 or 409 here neither blocks the
     * user nor the device.
     */
    public void Send_PushToken(String company_uuid, String user_token, String device_info, String
            push_token, String app_version, int platform) {
        retrofitApiInterface.Send_PushToken(company_uuid, user_token, device_info, push_token, app_version, platform, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Still registered so that onDestroy can cancel the upload, even though
                        // nothing reads its result.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the ad section with the stored credentials. A 200 hands the parsed body to
     * Responce_ad, a 401 calls blockUser, a 409 calls blockDevice, and any other code calls
     * onServerFailure_ad. For example, a 404 clears the ad wait state and then reaches
     * onServerFailure_ad with a null body.
     */
    public void getAd() {
        mainView.showWait_ad();

        try {
            // Sends the stored uuid and api_token with the same two trailing numbers, 0 and 60,
            // that the other section fetches pass.
            retrofitApiInterface.Get_Ad(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            // Runs before the status check, so every branch, blockUser and
                            // blockDevice included, leaves the ad indicator cleared.
                            mainView.removeWait_ad();
                            // The 401 and 409 branches call no ad-specific callback, so in those
                            // cases the ad section receives neither data nor a failure report.
                            if (response.code() == 200)
                                mainView.Responce_ad(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_ad(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_ad();
                            // The failure callback gets only the exception message, because no
                            // status code exists on this path.
                            mainView.onFailure_ad(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            // Only a NumberFormatException thrown synchronously while the call is built or
            // subscribed reaches this catch. Failures of the request itself arrive in onError, and
            // any other exception type propagates to the caller.
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the banner section with the same flow and status routing as getAd, reported through
     * the banner callbacks. The ad, banner, slider and special-offer requests all parse into
     * Ser_Sliders, so they differ only in the interface method called and the callbacks used.
     */
    public void getBanner() {
        mainView.showWait_banner();
        try {
            retrofitApiInterface.Get_Banner(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            // A 409 here, for instance, clears the banner indicator and then calls
                            // blockDevice, and onServerFailure_banner is never called.
                            mainView.removeWait_banner();
                            if (response.code() == 200)
                                mainView.Responce_banner(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_banner(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the blog section into Ser_Blogs through the blog callbacks, routing 200, 401, 409 and
     * all other codes the same way as the other section fetches.
     */
    public void getBlogs() {
        mainView.showWait_blog();

        try {
            retrofitApiInterface.Get_Blogs(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Blogs> response) {
                            mainView.removeWait_blog();

                            // Only exactly 200 counts as success, so a 201 or 202 falls through to
                            // onServerFailure_blog. Logout, by contrast, treats 201 as its success
                            // code.
                            if (response.code() == 200)
                                mainView.Responce_blog(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_blog(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the category list, parsed into the forum package's Ser_Category model, and reports
     * through the category callbacks with the usual status routing.
     */
    public void getCategories() {
        mainView.showWait_category();

        try {
            retrofitApiInterface.Get_Categories(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Category> response) {
                            mainView.removeWait_category();
                            // When several section fetches run at once and each gets a 401, each
                            // one calls blockUser on its own, so blockUser can run several times
                            // in a row.
                            if (response.code() == 200)
                                mainView.Responce_category(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_category(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the home page data, forwarding the caller's ten arguments unchanged with a fixed
     * string literal added as the last argument. It uses the unsuffixed wait and result callbacks.
     * Its routing adds one case that the section fetches lack: a 500 goes to code500 instead of
     * onServerFailure.
     */
    public void getDataHome(String company_uuid, String user_token, String device_info, String push_token, int platform, String mobile, String operator, String nerkh_uuid, int is_mobile, String call_id) {
        mainView.showWait();
        try {
            retrofitApiInterface.getDataHome(company_uuid, user_token, device_info, push_token, platform, mobile, operator, nerkh_uuid, is_mobile, call_id, "1.7.3")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered like the section fetches, so a home-page load still in
                            // flight is also cancelled by onDestroy.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_First_Page> response) {
                            mainView.removeWait();
                            // Each status has one branch: 200 goes to Responce, 401 to blockUser,
                            // 409 to blockDevice, 500 to code500, and every other code to
                            // onServerFailure. A 500 therefore never reaches onServerFailure, and
                            // the body handed to code500 is null because 500 is not a 2xx code.
                            if (response.code() == 200)
                                mainView.Responce(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else if (response.code() == 500)
                                mainView.code500(response.body());
                            else
                                mainView.onServerFailure(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait();
                            mainView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the hashtag list into Ser_Carets and reports through the tag callbacks, with the same
     * status routing as the other parameterless fetches.
     */
    public void getHashtags() {
        mainView.showWait_tag();

        try {
            retrofitApiInterface.Get_HashTags(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Carets> response) {
                            mainView.removeWait_tag();
                            if (response.code() == 200)
                                mainView.Responce_tag(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_tag(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the user's own trainings with the caller's company uuid and token instead of the
     * stored pair. It sends an extra leading 1 ahead of the 0 and 60 that the other list calls
     * pass. Results arrive as Ser_Products through the mytraining callbacks.
     */
    public void getMyTrains(String company_uuid, String user_token) {
        mainView.showWait_mytraining();
        try {
            retrofitApiInterface.get_mytraining_list(company_uuid, user_token, 1, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products> response) {
                            mainView.removeWait_mytraining();
                            if (response.code() == 200)
                                mainView.Responce_mytraining(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_mytraining(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_mytraining();
                            mainView.onFailure_mytraining(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the shop products and reports through the shop_product callbacks. Like getTrains it
     * parses into Ser_Trainings, but unlike getTrains it uses the stored credentials.
     */
    public void getShopProducts() {
        mainView.showWait_shop_product();

        try {
            retrofitApiInterface.Get_ShopProducts(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_shop_product();
                            if (response.code() == 200)
                                mainView.Responce_shop_product(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_shop_product(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the slider section into Ser_Sliders through the slider callbacks, with the usual 200,
     * 401, 409 and fallback routing.
     */
    public void getSliders() {
        mainView.showWait_slider();
        try {
            retrofitApiInterface.Get_Slider(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_slider();
                            if (response.code() == 200)
                                mainView.Responce_slider(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_slider(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the special-offer section, again parsed as Ser_Sliders, through the special_offer
     * callbacks.
     */
    public void getSpecialOffer() {
        mainView.showWait_special_offer();

        try {
            retrofitApiInterface.Get_Special_Offer(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_special_offer();
                            if (response.code() == 200)
                                mainView.Responce_special_offer(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_special_offer(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_special_offer();
                            mainView.onFailure_special_offer(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the stories row into Ser_Stories through the Stories callbacks, whose names are
     * capitalised, unlike the other sections'.
     */
    public void getStories() {
        mainView.showWait_Stories();
        try {
            retrofitApiInterface.Get_Stories(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Stories>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Stories> response) {
                            mainView.removeWait_Stories();
                            if (response.code() == 200)
                                mainView.Responce_Stories(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_Stories(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_Stories();
                            mainView.onFailure_Stories(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the teacher list into Ser_Teacher through the teacher callbacks, with the usual status
     * routing.
     */
    public void getTeachers() {
        mainView.showWait_teacher();
        try {
            retrofitApiInterface.Get_Teachers(uuid, api_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Teacher> response) {
                            mainView.removeWait_teacher();
                            if (response.code() == 200)
                                mainView.Responce_teacher(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_teacher(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_teacher();
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the training list with the caller's company uuid and token rather than the stored
     * pair. It parses into Ser_Trainings and reports through the training callbacks.
     */
    public void getTrains(String company_uuid, String user_token) {
        mainView.showWait_training();
        try {
            retrofitApiInterface.Get_Trains(company_uuid, user_token, 0, 60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            // The training and mytraining sections have separate wait states, so
                            // getTrains and getMyTrains can run together without one clearing the
                            // other's indicator.
                            mainView.removeWait_training();
                            if (response.code() == 200)
                                mainView.Responce_training(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_training(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Cancels every registered request so none of its callbacks reach the view afterwards; the
     * view calls this when it is destroyed. The container cannot be reused, because RxJava
     * disposes anything added to a disposed CompositeDisposable at once. A fetch started after
     * this still shows its wait state, but none of its result callbacks run.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
