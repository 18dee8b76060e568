/*
 * Shows one percent-tracked training product. onCreateView binds the views and asks
 * Frg_TrainingPercentPresenter for the product, and the presenter answers through this fragment's
 * callbacks: showWait, Response, onFailure, and the Fav and logout variants. Response fills the
 * title, the price or progress, the description and the button visibilities, then calls
 * initiFragments, whose OnCreateFrags callback builds a three-page pager of Frg_Training_Type
 * lists. Shared preferences carry state between screens: a purchase flag makes onResume reload,
 * and per-tab flags decide whether a selected tab reloads its list. The favorite, reminder,
 * payment and add buttons need a logged-in session and otherwise open a login prompt.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Fragment that is the presenter's view for product, favorite and logout results, and an
 * UnauthorizedView whose SetLogOut sends the logout request.
 */
public class Frg_Training_Percent extends Fragment implements Frg_TrainingPercentView, UnauthorizedView {
    public RecyclerTabLayout tabLayout;
    public ProgressBar progressBar;
    public ImageView favIcon;
    public TextView priceView;
    public RelativeLayout favLayout;
    public RelativeLayout paymentLayout;
    public RelativeLayout addLayout;
    public TextView userAccessCountView;
    public RichText descText;
    public RelativeLayout noWifiLayout;
    public NestedScrollView mainScroll;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public TextView expandView;
    public LinearLayout toggleButtonLayout;
    public LinearLayout descLayout;
    public TextView titleView;
    public LinearLayout presentLayout;
    public TextView presentView;
    public AVLoadingIndicatorView favLoading;
    public RtlViewPager viewPager;
    /**
     * Shared preferences wrapper created in onCreateView; it holds the token, uuid, login state,
     * config list and the cross-screen flags read here.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * product_uuid arrives only through set_product_uuid. price is the raw server string, whose
     * values "-1", "-2" and "0" select special display and add-button cases. source is read from
     * the host activity's intent.
     */
    private String product_uuid, price, title, source;
    /**
     * Host activity, captured in onCreateView and used afterwards for toasts, intents and system
     * services.
     */
    private FragmentActivity context;
    public ImageView reminderIcon;
    private ForumViewPagerModel forumViewPagerModel;
    private ViewPager_Forum adapter;
    /**
     * Kept so OnCreateFrags can remove the previous page listener before it adds a new one.
     */
    private ViewPager.OnPageChangeListener pageListener;
    private List<Obj_Slider> listSlider;
    private List<Obj_Configs> configs;
    /**
     * Line count of the laid-out description, measured after layout to decide whether the expand
     * toggle is shown.
     */
    private int lineCount = 0;
    /**
     * Index of the selected pager page. It starts at 2, the page OnCreateFrags opens first, and
     * onPageSelected updates it.
     */
    private int pageViewPager = 2;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Both are 0/1 flags from the server: comment_able is passed to the host's slider method, and
     * isFav picks the favorite icon.
     */
    private int comment_able, isFav;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Filled by the component call in onCreateView; it must be set before the presenter is
     * constructed with it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private Frg_TrainingPercentPresenter frg_trainingPresenter;
    /**
     * continuous is reused whenever a tab's list is configured; Introduce_status and
     * introduce_count decide what tv_add does.
     */
    private int continuous, Introduce_status, introduce_count;

    /**
     * Held in a field so the dialog's own button lambdas can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Empty public constructor, as the platform needs in order to recreate fragments; product_uuid
     * is supplied afterwards through set_product_uuid.
     */
    public Frg_Training_Percent() {
    }

