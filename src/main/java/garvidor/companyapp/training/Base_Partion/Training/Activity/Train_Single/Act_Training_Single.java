/*
 * Shows a single training product as a screen with an auto-advancing image slider at the top and a
 * two-page pager below, holding a training fragment and a comments fragment that two tab labels
 * switch between. onCreate binds the views, records this instance in a static field, shows the
 * loading layout and builds the pager. get_slider_comment is later called with the slider list and
 * a comment flag; it starts the slider and sets which layouts are visible. Clicks arrive through
 * ActionClickListener, whose action codes map to static invoke methods that forward to private
 * handlers. Auto-sliding runs on a Handler and a runnable that runnable() rebuilds, pauses while
 * the user drags and resumes after the touch is released.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Course.Course.SliderTouchListener;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Education_Action_Type_Store;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

public class Act_Training_Single extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed, so the teardown of an older instance never clears a newer one.
     */
    private static Act_Training_Single act_trainingSingel;
    /**
     * Both fragments are created once per activity and added to the pager in initiFragments. The
     * click handlers call initi_list on them directly.
     */
    public final Frg_Training trainFragment = new Frg_Training();
    public final Frg_Comments commentFragment = new Frg_Comments(false);
    public View mainLayout;
    public CollapsingToolbarLayout toolbarLayout;
    public View trainIndicator;
    public TextView trainTab;
    public TextView trainAllText;
    public View commentIndicator;
    public TextView commentTab;
    public RelativeLayout sliderLayout;
    public ViewPager sliderPager;
    public RelativeLayout loadingLayout;
    public RelativeLayout trainLayout;
    public RelativeLayout descriptionLayout;
    public RelativeLayout commentsLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public CircleIndicator sliderIndicator;
    public NonSwipeableViewPager viewPager;
    public ConstraintLayout addConversationLayout;
    public RelativeLayout commentContainerLayout;
    public RelativeLayout rlTrainAll;
    public TextImageView helpImage;
    public String productUuid;
    public ClsSharedPreference prefs;
    /**
     * Set to this in onCreate and used as the Context for adapters, intents and the dialog.
     */
    public Act_Training_Single activity;
    /**
     * Holds the last list passed to get_slider_comment.
     */
    private List<Obj_Slider> ListSlider;
    /**
     * Login prompt built by showdialogin. The OK and cancel handlers dismiss it, so they rely on
     * it having been shown first.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * runnable() replaces the handler and the runnable together; animateViewPager is the callback
     * that gets posted and removed.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Delay between automatic slides, in milliseconds, as passed to postDelayed.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer delay before the first automatic slide after the user lifts a finger from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    private List<Obj_Configs> configs;
    private Ser_Products_Single.Obj_Information.ObjHelp objHelp;
    /**
     * True while the user drags the slider. slideNext neither moves nor reposts while it is set,
     * which ends the auto-advance chain until a touch release restarts it.
     */
    private boolean stopSliding = false;

    /**
     * The static forwarders let ActionClickListener, a separate class, reach the private handlers;
     * each one passes its arguments straight through.
     */
    public static void invokeBack(Act_Training_Single single, View view) {
        single.onBackClick(view);
    }

    public static void invokeLoginDialogOk(Act_Training_Single single, View view) {
        single.onLoginDialogOk(view);
    }

    /**
     * listSize is the slider list length that slideNext uses to wrap around.
     */
    public static void invokeSlideNext(Act_Training_Single single, int listSize) {
        single.slideNext(listSize);
    }

    public static void invokeLoginDialogCancel(Act_Training_Single single, View view) {
        single.onLoginDialogCancel(view);
    }

    public static void invokeAddConversation(Act_Training_Single single, View view) {
        single.onAddConversationClick(view);
    }

    public static void invokeTvComment(Act_Training_Single single, View view) {
        single.onCommentClick(view);
    }

    public static void invokeTryConnection(Act_Training_Single single, View view) {
        single.onTryConnectionClick(view);
    }

    public static void invokeRetryConnection(Act_Training_Single single, View view) {
        single.onRetryClick(view);
    }

    public static void invokeTivHelp(Act_Training_Single single, View view) {
        single.onTivHelpClick(view);
    }

    public static void invokeTvTrain(Act_Training_Single single, View view) {
        single.onTrainClick(view);
    }

    /**
     * Returns the result of onSliderTouch, which is always false, so the pager still handles the
     * touch.
     */
    public static boolean invokeSliderTouch(Act_Training_Single single, List list, View view, MotionEvent event) {
        return single.onSliderTouch(list, view, event);
    }

    /**
     * Must run after setContentView, because findViewById returns null before a layout is set.
     */
    private void _bindViews() {
        mainLayout = findViewById(R.id.ll_Main);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        trainIndicator = findViewById(R.id.view_train);
        trainTab = findViewById(R.id.tv_train);
        trainAllText = findViewById(R.id.tv_train_all);
        commentIndicator = findViewById(R.id.view_comment);
        commentTab = findViewById(R.id.tv_comment);
        sliderLayout = findViewById(R.id.rlLp_slider);
        sliderPager = findViewById(R.id.view_pager_slider);
        loadingLayout = findViewById(R.id.rlLoading);
        trainLayout = findViewById(R.id.rl_train);
        descriptionLayout = findViewById(R.id.rl_descreption);
        commentsLayout = findViewById(R.id.rl_comments);
        retryLayout = findViewById(R.id.rlRetry);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        sliderIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewpager);
        addConversationLayout = findViewById(R.id.cl_add_conversation);
        commentContainerLayout = findViewById(R.id.rl_comment_c);
        rlTrainAll = findViewById(R.id.rl_train_all);
        helpImage = findViewById(R.id.tivHelp);

        // Each listener carries an action code that ActionClickListener maps to a handler: 2 and 3
        // reload the list, 4 goes back, 5 opens the training tab, 6 the comment tab, 7 adds a
        // conversation and 8 opens help.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.tvRetry).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.tv_train).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.tv_comment).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.tv_add_conversation).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.tivHelp).setOnClickListener(new ActionClickListener(this, 8));
    }

    /**
     * Returns the instance most recently created in onCreate, or null before any has been created
     * or after that instance has been destroyed.
     */
    public static Act_Training_Single getInstance() {
        return act_trainingSingel;
    }

    /**
     * The selected label gets the primary color and its indicator, and the other label turns gray
     * and hides its indicator. The training tab shows the description layout and the comment tab
     * shows the comments layout. Any other view leaves everything as it is, and the pager page is
     * not changed here; callers do that.
     */
    public void ChangeBtn(TextView tv_selected) {
        if (tv_selected == trainTab) {
            trainTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            commentTab.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            commentsLayout.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.VISIBLE);
            trainIndicator.setVisibility(View.VISIBLE);
            commentIndicator.setVisibility(View.GONE);
        } else if (tv_selected == commentTab) {
            trainTab.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            commentTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            commentsLayout.setVisibility(View.VISIBLE);
            descriptionLayout.setVisibility(View.GONE);
            commentIndicator.setVisibility(View.VISIBLE);
            trainIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sizes the slider, wires up the pager, indicator and touch listener, then builds a new
     * auto-advance runnable and posts the first slide after 5000 ms. Any exception is printed, and
     * the slider setup stops wherever it had got to.
     */
    private void initSlider(List<Obj_Slider> listSlider) {
        try {
            ViewGroup.LayoutParams sliderParams;
            sliderParams = sliderLayout.getLayoutParams();
            // Example: a value of 1920 from Global.getSizeScreen gives a slider height of 960.
            sliderParams.height = Global.getSizeScreen(activity) / 2;
            sliderLayout.setLayoutParams(sliderParams);

            ImageSlideAdapter adapter = new ImageSlideAdapter(activity, listSlider);
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            sliderPager.setOnPageChangeListener(new Act_Training_Single.PageChangeListener());
            sliderPager.setOnTouchListener(new SliderTouchListener(this, listSlider, 4));
            sliderPager.setAdapter(new ImageSlideAdapter(activity, listSlider));
            sliderIndicator.setViewPager(sliderPager);
            // runnable() has to come before postDelayed because it creates the handler and the
            // runnable that get posted.
            runnable(listSlider.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void onTivHelpClick(View view) {
        tivHelp();
    }

    private void onTryConnectionClick(View view) {
        clicktvAll_tryconnection();
    }

    private void onRetryClick(View view) {
        clicktvAll_tryconnection();
    }

    private void onBackClick(View view) {
        back();
    }

    private void onTrainClick(View view) {
        tv_train(view);
    }

    private void onCommentClick(View view) {
        tv_comment(view);
    }

    private void onAddConversationClick(View view) {
        tv_add_conversation();
    }

    private boolean onSliderTouch(List list, View view, MotionEvent event) {
        // Keeps parent containers from intercepting, so they cannot take over the slider's
        // horizontal drag.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // The first move event removes the pending slide. stopSliding stops later move events
            // from repeating the removal.
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
            // On release with a non-empty list, sliding is turned back on and a fresh runnable is
            // posted after 10000 ms. A null or empty list leaves sliding stopped.
            case MotionEvent.ACTION_UP:
                if (null == list || list.size() == 0)
                    break;
                stopSliding = false;
                runnable(list.size());
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls.
        return false;
    }

    /**
     * Each call moves one page and posts the same runnable again after 5000 ms, so sliding repeats
     * until stopSliding is set or the callback is removed. Example with 3 slides: the pages go 0,
     * 1, 2, then back to 0.
     */
    private void slideNext(int listSize) {
        if (!stopSliding) {
            if (sliderPager.getCurrentItem() == listSize - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Dismisses the login prompt and opens the login screen; showdialogin must have run first.
     */
    private void onLoginDialogOk(View view) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(activity, Act_Login.class));
    }

    private void onLoginDialogCancel(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Reads the stored configs. When entry 21 has type 22 and status 0, it hides the comment
     * container and the train layout and shows rlTrainAll instead. A null list, or one with fewer
     * than 22 entries, throws; the exception is only printed and the views stay unchanged.
     */
    private void setConfig() {
        try {
            configs = prefs.getListConfigs();
            if (configs.get(21).getType() == 22 && configs.get(21).getStatus() == 0) {
                commentContainerLayout.setVisibility(View.GONE);
                trainLayout.setVisibility(View.GONE);
                rlTrainAll.setVisibility(View.VISIBLE);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on every call, with action code 0 for OK and 1 for cancel, and replaces
     * the stored reference before showing it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(activity, new ActionClickListener(this, 0), new ActionClickListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    public void back() {
        finish();
    }

    /**
     * Both retry buttons reload the training fragment's list. This method does not hide the retry
     * or no-network layouts itself.
     */
    public void clicktvAll_tryconnection() {
        trainFragment.initi_list();
    }

    /**
     * Hides the loading layout and stores the list. An empty list hides the main layout; otherwise
     * the toolbar is shown and the slider starts. A comment_status of 1 shows the comment
     * container; any other value hides it and the train layout and shows rlTrainAll with
     * primary-colored text. setConfig runs last, so a matching config can still hide comments when
     * comment_status is 1. A null list throws on size(); the exception is printed and the
     * remaining steps are skipped.
     */
    public void get_slider_comment(List<Obj_Slider> ListSlider_get, int comment_status) {
        try {
            loadingLayout.setVisibility(View.GONE);
            List<Obj_Slider> ListSlider = new ArrayList<>();
            ListSlider = ListSlider_get;
            this.ListSlider = ListSlider;
            if (ListSlider.size() == 0) {
                mainLayout.setVisibility(View.GONE);
            } else {
                toolbarLayout.setVisibility(View.VISIBLE);
                initSlider(this.ListSlider);
            }

            if (comment_status == 1) {
                commentContainerLayout.setVisibility(View.VISIBLE);
            } else {
                commentContainerLayout.setVisibility(View.GONE);
                rlTrainAll.setVisibility(View.VISIBLE);
                trainLayout.setVisibility(View.GONE);
                trainAllText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            setConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        _bindViews();
        activity = this;
        act_trainingSingel = this;
        prefs = new ClsSharedPreference(this);
        // Resets the comments-loaded flag, so the comments list loads on the first visit to the
        // comment tab of this screen.
        prefs.SetStatusComments(false);
        productUuid = getIntent().getStringExtra("product_uuid");
        show_wait();
        toolbarLayout.setVisibility(View.VISIBLE);
        configs = new ArrayList<>();
        initiFragments();
    }

    @Override
    public final void onResume() {
        // The help label shows its text while the per-product flag, keyed as products_ plus the
        // product UUID, is set. tivHelp clears that flag, so the label is blank on later resumes.
        super.onResume();
        if (prefs.isHelpTextShow("products_" + productUuid)) {
            helpImage.setText(getResources().getString(R.string.help));
        } else {
            helpImage.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        if (act_trainingSingel == this)
            act_trainingSingel = null;
        super.onDestroy();
    }

    /**
     * Training goes to page 0 and comments to page 1, the same indexes that tv_train and
     * tv_comment select. With two pages, an offscreen limit of 1 keeps the other page's fragment
     * alive.
     */
    public void initiFragments() {
        Frg_Comments fragment2_comments = commentFragment;
        Frg_Training fragment1_training = trainFragment;
        try {

            Item_ViewPager_File item_viewPager_file = new Item_ViewPager_File(getSupportFragmentManager());

            item_viewPager_file.addFragments(fragment1_training);
            fragment1_training.set_product_uuid(productUuid);

            item_viewPager_file.addFragments(fragment2_comments);
            fragment2_comments.set_product_uuid(productUuid);

            viewPager.setAdapter(item_viewPager_file);
            viewPager.setCurrentItem(0, false);
            viewPager.setOffscreenPageLimit(1);
            ChangeBtn(trainTab);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Hides all three status layouts: loading, retry and no-network.
     */
    public void remove_wait() {
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the pending slide of an earlier call, then creates a new handler and a new runnable.
     * The 5 is passed through to the runnable unchanged.
     */
    public void runnable(final int size) {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        // new Handler() binds to the looper of the thread that calls it.
        handler = new Handler();
        animateViewPager = new SliderAutoAdvance(size, 5, this);
    }

    /**
     * Stores the help object and shows the help icon when a stored education action type has type
     * "products" and status 1 and the object is not null. It never hides the icon, so the icon
     * keeps whatever state the layout or an earlier call left it in.
     */
    public void setHelp(Ser_Products_Single.Obj_Information.ObjHelp objHelp1) {
        objHelp = objHelp1;
        // prefs.getEducationActionTypes() is called again for every check in every pass, and the
        // loop stops at the first match.
        for (int i = 0; i < prefs.getEducationActionTypes().size(); i++) {
            if (((Obj_Education_Action_Type_Store.Obj_Education_Action_Type) prefs.getEducationActionTypes().get(i)).getType().equals("products") && ((Obj_Education_Action_Type_Store.Obj_Education_Action_Type) prefs.getEducationActionTypes().get(i)).getStatus() == 1 && objHelp!= null) {
                helpImage.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public void show_wait() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears this product's help-text flag, then opens the learning screen with the help object's
     * action type and value. setHelp must have stored a non-null objHelp before this runs.
     */
    public void tivHelp() {
        prefs.setHelpTextShow("products_" + productUuid, false);
        Intent intent = new Intent(activity, Act_Learning_App.class);
        intent.putExtra("type", objHelp.getAction_type());
        intent.putExtra("product_uuid", objHelp.getAction_value());
        activity.startActivity(intent);
    }

    /**
     * Shows the retry layout when Global.NetworkConnection reports a connection, and the
     * no-network layout otherwise.
     */
    public void try_again() {
        if (Global.NetworkConnection()) {
            retryLayout.setVisibility(View.VISIBLE);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logged-in users go to the add-comment screen for this product with type "text" and
     * type_product 1; everyone else gets the login prompt.
     */
    public void tv_add_conversation() {
        if (prefs.isLoggedIn()) {
            Intent intent = new Intent(activity, Act_AddComment.class);
            intent.putExtra("type", "text");
            intent.putExtra("product_uuid", productUuid);
            intent.putExtra("type_product", 1);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * The comment tab needs a login; without one, only the prompt is shown and the tab does not
     * change. The comments list loads once per stored flag: the first visit sets the flag and
     * calls initi_list, and later visits reuse the list already loaded.
     */
    public void tv_comment(View view) {
        if (prefs.isLoggedIn()) {
            ChangeBtn(commentTab);
            addConversationLayout.setVisibility(View.VISIBLE);

            viewPager.setCurrentItem(1);

            if (!prefs.getSetStatusComments()) {
                prefs.SetStatusComments(true);
                commentFragment.initi_list();
            }

        } else {
            showdialogin();
        }
    }

    /**
     * The training tab needs no login, and it hides the add-conversation bar that the comment tab
     * shows.
     */
    public void tv_train(View view) {
        ChangeBtn(trainTab);
        addConversationLayout.setVisibility(View.GONE);
        viewPager.setCurrentItem(0);
    }

    /**
     * All of its callbacks are empty, so page changes on the slider trigger no extra work here.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
