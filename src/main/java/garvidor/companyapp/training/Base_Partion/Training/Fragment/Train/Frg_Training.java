/*
 * Shows one training product: its header, price and payment controls, description and a paged list
 * of course items. The data comes from Frg_TrainingPresenter, which answers through the
 * Frg_TrainingView callbacks. onCreateView binds the views, builds the presenter and adapter, then
 * initi_list asks for page 1, and the scroll listener asks for later pages while the last page
 * came back full. Response keeps header values (price, title, introduce flags) that the click
 * handlers read later, and it appends items to listinfo, which the adapter shows. product_uuid
 * comes from set_product_uuid and is sent with the request made in onCreateView. The logout
 * callbacks clear the session and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessNestedOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Training extends Fragment implements Frg_TrainingView, UnauthorizedView {
    public NestedScrollView scrollView;
    public RecyclerView recyclerList;
    public RelativeLayout favLayout;
    public RelativeLayout addLayout;
    public RelativeLayout paymentLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public LinearLayout mainLayout;
    public View giftLayout;
    public View forumLayout;
    public ProgressBar progressBar;
    public TextView noItemText;
    public TextView titleText;
    public TextView priceText;
    public TextView expandText;
    public View forumText;
    public TextView userAccessCountText;
    public TextView presentText;
    public AVLoadingIndicatorView favLoading;
    public ProgressView buttonProgress;
    public ImageView favImage;
    public WebView descWebView;
    public LinearLayout presentLayout;
    public LinearLayout webLoadingLayout;
    public TextView linkButtonText, linkButton2Text;
    public LinearLayout descLayout;
    public LinearLayout expandButtonLayout;
    public View linkButtonLayout;
    public View linkButton2Layout;

    public ImageView reminderImage;

    /**
     * True while the description is expanded. It starts false, matching the collapsed height the
     * pre-draw listener applies, and only the expand button changes it.
     */
    private boolean check = false;
    /**
     * Holds the measured pixel height of the description WebView, not a count of text lines.
     */
    private int lineCount = 0;
    private Adapter_Courses adapter_courses;
    private LinearLayoutManager mLayoutManager;
    private Frg_TrainingPresenter frg_trainingPresenter;
    public RetrofitApiInterface apiInterface;
    private FragmentActivity continst;
    /**
     * title and price are copied from the last Response and read later by tv_add, tv_gift,
     * iv_reminder and tv_payment. source is the hosting activity's "source" extra, or null when
     * that extra is absent.
     */
    private String product_uuid, title, price, source;
    private List<Obj_Data> listinfo;
    private List<Obj_Configs> configs;
    private List<Obj_Slider> listSlider;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * These are copied from each Response. isFav is 1 when the product is bookmarked,
     * Introduce_status 1 enables the introduce list, and continuous is passed on to the adapter.
     */
    private int introduce_count, Introduce_status, isFav, continuous, comment_able;
    private Number_Formater_Aln number_formater_aln;
    /**
     * One-based page number. Page 1 means a full reload: showWait covers the content with the big
     * loader, and Response clears listinfo before appending.
     */
    private int current_paging = 1;
    /**
     * True only when the last page returned exactly perPage items. The scroll listener reads it to
     * decide whether another page exists.
     */
    private boolean mHaveMoreDataToLoad = false;
    private BottomSheetDialog mBottomSheetDialog;
    private DbAdapter dbInst;
    private JSONArray jsonArray = new JSONArray();
    private ForumViewPagerModel forumViewPagerModel;
    private List<Obj_ViewFile> listinfo_watched = new ArrayList<>();
    private String favorite_file;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound first because initExpandView, create_adapter and initi_list all touch
        // them.
        View view = inflater.inflate(R.layout.frg_train, container, false);
        _bindViews(view);
        continst = getActivity();
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        // getStringExtra returns null when the extra is missing, and that null is then sent with
        // every list request and given to the adapter.
        source = continst.getIntent().getStringExtra("source");
        dbInst = new DbAdapter(continst);
        forumViewPagerModel = new ForumViewPagerModel();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info(this);
        // apiInterface is filled by the injection call just above, so the presenter must be built
        // after it.
        frg_trainingPresenter = new Frg_TrainingPresenter(apiInterface, this, getActivity(), this);
        dbInst = new DbAdapter(continst);
        initExpandView();
        create_adapter();
        initi_list();

        return view;
    }

    /**
     * Looks up every view the fragment uses and wires the click handlers. Both the no-network
     * button and the retry button run initi_list again, which restarts at page 1.
     */
    private void _bindViews(View v) {
        favLayout = v.findViewById(R.id.rl_fav);
        recyclerList = v.findViewById(R.id.rvList);
        favImage = v.findViewById(R.id.iv_fav);
        reminderImage = v.findViewById(R.id.iv_reminder);
        favLoading = v.findViewById(R.id.pb_fav);
        priceText = v.findViewById(R.id.tv_price);
        paymentLayout = v.findViewById(R.id.rl_payment);
        addLayout = v.findViewById(R.id.rl_add);
        userAccessCountText = v.findViewById(R.id.tv_user_access_count);
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        mainLayout = v.findViewById(R.id.llMain);
        loadingLayout = v.findViewById(R.id.rlLoading);
        noItemText = v.findViewById(R.id.tvNoitem);
        buttonProgress = v.findViewById(R.id.pv_loadingbt);
        retryLayout = v.findViewById(R.id.rlRetry);
        expandText = v.findViewById(R.id.tvexpandview);
        expandButtonLayout = v.findViewById(R.id.llbutton_toggle);
        descLayout = v.findViewById(R.id.ll_desc);
        titleText = v.findViewById(R.id.tv_title);
        TextView paymentText = v.findViewById(R.id.tv_payment);
        presentLayout = v.findViewById(R.id.ll_present);
        presentText = v.findViewById(R.id.tv_present);
        progressBar = v.findViewById(R.id.progressbar);
        descWebView = v.findViewById(R.id.webView);
        webLoadingLayout = v.findViewById(R.id.llLoading);
        linkButtonText = v.findViewById(R.id.tvLinkButton);
        linkButtonLayout = v.findViewById(R.id.rlLinkButton);
        linkButton2Text = v.findViewById(R.id.tvLinkButton2);
        linkButton2Layout = v.findViewById(R.id.rlLinkButton2);
        scrollView = v.findViewById(R.id.nested);
        forumLayout = v.findViewById(R.id.rlForum);
        forumText = v.findViewById(R.id.tvForum);
        giftLayout = v.findViewById(R.id.rl_gift);

        // Each listener only forwards to a public method, so the same actions can also be started
        // from code.
        v.findViewById(R.id.iv_fav).setOnClickListener(view -> {
            iv_fav();
        });
        v.findViewById(R.id.ivHelpProgressPercent).setOnClickListener(view -> {
            ivHelpProgressPercent();
        });
        v.findViewById(R.id.tv_payment).setOnClickListener(view -> {
            tv_payment();
        });
        v.findViewById(R.id.iv_reminder).setOnClickListener(view -> {
            iv_reminder();
        });
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> {
            clicktvAll_tryconnection();
        });
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> {
            clicktvAll_tryconnection();
        });

        v.findViewById(R.id.tv_add).setOnClickListener(view -> {
            tv_add();
        });
        v.findViewById(R.id.tv_gift).setOnClickListener(view -> {
            tv_gift();
        });

    }

    /**
     * When online, it restarts paging and asks for page 1. The result arrives in Response, or in
     * onFailure or onServerFailure. When offline, it shows the no-Wi-Fi layout and tells the host
     * activity, with no request made.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Cleared so a scroll event can't ask for page 2 before page 1 has answered.
            mHaveMoreDataToLoad=false;
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, 1, 2, 0);

            // setOnScrollChangeListener replaces any earlier listener, so calling this again on
            // retry leaves only one load-more listener.
            scrollView.setOnScrollChangeListener(new EndlessNestedOnScrollListener() {
                @Override
                public void onLoadMore() {
                    if (mHaveMoreDataToLoad) {
                        // Cleared before the request so the many scroll events near the bottom
                        // don't ask for the same page twice. Response sets it again. For example,
                        // with perPage 10: page 1 returns 10 items (flag true), scrolling asks for
                        // page 2, page 2 returns 4 (flag false), and loading stops.
                        mHaveMoreDataToLoad = false;
                        current_paging += 1;
                        frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, current_paging, 2, 0);
                    }
                }
            });

        } else {

            // The cast fails when the host is not Act_Training_Single. That exception is
            // swallowed, so the fragment still works on its own.
            try {
                ((Act_Training_Single) getActivity()).try_again();
            } catch (Exception e) {
            }
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the adapter up with an empty list, -1 for continuous and "" for the link, until the
     * first Response gives real values. Nested scrolling is off so the outer NestedScrollView does
     * all the scrolling, and its listener detects the end of the list.
     */
    @SuppressLint("WrongConstant")
    public void create_adapter() {

        adapter_courses = new Adapter_Courses(continst, source);
        listinfo = new ArrayList<>();
        adapter_courses.setData(listinfo, -1, "");

        listSlider = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        recyclerList.setHasFixedSize(true);
        recyclerList.setNestedScrollingEnabled(false);
        recyclerList.setLayoutManager(mLayoutManager);
        recyclerList.setAdapter(adapter_courses);
    }

    /**
     * On page 1 it hides the content behind the full loading layout and tells the host activity.
     * On later pages the content stays visible and only the small bottom progress shows.
     */
    @Override
    public void showWait() {
        try {
            if (current_paging == 1) ((Act_Training_Single) getActivity()).show_wait();
        } catch (Exception e) {

        }

        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            buttonProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            buttonProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWaitFav() {
        // INVISIBLE rather than GONE keeps the heart's space, so the header layout doesn't shift
        // while the spinner shows.
        favLoading.setVisibility(View.VISIBLE);
        favImage.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favImage.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes both kinds of wait from showWait and also hides any error layouts. The host activity
     * is told first, and a failed cast is only logged.
     */
    @Override
    public void removeWait() {
        try {
            ((Act_Training_Single) getActivity()).remove_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        buttonProgress.setVisibility(View.GONE);
    }

    /**
     * Applies one page of product data in a fixed order: header and buttons, the possible
     * redirect, description, price state, the config overrides, then the list items and the paging
     * flag. An exception at any point stops the update there and is only logged, so the later
     * steps are skipped.
     */
    @Override
    public void Response(Ser_Products_Single ser_products_single) {
        try {
            // Only page 1 clears the list, so a reload or retry replaces the items, while later
            // pages append.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }
            mainLayout.setVisibility(View.VISIBLE);
            // Resets the buy flags that onResume checks, so a reload triggered after a purchase
            // doesn't repeat on the next resume.
            sharedPreference.setBuycourse(false);

            sharedPreference.setBuytrain(false);

            if (ser_products_single.getData().getConfig().getBookmark_able() == 1) {
                favLayout.setVisibility(View.VISIBLE);
            } else {
                favLayout.setVisibility(View.GONE);
            }

            isFav = ser_products_single.getData().getInformation().getBookmark();
            this.price = ser_products_single.getData().getInformation().getPrice();

            this.title = ser_products_single.getData().getInformation().getTitle();
            titleText.setText(title);

            this.continuous = ser_products_single.getData().getInformation().getContinuous();

            // A count of 0 hides the label. Otherwise the number is shown followed by a fixed
            // text.
            if (ser_products_single.getData().getInformation().getUserAccessCount() == 0)
                userAccessCountText.setVisibility(View.GONE);
            else
                userAccessCountText.setText(ser_products_single.getData().getInformation().getUserAccessCount() + " \u0646\u0641\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u062f\u0648\u0631\u0647 \u0634\u0631\u06a9\u062a \u06a9\u0631\u062f\u0647 \u0627\u0633\u062a");

            if (ser_products_single.getData().getInformation().isShow_gift()) {
                giftLayout.setVisibility(View.VISIBLE);
            } else {
                giftLayout.setVisibility(View.GONE);
            }

            // The click listener is set on each Response, so it always opens the results screen
            // for the current product_uuid.
            if (ser_products_single.getData().getInformation().getForum_button_visibility() == 1) {
                forumLayout.setVisibility(View.VISIBLE);
                forumText.setOnClickListener(view -> {
                    onUsersResultClick(view);
                });
            } else
                forumLayout.setVisibility(View.GONE);


            // The button appears only when the link object exists and its link is not empty.
            if (ser_products_single.getData().getInformation().getLinkButton() != null && ser_products_single.getData().getInformation().getLinkButton().getBtn_link().length() > 0) {
                linkButtonLayout.setVisibility(View.VISIBLE);
                linkButtonText.setText("" + ser_products_single.getData().getInformation().getLinkButton().getBtn_title());

                // With action "open" and a logged-in user, the web screen opens as soon as the
                // first page arrives, not on click.
                if (current_paging == 1 && ser_products_single.getData().getInformation().getLinkButton().getBtn_action().equals("open")) {
                    if (sharedPreference.isLoggedIn()) {
                        Intent intent = new Intent(continst, WebActivitySelectFile.class);
                        intent.putExtra("url_chat", ser_products_single.getData().getInformation().getLinkButton().getBtn_link());
                        startActivity(intent);
                    }
                }
                // The lambda captures this response, so a tap opens the link from the latest page
                // that set it.
                linkButtonText.setOnClickListener(view -> {
                    onLinkButtonClick(ser_products_single, view);
                });
            } else {
                linkButtonLayout.setVisibility(View.GONE);
            }

            // The second link button goes through Global.IntentMain instead of the web screen and
            // needs no login check.
            if (ser_products_single.getData().getInformation().getLinkButton2() != null && ser_products_single.getData().getInformation().getLinkButton2().getBtn_link().length() > 0) {
                linkButton2Layout.setVisibility(View.VISIBLE);
                linkButton2Text.setText("" + ser_products_single.getData().getInformation().getLinkButton2().getBtn_title());

                linkButton2Text.setOnClickListener(view -> {
                    onLinkButton2Click(ser_products_single, view);
                });
            } else {
                linkButton2Layout.setVisibility(View.GONE);
            }

            // This only ever hides the reminder. setConfig below may also hide it.
            if (ser_products_single.getData().getInformation().getRemember_status() == 0)
                reminderImage.setVisibility(View.GONE);


            // When the server asks for the finance profile, that screen opens and the host
            // activity finishes. The return skips the rest, so the list, the description and
            // mHaveMoreDataToLoad stay as they were.
            if (ser_products_single.getData().getInformation().isRedirect_finance_profile()) {
                Intent intent = new Intent(continst, FM_ProfileActivity.class);
                intent.putExtra("action", "back_after_submit");
                startActivity(intent);
                continst.finish();
                return;
            }

            Introduce_status = ser_products_single.getData().getInformation().getIntroduce_status();
            introduce_count = ser_products_single.getData().getInformation().getIntroduce_count();


            // The slider list is replaced on every page but sent to the activity only on page 1,
            // as the code below checks.
            listSlider = ser_products_single.getData().getInformation().getSlider();

            // A status of 0 hides the add button. setConfig can still hide it when the status is
            // non-zero.
            if (Introduce_status == 0)
                addLayout.setVisibility(View.GONE);
            else
                addLayout.setVisibility(View.VISIBLE);

            // This inner try means a failure in the favourite icon, the slider, the help text or
            // the description still lets the price block and the list below run.
            try {
                if (isFav == 1) {
                    favImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                } else {
                    favImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                }
                comment_able = ser_products_single.getData().getConfig().getComment_able();
                // The slider is set up once, from the first page.
                if (current_paging == 1)
                    ((Act_Training_Single) getActivity()).get_slider_comment(listSlider, comment_able);

                ((Act_Training_Single) getActivity()).setHelp(ser_products_single.getData().getInformation().getHelp());

                // An empty description hides the section. Otherwise ProviderWebView loads the HTML
                // into descWebView, and a pre-draw listener sizes it once its height is known.
                if (ser_products_single.getData().getInformation().getDescription().equals("")) {
                    descLayout.setVisibility(View.GONE);
                } else {
                    new ProviderWebView(continst, ProviderWebView.TypeUse.White, descWebView, ser_products_single.getData().getInformation().getDescription(), webLoadingLayout);
                    ViewTreeObserver vto = descWebView.getViewTreeObserver();
                    // once measured, collapse descriptions taller than a third of the screen
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Measured height in pixels. It stays 0 until the WebView has been
                            // laid out with content.
                            lineCount = descWebView.getMeasuredHeight();

                            // While the height is still 0 the listener stays registered and
                            // returns true, so drawing goes on and the check repeats on the next
                            // frame.
                            if (lineCount != 0) {

                                // Example: if Global.getSizeScreen returns 1800, the limit is 600.
                                // A 450 px description gets wrap-content and no expand button,
                                // while a 900 px one is clamped to 600 and the expand button
                                // appears.
                                if (lineCount < Global.getSizeScreen(continst) / 3 && lineCount > 0) {
                                    changeHeight(true);
                                    expandButtonLayout.setVisibility(View.GONE);
                                } else {
                                    changeHeight(false);
                                    expandButtonLayout.setVisibility(View.VISIBLE);
                                }
                                // Removed after the first non-zero measure, so later redraws don't
                                // reset a height the user has toggled.
                                descWebView.getViewTreeObserver().removeOnPreDrawListener(this);

                            }
                            return true;
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A percent of -1 hides the progress row. The price cases and setConfig below can
            // still change that.
            if (ser_products_single.getData().getInformation().getPercent() == -1) {
                presentLayout.setVisibility(View.GONE);
            } else {
                presentLayout.setVisibility(View.VISIBLE);
            }

            // Price is a string with three special codes: "0", "-1" and "-2". Any other value is a
            // real price, shown formatted with the payment button. Each code has its own label and
            // progress handling.
            switch (price) {
                case "0":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                    paymentLayout.setVisibility(View.GONE);
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training));
                    // In this case the "%" comes before the number, while the "-1" and "-2" cases
                    // put it after.
                    presentText.setText("%" + ser_products_single.getData().getInformation().getPercent());
                    progressBar.setProgress(ser_products_single.getData().getInformation().getPercent());
                    break;
                case "-1":
                    priceText.setVisibility(View.GONE);
                    paymentLayout.setVisibility(View.GONE);
                    presentText.setText(ser_products_single.getData().getInformation().getPercent() + "%");
                    progressBar.setProgress(ser_products_single.getData().getInformation().getPercent());

                    break;
                case "-2":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647");
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training));
                    paymentLayout.setVisibility(View.GONE);
                    // This reads configs at index 11 only when the saved config list holds at
                    // least 12 entries.
                    configs = sharedPreference.getListConfigs();
                    // For "-2", progress text and bar are set only when config entry 11 has type
                    // 12 and status 1. Otherwise they keep their earlier values.
                    if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                        presentText.setText(ser_products_single.getData().getInformation().getPercent() + "%");

                        progressBar.setProgress(ser_products_single.getData().getInformation().getPercent());
                    }
                    break;
                default:

                    // The price goes through GetMoneyFormat and then replaceEngToArb, followed by
                    // a fixed currency suffix.
                    priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(ser_products_single.getData().getInformation().getPrice())) + " \u062a\u0648\u0645\u0627\u0646");
                    paymentLayout.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training_login));
                    // An unpaid priced course hides progress here, but setConfig runs next and can
                    // show presentLayout again.
                    presentLayout.setVisibility(View.GONE);
                    break;
            }

            // Runs after the views above are set, so the config can still hide the add, favourite,
            // reminder and progress controls.
            setConfig();

            // Appends to the accumulated list, which page 1 cleared above.
            listinfo.addAll(ser_products_single.getData().getList());
            // The adapter gets the whole accumulated list each time, along with continuous and the
            // first link button's URL, or "" when there is no link button.
            adapter_courses.setData(listinfo, continuous, ser_products_single.getData().getInformation().getLinkButton() == null ? "" : ser_products_single.getData().getInformation().getLinkButton().getBtn_link());
            // The empty check uses the whole accumulated list, not just this page.
            if (listinfo.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            adapter_courses.notifyDataSetChanged();
            // A full page means there may be more. A shorter page, including an empty one, ends
            // paging.
            if (ser_products_single.getData().getList().size() == ser_products_single.getData().getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Products_Single ser_products_single) {
        try {
            ((Act_Training_Single) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        try {
            ((Act_Training_Single) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the logout request of the stored session; its outcome (any of the three callbacks
     * below) clears the session and restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        // The device id and MAC address from Global are sent with the stored uuid and token.
        frg_trainingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }


    /**
     * Sets the description WebView to wrap-content when true, or clamps it to a third of
     * Global.getSizeScreen when false. Both the pre-draw listener and the expand toggle call it.
     */
    private void changeHeight(boolean expand) {
        ViewGroup.LayoutParams layoutParams = descWebView.getLayoutParams();
        if (expand)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            layoutParams.height = Global.getSizeScreen(continst) / 3;
        descWebView.setLayoutParams(layoutParams);
    }


    @Override
    public void showWait_setwatch() {
    }

    @Override
    public void removeWait_setwatch() {
    }

    @Override
    public void Response_setwatch(Ser_Status_Change ser_status_change) {
        if (ser_status_change.isStatus()) {
            dbInst.open();
            if (listinfo.size() > 50) {
                for (int i = 0; i < 50; i++) {
                    dbInst.DELETE_BYID_ViewFile(listinfo.get(i).getUuid());
                }
            } else {
                dbInst.DELETE_ALL_DATA_TABLE("view_file");
            }
            dbInst.close();

        }
    }

    @Override
    public void onFailure_setwatch(String t) {
    }

    @Override
    public void onServerFailure_setwatch(Ser_Status_Change ser_status_change) {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Clears the stored session and restarts at Splash with NEW_TASK and CLEAR_TASK, so back can't
     * return to this screen. The two failure callbacks below do the same, so logout finishes
     * locally whatever the server says.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {

        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(intent);
            Toast.makeText(continst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_logout(String t) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {


        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips check on each tap, swaps the label and the arrow icon to match, then calls
     * changeHeight with the new state.
     */
    public void initExpandView() {

        expandButtonLayout.setOnClickListener(v -> {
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
        });
    }


    /**
     * Opens the results screen for the current product_uuid.
     */
    private void onUsersResultClick(View view) {
    Intent intent = new Intent(continst, Act_UsersResults.class);
    intent.putExtra("product_uuid", product_uuid);
    startActivity(intent);
}

    /**
     * A logged-out user gets the login dialog instead of the web screen.
     */
    private void onLinkButtonClick(Ser_Products_Single ser_products_single, View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, WebActivitySelectFile.class);
            intent.putExtra("url_chat", ser_products_single.getData().getInformation().getLinkButton().getBtn_link());
            startActivity(intent);
        }
    }

    /**
     * btn_action must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException for anything else. The link itself is passed on as-is.
     */
    private void onLinkButton2Click(Ser_Products_Single ser_products_single, View view) {
        ((Global) continst.getApplication()).IntentMain(continst, 0, Integer.parseInt(ser_products_single.getData().getInformation().getLinkButton2().getBtn_action()), "", ser_products_single.getData().getInformation().getLinkButton2().getBtn_link(), "");
    }

    /**
     * Dialog_CustomeInst is set by showdialogin before either button can be tapped.
     */
    private void handleDialogLoginClick(View view) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(continst, Act_Login.class));
    };

    private void handleDialogCancelClick(View view) {
        Dialog_CustomeInst.dismiss();
    };

    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Needs login and then a network connection. The presenter's answer comes back in
     * Favorite_Store or the Fav failure callbacks.
     */
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            } else {
                try {
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Login is required. The gift screen gets product_uuid and the title from the last Response.
     */
    public void tv_gift() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Gift_Add.class);
            intent.putExtra("product_uuid", product_uuid);
            intent.putExtra("name", title);
            continst.startActivity(intent);
        } else {
            showdialogin();
        }

    }

    public void ivHelpProgressPercent() {
        // Shows the stored progress help message in a popup activity.
        Intent intent = new Intent(continst, Dialog_Popup.class);
        intent.putExtra("text", sharedPreference.getProgress_message_helper());
        startActivity(intent);
    }


    /**
     * Login is required. If the app is not exempt from battery optimization, it first opens the
     * system request for an exemption, then opens the reminder list either way. The extra key
     * "tarin_uuid" is passed as written.
     */
    public void iv_reminder() {


        if (sharedPreference.isLoggedIn()) {
            String packageName = continst.getPackageName();
            PowerManager pm = (PowerManager) continst.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }

            Intent intent1 = new Intent(getContext(), Act_ReminderList.class);
            intent1.putExtra("tarin_uuid", product_uuid);
            intent1.putExtra("train_name", title);
            startActivity(intent1);
        } else {
            showdialogin();
        }
    }

    /**
     * For a logged-in user, Introduce_status 1 opens the introduce list. Otherwise the price code
     * picks a toast: a real price shows the first message, "-2" with introduce_count 0 shows the
     * second, and "0", "-1", or "-2" with a non-zero count shows the third. Before the first
     * Response, price is null, so equals throws and the catch below only logs it.
     */
    public void tv_add() {

        try {
            if (sharedPreference.isLoggedIn()) {
                if (Introduce_status == 1) {
                    Intent intent = new Intent(continst, Act_Introduce_List.class);
                    intent.putExtra("product_uuid", product_uuid);
                    continst.startActivity(intent);
                } else {
                    if ((!price.equals("-2") && !price.equals("0") && !price.equals("-1"))) {
                        Toast.makeText(continst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
                    } else {
                        if (introduce_count == 0 && price.equals("-2")) {
                            Toast.makeText(continst, "\u0627\u06cc\u0646 \u062f\u0648\u0631\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(continst, "\u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0647 \u0634\u062e\u0635 \u062f\u06cc\u06af\u0631\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0647\u06cc\u062f", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                showdialogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a logged-in user, each tap builds a new bottom sheet with two payment options. Both open
     * a dialog activity with the same uuid, price and type extras.
     */
    public void tv_payment() {
        if (sharedPreference.isLoggedIn()) {

            View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
            view.findViewById(R.id.tv_pay_bag).setOnClickListener(view1 -> {
                Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", product_uuid);
                intent.putExtra("price", price);
                intent.putExtra("type_param", "training");
                startActivity(intent);
            });
            view.findViewById(R.id.tv_pay_online).setOnClickListener(view12 -> {
                Intent intent = new Intent(continst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", product_uuid);
                intent.putExtra("price", price);
                intent.putExtra("type_param", "training");
                startActivity(intent);

            });

            mBottomSheetDialog = new BottomSheetDialog(continst);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.show();

        } else {
            showdialogin();
        }
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store ser_favorite_store) {

        try {

            if (ser_favorite_store.isStatus()) {
                sharedPreference.setfav_train(true);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (ser_favorite_store.getBookmark() == 1) {
                favImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_SHORT).show();
            } else {
                favImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "\u0627\u0632 \u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onFailureFav(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store ser_favorite_store) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    /**
     * Must be set before onCreateView runs, because the first request is sent from there.
     */
    public void set_product_uuid(String training_uuid) {
        product_uuid = training_uuid;
    }

    /**
     * Reloads from page 1 when the buy flag is set, for example after returning from a payment
     * dialog. An empty list skips the reload, and Response clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getBuycourse())
        {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_courses.clear();
                adapter_courses.notifyDataSetChanged();
                initi_list();
            }
        }
    }

    /**
     * Builds a new dialog on each call and stores it in the field the login and cancel handlers
     * dismiss. The title, message and button texts are fixed.
     */
    private void showdialogin() {

        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            handleDialogLoginClick(view);
        }, view -> {
            handleDialogCancelClick(view);
        });
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");

        Dialog_CustomeInst.show();
    }

    /**
     * Applies the saved feature configs after Response. Type 21, 4 or 19 with status 0 hides the
     * add button, the favourite button or the reminder. It only hides these and never shows them
     * again. Entry 11 then sets presentLayout's final visibility, which needs login.
     */
    private void setConfig() {
        configs = sharedPreference.getListConfigs();
        for (int i = 0; i < configs.size(); i++) {
            if ((configs.get(i).getType() == 21) && configs.get(i).getStatus() == 0) {
                addLayout.setVisibility(View.GONE);
            } else if ((configs.get(i).getType() == 4) && configs.get(i).getStatus() == 0) {
                favLayout.setVisibility(View.GONE);
            } else if ((configs.get(i).getType() == 19) && configs.get(i).getStatus() == 0) {
                reminderImage.setVisibility(View.GONE);
            }
        }
        // Needs at least 12 configs; a shorter list leaves the progress as Response set it.
        try {
            if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1 && sharedPreference.isLoggedIn()) {
                presentLayout.setVisibility(View.VISIBLE);
            } else {
                presentLayout.setVisibility(View.GONE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