    /**
     * Builds the view, wires dependencies and starts the first load. Order matters: views are
     * bound before initExpandView touches descText, context is set before source is read from the
     * activity intent, and injection runs before the presenter receives retrofitApi.
     * set_product_uuid must already have been called, because initi(2) sends product_uuid at once.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frg_train_percent, container, false);
        _bindViews(view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln=new Number_Formater_Aln();
        configs = new ArrayList<>();
        source = context.getIntent().getStringExtra("source");
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info_percent(this);
        frg_trainingPresenter = new Frg_TrainingPercentPresenter(retrofitApi, this, getActivity(), this);
        forumViewPagerModel = new ForumViewPagerModel();
        initExpandView();

        initi(2);
        return view;
    }
    /**
     * Looks up each view once and routes the click handlers. Both retry buttons share
     * clicktvAll_tryconnection.
     */
    private void _bindViews(View view) {
        favLayout = view.findViewById(R.id.rl_fav);
        reminderIcon = view.findViewById(R.id.iv_reminder);
        favIcon =  view.findViewById(R.id.iv_fav);
        favLoading =  view.findViewById(R.id.pb_fav);
        priceView = view.findViewById(R.id.tv_price);
        paymentLayout =  view.findViewById(R.id.rl_payment);
        addLayout = view.findViewById(R.id.rl_add);
        userAccessCountView =  view.findViewById(R.id.tv_user_access_count);
        TextView bg1 =  view.findViewById(R.id.tv_bg_tab1);
        TextView bg2 =  view.findViewById(R.id.tv_bg_tab2);
        TextView bg3 =  view.findViewById(R.id.tv_bg_tab3);
         descText =  view.findViewById(R.id.rt_desc);
        noWifiLayout =view.findViewById(R.id.rlNoWifi);
        TextView paymentView = view.findViewById(R.id.tv_payment);
        presentLayout = view.findViewById(R.id.ll_present);
        mainScroll =  view.findViewById(R.id.rl_main);
        loadingLayout =  view.findViewById(R.id.rlLoading);
        retryLayout = view.findViewById(R.id.rlRetry);
        expandView =  view.findViewById(R.id.tvexpandview);
        toggleButtonLayout =  view.findViewById(R.id.llbutton_toggle);
        descLayout =  view.findViewById(R.id.ll_desc);
        titleView =  view.findViewById(R.id.tv_title);
        tabLayout = (RecyclerTabLayout) view.findViewById(R.id.tablayout_frg_train_percent);
        viewPager = (RtlViewPager) view.findViewById(R.id.viewPager_frg_train_percent);
        presentView =  view.findViewById(R.id.tv_present);
        progressBar =  view.findViewById(R.id.progressbar);
        view.findViewById(R.id.iv_fav).setOnClickListener(v -> iv_fav());
        view.findViewById(R.id.tv_payment).setOnClickListener(v -> tv_payment());
        view.findViewById(R.id.iv_reminder).setOnClickListener(v -> iv_reminder());
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> clicktvAll_tryconnection());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> clicktvAll_tryconnection());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> tv_add());
    }
    /**
     * Applies feature switches from the stored config list. These can hide buttons that Response
     * made visible, so this runs last in Response. Entries are read at fixed positions, and each
     * acts only if its type is its position plus one; for example, configs.get(3) must have type 4
     * and status 0 to hide the favorite layout.
     */
    private void setConfig()
    {
        try {
            configs = sharedPreference.getListConfigs();
            if (configs.get(20).getType() == 21 && configs.get(20).getStatus() == 0) {
                addLayout.setVisibility(View.GONE);
            }
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                favLayout.setVisibility(View.GONE);
            }
            if (configs.get(18).getType() == 19 && configs.get(18).getStatus() == 0) {
                reminderIcon.setVisibility(View.GONE);
            }
            // The present layout is shown only when entry 11 has type 12 and status 1, and is
            // hidden otherwise. This overrides whatever the price switch in Response set.
            if(configs.get(11).getType()==12 && configs.get(11).getStatus()==1)
            {
                presentLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                presentLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // If the list is null or has fewer than 21 entries, the first access throws. The
            // caught exception then skips every remaining check and leaves the visibilities as
            // Response set them.
            e.printStackTrace();
        }
    }



    /**
     * Starts a product load when the network is up. It passes the token, uuid, product_uuid,
     * source, the fixed values 1 and 0, and last_Select unchanged; results return through
     * showWait, Response and the failure callbacks. Callers pass 2 on creation and retry, and 0
     * from onResume.
     */
    public void initi(int last_Select) {
        if (Global.NetworkConnection())
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, 1, last_Select, 0);
        else {
            // Offline, the host activity's try_again runs first, and an error from a different
            // host is only logged. Then the no-network layout is shown and no request is sent.
            try {
                ((Act_Training_Single_Percent) getActivity()).try_again();
            } catch (Exception e) {
                e.printStackTrace();
            }
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loading state: after notifying the host activity, it hides the no-network, retry and main
     * content layouts and shows the loading layout.
     */
    @Override
    public void showWait()
    {
        try
        {
            ((Act_Training_Single_Percent) getActivity()).show_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainScroll.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Reverse of showWait: shows the main content and hides the loading, no-network and retry
     * layouts.
     */
    @Override
    public void removeWait()
    {
        try {
            ((Act_Training_Single_Percent) getActivity()).remove_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainScroll.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Failure that carries only a message: the host switches to its retry state, a generic
     * server-error toast appears, and the retry layout is shown, whose button calls initi(2).
     */
    @Override
    public void onFailure(String appErrorMessage) {
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The server answered with an unsuccessful body. This is handled like onFailure but with a
     * different toast text.
     */
    @Override
    public void onServerFailure(Ser_Products_Single body) {
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the screen from a successful product body. Everything sits in one try, so a null part
     * of the body stops the remaining steps. The inner try around the favorite icon, slider
     * hand-off and description keeps a failure there from skipping the price switch and setConfig.
     */
    @Override
    public void Response(final Ser_Products_Single body)

    {
        try {
            mainScroll.setVisibility(View.VISIBLE);
            // Clears both purchase flags, so onResume reloads again only if the course flag is set
            // back to true.
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            if(body.getData().getConfig().getBookmark_able()==1)
                favLayout.setVisibility(View.VISIBLE);
            else
                favLayout.setVisibility(View.GONE);

            // continuous and price are stored in fields before initiFragments, because the page
            // listener reads continuous and tv_add reads price later.
            continuous = body.getData().getInformation().getContinuous();

            price = body.getData().getInformation().getPrice();
            initiFragments(continuous, price);
            isFav = body.getData().getInformation().getBookmark();
            title = body.getData().getInformation().getTitle();
            titleView.setText(title);
            // A count of 0 hides the line; any other count is shown in front of a fixed text.
            if (body.getData().getInformation().getUserAccessCount() == 0) {
                userAccessCountView.setVisibility(View.GONE);
            } else {
                userAccessCountView.setText(body.getData().getInformation().getUserAccessCount() + " نفر در این دوره شرکت کرده است");
            }
            // A status of 0 hides the reminder button; setConfig may hide it as well.
            if (body.getData().getInformation().getRemember_status()==0)
                reminderIcon.setVisibility(View.GONE);

            Introduce_status = body.getData().getInformation().getIntroduce_status();
            introduce_count = body.getData().getInformation().getIntroduce_count();
            listSlider = body.getData().getInformation().getSlider();
            // Only status 0 hides the add button and any other value shows it, while tv_add then
            // checks for exactly 1.
            if (Introduce_status == 0) {
                addLayout.setVisibility(View.GONE);
            } else
                addLayout.setVisibility(View.VISIBLE);
            comment_able = body.getData().getConfig().getComment_able();
            try {

                if (isFav == 1)
                    favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                else
                    favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));

                ((Act_Training_Single_Percent) getActivity()).get_slider_comment(listSlider, comment_able);
           // An empty description hides the whole description block. Otherwise it is rendered as
           // rich text, and tapping its images opens a viewer.
           if (body.getData().getInformation().getDescription().equals("")) {
                    descLayout.setVisibility(View.GONE);
                }
                else {
                    descText.setRichText( body.getData().getInformation().getDescription() + "", new RichText.OnRichTextImageClickListener() {
                        @Override
                        public void imageClicked(List<String> urlList, int position) {
                            // Copies the URLs into a new ArrayList, because
                            // putStringArrayListExtra takes an ArrayList and urlList is typed only
                            // as a List.
                            List<String> imageList = new ArrayList<>();
                            for (int i = 0; i < urlList.size(); i++) {
                                imageList.add(urlList.get(i));
                            }
                            // An entry containing the ThisIsVideo marker opens the video player:
                            // the marker is removed and the rest is passed as file_name with type
                            // 1. Other entries open the image viewer at the tapped position, with
                            // the full list.
                            if (urlList.get(position).contains("ThisIsVideo")) {
                                Intent intent = new Intent(context, Act_VideoPlayer.class);
                                intent.putExtra("file_name", urlList.get(position).replace("ThisIsVideo", ""));
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                                intent.putExtra("img_count", urlList.size());
                                intent.putExtra("img_position", position);
                                intent.putStringArrayListExtra("img_url", (ArrayList<String>) imageList);
                                startActivity(intent);
                            }
                        }
                    });
                    // Runs after the next layout pass, when descText has a Layout to count lines
                    // from. Fewer than 5 lines, but more than 0, hides the toggle: 3 lines hides
                    // it, while 7 lines or 0 lines shows it. If the count throws, the exception is
                    // logged and the toggle keeps its current visibility.
                    descText.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                lineCount = descText.getLayout().getLineCount();
                                if (lineCount < 5 && lineCount > 0)
                                    toggleButtonLayout.setVisibility(View.GONE);
                                else
                                    toggleButtonLayout.setVisibility(View.VISIBLE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
                } catch (Exception e) {
                e.printStackTrace();
            }
            // price decides the purchase display. "-1" shows only progress, "-2" and "0" show a
            // fixed label with no payment button, and any other value is treated as an amount to
            // pay.
            switch (price) {
                // No price label or payment button. The percent is written with the sign after it
                // and also set on the progress bar; for example, 40 gives "40%" and progress 40.
                case "-1":
                    priceView.setVisibility(View.GONE);
                    paymentLayout.setVisibility(View.GONE);
                    presentView.setText(body.getData().getInformation().getPercent() + "%");
                    progressBar.setProgress(body.getData().getInformation().getPercent());
                    break;
                // Shows the label but leaves presentView and the progress bar as they were.
                case "-2":
                    //پرداخت شده
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText("پرداخت شده");
                    paymentLayout.setVisibility(View.GONE);
                    break;
                // Progress is shown as for "-1", but the label stays visible and the sign comes
                // first: 40 gives "%40".
                case "0":
                    //رایگان
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText("رایگان");
                    paymentLayout.setVisibility(View.GONE);
                    presentView.setText("%" + body.getData().getInformation().getPercent());
                    progressBar.setProgress(body.getData().getInformation().getPercent());
                    break;
                default:
                    // The amount is formatted by GetMoneyFormat, its digits are converted by
                    // replaceEngToArb, and a currency word is appended. The payment button is
                    // shown and the present layout hidden, although setConfig later decides that
                    // layout again.
                    priceView.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(body.getData().getInformation().getPrice())) + " تومان");
                    paymentLayout.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.VISIBLE);
                    presentLayout.setVisibility(View.GONE);
                    break;
            }

            // Logged-out users never see the progress bar.
            if (!sharedPreference.isLoggedIn())
                progressBar.setVisibility(View.GONE);
            // Runs last so the stored config can override the visibilities set above.
            setConfig();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A logged-in user first gets the system prompt to exempt the app from battery optimizations,
     * if it is not already exempt. Then the reminder list opens for this product, with the keys
     * tarin_uuid and train_name. Both activities start in the same call, so the reminder list does
     * not wait for the prompt's answer. A logged-out user gets the login prompt.
     */
    public void iv_reminder()
    {
        if (sharedPreference.isLoggedIn()) {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
            Intent intent = new Intent(getContext(), Act_ReminderList.class);
            intent.putExtra("tarin_uuid", product_uuid);
            intent.putExtra("train_name", title);
            startActivity(intent);
        }
    else
    showdialogin();

    }
    /**
     * Reloads with last_Select 2, the same as the first load.
     */
    public void clicktvAll_tryconnection() {
        initi(2);
    }

    /**
     * Sets the product id used by each request and intent here; it must run before onCreateView
     * starts the load.
     */
    public void set_product_uuid(String value) {
        product_uuid = value;
    }

    /**
     * Sends the logout request of the stored session; its outcome clears the session and restarts
     * at Splash.
     */
    @Override
    public void SetLogOut() {
        frg_trainingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    /**
     * The logout wait callbacks show nothing.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Failure, server failure and success of logout all end the same way: the local session is
     * cleared, Splash starts in a new task that replaces the current one, and a toast appears. So
     * a failed request still logs the user out locally.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK with CLEAR_TASK removes the existing back stack, so Back cannot return to this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as the two failure branches.
     */
    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * A logged-in user gets a bottom sheet with two payment choices. Both start a dialog activity
     * with the product id, the raw price string and type_param "training". They differ only in the
     * target, Dialog_Codeoffe_wallet or Dialog_Codeoff. A logged-out user gets the login prompt.
     */
    public void tv_payment()
    {
        try {
            if (sharedPreference.isLoggedIn()) {
                View sheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                sheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });
                sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, Dialog_Codeoff.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });
                // A new sheet is created on each tap, and the field keeps only the latest one.
                mBottomSheetDialog = new BottomSheetDialog(context);
                mBottomSheetDialog.setContentView(sheetView);
                mBottomSheetDialog.show();
            } else {
                showdialogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Decides what the add button does. Introduce_status 1 opens Act_Introduce_List for this
     * product. Otherwise, price and introduce_count choose one of three toasts. A price other than
     * "-2", "0" or "-1", such as "150000", gives the first. "-2" with introduce_count 0 gives the
     * second. Anything else, such as "0", or "-2" with a nonzero count, gives the third.
     */
    public void tv_add() {
        try {
            if (sharedPreference.isLoggedIn()) {
                if (Introduce_status == 1) {
                    Intent intent = new Intent(context, Act_Introduce_List.class);
                    intent.putExtra("product_uuid", product_uuid);
                    context.startActivity(intent);
                } else {
                    if (!price.equals("-2") && !price.equals("0") && !price.equals("-1")) {
                        Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
                    } else if (introduce_count == 0 && price.equals("-2")) {
                        Toast.makeText(context, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                showdialogin();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Login prompt: the OK action dismisses it and opens Act_Login, and the cancel action only
     * dismisses it. The lambdas read Dialog_CustomeInst when clicked, and by then the field has
     * been assigned.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(context, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Sends the favorite request with the fixed arguments 1 and 0. The presenter answers through
     * showWaitFav, Favorite_Store and the Fav failure callbacks. Without network only a toast
     * appears, and without login the login prompt appears.
     */
    public void iv_fav() {
        try {
            if (sharedPreference.isLoggedIn()) {
                if (Global.NetworkConnection()) {
                    frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
                } else
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                showdialogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Favorite failures reuse the screen's retry layout, whose button reloads the whole product.
     */
    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only a true status changes anything. The icon follows the bookmark value the server returns,
     * 1 for red and anything else for gray, instead of flipping the local isFav. The fav_train
     * flag in shared preferences is also set to true.
     */
    @Override
    public void Favorite_Store(Ser_Favorite_Store body) {
        if (body.isStatus()) {
            sharedPreference.setfav_train(true);
            try {
                if (body.getBookmark() == 1) {
                    favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                    Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                } else {
                    favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                    Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the icon's space in the layout while the spinner shows.
     */
    @Override
    public void showWaitFav() {
        favLoading.setVisibility(View.VISIBLE);
        favIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads with last_Select 0 when the course-purchase flag is set; Response then clears the
     * flag again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getBuycourse()) {
            initi(0);
        }
    }

    /**
     * Asks the presenter to build the pager pages, and the answer comes through OnCreateFrags. It
     * is called from each Response, so the pages are rebuilt on every reload.
     */
    public void initiFragments(int continuous, String priceValue) {
        frg_trainingPresenter.OnCreateOrders(continuous, product_uuid, priceValue);
    }

    /**
     * Installs the page list. The three per-tab flags are reset so each tab loads once more, the
     * pager opens on page 2, and the tabs are bound to it. The listener is added after
     * setCurrentItem, so it does not run for the opening page; that page's fragment is configured
     * directly instead.
     */
    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> data) {
        try {
            // The page fragments are managed by the host activity's support fragment manager.
            adapter = new ViewPager_Forum(getActivity().getSupportFragmentManager(), data);
            viewPager.setAdapter(adapter);
            sharedPreference.SetStatuscomplete(false);
            sharedPreference.SetStatustraining(false);
            sharedPreference.SetStatusAllType(false);
            viewPager.setCurrentItem(2);
            tabLayout.setUpWithAdapter(new Adapter_Train_tab(getActivity(), viewPager));
            ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(2, continuous, product_uuid);
            // Each Response rebuilds the pages, so the old listener is removed first. Otherwise
            // listeners would pile up and each selection would run several times.
            if (pageListener != null)
                viewPager.removeOnPageChangeListener(pageListener);
            // The PageIndicator serves only as a page-change listener: its indicator methods are
            // empty, and onPageSelected is the one callback with a body.
            pageListener = new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Maps the page to a list type and loads it, unless that page's flag in shared
                // preferences is already true. Page 2 uses type 2 and getStatusAllType, page 0
                // uses type 1 and getSetStatuscomplete, and page 1 uses type 0 and
                // getSetStatustraining. Any other position returns without loading. The return
                // inside each case skips initi_list, so a flagged tab keeps its current list.
                @Override
                public void onPageSelected(int position) {
                    pageViewPager = position;
                    switch (pageViewPager) {
                        case 2:
                            if (sharedPreference.getStatusAllType()) {
                                return;
                            }
                            ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(2, continuous, product_uuid);
                            break;
                        case 0:
                            if (sharedPreference.getSetStatuscomplete()) {
                                return;
                            }
                            ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(1, continuous, product_uuid);
                            break;
                        case 1:
                            if (sharedPreference.getSetStatustraining()) {
                                return;
                            }
                            ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(0, continuous, product_uuid);
                            break;
                        default:
                            return;
                    }
                    ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                }
            };
            viewPager.addOnPageChangeListener(pageListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the description's expand and collapse animation, 1000 ms with overshoot interpolators,
     * and the toggle button's click handler. It is called once from onCreateView, after the views
     * are bound.
     */
    public void initExpandView() {
        try {
            descText.setAnimationDuration(1000L);
            descText.setInterpolator(new OvershootInterpolator());
            descText.setExpandInterpolator(new OvershootInterpolator());
            descText.setCollapseInterpolator(new OvershootInterpolator());
            // Each tap calls toggle. Then, depending on isExpanded, it calls collapse or expand
            // and sets the matching label text and arrow icon on expandView.
            toggleButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descText.toggle();

                    if (descText.isExpanded()) {
                        descText.collapse();
                        expandView.setText(R.string.loadmoretext);
                        expandView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        descText.expand();
                        expandView.setText(R.string.cloaseloadmoretext);
                        expandView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }

                }
            });
            descText.setOnExpandListener(new RichText.OnExpandListener() {
                @Override
                public void onExpand(RichText view) {

                }

                @Override
                public void onCollapse(RichText view) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
