/*
 * Runs a product's training page with two tabs, training and comments, in a non-swipeable pager,
 * under an auto-advancing image slider. onCreate reads the product uuid and builds both fragments.
 * The training fragment then reports back through get_slider_comment, remove_wait and try_again,
 * which fill the slider and set which tab areas are visible. The slider loop runs on the shared
 * handler, animateViewPager and stopSliding, which initSlider, onSliderTouch and onDestroy replace
 * or cancel. The comments list loads once per page opening, gated by a flag in shared preferences.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import android.annotation.SuppressLint;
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

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

/**
 * The training page of the percent mode: the same screen as Act_Training_Single (it uses its
 * layout), with Frg_Training_Percent as the training tab and the comments as the second tab.
 * Extra: product_uuid (and the optional source that the fragment reads).
 */
public class Act_Training_Single_Percent extends AppCompatActivity {
    /**
     * Created with the activity so that initiFragments can pass it the uuid before the pager shows
     * it.
     */
    public final Frg_Training_Percent trainFragment = new Frg_Training_Percent();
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
    public String productUuid;
    public ClsSharedPreference prefs;
    /**
     * Kept in a field so the dialog's own click lambdas can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Stays null until a non-empty slider list arrives. Every use except inside the loop checks
     * for null first.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * 5000 ms between automatic pages; the 10000 ms value is the longer pause after the user lifts
     * a finger.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Set by a drag. slideNext then neither moves nor reposts, which ends the chain until the next
     * ACTION_UP.
     */
    private boolean stopSliding = false;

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

