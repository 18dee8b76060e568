/*
 * Shows one course: its header, price state, image slider, HTML description and a paged list of
 * its files, with per-file download, playback, payment and bookmark state. onCreate reads the app
 * config switches and builds the list adapter, which creates listinfo, before initi_list requests
 * page 1. Each page arrives in Get_List, which renders the header, appends or replaces rows in
 * listinfo, and overlays download status from the local DbAdapter records. A record matches a row
 * when the row's decrypted file path contains the record's token. While the screen is resumed, a
 * local broadcast receiver updates the playing row and rechecks finished downloads, and onResume
 * re-syncs statuses and bookmarks from the database.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import CustomView.TextImageView;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Act_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Course_Single_New extends AppCompatActivity implements Act_CourseSingleView, UnauthorizedView, Adapter_List_File_New.OnclickListener {
    /**
     * File path of the row whose per-file bookmark request is in flight; Favorite_Storeclass uses
     * it as the favsList key. It is static, so it is shared by every instance of this screen.
     */
    private static String favPath = "";
    /**
     * Uuid of the file from the latest free-file request; response_freeFile forwards it to the
     * download list screen as "id_file".
     */
    private static String fileUuid = "";
    /**
     * Most recently created instance, set in onCreate. onDestroy clears it only while it still
     * points at the dying instance, so a newer screen is not wiped by an older one being
     * destroyed.
     */
    public static Act_Course_Single_New act_courseSingle;
    /**
     * onResume resets this to 1, and the finish_download broadcast sets it to 2 once any row's
     * file is found complete on disk.
     */
    public static int downloadState = 1;
    /**
     * Set by SetLogOut before it sends the logout request. The logout response and failure
     * callbacks then return at once, and onDestroy skips the presenter teardown.
     */
    private boolean loggedOut;
    public RetrofitApiInterface apiInterface;
    public RecyclerView listRecycler;
    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, paymentLayout, sliderLayout, favLayout, downloadAllClickLayout;
    public CircleIndicator sliderIndicator;
    public ViewPager sliderPager;
    public TextView noItemText, expandText, paymentText, priceText, titleTrainText, downloadText, linkButtonText,
            linkButton2Text;
    public String currentPlayFileId;
    public TextImageView helpImageView;
    public ProgressView loadingButtonProgress;
    public LinearLayout toggleLayout, descriptionLayout, webLoading;
    public RelativeLayout discussLayout;
    public ImageView favImageView;
    public AVLoadingIndicatorView downloadAllLoading, favLoading;
    public View linkButtonLayout, linkButton2Layout;
    public View commentLayout;
    public WebView descriptionWebView;
    private List<Obj_Configs> configs;
    private Act_CourseSinglePresenter act_coursePresenter;
    private Number_Formater_Aln number_formater_aln;
    private String source, product_uuid, title, price;
    private List<Obj_Slider> listSlider;
    private int type_file,isFav;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    private Adapter_List_File_New adapter;
    private List<Obj_Data> listinfo;
    private LinearLayoutManager mLayoutManager;
    private Context continst;
    /**
     * Holds the description web view's measured height in pixels, not a count of text lines; zero
     * means the page has not been laid out yet.
     */
    private int lineCount = 0;
    /**
     * Handed to the adapter's constructor, so it must be final before createAdapter runs;
     * setConfig clears it when config entry 3 (type 4) is switched off.
     */
    private boolean active_fenteTro = true;
    public final int permissionRequestCode = 1;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Page number of the list; 1 for the first page. showWait reads it to choose between the
     * full-screen loader and the small bottom progress.
     */
    private int current_paging = 1;
    private Adapter_List_File_New.ViewHolderPayedOrFree holderPayedOrFree;
    /**
     * True when the last page came back full, meaning another page may exist. initi_list resets it
     * to false, and onLoadMore requests a page only while it is true.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean checkexisted = false;
    private Dialog_Custom Dialog_CustomeInst;
    private int payment_status = 0;
    /**
     * Passed to the adapter's constructor; setConfig clears it when config entry 2 (type 3) has
     * status 0.
     */
    private boolean active_price = true;
    /**
     * Every file of the product, fetched for "download all"; it is separate from the paged
     * listinfo.
     */
    private List<Obj_Data> list_allfiles = new ArrayList<>();
    /**
     * Local download records for this product from DbAdapter.SELECT_LISTMEDIA; each record carries
     * a token and a status. Get_List and onResume refill it.
     */
    private List<Obj_File> lst_media_mob_by_status;
    private boolean list_downloaded_file_is_null = true;
    private Ser_Products_Single.Obj_Information.ObjHelp objHelp;
    private Obj_Model model_train, model_course;
    private ProviderSetPercent providerSetPercent;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Milliseconds between automatic slider steps.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer pause, in milliseconds, before auto-sliding resumes after the user lifts a finger
     * from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * True while the user is dragging the slider; onSliderTick stops rescheduling itself while it
     * is set.
     */
    private boolean stopSliding = false;
    /**
     * Maps a file's raw (encrypted) path to its latest bookmark flag, 1 or 0, from per-file
     * bookmark responses. onResume copies these onto matching rows so a toggle survives a status
     * refresh.
     */
    private HashMap<String, Integer> favsList;
    /**
     * Row index of the in-flight per-file bookmark, set by set_clicked_fav.
     */
    private int position;
    /**
     * Expanded state of the description: true shows the full height, false clamps it to a third of
     * the screen size.
     */
    private boolean check = false;
    private EndlessRecyclerOnScrollListener scrollListener;
    private ImageView iv_fav_class;
    private AVLoadingIndicatorView pb_fav_class;
    /**
     * Registered for four actions in onResume and unregistered in onPause, so player and download
     * events update the list only while this screen is in the foreground.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The player names the file it is playing; its id is recorded here and in the adapter
            // so that row can be highlighted.
            if (intent.getAction().equals("player_string")) {
                Par_Music b = intent.getParcelableExtra("musicpl");
                currentPlayFileId=b.getId_current_file();
                adapter.setId_current_play_file(b.getId_current_file());
            } else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }

            // Carries the same payload as player_string, but also redraws every row.
            if (intent.getAction().equals("state_string")) {
                Par_Music b = intent.getParcelableExtra("musicpl");
                currentPlayFileId=b.getId_current_file();
                adapter.setId_current_play_file(b.getId_current_file());
                adapter.notifyDataSetChanged();
            }

            // Rechecks every loaded row after a download ends. A row becomes downloaded (status 2)
            // only when the file exists and its byte length equals the server's size; for example,
            // size "1048576" with a 1048576-byte file marks the row, while a partly written
            // 500000-byte file leaves it unchanged.
            if (intent.getAction().equals("finish_download")) {
                for (Obj_Data row : listinfo) {
                    // The path stays empty when decryption throws, so the length check below skips
                    // that row.
                    String filePath = "";
                    try {
                        filePath = decrypte_link(row.getFile().getPath());
                    } catch (UnsupportedEncodingException |
                            NoSuchPaddingException |
                            NoSuchAlgorithmException |
                            InvalidAlgorithmParameterException |
                            InvalidKeyException |
                            BadPaddingException |
                            IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (filePath != null && filePath.length() != 0) {
                        // Global.namefileEncrtput turns the decrypted path into the stored file
                        // name, and the file type selects where getFileByType looks.
                        File mediaFile = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(filePath), row.getFile().getType());

                        if (mediaFile != null && mediaFile.exists() && mediaFile.length() == Long.parseLong(row.getFile().getSize())) {
                            row.setStatus(2);
                            downloadState = 2;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns the live screen, or null once it has been destroyed or before one is created.
     */
    public static Act_Course_Single_New getInstance() {
        return act_courseSingle;
    }

    /**
     * Returns false at the first permission not granted. It returns true for a null context, a
     * null array or an empty array, so the empty list built when storage permission is not needed
     * never triggers a request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Must run after setContentView. The click handlers wired at the end only call other methods
     * at tap time, so they may rely on fields that onCreate sets later, such as continst and
     * sharedPreference.
     */
    private void _bindViews() {
        listRecycler = findViewById(R.id.rvList);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        NestedScrollView layoutMain = findViewById(R.id.rlMain);
        paymentLayout = findViewById(R.id.cl_payment);
        sliderIndicator = findViewById(R.id.indicator);
        sliderLayout = findViewById(R.id.rlLp_slider);
        sliderPager = findViewById(R.id.view_pager_slider);
        noItemText = findViewById(R.id.tvNoitem);
        loadingButtonProgress = findViewById(R.id.pv_loadingbt);
        expandText = findViewById(R.id.tvexpandview);
        toggleLayout = findViewById(R.id.llbutton_toggle);
        descriptionLayout = findViewById(R.id.ll_desc);
        TextView tvDiscuss = findViewById(R.id.tv_Discuss);
        discussLayout = findViewById(R.id.rl_Discuss);
        favLayout = findViewById(R.id.rl_fav);
        favImageView = findViewById(R.id.iv_fav);
        favLoading = findViewById(R.id.pb_fav);
        paymentText = findViewById(R.id.tv_payment);
        priceText = findViewById(R.id.tv_price);
        titleTrainText = findViewById(R.id.tv_title_train);
        RelativeLayout rlDownloadAll = findViewById(R.id.rl_download_all);
        downloadAllClickLayout = findViewById(R.id.rl_click_download_all);
        downloadAllLoading = findViewById(R.id.AVLoading);
        downloadText = findViewById(R.id.tv_download);
        descriptionWebView = findViewById(R.id.webView);
        webLoading = findViewById(R.id.llLoading);
        linkButtonText = findViewById(R.id.tvLinkButton);
        linkButtonLayout = findViewById(R.id.rlLinkButton);
        helpImageView = findViewById(R.id.tivHelp);
        linkButton2Text = findViewById(R.id.tvLinkButton2);
        linkButton2Layout = findViewById(R.id.rlLinkButton2);
        commentLayout = findViewById(R.id.rlComment);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_Discuss).setOnClickListener(this::onDiscussClick);
        findViewById(R.id.tvComment).setOnClickListener(this::onCommentClick);
        findViewById(R.id.iv_fav).setOnClickListener(this::onFavClick);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onTryConnectionClick);
        findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClick);
        findViewById(R.id.rl_click_download_all).setOnClickListener(this::onDownloadAllClick);
        findViewById(R.id.tivHelp).setOnClickListener(this::onHelpClick);
    }

    /**
     * The double-brace IntentFilter is an anonymous subclass whose initializer adds the other
     * three actions, so one filter matches all four. It is called on every onResume and paired
     * with the unregister in onPause.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager.getInstance(continst).registerReceiver(broadcastReceiver,
                new IntentFilter("player_string") {{
                    addAction("pause_string");
                    addAction("state_string");
                    addAction("finish_download");
                }});
    }

    /**
     * With check true the web view wraps its content; otherwise its height is a third of
     * Global.getSizeScreen, so a returned size of 1800 gives 600 px.
     */
    private void changeHeight(boolean check) {
        ViewGroup.LayoutParams params = descriptionWebView.getLayoutParams();
        params.height = check ? ViewGroup.LayoutParams.WRAP_CONTENT : Global.getSizeScreen(continst) / 3;
        descriptionWebView.setLayoutParams(params);
    }

    private void delete(String filex) {
        File file = new File(filex);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Sets the slider to half of Global.getSizeScreen, binds the indicator to the pager, and
     * installs the touch handler that pauses and resumes auto-sliding. It then builds the tick
     * runnable for this slide count and posts the first tick after ANIM_VIEWPAGER_DELAY.
     */
    private void initSlider(List<Obj_Slider> listSlider) {
        ViewGroup.LayoutParams layoutParams = sliderLayout.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(continst) / 2;
        sliderLayout.setLayoutParams(layoutParams);
        ImageSlideAdapter imageSlideAdapter = new ImageSlideAdapter(continst, listSlider);
        imageSlideAdapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
        sliderPager.setOnPageChangeListener(new PageChangeListener());
        sliderPager.setOnTouchListener((v, event) -> onSliderTouch(listSlider, v, event));
        sliderPager.setAdapter(new ImageSlideAdapter(continst, listSlider));
        sliderIndicator.setViewPager(sliderPager);
        // Must come before postDelayed, because runnable replaces both handler and
        // animateViewPager.
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Compares the class name against every service that ActivityManager reports as running.
     * Recent Android versions list only the caller's own services, which is enough for the app's
     * player and download services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a signed-in user. Otherwise it opens the first link button's URL in
     * WebActivitySelectFile under the "url_chat" extra.
     */
    private void onLoginLinkClick(Ser_Products_Single iPresenterGetListFile, View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, WebActivitySelectFile.class);
            intent.putExtra("url_chat", iPresenterGetListFile.getData().getInformation().getLinkButton().getBtn_link());
            startActivity(intent);
        }
    }

    /**
     * btn_action must hold a decimal integer; for example "5" becomes 5 for Global.IntentMain,
     * while any other text makes Integer.parseInt throw.
     */
    private void onLinkButton2Click(Ser_Products_Single iPresenterGetListFile, View view) {
        ((Global) getApplication()).IntentMain(continst, 0,
                Integer.parseInt(iPresenterGetListFile.getData().getInformation().getLinkButton2().getBtn_action()), "",
                iPresenterGetListFile.getData().getInformation().getLinkButton2().getBtn_link(), "");
    }

    private void onTryConnectionClick(View view) {
        clicktvAll_tryconnection();
    }

    private void onRetryClick(View view) {
        clicktvAll_tryconnection();
    }

    private void onDownloadAllClick(View view) {
        rl_click_download_all();
    }

    private void onHelpClick(View view) {
        tivHelp();
    }

    private void onBackClick(View view) {
        Back();
    }

    private void onDiscussClick(View view) {
        tv_Discuss();
    }

    private void onCommentClick(View view) {
        tvComment();
    }

    private void onFavClick(View view) {
        iv_fav();
    }

    /**
     * Stops the enclosing scroll view from intercepting so horizontal swipes reach the pager. The
     * first move pauses auto-sliding, and stopSliding prevents repeated removals. Lifting a finger
     * rebuilds the tick and resumes after ANIM_VIEWPAGER_DELAY_USER_VIEW. Returning false lets the
     * ViewPager still handle the swipe itself.
     */
    private boolean onSliderTouch(final List<Obj_Slider> slider, View v, MotionEvent m) {
        v.getParent().requestDisallowInterceptTouchEvent(true);

        switch (m.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (slider != null && slider.size() != 0) {
                    stopSliding = false;
                    runnable(slider.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
        }

        return false;
    }

    /**
     * Advances one slide and wraps to the start. With 3 images, index 2 jumps to 0 and index 1
     * scrolls smoothly to 2. The tick reposts itself every ANIM_VIEWPAGER_DELAY until stopSliding
     * is set.
     */
    private void onSliderTick(int imageCount) {
        if (!stopSliding) {
            if (sliderPager.getCurrentItem() == imageCount - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Closes the sign-in prompt and opens the login screen; this screen stays on the back stack.
     */
    private void onLoginDialogConfirm(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(continst, Act_Login.class));
    }

    private void onLoginDialogCancel(View v) {
        Dialog_CustomeInst.dismiss();

    }

    public void Back() {
        finish();
    }

    /**
     * Handles the response to the course bookmark toggle. When the status is true, it sets the
     * fav_train preference flag in either direction and shows the red or gray icon with a matching
     * toast for bookmark 1 or 0. A false status changes nothing.
     */
    @Override
    public void Favorite_Store(Ser_Favorite_Store iPresenter_train_Store) {
        if (iPresenter_train_Store.isStatus()) {
            sharedPreference.setfav_train(true);
            if (iPresenter_train_Store.getBookmark() == 1) {
                favImageView.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                favImageView.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the per-file bookmark response using the row index, icon and path that
     * set_clicked_fav captured. A second tap on another row before the first answer arrives
     * therefore redirects this update to the newer row. favsList keeps the result so onResume can
     * reapply it.
     */
    @Override
    public void Favorite_Storeclass(Ser_Favorite_Store iPresenter_train_Store) {
        if (iPresenter_train_Store.isStatus()) {
            sharedPreference.setfav_file(true);
            if (iPresenter_train_Store.getBookmark() == 1) {
                favsList.put(favPath, 1);
                iv_fav_class.setImageResource(R.drawable.ic_fav_red_24dp);
                listinfo.get(position).setBookmark(1);
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                favsList.put(favPath, 0);
                listinfo.get(position).setBookmark(0);
                iv_fav_class.setImageResource(R.drawable.ic_fav_gray_24dp);
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders one page of the product response: config-driven visibility, the help icon, bookmark
     * state, link buttons, price state, slider, description and the file rows. It then overlays
     * local download statuses and updates the paging flag. Any exception stops rendering at that
     * step, and it is only printed.
     */
    @Override
    public void Get_List(final Ser_Products_Single iPresenterGetListFile) {
        try {
            if (iPresenterGetListFile.getData().getConfig().getComment_able() == 1) {
                commentLayout.setVisibility(View.VISIBLE);
            } else
                commentLayout.setVisibility(View.GONE);
            objHelp = iPresenterGetListFile.getData().getInformation().getHelp();
            // The help icon is made visible only when the saved action types include a "products"
            // entry with status 1 and the response carries help data. This method never hides it.
            for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
                if (sharedPreference.getEducationActionTypes().get(i).getType().equals("products") && sharedPreference.getEducationActionTypes().get(i).getStatus() == 1) {
                    if (objHelp != null) {
                        helpImageView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            // Rows report bookmark taps back through set_clicked_fav.
            adapter.setListener(this);
            if (iPresenterGetListFile.getData().getConfig().getBookmark_able() == 1) {
                favImageView.setVisibility(View.VISIBLE);
            } else favImageView.setVisibility(View.GONE);

            isFav = iPresenterGetListFile.getData().getInformation().getBookmark();
            if (isFav == 1) {
                favImageView.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));

            } else {
                favImageView.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
            }

            // The first link button appears only when its link text is non-empty.
            if (iPresenterGetListFile.getData().getInformation().getLinkButton() != null && iPresenterGetListFile.getData().getInformation().getLinkButton().getBtn_link().length() > 0) {
                linkButtonLayout.setVisibility(View.VISIBLE);
                linkButtonText.setText(iPresenterGetListFile.getData().getInformation().getLinkButton().getBtn_title() + "");
                // mHaveMoreDataToLoad is false only on the first page after initi_list, so "open"
                // launches the link automatically once per load or retry, and only for a signed-in
                // user; later pages find the flag true.
                if (!mHaveMoreDataToLoad && iPresenterGetListFile.getData().getInformation().getLinkButton().getBtn_action().equals("open") && sharedPreference.isLoggedIn()) {
                    Intent intent = new Intent(continst, WebActivitySelectFile.class);
                    intent.putExtra("url_chat", iPresenterGetListFile.getData().getInformation().getLinkButton().getBtn_link());
                    startActivity(intent);
                }
                linkButtonText.setOnClickListener(view -> onLoginLinkClick(iPresenterGetListFile, view));
            } else {
                linkButtonLayout.setVisibility(View.GONE);
            }

            // The second link button routes through Global.IntentMain with its action code instead
            // of opening a web view.
            if (iPresenterGetListFile.getData().getInformation().getLinkButton2() != null && iPresenterGetListFile.getData().getInformation().getLinkButton2().getBtn_link().length() > 0) {
                linkButton2Layout.setVisibility(View.VISIBLE);
                linkButton2Text.setText(iPresenterGetListFile.getData().getInformation().getLinkButton2().getBtn_title() + "");
                linkButton2Text.setOnClickListener(view -> onLinkButton2Click(iPresenterGetListFile, view));
            } else {
                linkButton2Layout.setVisibility(View.GONE);
            }


            // The price string doubles as a state code: "0" and "-2" show a fixed label, "-1"
            // hides the price, "-3" shows a disabled purchase button and then locks, "-5" shows a
            // lock, and any other value is an amount. rl_click_download_all and the payment sheet
            // read this field later.
            price = iPresenterGetListFile.getData().getInformation().getPrice();
            title = iPresenterGetListFile.getData().getInformation().getTitle();
            titleTrainText.setText(title);
            // An empty slide list hides the slider, and a non-empty one starts auto-sliding
            // through initSlider.
            listSlider = iPresenterGetListFile.getData().getInformation().getSlider();
            if (iPresenterGetListFile.getData().getConfig().getDiscuss_able() == 1) {
                discussLayout.setVisibility(View.VISIBLE);
            } else {
                discussLayout.setVisibility(View.GONE);
            }

            if (iPresenterGetListFile.getData().getConfig().getBookmark_able() == 1) {
                favLayout.setVisibility(View.VISIBLE);
            } else {
                favLayout.setVisibility(View.GONE);
            }
            // the app's switches (discussion, bookmarks) win over what the course allows
            setConfig();
            if (listSlider.size() == 0) {
                sliderLayout.setVisibility(View.GONE);
            } else {
                sliderLayout.setVisibility(View.VISIBLE);
                initSlider(listSlider);
            }
            switch (price) {
                case "0":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("رایگان");
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-1":
                    priceText.setVisibility(View.INVISIBLE);
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-2":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("پرداخت شده");
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-3":
                    priceText.setVisibility(View.INVISIBLE);
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentText.setClickable(false);
                    paymentText.setText("غیر قابل خرید");
                    paymentLayout.setBackgroundResource(R.drawable.bg_btn_add_access);
                    // falls through: a non-purchasable course is shown locked like "-5"
                case "-5":
                    priceText.setText("");
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lock, 0);
                    paymentLayout.setVisibility(View.GONE);

                    break;
                default:
                    // The amount is grouped by GetMoneyFormat, its digits are converted by
                    // replaceEngToArb, and a currency word is appended; the buy button is shown.
                    priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(price)) + " تومان");
                    paymentLayout.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    break;
            }
            // A non-empty description is loaded through ProviderWebView. A pre-draw listener then
            // sizes it once its height is known: with a limit of 600 px, a 420 px page is shown in
            // full without a toggle, while a 900 px page is clamped to 600 px with the toggle
            // shown.
            if (!iPresenterGetListFile.getData().getInformation().getDescription().equals("")) {
                new ProviderWebView(continst, ProviderWebView.TypeUse.White, descriptionWebView,
                        iPresenterGetListFile.getData().getInformation().getDescription(), webLoading);
                descriptionWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        lineCount = descriptionWebView.getMeasuredHeight();
                        // The listener stays attached while the measured height is zero and is
                        // removed only after the first real measurement. Returning true lets each
                        // frame draw.
                        if (lineCount != 0) {
                            final int maxSize = Global.getSizeScreen(continst) / 3;
                            if ((lineCount < maxSize) && (lineCount > 0)) {
                                changeHeight(true);
                                toggleLayout.setVisibility(View.GONE);
                            } else {
                                changeHeight(false);
                                toggleLayout.setVisibility(View.VISIBLE);
                            }

                            descriptionWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return true;
                    }
                });
            } else {
                descriptionLayout.setVisibility(View.GONE);
            }
            // Snapshots of the parent training and this course are handed to the adapter with the
            // rows, for the download records it creates.
            model_train = new Obj_Model();
            model_course = new Obj_Model();
            model_train.set_title(iPresenterGetListFile.getData().getParent().getTitle() + "");
            model_train.set_uuid(iPresenterGetListFile.getData().getParent().getUuid() + "");
            model_train.set_image_path(iPresenterGetListFile.getData().getParent().getImagePath());
            model_course.set_title(iPresenterGetListFile.getData().getInformation().getTitle() + "");
            model_course.set_uuid(iPresenterGetListFile.getData().getInformation().getUuid() + "");
            model_course.setPrice(iPresenterGetListFile.getData().getInformation().getPrice() + "");
            model_course.set_image_path(iPresenterGetListFile.getData().getInformation().getImage());
            // Rows are replaced on the first page or when no further page was expected, and
            // appended only while a next page is being loaded.
            if ((current_paging == 1 || !mHaveMoreDataToLoad) && !listinfo.isEmpty())
                listinfo.clear();
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            listinfo.addAll(iPresenterGetListFile.getData().getList());
            noItemText.setText("فایلی یافت نشد");
            if (listinfo.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            // The database is opened only for this query and closed straight after it.
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();


            // For each local record, the first row whose decrypted path contains the record's
            // token takes that record's status; for example, a record with token X and status 2
            // marks the first row whose path contains X as 2. Rows without a matching record keep
            // the status the server sent.
            for (int k = 0; k < lst_media_mob_by_status.size(); k++) {
                checkexisted = false;
                for (int j = 0; j < listinfo.size(); j++) {
                    String path_file = "";
                    try {
                        path_file = decrypte_link(listinfo.get(j).getFile().getPath());
                    } catch (UnsupportedEncodingException |
                            NoSuchPaddingException |
                            NoSuchAlgorithmException |
                            InvalidAlgorithmParameterException |
                            InvalidKeyException |
                            BadPaddingException |
                            IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (path_file.contains(lst_media_mob_by_status.get(k).getToken())){
                        listinfo.get(j).setStatus(lst_media_mob_by_status.get(k).getStatus());
                        checkexisted = true;
                        break;
                    }
                }
            }
            adapter.setData(listinfo, product_uuid, model_train, model_course);
            // The first page sets the adapter, which resets the list, while later pages only
            // refresh it so the scroll position is kept.
            if (!mHaveMoreDataToLoad)
                listRecycler.setAdapter(adapter);
            else
                adapter.notifyDataSetChanged();
            // A full page means more may follow; with 10 per page, 10 items set the flag and 7
            // clear it. When the total is an exact multiple, one more request returns an empty
            // page.
            if (iPresenterGetListFile.getData().getList().size() == iPresenterGetListFile.getData().getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;

        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    /**
     * Handles the full file list for "download all": it replaces list_allfiles, reloads the local
     * records, overlays their statuses with the same token-in-path match as Get_List, and passes
     * the result to start_alldownload.
     */
    @Override
    public void Get_List_File_all_filess(Ser_all_file iPresenterGetALLListFile) {
        try {
            list_downloaded_file_is_null = true;
            if (!list_allfiles.isEmpty())
                list_allfiles.clear();
            if (!lst_media_mob_by_status.isEmpty())
                lst_media_mob_by_status.clear();
            list_allfiles.addAll(iPresenterGetALLListFile.getData());
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();
            if (lst_media_mob_by_status.size() > 0) {
                list_downloaded_file_is_null = false;
            }
            for (int k = 0; k < lst_media_mob_by_status.size(); k++) {
                checkexisted = false;
                for (int j = 0; j < list_allfiles.size(); j++) {
                    String path_file = "";
                    try {
                        path_file = decrypte_link(list_allfiles.get(j).getFile().getPath());
                    } catch (UnsupportedEncodingException |
                            NoSuchPaddingException |
                            NoSuchAlgorithmException |
                            InvalidAlgorithmParameterException |
                            InvalidKeyException |
                            BadPaddingException |
                            IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (path_file.contains(lst_media_mob_by_status.get(k).getToken())) {
                        list_allfiles.get(j).setStatus(lst_media_mob_by_status.get(k).getStatus());
                        checkexisted = true;
                        break;
                    }
                }
            }

            start_alldownload(list_allfiles);
        } catch (Exception s) {
            s.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet with two payment routes, the wallet screen (Dialog_Codeoffe_wallet) and
     * the online screen (Dialog_Codeoff). With fromFile true, both pay for the row at
     * adapter.payPosition, which is read when the option is tapped; otherwise they pay for the
     * whole course. A signed-out user gets the sign-in prompt instead.
     */
    @Override
    public void Payment(final boolean fromFile) {
        try {
            if (sharedPreference.isLoggedIn()) {
                LayoutInflater li = (LayoutInflater) this.getLayoutInflater();
                View botomsheay = li.inflate(R.layout.bottomsheetpayment, null);
                botomsheay.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = null;
                        String value_type = "";
                        if (fromFile) {
                            value_type = "file";
                            intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", listinfo.get(adapter.payPosition).getUuid());
                            intent.putExtra("price", listinfo.get(adapter.payPosition).getPrice());
                        } else {
                            value_type = "course";
                            intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", product_uuid);
                            intent.putExtra("price", model_course.getPrice());
                        }
                        intent.putExtra("type_param", value_type);
                        intent.putExtra("product_uuid", product_uuid);
                        startActivity(intent);
                    }
                });
                botomsheay.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = null;
                        String value_type = "";
                        String price = "";
                        if (fromFile) {
                            value_type = "file";
                            intent = new Intent(continst, Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", listinfo.get(adapter.payPosition).getUuid());
                            price = listinfo.get(adapter.payPosition).getPrice();
                        } else {
                            value_type = "course";
                            intent = new Intent(continst, Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", product_uuid);
                            price = model_course.getPrice();
                        }
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", value_type);
                        intent.putExtra("product_uuid", product_uuid);
                        startActivity(intent);
                    }
                });

                mBottomSheetDialog = new BottomSheetDialog(continst);
                mBottomSheetDialog.setContentView(botomsheay);
                mBottomSheetDialog.show();
            } else {
                showdialogin();
            }
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * Handles the server's logout answer when the logout was not started by SetLogOut. It clears
     * the local session and restarts at Splash in a fresh task, replacing every screen.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_wallet_data) {
        if (loggedOut) {
            return;
        }
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(intent);

            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception r3) {
            r3.printStackTrace();
        }
    }

    /**
     * Sets loggedOut first so the later response and failure callbacks skip their own session
     * clearing. It then sends the logout, clears the session without waiting for the answer,
     * restarts at Splash in a cleared task and finishes this screen.
     */
    @Override
    public void SetLogOut() {
        try {
            loggedOut = true;
            act_coursePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(this, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
            finish();

        } catch (Exception r3) {
            r3.printStackTrace();
        }
    }

    /**
     * Wraps the base context with ViewPump, so views inflated by this activity pass through
     * ViewPump's interceptors.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Both the no-network and retry buttons reload the list from page 1.
     */
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Builds the list adapter with active_price and active_fenteTro as they stand, so setConfig
     * has to run first. It also creates listinfo and sets a vertical layout manager. reqFreeFile
     * remembers the file uuid and row holder for the spinner and response callbacks, and shows the
     * no-network layout when offline.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        adapter = new Adapter_List_File_New(continst, active_price, active_fenteTro, new Adapter_List_File_New.IFreeFileService() {
            @Override
            public void reqFreeFile(String uuid, String price, int type, Adapter_List_File_New.ViewHolderPayedOrFree holder) {
                fileUuid = uuid;
                holderPayedOrFree = holder;
                if (Global.NetworkConnection()) {
                    act_coursePresenter.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0, price, type);
                } else {
                    noWifiLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void reqWatchPdf(String idMedia) {
                providerSetPercent.setWatchPdf(continst, idMedia);
            }

        });
        // Get_List, onResume and the broadcast receiver all read this list, and set_clicked_fav
        // may replace it with the list the adapter passes back.
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        listRecycler.setNestedScrollingEnabled(true);
        listRecycler.setLayoutManager(mLayoutManager);
    }

    /**
     * Turns a server file path into plain text: the path is Base64-decoded, decrypted with
     * AES/CBC/PKCS5Padding using the bytes of Global.key_token as the key, and read back as UTF-8
     * after the zero-byte trim. AES accepts keys of 16, 24 or 32 bytes only; any other length
     * throws InvalidKeyException. Every caller catches the checked exceptions and treats the path
     * as empty.
     */
    public String decrypte_link(String path) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] value = path.getBytes();// this value which is encrpted will be decrypted

        byte[] encodedKey = Global.key_token.getBytes();// this is the key which is used for decrypting a value

        IvParameterSpec ivspec = new IvParameterSpec("0000000000000000".getBytes());

        SecretKeySpec skeySpec = new SecretKeySpec(encodedKey, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// Transformation of the algorithm

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);// initialize the cipher for decrypt mode
        // Base64.DEFAULT accepts the encoded text with or without line breaks.
        byte[] decordedValue = Base64.decode(value, Base64.DEFAULT);

        byte[] cipherData = cipher.doFinal(decordedValue);
        if (cipherData.length > 0) {
            int lastW = cipherData.length - 1;

            // Count all 0 bytes; that many bytes are cut from the end
            int zeroCount = 0;
            for (int index = lastW; index >= 0; index--) {
                if (cipherData[index] == 0)
                    zeroCount++;
            }

            // For example, 16 decrypted bytes ending in 4 zero bytes return only the first 12 as
            // the string.
            if (zeroCount > 0) {
                byte[] cData = new byte[cipherData.length - zeroCount];
                System.arraycopy(cipherData, 0, cData, 0, cipherData.length - zeroCount);
                return new String(cData, "UTF-8");
            }
        }
        return new String(cipherData, "UTF-8");
    }

    /**
     * Works on the row holder stored by the latest reqFreeFile, so it needs a free-file request
     * first; showLoading is its counterpart.
     */
    public void hideLoading() {
        holderPayedOrFree.pb_waiting.setVisibility(View.GONE);
        holderPayedOrFree.tv_download.setVisibility(View.VISIBLE);
    }

    /**
     * Each tap flips check, switches the label and arrow between the expand and collapse states,
     * and resizes the web view through changeHeight.
     */
    public void initExpandView() {
        try {
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check) {
                        check = false;
                        expandText.setText(R.string.loadmoretext);
                        expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        check = true;
                        expandText.setText(R.string.cloaseloadmoretext);
                        expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                    changeHeight(check);
                }
            });
        } catch (Exception f) {
            f.printStackTrace();
        }
    }

    /**
     * When online, it resets paging and requests page 1, and only then installs a new
     * endless-scroll listener, removing the previous one so retries never stack listeners. When
     * offline, only the no-network layout is shown.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, -1, 1, 0);
            if (scrollListener != null)
                listRecycler.removeOnScrollListener(scrollListener);
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging is bumped on every load-more event, even when no request
                    // follows, so showWait shows the small progress for any later load.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, -1, current_page, 0);
                    }
                }
            };
            listRecycler.addOnScrollListener(scrollListener);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the course bookmark; the result arrives in Favorite_Store. It needs a signed-in user
     * and a network connection.
     */
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                act_coursePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);

            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }
    }

    /**
     * The order matters: views are bound before the click handler set on paymentText, injection
     * runs before the presenter is built with apiInterface, and setConfig runs before
     * createAdapter, which comes before initi_list so listinfo exists when the first page arrives.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single_new);
        _bindViews();
        continst = this;
        act_courseSingle = this;
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(continst);
        dbInst = new DbAdapter(continst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_cource_single(this);
        act_coursePresenter = new Act_CourseSinglePresenter(apiInterface, this, this, this);
        // The product uuid and source come from the launching intent, and every request of this
        // screen sends them.
        product_uuid = getIntent().getStringExtra("product_uuid");
        source = getIntent().getStringExtra("source");
        // Keeps the screen awake while this course is open, for example during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The course buy button opens the same two-route sheet as Payment(false), but it sends the
        // price field from the last Get_List and adds no product_uuid extra.
        paymentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreference.isLoggedIn()) {
                    LayoutInflater li = (LayoutInflater) getLayoutInflater();
                    View botomsheay = li.inflate(R.layout.bottomsheetpayment, null);
                    botomsheay.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", product_uuid);
                            intent.putExtra("price", price);
                            intent.putExtra("type_param", "course");
                            startActivity(intent);
                        }
                    });
                    botomsheay.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(continst, Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", product_uuid);
                            intent.putExtra("price", price);
                            intent.putExtra("type_param", "course");
                            startActivity(intent);
                        }
                    });

                    mBottomSheetDialog = new BottomSheetDialog(continst);
                    mBottomSheetDialog.setContentView(botomsheay);
                    mBottomSheetDialog.show();
                } else {
                    showdialogin();
                }

            }
        });
        favsList = new HashMap<>();
        // Permissions are requested only when Global.checkEnvoirmentHide is true. If storage
        // permission is not needed, the list is emptied and nothing is requested.
        if (Global.checkEnvoirmentHide()) {
            String[] PERMISSIONS = {
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WAKE_LOCK};
            if (Global.checkNotNeedPermissionStorage()){
                PERMISSIONS = new String[0];
            }
            if (!hasPermissions(continst, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
            }
        }
        setConfig();
        createAdapter();
        initExpandView();
        initi_list();

    }

    /**
     * A failed list request leaves the retry layout visible; tvRetry reloads from page 1.
     */
    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailureFav(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFavclass(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Makes the download-all area clickable again so the user can retry.
     */
    @Override
    public void onFailure_all_files(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        downloadAllClickLayout.setClickable(true);
    }

    /**
     * A network failure of a free-file request only logs and puts the row's download label back.
     */
    @Override
    public void onFailure_freeFile(String message) {
        Log.e("freefile",""+message);
        hideLoading();
    }

    /**
     * Skipped when SetLogOut already signed out locally; otherwise the session is cleared even
     * though the server call failed.
     */
    @Override
    public void onFailure_logout(String message) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Refreshes state every time the screen returns. It sets the help label, resets downloadState
     * and registers the receiver. It then syncs the playing row: if the player service is running,
     * it sends it the "statusid" action; otherwise it clears the highlight. When the user is
     * signed in and online, it rebuilds every row's download status and bookmark from the local
     * database.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The help label stays until tivHelp records that help for this product was opened.
        if (sharedPreference.isHelpTextShow("products_"+product_uuid)) {
            helpImageView.setText(getResources().getString(R.string.help));
        } else {
            helpImageView.setText("");
        }
        downloadState = 1;
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent intent = new Intent(continst, PlayerServiceSokhtejet.class);
            intent.setAction("garvidor.company.training.component.action.statusid");
            continst.startService(intent);
        } else {
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }

        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                dbInst.open();
                lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
                dbInst.close();
                for (int j = 0; j < listinfo.size(); j++) {
                    // Every row is reset to -1 first, so a record deleted since the last visit no
                    // longer marks its row; rows without a record stay at -1 rather than keeping
                    // the server status.
                    listinfo.get(j).setStatus(-1);
                }
                for (int k = 0; k < lst_media_mob_by_status.size(); k++) {
                    checkexisted = false;
                    for (int j = 0; j < listinfo.size(); j++) {
                        String path_file = "";
                        try {
                            path_file = decrypte_link(listinfo.get(j).getFile().getPath());
                        } catch (UnsupportedEncodingException |
                                NoSuchPaddingException |
                                NoSuchAlgorithmException |
                                InvalidAlgorithmParameterException |
                                InvalidKeyException |
                                BadPaddingException |
                                IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        if (path_file.contains(lst_media_mob_by_status.get(k).getToken())) {

                            // favsList is keyed by the raw encrypted path, so it is compared with
                            // getPath directly and not with the decrypted path.
                            for (Map.Entry<String, Integer> entry : favsList.entrySet()) {
                                if (listinfo.get(j).getFile().getPath().equals(entry.getKey())) {
                                    listinfo.get(j).setBookmark(entry.getValue());
                                }
                            }
                            listinfo.get(j).setStatus(lst_media_mob_by_status.get(k).getStatus());

                            checkexisted = true;
                            break;
                        }
                    }
                }
                adapter.setData(listinfo, product_uuid, model_train, model_course);
                adapter.notifyDataSetChanged();
            }
        }

        // The temporary PDF named "namePdfFile.pdf", of type 3, is deleted on each return to this
        // screen.
        File mediaFile = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
        if (mediaFile != null && mediaFile.exists()) {
            mediaFile.delete();
        }

        // The first resume creates the reporter, and later resumes ask it to send through
        // reqSetPercent.
        if (providerSetPercent==null){
            providerSetPercent=new ProviderSetPercent(continst,apiInterface);
        }else {
            providerSetPercent.reqSetPercent();
        }
    }

    /**
     * Unregisters before the activity pauses, matching the registration in onResume.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(continst).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Stops the slider's pending tick so it cannot run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        if (act_courseSingle == this)
            act_courseSingle = null;
        // a sign-out's logout request is left to reach the server
        if (!loggedOut)
            act_coursePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onServerFailure(final Ser_Products_Single iPresenterGetListFile) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store iPresenter_Favorite_Store) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFavclass(Ser_Favorite_Store iPresenter_Favorite_Store) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_all_files(Ser_all_file iPresenterGetALl_file) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        downloadAllClickLayout.setClickable(true);
    }

    /**
     * A server rejection of a free-file request is only logged here.
     */
    @Override
    public void onServerFailure_freeFile(Ser_Favorite_Store statusChange) {
        if (statusChange!=null){
            Log.e("freefile",""+statusChange.isStatus());
        }
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_wallet_data) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears every list-level wait and error layout once a list request completes.
     */
    @Override
    public void removeWait() {

        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFavclass() {
        pb_fav_class.setVisibility(View.INVISIBLE);
        iv_fav_class.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_all_files() {
        downloadAllLoading.setVisibility(View.INVISIBLE);
        downloadText.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_freeFile() {
        Log.e("freefile","hide req");
        hideLoading();
    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * On success, the adapter updates the row through setStatus (type, price), the download list
     * opens with the remembered fileUuid, and any non-empty server message is shown.
     */
    @Override
    public void response_freeFile(Ser_Favorite_Store res,String price,int type) {
        if (res!=null){
            Log.e("freefile",""+res.isStatus());
            if (res.isStatus()){
                adapter.setStatus(type,price);
                Intent intentListDownload = new Intent(continst, Act_ListDownload.class);
                intentListDownload.putExtra("id_file", fileUuid);
                startActivity(intentListDownload);
                if (!res.getMessage().equals("")) {
                    Toast.makeText(continst, res.getMessage() + "",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Download-all is refused while DlResumService is running, and for a course priced "-3", each
     * time with a toast. A signed-out user gets the sign-in prompt. Otherwise it requests every
     * file with type_file, and the answer goes through Get_List_File_all_filess.
     */
    public void rl_click_download_all() {
        Toast toast = null;
        try {
            if (!isMyServiceRunning(DlResumService.class)) {
                if (sharedPreference.isLoggedIn()) {
                    if (!price.equals("-3")) {
                        act_coursePresenter.Get_all_file(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, type_file, 0);
                    } else {
                        toast = Toast.makeText(continst, "بعد از خرید کلاس قادر به دانلود فایل ها هستید", Toast.LENGTH_SHORT);
                    }

                } else {
                    showdialogin();
                }
            } else {
                toast = Toast.makeText(continst, "بعد از اتمام دانلود فعلی این قابلیت فعال می شود", Toast.LENGTH_SHORT);
            }
            if (toast != null) {
                toast.show();
            }
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    /**
     * Cancels any pending tick, then builds a new Handler, which is bound to the calling thread's
     * looper (the UI thread here), and a tick that captures this slide count. It does not post
     * anything; callers post the first tick.
     */
    public void runnable(final int size) {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = new Runnable() {
            @Override
            public void run() {
                onSliderTick(size);
            }
        };
    }

    /**
     * Stores the row's icon, spinner, index and the adapter's list, replacing listinfo. When
     * online, it records the row's path in favPath and sends the per-file bookmark toggle, whose
     * answer arrives in Favorite_Storeclass.
     */
    @Override
    public void set_clicked_fav(int position, List<Obj_Data> listinfo, ImageView iv_fav_class, AVLoadingIndicatorView pb_fav_class) {
        this.iv_fav_class = iv_fav_class;
        this.pb_fav_class = pb_fav_class;
        this.position = position;
        this.listinfo = listinfo;
        if (Global.NetworkConnection()) {
            favPath=listinfo.get(position).getFile().getPath();
            act_coursePresenter.set_favotite_class(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.get(position).getUuid(), 1, 0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        holderPayedOrFree.pb_waiting.setVisibility(View.VISIBLE);
        holderPayedOrFree.tv_download.setVisibility(View.INVISIBLE);
    }

    /**
     * The first page covers the screen with the loader, and later pages show only the small
     * progress so loaded rows stay visible.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        } else {
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showWaitFav() {
        favLoading.setVisibility(View.VISIBLE);
        favImageView.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWaitFavclass() {
        pb_fav_class.setVisibility(View.VISIBLE);
        iv_fav_class.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_all_files() {
        downloadAllLoading.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWait_freeFile() {
        Log.e("freefile","show req");
        showLoading();
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Records that help for this product was seen, which clears the label on the next resume. It
     * then opens the learning screen with the help data's action type and value; the icon is shown
     * only when that data is non-null.
     */
    public void tivHelp() {
        sharedPreference.setHelpTextShow("products_"+product_uuid,false);
        Intent i = new Intent(continst, Act_Learning_App.class);
        i.putExtra("type", objHelp.getAction_type());
        i.putExtra("product_uuid", objHelp.getAction_value());
        continst.startActivity(i);
    }

    public void tvComment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Comments.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else
            showdialogin();
    }

    public void tv_Discuss() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Discuss.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Builds a new sign-in prompt on each call; the field keeps the latest one so its confirm and
     * cancel handlers dismiss the right dialog.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, this::onLoginDialogConfirm, this::onLoginDialogCancel);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * The configs are read by fixed position: entry 2 must be type 3, entry 3 type 4 and entry 9
     * type 10, and each type is checked before its status is used. Entries are read in the order
     * 2, 9, 3, so a list shorter than 10 throws after entry 2 is applied and the entry-3 switches
     * stay on.
     */
    private void setConfig() {
        try {
            configs = new ArrayList();
            configs = sharedPreference.getListConfigs();
            if (configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0) {
                active_price = false;
            }
            if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 0) {
                discussLayout.setVisibility(View.GONE);
            }
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                favImageView.setVisibility(View.GONE);
            }
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                active_fenteTro = false;

            }
        } catch (Exception s) {
            s.printStackTrace();
        }
    }

    /**
     * Queues every file priced "-2" or "0" that is not yet downloaded (status 2), and skips "-1"
     * and "-3". For example, files "0" with status 2, "-2" with status -1 and "-3" queue only the
     * second, so the download list opens. If nothing is queued, a toast is shown instead.
     */
    private void start_alldownload(List<Obj_Data> listinfo) {
        try {
            boolean all_is_free = true;
            adapter.setData(listinfo, product_uuid, model_train, model_course);
            for (int i = 0; i < listinfo.size(); i++) {
                String pay = listinfo.get(i).getPrice();
                if (pay.equals("-1") || pay.equals("-3")) {

                } else if (pay.equals("-2") || pay.equals("0")) {
                    if (listinfo.get(i).getStatus() == 2) {

                    } else {
                        all_is_free = false;
                        // queued as a tap on its row queues it; a free file is registered for the user as well
                        if (pay.equals("0"))
                            apiInterface.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.get(i).getUuid(), 0, 60).subscribeOn(Schedulers.io()).subscribe(r -> { }, Throwable::printStackTrace);
                        adapter.setStatus(i, decrypte_link(listinfo.get(i).getFile().getPath()));
                    }
                }
            }
            adapter.setData(this.listinfo, product_uuid, model_train, model_course);
            // Any open download list is closed first so a fresh one opens with the new queue.
            if (Act_ListDownload.getInstance() != null) {
                Act_ListDownload.getInstance().finish();
            }
            if (!all_is_free) {
                Intent i_download_srv = new Intent(continst, Act_ListDownload.class);
                startActivity(i_download_srv);
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            } else {
                Toast.makeText(continst, "فایلی برای دانلود وجود ندارد!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered on the slider pager; all three callbacks are empty, so page changes trigger
     * nothing here.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

}
