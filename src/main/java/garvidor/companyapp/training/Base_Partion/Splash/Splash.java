/*
 * Runs the launch screen: it plays a muted bundled video while it fetches the application config,
 * then loads the sort configs, and moves on only when both are done. A successful config reply
 * supplies the API URL, which becomes the Dagger network graph and is stored in shared
 * preferences. A failed reply falls back to cached or default configs, and getSortConfigs runs on
 * both paths. The flags isDoneVideo and isDoneData gate intent(), which opens the main screen for
 * a logged-in user and the login screen otherwise. A 401 or 409 on the sort configs wipes local
 * tables and files and leads to a logout, and each logout outcome clears the session and restarts
 * this activity in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements the UnauthorizedView callbacks so that the logout replies land here. The static
 * CONFIGS list and ser_sortConfigs outlive this activity and are shared with other screens.
 */
public class Splash extends AppCompatActivity implements UnauthorizedView {
    private Context context;
    private final String BASE_URL = "https://panel.example/api/";
    /**
     * isDoneVideo is set when playback completes (or by showPicture), and isDoneData is set only
     * by a 200 sort-config reply. intent() checks both, so whichever finishes second triggers
     * navigation.
     */
    private boolean isDoneVideo = false;
    private boolean isDoneData = false;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public TextView versionText;
    public VideoView videoPlayer;
    public View pictureView;
    public AVLoadingIndicatorView progressIndicator;
    public RetrofitApiInterface configApi;
    /**
     * Holds the last successful sort-config body so that other screens can read it after this
     * activity finishes.
     */
    public static Ser_SortConfigs ser_sortConfigs;
    private DbAdapter dbAdapter;
    private NetComponent mNetComponent;
    /**
     * A shared static cache. getConfig and setDefultConfigIfFailure refill it in place with
     * clear/addAll, and GetConfigs reloads it from preferences when it is empty.
     */
    private static List<Obj_Configs> CONFIGS = new ArrayList<>();
    private ClsSharedPreference sharedPreference;
    /**
     * Not assigned in this class. Every use follows getSortConfigs, which runs inject_splash on
     * this activity before calling it.
     */
    public RetrofitApiInterface apiService;
    private CompositeDisposable disposable;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * The two request codes tell the write-storage request apart from the read-storage request.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 3;