        // Both the retry and no-connection buttons lead to the same reload in the training
        // fragment.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tv_train).setOnClickListener(v -> tv_train());
        findViewById(R.id.tv_comment).setOnClickListener(v -> tv_comment());
        findViewById(R.id.tv_add_conversation).setOnClickListener(v -> tv_add_conversation());
    }

    /**
     * Wraps the context so the views this activity inflates go through ViewPump's inflation
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        _bindViews();
        prefs = new ClsSharedPreference(this);
        // Reset so that the first switch to the comment tab loads the list.
        prefs.SetStatusComments(false);
        // Read before initiFragments, because both fragments get this uuid when they are added.
        productUuid = getIntent().getStringExtra("product_uuid");
        // The loading layout stays up until get_slider_comment or remove_wait hides it.
        show_wait();
        toolbarLayout.setVisibility(View.VISIBLE);
        initiFragments();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending slide so slideNext cannot touch views after destruction. handler is
        // null if no slider was ever built.
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    /**
     * Page 0 is the training, page 1 the comments; tv_train and tv_comment depend on this order.
     */
    public void initiFragments() {
        try {
            // With two pages, an offscreen limit of 1 keeps both fragments alive when switching
            // tabs. Any exception is only printed and leaves the pager without an adapter.
            Item_ViewPager_File item_viewPager_file = new Item_ViewPager_File(getSupportFragmentManager());
            item_viewPager_file.addFragments(trainFragment);
            trainFragment.set_product_uuid(productUuid);
            item_viewPager_file.addFragments(commentFragment);
            commentFragment.set_product_uuid(productUuid);
            viewPager.setAdapter(item_viewPager_file);
            viewPager.setCurrentItem(0, false);
            viewPager.setOffscreenPageLimit(1);
            // Starts on the training tab to match page 0.
            ChangeBtn(trainTab);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Only colours, indicators and the description/comments areas change here. The pager page is
     * switched by the callers. A TextView other than the two tabs changes nothing.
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

    public void show_wait() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three status layouts at once, so a successful load clears an earlier retry or
     * no-wifi state.
     */
    public void remove_wait() {
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
    }

    /**
     * A working connection shows the retry layout, and no connection shows the no-wifi layout.
     */
    public void try_again() {
        if (Global.NetworkConnection()) {
            retryLayout.setVisibility(View.VISIBLE);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reload itself is left to the training fragment, which owns the request.
     */
    public void clicktvAll_tryconnection() {
        trainFragment.clicktvAll_tryconnection();
    }

    /**
     * An empty slider list hides the main layout. A comment_status of 1 shows the comments tab;
     * any other value hides it and shows train-all. The stored config (entry 21: type 22, status
     * 0) can still hide the comments afterwards.
     */
    public void get_slider_comment(List<Obj_Slider> ListSlider_get, int comment_status) {
        try {
            loadingLayout.setVisibility(View.GONE);
            // A null list throws here and is caught, so the slider and the tab visibility stay
            // unchanged. On an empty list initSlider is skipped and handler stays null.
            if (ListSlider_get.size() == 0) {
                mainLayout.setVisibility(View.GONE);
            } else {
                toolbarLayout.setVisibility(View.VISIBLE);
                initSlider(ListSlider_get);
            }
            if (comment_status == 1) {
                commentContainerLayout.setVisibility(View.VISIBLE);
            } else {
                commentContainerLayout.setVisibility(View.GONE);
                rlTrainAll.setVisibility(View.VISIBLE);
                trainLayout.setVisibility(View.GONE);
                trainAllText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            // Runs last, so a disabled comments switch in the stored config overrides a
            // comment_status of 1.
            setConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConfig() {
        try {
            List<Obj_Configs> configs = prefs.getListConfigs();
            // A stored list shorter than 22 entries, or a null one, throws; the catch then leaves
            // the visibility set by comment_status. The type check guards against a list that is
            // not in type order.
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
     * The slider takes half of Global.getSizeScreen and advances every 5 s. The callbacks of an
     * earlier slider are removed first, so a reload does not add a second chain.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSlider(final List<Obj_Slider> listSlider) {
        try {
            // Height example: a screen size of 1920 gives a slider 960 high.
            ViewGroup.LayoutParams sliderParams = sliderLayout.getLayoutParams();
            sliderParams.height = Global.getSizeScreen(this) / 2;
            sliderLayout.setLayoutParams(sliderParams);

            ImageSlideAdapter adapter = new ImageSlideAdapter(this, listSlider);
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            sliderPager.setOnTouchListener((view, event) -> onSliderTouch(listSlider, view, event));
            sliderPager.setAdapter(adapter);
            sliderIndicator.setViewPager(sliderPager);
            // The removal must come before runnable(), because runnable() replaces both handler
            // and animateViewPager. After that the old chain could no longer be cancelled.
            if (handler != null) {
                handler.removeCallbacks(animateViewPager);
            }
            runnable(listSlider.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Creates a new Handler on the calling thread's looper and a runnable that captures the list
     * size for the wrap-around test.
     */
    private void runnable(final int size) {
        handler = new Handler();
        animateViewPager = () -> slideNext(size);
    }

    private void slideNext(int listSize) {
        if (!stopSliding) {
            // With 3 slides, page 2 wraps to 0; pages 0 and 1 step forward with a smooth scroll.
            // Each run posts the next one, so one post keeps the loop going.
            if (sliderPager.getCurrentItem() == listSize - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * A drag stops the auto sliding; lifting the finger starts it again after 10 s.
     */
    private boolean onSliderTouch(List<Obj_Slider> list, View view, MotionEvent event) {
        // Keeps the scrolling parent from taking over the horizontal drag on the slider.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only the first move event cancels the loop; the guard skips the rest of the
                // drag.
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With no slides the loop is not restarted and stopSliding stays true.
                if (null == list || list.size() == 0)
                    break;
                stopSliding = false;
                if (handler != null) {
                    handler.removeCallbacks(animateViewPager);
                }
                runnable(list.size());
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                break;
        }
        // Returning false lets the ViewPager still handle the swipe itself.
        return false;
    }

    public void tv_train() {
        ChangeBtn(trainTab);
        // The add-comment bar is hidden on the training tab and shown only with the comments.
        addConversationLayout.setVisibility(View.GONE);
        viewPager.setCurrentItem(0);
    }

    /**
     * Logged-out users get the login dialog. The comments load on the first visit only.
     */
    public void tv_comment() {
        if (prefs.isLoggedIn()) {
            ChangeBtn(commentTab);
            addConversationLayout.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
            // The flag is reset to false in onCreate, so each opening of the page loads the
            // comments once. Later tab switches reuse the loaded list.
            if (!prefs.getSetStatusComments()) {
                prefs.SetStatusComments(true);
                commentFragment.initi_list();
            }
        } else {
            showdialogin();
        }
    }

    public void tv_add_conversation() {
        if (prefs.isLoggedIn()) {
            // The extras pass the same product uuid as the fragments, with fixed values for type
            // and type_product.
            Intent intent = new Intent(this, Act_AddComment.class);
            intent.putExtra("type", "text");
            intent.putExtra("product_uuid", productUuid);
            intent.putExtra("type_product", 1);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    private void showdialogin() {
        // OK dismisses the dialog and opens the login screen; cancel only dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(this, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(this, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
}
