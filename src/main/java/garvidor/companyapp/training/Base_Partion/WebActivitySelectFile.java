/*
 * Hosts a WebView that loads the URL passed in the "url_chat" extra, or an inline test page when
 * that extra is "test", and connects the page to native screens. A file input in the page reaches
 * the WebChromeClient, which stores the page's callback, checks storage permissions with Dexter
 * and opens a content chooser; onActivityResult then hands the chosen URI to the stored callback
 * and clears it. Page script calls the "Android" interface to close the screen, open other
 * screens, vibrate or save reminder times. Saving reminders may detour through the exact-alarm
 * settings screen, and onResume picks the work up again on return. Every link the user follows is
 * handed to an outside intent instead of loading in place.
 */
package garvidor.companyapp.training.Base_Partion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import garvidor.companyapp.training.BaseModel.Obj_Setting_Believe;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.SSLTolerentWebViewClient;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Component.alarm_manager.SetAlarm;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class WebActivitySelectFile extends AppCompatActivity {

    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code used when launching the chooser and matched in onActivityResult to deliver the
     * result to the page's callback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    public WebView mWebView;
    public WebActivitySelectFile activity;
    /**
     * Single-URI callback from the older openFileChooser overloads; it is set to null after each
     * delivery so a result is never delivered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Set when reminder saving had to wait for the exact-alarm permission; onResume reads it and
     * clears it.
     */
    private boolean awaitForPermission;
    /**
     * Multi-URI callback from onShowFileChooser; the page waits on it until onReceiveValue is
     * called, so every path in onActivityResult either calls it or clears it.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    private DbAdapter dbAdapter;
    /**
     * Holds the last arguments from handleManuallyNoticeTimes so settingManuallyNoticeTimes can
     * run later from onResume, after the user returns from settings.
     */
    private String jsonTimeParam;
    private String settingParam;
    private ClsSharedPreference sharedPreference;
    private String url_chat;
    private boolean firstTime = true;
    private Uri mCapturedImageURI = null;
    /**
     * Request code for the camera-capture branch of onActivityResult; it differs from
     * INPUT_FILE_REQUEST_CODE, so at most one branch runs per result.
     */
    private int FILECHOOSER_CameraCapture = 32313;
    private String mCameraPhotoPath;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Name of the folder under external storage where CameracaptuIntent places captured photos.
     */
    private String ImageName = "fileMeAks";
    private Dialog_Custom Dialog_CustomeInst;
    private boolean updateJsData = false;
    private boolean showBackDialog = true;
    /**
     * Debounce flag for setAlarmManagerPractice: it is false for 1500 ms after each call, so a
     * repeat call in that window skips scheduling.
     */
    private boolean stateSetAlarm = true;
    private StringBuilder latLong;

    /**
     * Builds a camera intent whose photo is written to <external storage>/fileMeAks/<time>.jpg,
     * and records that target in outputUri. The camera branch of onActivityResult falls back to
     * outputUri when the result carries no data.
     */
    private Intent CameracaptuIntent() {
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState();
        state.equals(Environment.MEDIA_MOUNTED);
        // The folder is created first because the camera app writes only the file and does not
        // create missing parent folders.
        File savepath = new File(Environment.getExternalStorageDirectory().getPath(), ImageName);
        if (!savepath.exists()) {
            savepath.mkdirs();
        }
        // The file name comes from the locale's time format, so a capture at 3:45:12 PM in an
        // English locale gives "3:45:12 PM.jpg"; two captures within the same second get the same
        // name.
        String imgName = DateFormat.getTimeInstance().format(new Date());
        String Filename = imgName + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath(), ImageName + "/" + Filename);
        outputUri = Uri.fromFile(file);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        return captureIntent;
    }

    /**
     * Set by CameracaptuIntent and read back in onActivityResult; it stays null until a capture
     * intent has been built.
     */
    public Uri outputUri = null;

    /**
     * Asks for storage read and write permissions, then opens the chooser. chooseState limits the
     * retries: with 1, a denial asks once more after 3 seconds by calling itself with 2; with 2, a
     * denial opens the chooser anyway after 3 seconds. So at most two permission prompts happen
     * before the chooser appears.
     */
    private void OpenUpLoadFolder(final int chooseState) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // Wraps the GET_CONTENT intent in a system chooser and uses
                            // INPUT_FILE_REQUEST_CODE, so the result lands in the second branch of
                            // onActivityResult.
                            WebActivitySelectFile.this.startActivityForResult(Intent.createChooser(createCameraIntent(), "File Chooser"), INPUT_FILE_REQUEST_CODE);
                        } else {
                            Toast.makeText(WebActivitySelectFile.this.activity, "لطفا دسترسی لازم داده شود", Toast.LENGTH_SHORT).show();
                            // open upload folder again
                            final Handler handler = new Handler();
                            // Runs on the main thread through the Handler, 3000 ms after the
                            // denial toast, so the user has time to read the toast before the next
                            // prompt.
                            final Runnable r = () -> {
                                if (chooseState == 1)
                                    OpenUpLoadFolder(2);
                                else
                                    WebActivitySelectFile.this.startActivityForResult(Intent.createChooser(createCameraIntent(), "File Chooser"), INPUT_FILE_REQUEST_CODE);
                            };
                            handler.postDelayed(r, 3000);
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // permission is denied permanently
                            Toast.makeText(WebActivitySelectFile.this.activity, "لطفا دسترسی لازم داده شود", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a custom rationale, so the system
                        // dialog appears at once.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }


    private Intent createCameraIntent() {
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoIntent.setType("*/*");
        return photoIntent;
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getDeviceId(Context context) {
        // Returns the per-device Settings.Secure.ANDROID_ID string through the given context's
        // content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated for this activity pass
        // through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera-capture branch: it returns early when no callback is waiting, and otherwise
        // delivers to the multi-URI callback if one is set, or else to the single-URI one.
        if (requestCode == FILECHOOSER_CameraCapture) {

            if (mUploadMessage == null && mUploadMessage5 == null)
                return;
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (mUploadMessage5 != null) {
                Uri[] uris = null;
                if (resultCode == RESULT_OK) {
                    // A camera that saved to EXTRA_OUTPUT may return no data intent, so the path
                    // set in CameracaptuIntent is used as the result.
                    if (data == null) {
                        uris = new Uri[]{outputUri};
                    } else {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // Clip data carries picks of more than one item; its item URIs are
                        // collected first.
                        if (clipData != null) {
                            uris = new Uri[2];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                uris[i] = item.getUri();
                            }
                        }
                        // A non-null data string takes priority and replaces any collected clip
                        // items with that single URI.
                        if (dataString != null)
                            uris = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // uris stays null on a non-OK result, which tells the page that nothing was
                // picked.
                mUploadMessage5.onReceiveValue(uris);
                mUploadMessage5 = null;
            } else {
                if (mUploadMessage == null)
                    return;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
        // Chooser result. The single-URI callback gets the picked URI only when the result is OK
        // and data is present, and null otherwise.
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
                mUploadMessage = null;
            }
            // Cancellation or missing data sends null to the multi-URI callback and clears it, so
            // the page can open the picker again.
            if (mUploadMessage5 == null || resultCode == RESULT_CANCELED || data == null) {
                if (mUploadMessage5 != null)
                    mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
                return;
            }
            Uri[] results = new Uri[1];
            if (resultCode == RESULT_OK) {
                results = new Uri[]{data.getData()};
            }
            mUploadMessage5.onReceiveValue(results);
            mUploadMessage5 = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when no history is left does it ask to leave,
        // or close at once when show_back_dialog was false.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (showBackDialog)
                showdialog();
            else
                finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a WebView with id "web"; startWebView configures it, so it must
        // be looked up before that call.
        setContentView(R.layout.activity_web_select_file);
        activity = this;
        mWebView = findViewById(R.id.web);
        dbAdapter = new DbAdapter(activity);

        sharedPreference = new ClsSharedPreference(activity);

        // startWebView compares this value with "test", so callers are expected to pass the
        // "url_chat" extra.
        url_chat = getIntent().getStringExtra("url_chat");
        showBackDialog = getIntent().getBooleanExtra("show_back_dialog", true);
        startWebView(url_chat);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the reminder save after the user comes back from the exact-alarm settings
        // screen. The flag is cleared first so later resumes do not repeat the save, and the
        // stored jsonTimeParam and settingParam are reused.
        if (awaitForPermission) {
            awaitForPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (alarmManager.canScheduleExactAlarms()) {
                    // Permission granted، فراخوانی مجدد متد
                    settingManuallyNoticeTimes();
                } else {
                    Toast.makeText(activity, "برای اجرای عملیات باید مجوز Alarm را فعال کنید", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Exposed to page script under the name "Android". Methods marked with JavascriptInterface are
     * called on a WebView background thread, not the UI thread.
     */
    public class WebAppInterface {
        public final Context context;
        private WebView webView;

        /**
         * context is this activity; returnToApp casts it back to Activity to finish it.
         */
        public WebAppInterface(WebActivitySelectFile context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public void returnToApp() {
            Log.i("WebActivitySelectFile", "returnToApp: ");
            ((Activity) context).finish();
        }

        /**
         * Opens the single-training screen for the given product uuid, then finishes this screen
         * so Back does not come back to the page.
         */
        @JavascriptInterface
        public void returnToAppSingleProduct(String product_uuid) {
            Intent intent = new Intent(context, Act_Training_Single.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);

            finish();
        }

        /**
         * Opens the in-app video player; type 1 is passed as is, the same value
         * shouldOverrideUrlLoading uses for .mp4 links.
         */
        @JavascriptInterface
        public void onClickVideo(String file_name) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", file_name);
            intent.putExtra("type", 1);
            context.startActivity(intent);

        }

        /**
         * Opens the picture viewer with a one-item list, so img_count is 1 and img_position 0
         * point at that single URL.
         */
        @JavascriptInterface
        public void onClickImage(String img_url) {
            Intent intent_img = new Intent(context, Act_ShowPic_adpter.class);
            intent_img.putExtra("img_count", 1);
            intent_img.putExtra("img_position", 0);
            ArrayList<String> img_url_array = new ArrayList<>();
            img_url_array.add(img_url);
            intent_img.putStringArrayListExtra("img_url", img_url_array);
            context.startActivity(intent_img);
        }

        /**
         * Stores both arguments in fields before checking the permission, because on Android S and
         * newer without exact-alarm permission the save is postponed and onResume later reads
         * those fields.
         */
        @JavascriptInterface
        public void handleManuallyNoticeTimes(String jsonTime, String setting) {
            // دریافت مقدار jsonTime از جاوا اسکریپت
            jsonTimeParam = jsonTime;
            settingParam = setting;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!((AlarmManager) getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                    awaitForPermission = true;
                    // The dialog is posted to the UI thread through runOnUiThread because this
                    // bridge method runs on a background thread.
                    showPermissionDialog();
                    return;
                }
                settingManuallyNoticeTimes();
            } else {
                settingManuallyNoticeTimes();
            }
        }

        @JavascriptInterface
        public void playVibration() {
            Log.i("WebActivitySelectFile", "playVibration: ");
            // Pattern {0, 1000} means no delay and then 1000 ms of vibration; repeat index -1
            // plays it once.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (v.hasVibrator())
                v.vibrate(new long[]{0, 1000}, -1);
        }

        @JavascriptInterface
        public void goToLearnPage(String type) {
            Intent intent_img = new Intent(context, Act_Learning_App.class);
            intent_img.putExtra("type", type);
            context.startActivity(intent_img);
        }
    }

    /**
     * Explains the alarm permission. Continue opens the system settings page; Cancel only
     * dismisses, so awaitForPermission stays set and onResume still checks the permission when the
     * screen is next resumed.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("دسترسی لازم برای اعلان‌ها");
        builder.setMessage("برای دریافت اعلان‌ها و استفاده از ویژگی‌های دقیق برنامه، لطفاً دسترسی لازم را فعال کنید. \n" +
                " برای این منظور در صفحه بعدی روی نام اپلیکیشن کلیک کرده و گزینه Allow رو انتخاب کنید و به اپلیکیشن بازگردید.");

        builder.setPositiveButton("ادامه", (dialog, which) -> openAppSettingsForExactAlarmPermission());
        builder.setNegativeButton("لغو", (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    private void openAppSettingsForExactAlarmPermission() {
        // The exact-alarm settings action exists only from Android S, and it is skipped when the
        // permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            }
        }
    }

    /**
     * Calls SetAlarm.schedule and shows a toast, then blocks repeats for 1500 ms. Example: a call
     * at t=0 schedules, a call at t=1000 is skipped, and a call at t=1600 schedules again.
     */
    private void setAlarmManagerPractice() {
        if (stateSetAlarm) {
            SetAlarm setalarm = new SetAlarm();
            setalarm.schedule(activity); //SET ALARM
            Toast.makeText(activity, "ثبت شد", Toast.LENGTH_SHORT).show();
        }

        stateSetAlarm = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stateSetAlarm = true;
            }
        }, 1500);

    }

    /**
     * Replaces the user's reminder set: it parses the stored times and settings, saves the
     * settings, cancels the alarms of the user's old push rows, calls DELETE_PUSH_LISTAll, inserts
     * one row per new time and then schedules. The old rows must be read before the delete because
     * their ids are the keys used to cancel the alarms.
     */
    private void settingManuallyNoticeTimes() {
        String jsonTime = jsonTimeParam;
        String setting = settingParam;
        Log.i("WebActivitySelectFile", "handleManuallyNoticeTimes: ");
        // convert json time to time list
        ArrayList<String> list = Global.convertStringToObj(jsonTime, ArrayList.class);
        // save setting to shared preference
        Obj_Setting_Believe objSettingBelieve = Global.convertStringToObj(setting, Obj_Setting_Believe.class);
        sharedPreference.setSettingBelieve(objSettingBelieve);
        SetAlarm setalarm = new SetAlarm();

        // Each database step opens and closes the adapter around its own work, so no connection
        // stays open across the alarm calls.
        dbAdapter.open();
        List<Obj_PushList> pushListItemsOld = dbAdapter.SELECT_PUSH_LIST(sharedPreference.get_uuid());
        dbAdapter.close();

        for (int i = 0; i < pushListItemsOld.size(); i++) {
            setalarm.cancelAlarm(activity, pushListItemsOld.get(i).getId());
        }

        dbAdapter.open();
        dbAdapter.DELETE_PUSH_LISTAll();
        dbAdapter.close();

        dbAdapter.open();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> arrayModel = Global.convertStringToObj(jsonTime, ArrayList.class);
            Obj_PushList objPushlist = new Obj_PushList();
            // Ids are drawn from 0 to 111110; the same id is later passed to cancelAlarm when
            // these rows are replaced.
            objPushlist.setId(new Random().nextInt(111111));
            objPushlist.setTitle("یادآور باور ساز");
            objPushlist.setDescription("برای نمایش کلیک کنید");
            // One row per time string: a list of three times gives three rows, all tagged with the
            // current user's uuid.
            objPushlist.setTime(list.get(i));
            objPushlist.setUuid_user(sharedPreference.get_uuid());
            dbAdapter.INSERT_OR_UPDATE_Push_item(objPushlist);

        }
        dbAdapter.close();
        // Scheduling comes after all rows are inserted.
        setAlarmManagerPractice();
    }

    private void showPermissionDialog() {
        activity.runOnUiThread(() -> showAlertDialog());
    }

    private void showdialog() {
        // The first listener is the confirm button: it closes the dialog, finishes with a scale
        // animation, and must call overridePendingTransition right after finish for the animation
        // to apply. The second listener only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {        // active button
                Dialog_CustomeInst.dismiss();
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {        //cancel
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("خروج از صفحه");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه  هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void startWebView(String url) {

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.OFF);
        mWebView.getSettings().setLoadWithOverviewMode(true);


        // LOAD_NO_CACHE fetches every resource from the network and never uses the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setUseWideViewPort(true);

        // A fixed user-agent string is sent in place of the WebView's default one.
        String newUA = "Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
        mWebView.getSettings().setUserAgentString(newUA);


        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);


        mWebView.getSettings().supportZoom();
        mWebView.getSettings().setJavaScriptEnabled(true);


        mWebView.setWebViewClient(
                new SSLTolerentWebViewClient(WebActivitySelectFile.this)
        );
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // DOM storage enables the page's localStorage and sessionStorage.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.canGoBack();
        mWebView.canGoForward();


        // Each branch below returns true, so the WebView never follows a link itself; every
        // navigation is handed to another activity.
        mWebView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView webView, String url, Bitmap facIcon) {
                super.onPageStarted(webView, url, facIcon);

            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Log.e("error", description);

            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urll) {
                if (urll.contains(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(urll), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app available to view the PDF
                    }
                } else if (urll.contains(".mp4")) {
                    // .mp4 links stay in the app's own video player, with the same extras as
                    // onClickVideo.
                    Intent util = new Intent(activity, Act_VideoPlayer.class);
                    util.putExtra("file_name", urll);
                    util.putExtra("type", 1);
                    webView.getContext().startActivity(util);
                } else if (urll.contains(".mkv") || urll.contains(".avi") || urll.contains(".wmv") || urll.contains(".flv")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(urll), "video/*");
                    try {
                        webView.getContext().startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Intent intentt = new Intent(Intent.ACTION_VIEW, Uri.parse(urll));
                        webView.getContext().startActivity(intentt);
                    }
                    return true;
                } else {
                    // Any other link opens in an outside app such as a browser; this call has no
                    // ActivityNotFoundException guard.
                    Intent intentt = new Intent(Intent.ACTION_VIEW, Uri.parse(urll));
                    webView.getContext().startActivity(intentt);

                    return true;

                }
                return true;

            }
        });


        // "test" loads an inline page with asset-based URLs whose forms and buttons exercise the
        // file inputs and the "Android" bridge methods.
        if (url.equals("test"))
            mWebView.loadDataWithBaseURL("file:///android_asset/", "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<body>\n" +
                    "\n" +
                    "<h1>Show File-select Fields</h1>\n" +
                    "\n" +
                    "<h3>Show a file-select field which allows only one file to be chosen:</h3>\n" +
                    "<form action=\"/action_page.php\">\n" +
                    "  <label for=\"myfile\">Select a file:</label>\n" +
                    "  <input type=\"file\" id=\"myfile\" name=\"myfile\"><br><br>\n" +
                    "  <input type=\"submit\">\n" +
                    "</form>\n" +
                    "<form action=\"/action_page.php\">\n" +
                    "  <label for=\"myfile\">Select a file:</label>\n" +
                    "  <input type=\"file\" id=\"myfile\" name=\"myfile\"><br><br>\n" +
                    "  <input type=\"submit\">\n" +
                    "</form>\n" +
                    "<form action=\"/action_page.php\">\n" +
                    "  <label for=\"myfile\">Select a file:</label>\n" +
                    "  <input type=\"file\" id=\"myfile\" name=\"myfile\"><br><br>\n" +
                    "  <input type=\"submit\">\n" +
                    "</form>\n" +
                    "<button onclick=\"returnToApp()\" class=\"btn btn-danger w-100\">بازگشت به اپلیکیشن</button><p onClick=\"onClickAndroidVideo('test')\">my click</p>\n" +
                    "<input id=\"location\" value=\"alex\" type=\"text\"/>\n" +
                    "\n" +
                    "<input id=\"pass\" value=\"alex\" type=\"text\"/>\n" +
                    "<script type=\"text/javascript\">\n" +
                    "    function onClickAndroidVideo(videoUrl) {\n" +
                    "       Android.onClickVideo(videoUrl);\n" +
                    "    }\n" +
                    "    function ChangeLocationAndroid(data) {\n" +
                    "       alert(data);\n" +
                    "    }\n" +
                    "    function onClickAndroidImage(imgUrl) {\n" +
                    "        Android.onClickImage(imgUrl);\n" +
                    "    }\n" +
                    "    function handleManuallyNoticeTimes(jsonTime) {\n" +
                    "        Android.handleManuallyNoticeTimes(jsonTime);\n" +
                    "    }\n" +
                    "    function returnToApp() {\n" +
                    "        Android.returnToApp();\n" +
                    "    }\n" +
                    "    function returnToAppSingleProduct(uuid) {\n" +
                    "        Android.returnToAppSingleProduct(uuid);\n" +
                    "    }\n" +
                    "    function playVibration() {\n" +
                    "        Android.playVibration();\n" +
                    "    }\n" +
                    "</script> \n" +
                    "\n" +
                    "</body>\n" +
                    "</html>", "text/html", "UTF-8", null);
        else {
            mWebView.loadUrl(url);

        }

        // Registers the bridge that page script reaches as window.Android.
        mWebView.addJavascriptInterface(new WebAppInterface(activity, mWebView), "Android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Older WebViews call these openFileChooser overloads; all three store the single-URI
            // callback and run the same permission-then-chooser flow.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                OpenUpLoadFolder(1);
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            //Android 5.0+
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadMessage5 = filePathCallback;
                OpenUpLoadFolder(1);
                return true;
            }
        });

    }

}