    /**
     * Shown for a 401 sort-config reply. The dialog can't be cancelled, so the only way out is OK,
     * which sends a logout for the stored user with status 0 and closes this screen. Logout runs
     * asynchronously, so its handlers still clear the session and start a new Splash after
     * finish().
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }, 2);

        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("\u062e\u064c\u0628");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Does one step per call. It requests read permission if that is missing, otherwise write
     * permission if that is missing, and only when both are held (or Global reports they aren't
     * needed) deletes the local and SD file directories. A call that ends up requesting a
     * permission deletes nothing.
     */
    private void Permission() {
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
            requestPermissionReadEx();
        } else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
            requestPermissionWriteEx();
        } else {
            File local = new File(Global.getProviderFindFile().getLocalDirFiles());
            Act_Setting.deleteDirectory(local);
            File sd = new File(Global.getProviderFindFile().getSdDirFiles());
            Act_Setting.deleteDirectory(sd);
        }
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is currently granted to this activity.
     */
    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted to this activity.
     */
    private boolean checkPermissionWriteEx() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before playVideo and getConfig touch them.
        setContentView(R.layout.activity_splash);
        _bindViews();
        // context is set before the ClsSharedPreference and DbAdapter below are built from it.
        this.context = this;

        // Both timeouts are 60 seconds, so the config call can hang that long before onFailure
        // sends the app to the fallback configs.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();
        // Lenient parsing lets Gson accept slightly malformed JSON in the config reply instead of
        // failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        // The config client's base URL comes from getConfigUrl, which is handed the constant
        // BASE_URL. It is separate from the API URL that the config reply supplies later.
        configApi = (new Retrofit.Builder()).baseUrl(new ClsSharedPreference(this).getConfigUrl(BASE_URL)).addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(RetrofitApiInterface.class);
        disposable = new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);

        versionText.setText("V 1.7.3_b 60");

        dbAdapter = new DbAdapter(context);
        // Creates the database before the 401/409 paths open it to delete tables.
        dbAdapter.createDatabase();

        // The video starts before the config request, so the two run in parallel and either can
        // finish first.
        playVideo();

        int currentVersion = Build.VERSION.SDK_INT;
        getConfig();

        // On Android 13 and later, the notification permission is requested without blocking
        // startup. Navigation doesn't wait for the answer.
        if (currentVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Permission Launcher
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The callback ignores the grant result.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The result is not used
                isGranted.booleanValue();
                });

    private void _bindViews() {
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        LinearLayout clmain = (LinearLayout) findViewById(R.id.cl_main);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        versionText = (TextView) findViewById(R.id.tv_version);
        ImageView image = (ImageView) findViewById(R.id.iv_ic_splash);
        videoPlayer = (VideoView) findViewById(R.id.video_player);
        pictureView = (View) findViewById(R.id.clPicture);
        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.pb_submit);
        // Both the no-network button and the retry button rerun the whole chain from getConfig,
        // not only the sort-config call.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(v -> clicktvAll_tryconnection());
    }

    public void clicktvAll_tryconnection() {
        getConfig();
    }

    /**
     * Static accessor for other screens. It reads the stored list from preferences only when a
     * context is given and the cache is null or empty. With a null context and an empty cache it
     * returns the empty list, and a null stored list leaves the cache as it was.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        if (context != null && (CONFIGS == null || CONFIGS.size() == 0)) {
            ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
            List<Obj_Configs> stored = sharedPreference.getListConfigs();
            if (stored != null)
                CONFIGS = stored;
        }
        return CONFIGS;
    }

    /**
     * With a network connection, it enqueues the config call, whose reply picks between the live
     * path and the fallback. Offline, a logged-in user goes to offline training and anyone else
     * gets a toast, and both cases close the splash. An exception while building or enqueuing the
     * call is only printed, which leaves the screen as it is.
     */
    private void getConfig() {
        try {
            if (Global.NetworkConnection()) {
                configApi.getConfig("APP_CONFIG_KEY_PLACEHOLDER", 60).enqueue(new Callback<Ser_ApplicationConfig>() {
                    @Override
                    public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                        Log.i("TAG", "onResponse: " + new Gson().toJson(response.body()));
                        if (response.code() == 200) {
                            // A 200 reply with status 1 is the live path. Any other status shows
                            // the server message, if there is one, and closes the app's splash
                            // with no fallback.
                            if (response.body().getStatus() == 1) {
                                mNetComponent = DaggerNetComponent.builder()
                                        .appModule(Global.appModule)
                                        .netModule(new NetModule(response.body().getApiUrl()))
                                        .build();
                                // Stores the returned API URL, which getSortConfigs reads to build
                                // its own graph, so both graphs point at the same server.
                                sharedPreference.setApiUrl(response.body().getApiUrl());
                                Global.applicationComponent = DaggerApplicationComponent.builder()
                                        .netComponent(mNetComponent)
                                        .applicationModule(new ApplicationModule())
                                        .build();
                                ((Global) getApplication()).getGitHubComponent().inject_splash(Splash.this);
                                // The percent flag changes only when the config at position 24 has
                                // type 25. For example, {type 25, status 1} sets it true, {type
                                // 25, status 0} sets it false, and a different type leaves the
                                // stored value unchanged.
                                if (response.body().getConfigs().get(24).getType() == 25) {
                                    if (response.body().getConfigs().get(24).getStatus() == 1) {
                                        sharedPreference.set_Percent_Active(true);
                                    } else sharedPreference.set_Percent_Active(false);
                                }
                                // Clears and refills the list in place, so anyone holding the list
                                // returned by GetConfigs sees the new entries. The whole body is
                                // then persisted for offline fallback.
                                CONFIGS.clear();
                                CONFIGS.addAll(response.body().getConfigs());
                                sharedPreference.setListConfigs(response.body());
                                Log.e("db => ", "db");
                                getSortConfigs();
                            } else {
                                if (!response.body().getMsg().isEmpty())
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            // Any non-200 HTTP code is handled the same way as a network failure.
                            setDefultConfigIfFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                        setDefultConfigIfFailure();
                    }
                });
            } else {
                if (!sharedPreference.isLoggedIn()) {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, Act_Offline_Train.class);
                    intent.putExtra("type", "train");
                    context.startActivity(intent);
                }
                finish();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the library's
     * resolution dialog (request code 1) when the error can be recovered from, and returns false.
     */
    private boolean checkGooglePlayServicesAvailable() {
        int status_code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status_code == ConnectionResult.SUCCESS)
            return true;
        else {
            if (GooglePlayServicesUtil.isUserRecoverableError(status_code)) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status_code, this, 1);
                if (dialog != null)
                    dialog.show();
            }
            return false;
        }
    }

    /**
     * Fallback when the config call fails. It fills in a default API URL if the stored one is
     * empty, turns the percent flag off, and restores CONFIGS from the cached list. Startup still
     * goes on to getSortConfigs.
     */
    private void setDefultConfigIfFailure() {
        if (sharedPreference.getApiUrl().equals(""))
            sharedPreference.setApiUrl("https://app.example/api/");
        sharedPreference.set_Percent_Active(false);
        CONFIGS.clear();
        if (sharedPreference.getListConfigs() != null)
            CONFIGS.addAll(sharedPreference.getListConfigs());
        else
        for (int i = 0; i < 50; i++) {
            Obj_Configs ob = new Obj_Configs();
            ob.setStatus(0);
            ob.setType(i + 1);
            CONFIGS.add(ob);
        }
        getSortConfigs();
    }

    private void playVideo() {
        videoPlayer.setVisibility(View.VISIBLE);
        pictureView.setVisibility(View.GONE);
        progressIndicator.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Plays the bundled raw resource through an android.resource URI, so no network is needed
        // for the video.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scales the view to fill the screen, cropping the overflow. For example, a
                // 1080x1920 video (ratio 0.5625) in a 1080x2160 view (ratio 0.5) gives 1.125,
                // which stretches the width. A 1080x1800 view (ratio 0.6) gives 0.9375, so the
                // height is scaled by 1/0.9375 ≈ 1.067.
                float mVideoRatio = (float) mp.getVideoWidth() / mp.getVideoHeight();
                float mScreenRatio = (float) videoPlayer.getWidth() / (float) videoPlayer.getHeight();
                float scaleValue = mVideoRatio / mScreenRatio;
                if (scaleValue >= 1f)
                    videoPlayer.setScaleX(scaleValue);
                else
                    videoPlayer.setScaleY(1f / scaleValue);

                // Mutes the player before it starts.
                mp.setVolume(0f, 0f);
                videoPlayer.start();
            }
        });

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Marks the video as done and shows the loading layout, because the sort configs
                // may still be pending. intent() navigates only if the data has already arrived.
                isDoneVideo = true;
                Log.e("isDone1", String.valueOf(isDoneVideo));
                loadingLayout.setVisibility(View.VISIBLE);
                intent();
            }
        });

        // The muted splash video should not take the audio focus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            videoPlayer.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);


    }

    /**
     * Static-picture alternative to the video. It marks the video stage done at once, so
     * navigation depends only on the data.
     */
    private void showPicture() {
        videoPlayer.setVisibility(View.GONE);
        pictureView.setVisibility(View.VISIBLE);
        progressIndicator.setIndicatorColor(getResources().getColor(R.color.white));
        isDoneVideo = true;
        Log.e("isDone1", String.valueOf(isDoneVideo));
        loadingLayout.setVisibility(View.VISIBLE);
        intent();
    }

    public void getSortConfigs() {
        // Rebuilds the Dagger graph from the stored API URL and injects this activity, so
        // apiService is ready on both the live and the fallback path.
        mNetComponent = DaggerNetComponent.builder()
                .appModule(Global.appModule)
                .netModule(new NetModule(sharedPreference.getApiUrl()))
                .build();
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(mNetComponent)
                .applicationModule(new ApplicationModule())
                .build();
        ((Global) getApplication()).getGitHubComponent().inject_splash(Splash.this);
        try {
            // Resets the error layouts and shows loading before each attempt, so a retry starts
            // from a clean screen.
            noWifiLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            if (Global.NetworkConnection()) {
                try {
                    Observable<Response<Ser_SortConfigs>> observable = apiService.getSort_Config(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, 60);
                    // Runs the call on the IO scheduler and delivers results on the main thread.
                    // In RxJava, subscribeOn applies upstream wherever it is placed. Each
                    // subscription is added to the CompositeDisposable.
                    observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_SortConfigs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_SortConfigs> response) {
                            if (response.code() == 200) {
                                // Saves the privacy setting and the link used by the 500 branch
                                // before marking the data as done. If the video is still playing,
                                // intent() does nothing until playback completes.
                                Splash.ser_sortConfigs = response.body();
                                sharedPreference.setRulesUrl(ser_sortConfigs.getSettings().getGeneral().getPrivacy_status());
                                sharedPreference.setLink500(ser_sortConfigs.getSettings().getGeneral().getLink500());
                                Log.e("sortconfig => ", ser_sortConfigs.toString());
                                isDoneData = true;
                                Log.e("isDone2", String.valueOf(isDoneData));
                                intent();
                            } else if (response.code() == 401) {
                                removeWait();
                                Permission();
                                dbAdapter.open();
                                dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                dbAdapter.close();

                                showdialogSingle();
                            } else if (response.code() == 409) {
                                removeWait();

                                Permission();

                                dbAdapter.open();
                                dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                dbAdapter.close();

                                SetLogOut();

                                Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 500) {
                                if (sharedPreference.getLink500() != null) {
                                    Intent intent = new Intent(context, WebActivitySelectFile.class);
                                    intent.putExtra("url_chat", sharedPreference.getLink500());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                    retryLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                retryLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport or parse error hides loading and offers retry.
                            // isDoneData stays false, so navigation can't happen.
                            removeWait();
                            Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
                            retryLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } catch (NumberFormatException exp) {
                    Log.i("numberformat", "");
                }
            } else {
                // Without a network connection, only the no-network layout is shown, and its
                // button restarts from getConfig.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by both the video and the data paths, and it navigates only on the second of the two.
     * For example, with data first the flags are (video false, data true) and nothing happens; on
     * completion they become (true, true) and the app moves on.
     */
    private void intent() {
        if (isDoneData && isDoneVideo) {
            Intent intent;
            if (sharedPreference.isLoggedIn()) {
                intent = new Intent(context, Act_Main.class);
                // Passes the launch intent's link extras on to the main screen. They are null when
                // the splash was started without them.
                intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
                intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
            } else intent = new Intent(context, Act_Login.class);

            startActivity(intent);
            // Finishing removes the splash, so back doesn't return to it.
            finish();
        }

    }

    private void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the base context with ViewPump so that its interceptors apply to every view this
     * activity inflates.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Shows loading and sends logout for the stored user. Whatever the reply, or an error, the
     * session is cleared locally and Splash restarts.
     */
    @Override
    public void SetLogOut() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Uses the stored uuid and token with status 0, the same values the blocked-account dialog
        // passes to Logout.
        Observable<Response<Ser_Status_Change>> call = apiService.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0,60);
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                removeWait();

                if (response.code() == 201)
                    Responce_logout(response.body());

                else {
                    sharedPreference.logoutUser();
                    Intent intent = new Intent(context, Splash.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so the new Splash
                    // becomes its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                removeWait();
                sharedPreference.logoutUser();
                Intent intent = new Intent(context, Splash.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Every outcome ends in a local logout: 201 and other codes through the handlers below,
     * errors through onFailure_logout.
     */
    public void Logout(String uuid, String tokenProfile, String android_id, String mac_addr, int status) {
        // The observer below sends 201 to Responce_logout, other codes to onServerFailure_logout,
        // and errors to onFailure_logout.
        Observable<Response<Ser_Status_Change>> call = apiService.logout(uuid, tokenProfile, android_id, mac_addr, status,60);
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {

                if (response.code() == 201)
                    Responce_logout(response.body());
                else
                    onServerFailure_logout(response.body());
            }

            @Override
            public void onError(Throwable e) {
                onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
