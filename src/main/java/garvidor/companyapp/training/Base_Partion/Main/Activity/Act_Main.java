/*
 * Runs the home screen: onCreate binds views, loads preferences and configs, and calls initi,
 * which reorders sections by sort config, fires one presenter request per enabled section and
 * records each request name in requested. Section success handlers fill or hide their view and
 * drop their name; failure handlers mostly hide the section and leave the name pending. counter
 * tallies replies against totalItems, and the retry snackbar reissues the names still in
 * requested. A drawer of titled groups, pruned by setConfig, routes taps by title in
 * OnclickListener. Datafake placeholders stay until real adapters attach, and a Handler runnable
 * auto-advances the top slider.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.Component.Global.RtlGridLayoutManager;
import CustomView.TextImageView;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_One_Page;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Learn_Helper;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup_Dynamic;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.CarouselEffectTransformer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_My_Train;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The implemented interfaces supply the presenter callbacks (Responce_*, onFailure_*,
 * onServerFailure_*, showWait_*, removeWait_*), blockDevice and blockUser, the drawer menu
 * callback, and OnclickListener, which receives the title of a tapped drawer sub-item. Most view
 * fields are public and assigned in _bindViews. Adapters and lists are built in Datafake and
 * create_adapter. The *Request name constants near the end of the class key the pending-request
 * bookkeeping.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {

    /**
     * Created at the end of onCreate with the injected retrofitApiInterface; if it is already set,
     * onCreate calls its reqSetPercent there instead.
     */
    private ProviderSetPercent providerSetPercent;
    private Adapter_All_Train adapter_train;
    private Adapter_My_Train adapter_my_train;
    /**
     * Each of these is replaced wholesale by Responce_training or Responce_mytraining with the
     * reply's list, which is then handed to the matching adapter.
     */
    private List<Obj_Data> list_train;
    private List<Obj_Data> list_mytrain;
    private Adapter_Btn_Main_Daynamic adapter_btn;
    private List<Obj_Dashboard> list_btn;
    /**
     * onCreate reads this only after the inject_first_page(this) call and passes it to
     * MainPresenter and ProviderSetPercent, so nothing earlier in onCreate may use it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView myTrainList, trainList, storyList, adsList;
    /**
     * Built by runnable(size). While stopSliding is false, it advances topViewPager and reposts
     * itself on handler every ANIM_VIEWPAGER_DELAY.
     */
    private Runnable animateViewPager;
    public ImageView bannerTopImage,bannerFooterImage;
    private Adapter_Story adapter_story, adapter_story_offline;
    public RelativeLayout mainLayout,storyContainer;
    public NestedScrollView mainScroll;
    public RelativeLayout chatLayout;
    /**
     * Replaced with a new Handler on every runnable(size) call. The touch listener in initSlider
     * first removes pending callbacks from the current one, so only one advance chain runs.
     * onDestroy clears whatever is still queued on it.
     */
    private Handler handler;
    public LinearLayout baseLayout;
    public LinearLayout blogLayout;
    public ViewPager topViewPager;
    public CircleIndicator pageIndicator;
    private LinearLayoutManager mLayoutManager;
    /**
     * Indefinite snackbars, built once in onCreate by setUpSnckBarLoading and setUpSnckBarRetry
     * before initi runs. changeCounter, allItemsDone and the failure handlers show and dismiss
     * them without null checks.
     */
    private Snackbar snackbarLoading, snackbarRetry;
    private AdapterPager_Slider adapterPager_slider, adapterPager_slideroff;
    private AdapterPager_Offers adapterPager_offers;
    private Number_Formater_Aln number_aln;
    /**
     * Passed to Adapter_Btn_Main_Daynamic. The grid manager in create_adapter uses its own literal
     * 3 as span count, so changing this constant alone leaves the grid at three columns.
     */
    public final static int SPAN_COUNT_ADAPTER_BTN = 3;
    public RelativeLayout teachersLayout;
    public RecyclerView blogList;
    private Adapter_Shop adapter_shop, adapter_shopoffline;
    private Adapter_Carets adapter_carets;
    public RecyclerView teachersList;
    private List<Obj_Teacher> list_teachers;
    public RecyclerView shopList,tagsList;
    public AdvanceDrawerLayout drawerLayout;
    public RecyclerView navigationList;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private List<Obj_Carets> list_carets;
    private Adapter_Teachers adapter_teachers, adapter_teachers_offline;
    /**
     * Set in onCreate and returned by getInstance; it points at the most recently created
     * instance, and is cleared when that activity is destroyed.
     */
    public static Act_Main main;
    /**
     * Set by the first back press and cleared by a Runnable 2000 ms later. A second press while it
     * is set finishes the activity.
     */
    public boolean backPressedOnce;
    public RecyclerView buttonList;
    public ImageView iv_user;
    private List<Obj_blog> list_blog;
    /**
     * list_story collects reply stories. list_storyfiles_all is the database snapshot taken before
     * the story table is cleared, used to carry watched flags over. list_storyfiles_final_sort is
     * the full list re-read after insertion and shown. obj_story_files is the unwatched subset,
     * re-read in onResume after a story was watched.
     */
    private List<Obj_Story> list_story,list_storyfiles_final_sort,obj_story_files,list_storyfiles_all;
    public TextView tv_name_user;
    private Adapter_Blog_Main adapter_blog_main, adapter_blogofflineMain;
    private List<Obj_Slider> list_Ads;
    private Adapter_Ads adapter_Ads;
    private List<Obj_Slider> listSlider;
    private List<Obj_Category> list_category;
    /**
     * Shared scratch reference: create_adapter reassigns it for the story, blog, category and tags
     * lists, so afterwards it holds the tags list's manager.
     */
    private Global.RtlGridLayoutManager gLayoutManager;
    public RecyclerView categoryList;
    public RelativeLayout newVersionLayout;
    private Adapter_Category adapter_category, adapter_category_offline;
    /**
     * Server time from Responce, handed to adapter_story.setData and, through the story click
     * listener, to Act_Story as current_time. It is 0 until Responce runs.
     */
    private long currentTime=0;
    /**
     * Seeded in onCreate from Act_List_All_Channel.newPostCount and overwritten by the channel
     * count in Responce.
     */
    private int channelNewItemCount;
    /**
     * Static config list, reloaded from preferences in onCreate and link_intent. setConfig and
     * initi match entries by getType. The profile and training routes instead read fixed positions
     * 9 and 11 and check the type there, so a list in another order makes them fall to the
     * alternative activity.
     */
    public static List<Obj_Configs> configs;
    public LinearLayout  shopLayout, teachersSection, categoryLayout, specialOfferLayout, trainingLayout,myTrainingLayout,storyLayout;
    private DbAdapter dbAdapter;
    /**
     * Static and created in onCreate; retryReq reads it as Act_Main.sharedPreference. Every method
     * here that touches it assumes onCreate has already run.
     */
    private static ClsSharedPreference sharedPreference;
    /**
     * This activity as a Context, assigned in onCreate right after _bindViews. Every later step of
     * onCreate and all callbacks use it.
     */
    private Context continst;
    private MainPresenter mainPresenter;
    public FrameLayout countdownBannerTop, countdownBannerBottom;
    private CountDownTimer countDownTimerBannerTop, countDownTimerBannerBottom;
    public RelativeLayout offersLayout;
    public TextImageView helpView;
    public ViewPager offersViewPager;
    public FrameLayout sliderFrame;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Names of requests issued by initi that have not yet had a successful reply. Success handlers
     * remove their name through removeItemOfReq; failures leave it, so the retry snackbar reissues
     * exactly what is still here. Its size decides, in allItemsDone and changeCounter, whether
     * loading or retry is shown.
     */
    private List<String> requested = new ArrayList<>();
    /**
     * onRequestPermissionsResult matches these by the literals 1 and 3, so changing a value here
     * also requires changing the case label there.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1, PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Milliseconds between automatic slider advances (5 s), and the longer pause (10 s) before
     * auto advance resumes after the user lifts a finger.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000, ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Set true on the first ACTION_MOVE over the slider and false on ACTION_UP. The advance
     * runnable stops reposting itself while it is true.
     */
    private boolean stopSliding = false;
    /**
     * counter counts finished replies, success or failure, since the last start or retry.
     * totalItems is the number of requests sent in that round. selectedViewPager follows the
     * slider page through PageChangeListener.
     */
    private int selectedViewPager = 0, counter = 0, totalItems = 0;
    /**
     * value_link and type_link are read from the launching Intent's extras in onCreate; if either
     * is non-null, the pair is passed to LinkIntentProvider.
     */
    private String isPayed,value_link,type_link;

    /**
     * Android release string, sent with every getDataHome call from initi and from retryReq.
     */
    private String device_version = Build.VERSION.RELEASE;
    /**
     * last_update is the channel JSON built in onCreate, or null when no channel row exists.
     * link_app and version_app are filled by initi, and update_msg is set by Responce. new_version
     * passes the latter three to its dialog, so before initi they are null and before Responce
     * update_msg is empty.
     */
    private String last_update, version_app, link_app,update_msg = "";
    /**
     * Appended to in onCreate, one object per stored channel; its text becomes last_update.
     */
    private JSONArray jsonArray_update = new JSONArray();
    /**
     * Fills every list and pager with placeholder rows so the screen has shape before replies
     * arrive. Each list repeats one model object three to five times, and each image path is a
     * drawable resource id turned into text. Every adapter here is built with the mode "offline".
     * The real adapters from create_adapter replace these only when the matching Responce_*
     * attaches them, so a section whose request never succeeds keeps its placeholders.
     */
    private void Datafake() {

        try {
            ArrayList<Obj_Data> list_train = new ArrayList<>();
            ArrayList<Obj_Data> list_mytrain = new ArrayList<>();
            Obj_Data item = new Obj_Data();
            item.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            list_train.add(item);
            list_train.add(item);
            list_train.add(item);
            // The percent flag from preferences is passed to both training adapters, the same as
            // for the real ones in create_adapter.
            adapter_all_trainOffline = new Adapter_All_Train(continst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(list_train);
            trainList.setAdapter(adapter_all_trainOffline);
            list_mytrain.add(item);
            list_mytrain.add(item);
            list_mytrain.add(item);
            adapter_my_trainOffline = new Adapter_My_Train(continst, sharedPreference.get_Percent_Active(), true);
            adapter_my_trainOffline.setData(list_mytrain);
            myTrainList.setAdapter(adapter_my_trainOffline);

            List<Obj_blog> list_blog = new ArrayList<>();
            Obj_blog blog = new Obj_blog();
            blog.setImage(String.valueOf(R.drawable.ic_placholder));
            list_blog.add(blog);
            list_blog.add(blog);
            list_blog.add(blog);

            adapter_blogofflineMain = new Adapter_Blog_Main(continst, "offline");
            adapter_blogofflineMain.setData(list_blog);
            blogList.setAdapter(adapter_blogofflineMain);

            List<Obj_Data> list_shop = new ArrayList<>();
            Obj_Data shop = new Obj_Data();
            shop.setImagePath(String.valueOf(R.drawable.ic_placholder));
            list_shop.add(shop);
            list_shop.add(shop);
            list_shop.add(shop);
            adapter_shopoffline = new Adapter_Shop(continst, "offline");
            adapter_shopoffline.setData(list_shop);
            shopList.setAdapter(adapter_shopoffline);

            List<Obj_Category> list_category = new ArrayList<>();
            Obj_Category cat = new Obj_Category();
            cat.setImage(String.valueOf(R.drawable.ic_placholder_large));
            list_category.add(cat);
            list_category.add(cat);
            list_category.add(cat);
            list_category.add(cat);
            adapter_category_offline = new Adapter_Category(continst, "offline");
            adapter_category_offline.setData(list_category);
            categoryList.setAdapter(adapter_category_offline);

            List<Obj_Teacher> list_teachers = new ArrayList<>();
            Obj_Teacher teacher = new Obj_Teacher();
            teacher.setImage(String.valueOf(R.drawable.ic_placholder));
            list_teachers.add(teacher);
            list_teachers.add(teacher);
            list_teachers.add(teacher);
            list_teachers.add(teacher);
            adapter_teachers_offline = new Adapter_Teachers(continst, "offline");
            adapter_teachers_offline.setData(list_teachers);
            teachersList.setAdapter(adapter_teachers_offline);

            List<Obj_Story> list_story = new ArrayList<>();
            Obj_Story story = new Obj_Story();
            story.setImgPath(String.valueOf(R.drawable.ic_placholder));
            list_story.add(story);
            list_story.add(story);
            list_story.add(story);
            list_story.add(story);
            list_story.add(story);

            // Same navigation as the real story adapter's listener. It opens Act_Story only when
            // whereClick is null or differs from "offline", passing the list, the tapped position
            // and the story's image view as the shared element for the scene transition.
            adapter_story_offline = new Adapter_Story(continst, "offline", new Adapter_Story.OnStoryClickListener() {
                @Override
                public void onStoryClick(String whereClick, int pos, long current_time, List<Obj_Story> story,ImageView item) {
                    if (whereClick==null||!whereClick.equals("offline")){
                        Intent intent = new Intent(Act_Main.this, Act_Story.class);
                        intent.putExtra("current_time", current_time);
                        intent.putExtra("type_show", "all");
                        // The raw ArrayList cast assumes the adapter hands back an ArrayList of
                        // parcelable stories; any other List type would throw ClassCastException
                        // here.
                        intent.putParcelableArrayListExtra("stories", (ArrayList) story);
                        intent.putExtra("pos", pos);
                        Log.i("LOG","SEND INTENT POSITION IS:"+pos);
                        Log.i("LOG","SEND INTENT UUID IS:"+story.get(pos).getUuid());
                        Log.i("LOG","SEND INTENT INFO IS:"+story.get(pos).getImgPath());
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Act_Main.this, item, ViewCompat.getTransitionName(item));
                        Act_Main.this.startActivity(intent,options.toBundle());
                    }
                }
            });
            // No unwatched list and a time of 0 are passed for the placeholder rows.
            adapter_story_offline.setData(list_story, null, 0);
            storyList.setAdapter(adapter_story_offline);



            List<Obj_Slider> list_slider = new ArrayList<>();
            Obj_Slider slider = new Obj_Slider();
            slider.setCover(String.valueOf(R.drawable.ic_placholder_large));
            list_slider.add(slider);
            list_slider.add(slider);

            adapterPager_slideroff = new AdapterPager_Slider(continst, "offline");
            adapterPager_slideroff.setData(list_slider);
            topViewPager.setAdapter(adapterPager_slideroff);
            ViewGroup.LayoutParams params = topViewPager.getLayoutParams();
            // Placeholder height is 1/2.5 of Global.getSizeScreen, so a value of 1080 gives 432
            // px. initSlider later resets it to half the size minus dimen_large.
            params.height = (int) (Global.getSizeScreen(continst) / 2.5);
            topViewPager.setLayoutParams(params);
            sliderFrame.setVisibility(View.VISIBLE);

            List<Obj_Slider> list_slider2 = new ArrayList<>();
            Obj_Slider slider2 = new Obj_Slider();
            slider2.setCover(String.valueOf(R.drawable.ic_placholder_large));
            list_slider2.add(slider2);
            list_slider2.add(slider2);

            // create_adapter later reassigns adapterPager_offers to a new "main" adapter, but
            // offersViewPager keeps this placeholder adapter until Responce_special_offer attaches
            // the new one.
            adapterPager_offers = new AdapterPager_Offers(continst, "offline");

            adapterPager_offers.setData(list_slider);
            offersViewPager.setAdapter(adapterPager_offers);
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Asks for at most one storage permission per call, read before write, and only when Global
     * reports that storage permission is needed. The two provider directories are deleted only
     * when no permission is needed or both are already granted. A grant that arrives later through
     * onRequestPermissionsResult does not run the deletion, so a caller must call again.
     */
    private void Permission() {
        try {
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
                requestPermissionReadEx();
            } else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
                requestPermissionWriteEx();
            } else {
                // deleteDirectory removes the tree and then the directory itself.
                deleteDirectory(new File(Global.getProviderFindFile().getLocalDirFiles()));
                deleteDirectory(new File(Global.getProviderFindFile().getSdDirFiles()));
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * Looks up the views and wires the header and "more" buttons. Each button gets a
     * MenuClickListener whose integer selects the action in its switch. The numbers here must
     * therefore match the case labels there: 2 to 13 for these views, 0 and 1 for the logout
     * dialog.
     */
    private void _bindViews() {
        mainLayout =  findViewById(R.id.layout_main);
        mainScroll =  findViewById(R.id.sv_Main);
        chatLayout =  findViewById(R.id.rl_reyChat);
        baseLayout =  findViewById(R.id.ll_base);
        blogLayout =  findViewById(R.id.ll_blog);
        topViewPager = findViewById(R.id.viewpagerTop);
        pageIndicator = findViewById(R.id.indicator);
        RelativeLayout rl_blog = findViewById(R.id.rl_blog);
        RelativeLayout rl_train = findViewById(R.id.rl_train);

        findViewById(R.id.h_line_stories);
        myTrainList =  findViewById(R.id.rv_mytrain);
        trainList =  findViewById(R.id.rv_train);
        storyList =  findViewById(R.id.rv_story);
        adsList =  findViewById(R.id.rv_Ads);
        bannerTopImage = findViewById(R.id.iv_banner_top);
        countdownBannerTop = findViewById(R.id.countdown_banner_top);
        offersLayout = findViewById(R.id.rl_best_offers);
        offersViewPager =  findViewById(R.id.viewpagerOffer);
        sliderFrame =  findViewById(R.id.fl_slider);
        RelativeLayout rl_category = findViewById(R.id.rl_category);
        categoryList =  findViewById(R.id.rv_category);
        navigationList =  findViewById(R.id.rv_navigation_drawer);
        bannerFooterImage = findViewById(R.id.iv_banner_footer);
        countdownBannerBottom = findViewById(R.id.countdown_banner_bottom);
        teachersLayout = findViewById(R.id.rl_teachers);
        teachersList = findViewById(R.id.rv_teachers);

        RelativeLayout rl_shop = findViewById(R.id.rl_shop);
        shopList =  findViewById(R.id.rv_shop);
        tagsList =  findViewById(R.id.rv_tags);
        blogList =  findViewById(R.id.rv_Blog);
        drawerLayout =  findViewById(R.id.drawer_layout);
        shopLayout = findViewById(R.id.ll_shop);
        teachersSection = findViewById(R.id.ll_teachers);
        categoryLayout = findViewById(R.id.ll_category);
        specialOfferLayout = findViewById(R.id.ll_special_offer);
        trainingLayout = findViewById(R.id.ll_training);
        myTrainingLayout = findViewById(R.id.ll_mytraining);
        storyLayout = findViewById(R.id.ll_story);
        ConstraintLayout cl_story =findViewById(R.id.cl_story);
        storyContainer=findViewById(R.id.layout_story);
        tv_name_user = findViewById(R.id.tv_name_user);
        iv_user =  findViewById(R.id.iv_user);
        buttonList =  findViewById(R.id.rvBtn);
        ConstraintLayout cl_parent_buyTrain = findViewById(R.id.cl_parent_train);
        ConstraintLayout cl_parent_specialOffer = findViewById(R.id.cl_parent_specialOffer);
        ConstraintLayout cl_parent_deletedTrain = findViewById(R.id.cl_parent_category);
        newVersionLayout =  findViewById(R.id.rl_new_verion);
        helpView =  findViewById(R.id.tivHelp);

        findViewById(R.id.tv_newverion).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.tivHelp).setOnClickListener(new MenuClickListener(this, 5));
        findViewById(R.id.tv_more_mytrain).setOnClickListener(new MenuClickListener(this, 6));
        findViewById(R.id.rl_reyChat).setOnClickListener(new MenuClickListener(this, 7));
        findViewById(R.id.tv_more_category).setOnClickListener(new MenuClickListener(this, 8));
        findViewById(R.id.tv_more_blog).setOnClickListener(new MenuClickListener(this, 9));
        findViewById(R.id.tv_more_train).setOnClickListener(new MenuClickListener(this, 10));
        findViewById(R.id.tv_more_shop).setOnClickListener(new MenuClickListener(this, 11));
        findViewById(R.id.iv_user).setOnClickListener(new MenuClickListener(this, 12));
        findViewById(R.id.tv_more_teachers).setOnClickListener(new MenuClickListener(this, 13));
        findViewById(R.id.ivSearch).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.iv_navbar).setOnClickListener(new MenuClickListener(this, 4));

    }
    /**
     * Dispatches a click to an Act_Main method chosen by the integer it was built with. The
     * constructor's activity argument is not stored; all calls go to the enclosing instance
     * through finalActivity.
     */
    private class MenuClickListener implements View.OnClickListener {
        private final int position;
       final Act_Main finalActivity = Act_Main.this;

        MenuClickListener(final AppCompatActivity activity, final int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // Cases 0 and 1 dereference Dialog_CustomeInst, so those codes are only valid for the
            // buttons of the dialog built in showdialog.
            switch (position) {
                case 0:
                    // logout dialog: confirm
                    finalActivity.Dialog_CustomeInst.dismiss();
                    // Whatever the server answers, Responce_logout, onFailure_logout and
                    // onServerFailure_logout all clear the session and restart at Splash.
                    finalActivity.mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
                    break;
                case 1:
                    // logout dialog: cancel
                    finalActivity.Dialog_CustomeInst.dismiss();
                    break;
                case 2:
                    finalActivity.new_version();
                    break;
                case 3:
                    finalActivity.ivSearch();
                    break;
                case 4:
                    finalActivity.onClickNavigationIcon(v);
                    break;
                case 5:
                    finalActivity.tivHelp();
                    break;
                case 6:
                    finalActivity.mytrain();
                    break;
                case 7:
                    finalActivity.Rey_Chat();
                    break;
                case 8:
                    finalActivity.tv_more_category();
                    break;
                case 9:
                    finalActivity.tv_more_blog();
                    break;
                case 10:
                    finalActivity.tv_more_train();
                    break;
                case 11:
                    finalActivity.tv_more_shop();
                    break;
                case 12:
                    finalActivity.clickImg();
                    break;
                case 13:
                    finalActivity.tv_more_teachers();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Returns the string with its first character upper-cased; for example, "abc phone" becomes
     * "Abc phone". Null or empty input yields "", and a string that already starts upper-case is
     * returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(Act_Main.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(Act_Main.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the learning helper dialog activity on each onCreate while the preference flag stays
     * true; this method never clears the flag.
     */
    private void checkShowDialogLearnHelper (){
        boolean statusDialogLearnHelper = sharedPreference.isStatusDialogLearnHelper();
        if (statusDialogLearnHelper){
            Intent i = new Intent(continst , Dialog_Learn_Helper.class);
            startActivity(i);
        }
    }

    /**
     * Builds the real adapters, empty backing lists and layout managers. Only buttonList gets its
     * adapter here; the other lists and pagers keep the Datafake adapters until their Responce_*
     * attaches the adapter built here. It runs after initi in onCreate, so replies must not reach
     * the Responce_* handlers before it finishes. WrongConstant is suppressed for the
     * LinearLayoutManager calls that pass orientation as the literal 1, which equals
     * RecyclerView.VERTICAL.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapterPager_slider = new AdapterPager_Slider(continst, "");
        // Pages may draw outside the pager bounds, and three pages on each side stay attached, so
        // neighbouring slides stay visible during the alpha transform.
        topViewPager.setClipChildren(false);
        topViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        topViewPager.setOffscreenPageLimit(3);
        topViewPager.setPageTransformer(true, new AlphaPageTransformer());
        list_story = new ArrayList<>();
        // Mode is null. The click listener repeats the offline one and opens Act_Story whenever
        // whereClick is not "offline".
        adapter_story = new Adapter_Story(continst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String whereClick, int pos, long current_time, List<Obj_Story> story,ImageView item) {
                if (whereClick==null||!whereClick.equals("offline")){
                    Intent intent = new Intent(Act_Main.this, Act_Story.class);
                    intent.putExtra("current_time", current_time);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList) story);
                    intent.putExtra("pos", pos);
                    Log.i("LOG","SEND INTENT POSITION IS:"+pos);
                    Log.i("LOG","SEND INTENT UUID IS:"+story.get(pos).getUuid());
                    Log.i("LOG","SEND INTENT INFO IS:"+story.get(pos).getImgPath());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Act_Main.this, item, ViewCompat.getTransitionName(item));
                    Act_Main.this.startActivity(intent,options.toBundle());
                }
            }
        });
        // Span count 1 with horizontal orientation gives a single scrolling row.
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false);
        storyList.setLayoutManager(gLayoutManager);
        storyList.setHasFixedSize(true);
        storyList.setNestedScrollingEnabled(true);
        // addItemDecoration adds a new decoration on every call; this runs once per onCreate, so
        // each list ends up with exactly one.
        storyList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();
        adapter_blog_main = new Adapter_Blog_Main(continst, "main");
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false);
        blogList.setLayoutManager(gLayoutManager);
        blogList.setHasFixedSize(true);
        blogList.setNestedScrollingEnabled(true);
        blogList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));


        list_btn = new ArrayList<>();
        adapter_btn = new Adapter_Btn_Main_Daynamic(continst, SPAN_COUNT_ADAPTER_BTN, 1);
        GridLayoutManager btnLayoutManager = new RtlGridLayoutManager(continst, 3, RecyclerView.VERTICAL, false);
        // Every button occupies one of the three columns, so seven buttons lay out as rows of 3, 3
        // and 1.
        btnLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        buttonList.setLayoutManager(btnLayoutManager);
        buttonList.setHasFixedSize(true);
        buttonList.setNestedScrollingEnabled(false);
        adapter_btn.setData(list_btn);
        buttonList.setAdapter(adapter_btn);

        list_train = new ArrayList<>();
        adapter_train = new Adapter_All_Train(continst, "main", sharedPreference.get_Percent_Active());
        // Orientation argument 1 is RecyclerView.VERTICAL; these managers stack trainings top to
        // bottom without reverse order.
        mLayoutManager = new LinearLayoutManager(continst, 1, false);
        trainList.setLayoutManager(mLayoutManager);
        trainList.setHasFixedSize(true);
        trainList.setNestedScrollingEnabled(false);
        list_mytrain = new ArrayList<>();
        adapter_my_train = new Adapter_My_Train(continst, sharedPreference.get_Percent_Active(), false);
        mLayoutManager = new LinearLayoutManager(continst, 1, false);
        myTrainList.setLayoutManager(mLayoutManager);
        myTrainList.setHasFixedSize(true);
        myTrainList.setNestedScrollingEnabled(false);

        list_offers = new ArrayList<>();
        adapterPager_offers = new AdapterPager_Offers(continst, "main");

        offersViewPager.setClipChildren(false);
        // 32 dp, converted to pixels, separates offer pages. With clipChildren off and
        // CarouselEffectTransformer, the side pages show at the edges.
        offersViewPager.setPageMargin(Global.converDpToPixel(32, continst));
        offersViewPager.setOffscreenPageLimit(3);
        offersViewPager.setPageTransformer(false, new CarouselEffectTransformer(this));

        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(continst, "main");
        // With reverseLayout true, item 0 sits at the end where a horizontal list normally starts,
        // and the list grows from there.
        shopList.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.HORIZONTAL, true));
        shopList.setHasFixedSize(true);
        shopList.setNestedScrollingEnabled(true);
        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(continst, "main");
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false);
        categoryList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        categoryList.setHasFixedSize(true);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(gLayoutManager);
        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(continst, "all");
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false);
        tagsList.setHasFixedSize(true);
        tagsList.setNestedScrollingEnabled(false);
        tagsList.setLayoutManager(gLayoutManager);

        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(continst);
        adsList.setHasFixedSize(true);
        adsList.setNestedScrollingEnabled(false);
        // Vertical and reversed, so the first ad is laid out at the bottom of the list.
        adsList.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, true));

        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(continst, "main");
        teachersList.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
        teachersList.setHasFixedSize(true);
        teachersList.setNestedScrollingEnabled(true);
        teachersList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
    }

    /**
     * Returns the Act_Main set by the latest onCreate; null before any has run or after it is destroyed.
     */
    public static Act_Main getInstance() {
        return main;
    }
    /**
     * Returns false for every item.
     */
    public static boolean isHorizentalView(int item) {
        return false;
    }

    /**
     * Sizes the slider, attaches the indicator, starts auto advance and wires a touch listener
     * that pauses it. Height is half of Global.getSizeScreen minus dimen_large. The first advance
     * is posted ANIM_VIEWPAGER_DELAY after setup. With more than two slides the pager starts at
     * size / 2, so five slides start at index 2 and four at index 2; with one or two it stays at
     * 0.
     */
    private void initSlider(List<Obj_Slider> LIST) {
        try {
            ViewGroup.LayoutParams params = topViewPager.getLayoutParams();
            params.height = (int) (Global.getSizeScreen(continst) / 2 - getResources().getDimension(R.dimen.dimen_large));
            topViewPager.setLayoutParams(params);
            ImageSlideAdapter_round adapterView = new ImageSlideAdapter_round(continst, LIST,"");
            adapterView.registerDataSetObserver(pageIndicator.getDataSetObserver());
            topViewPager.setOnPageChangeListener(new PageChangeListener());
            // pause auto sliding while the user drags, resume after release
            topViewPager.setOnTouchListener((view, event) -> {
                // Stops the parent scroll view from taking over the gesture, so horizontal drags
                // reach the pager.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // An empty LIST leaves sliding stopped after a drag. Otherwise the chain
                        // is rebuilt with a fresh handler and restarts after the longer 10 s
                        // pause.
                        if (LIST != null && LIST.size() != 0) {
                            stopSliding = false;
                            if (handler != null) {
                                handler.removeCallbacks(animateViewPager);
                            }
                            runnable(LIST.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        }
                        break;
                }
                // Returning false lets the ViewPager still handle the touch, so swiping keeps
                // working while the listener only tracks pauses.
                return false;
            });
            // The adapter set on the pager is a second instance; the indicator is then bound to
            // the pager itself through setViewPager.
            topViewPager.setAdapter(new ImageSlideAdapter_round(continst, LIST,""));
            pageIndicator.setViewPager(topViewPager);
            runnable(LIST.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            if (LIST.size() > 2) {
                int middle = LIST.size() / 2;
                topViewPager.setCurrentItem(middle);
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * Replaces list_btn with the reply's dashboard buttons and redraws the grid; an empty list
     * leaves the grid empty.
     */
    private void initiBtnList(Ser_First_Page response) {

        list_btn = response.getDashboard_buttons();
        adapter_btn.setData(list_btn);
        adapter_btn.notifyDataSetChanged();
    }

    /**
     * Compares the class name against every running service reported by ActivityManager and
     * returns true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Maps a link type to a target activity and starts it, passing value_link under the extra key
     * that activity reads. An unknown type leaves i null, so nothing starts. A null type_link
     * makes the string switch throw, which the catch absorbs. residence_type is not read. The
     * training and comment branches pick the percent variant when configs position 11 has type 12
     * and status 1.
     */
    private void link_intent(String type_link, String value_link,String residence_type) {
        try {
            configs = sharedPreference.getListConfigs();
            Intent i = null;
            switch (type_link) {
                case "training":
                    // The loop recomputes the same intent once per config entry, so the result
                    // equals a single pass. With an empty configs list no intent is built and
                    // nothing starts.
                    for (int train = 0; train < configs.size(); train++) {
                        if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                            i = new Intent(continst, Act_Training_Single_Percent.class);
                        } else {
                            i = new Intent(continst, Act_Training_Single.class);
                        }
                        i.putExtra("product_uuid", value_link);
                    }
                    break;
                case "category":
                    i = new Intent(continst, Act_Category_Single.class);
                    i.putExtra("product_uuid", value_link);
                    break;
                case "course":
                    i = new Intent(continst, Act_Course_Single_New.class);
                    i.putExtra("product_uuid", value_link);
                    break;
                case "shopproduct":
                    i = new Intent(continst, Act_ShopProductSingle.class);
                    i.putExtra("product_uuid", value_link);
                    break;
                case "singlechannel":
                    i = new Intent(continst, Act_ChannelSingle.class);
                    i.putExtra("uuid", value_link);
                    break;
                case "discuss":
                    i = new Intent(continst, Act_DiscussSingle.class);
                    i.putExtra("message_uuid", value_link);
                    break;
                case "message":
                    // Guests are sent to login instead of the inbox; no value is passed.
                    i = sharedPreference.isLoggedIn() ? new Intent(continst, Act_Message.class) : new Intent(continst, Act_Login.class);
                    break;
                case "forum":
                    i = new Intent(continst, Act_ForumSingle.class);
                    i.putExtra("message_uuid", value_link);
                    break;
                case "order":
                    i = new Intent(continst, Act_OrderList.class);
                    i.putExtra("product_uuid", value_link);
                    break;
                case "commentshopproduct":
                    i = new Intent(continst, Act_CommentProduct.class);
                    i.putExtra("product_uuid", value_link);
                    break;
                case "commentchannelpost":
                    i = new Intent(continst, Act_ChannelComment.class);
                    i.putExtra("messageTitle_uuid", value_link);
                    break;
                case "comment":
                    if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                        i = new Intent(continst, Act_Training_Single_Percent.class);
                        i.putExtra("product_uuid", value_link);
                    } else {
                        i = new Intent(continst, Act_Training_Single.class);
                        i.putExtra("product_uuid", value_link);
                    }
                    break;
            }
            if (i != null) {
                startActivity(i);
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * Decides whether to show the believe popup for the latest past push time. It returns early
     * when there is no setting, when the popup flag is off, or when the user has no stored push
     * times. Stored times are sorted, those before now are kept, and the last one kept is compared
     * with the time the popup was last shown.
     */
    private void manageBelievePopup() {
        if (sharedPreference.getSettingBelieve() == null) return;
        if (sharedPreference.getSettingBelieve().getHasPopup() == null || !sharedPreference.getSettingBelieve().getHasPopup()) {
            return;
        }
        // The database is opened only around the read, and the list is used after close.
        dbAdapter.open();
        List<Obj_PushList> times = dbAdapter.SELECT_PUSH_LIST(sharedPreference.get_uuid());
        dbAdapter.close();
        if (times.size() == 0) return;
        Global.sortTimeList(times);
        Date now = new Date();
        times = Global.filterTimesBeforeNow(times, now);
        // Uses the last entry after sorting and filtering, so the filtered list must not be empty
        // at this point.
        Obj_PushList nearestTime = times.get(times.size() - 1);
        String get_believe_show_Updated_at = sharedPreference.get_believe_show_Updated_at();
        if (get_believe_show_Updated_at != null && get_believe_show_Updated_at.length() > 0) {
            Date date = Global.getDateFromString(get_believe_show_Updated_at);
            if (date != null) {
                // diffInDays is the difference between now and the last show, with each passed
                // through Global.removeHourFromDate first, converted to whole days. A value of 0
                // means both fall on the same day by that measure.
                long diff = Global.removeHourFromDate(now).getTime() - Global.removeHourFromDate(date).getTime();
                int diffInDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                // already shown today after the latest push time
                if (diffInDays <= 0) {
                    // Example: with push time 09:00, last shown 10:00, now 14:00 and diffInDays 0,
                    // it returns without showing. If the last show was 08:00, before the push, the
                    // popup shows again.
                    if (nearestTime.getDateTime().getTime() < date.getTime() &&
                            date.getTime() < now.getTime()) {
                        return;
                    }
                }
            }
        }

        // Reached when nothing was recorded, when the date fails to parse, when the stored day is
        // earlier, or when the last show does not lie between the push time and now.
        showPopupBelieve(nearestTime);
    }

    /**
     * Removes only the first entry equal to methodName and stops; a name not in the list is
     * ignored. Success handlers call this after changeCounter, so changeCounter still sees their
     * own name in requested.
     */
    private void removeItemOfReq(String methodName) {
        try {
            for (int i = 0; i < requested.size(); i++) {
                if (requested.get(i).equals(methodName)) {
                    Log.e("remove -> ", requested.get(i));
                    requested.remove(i);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    break;
                }
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(Act_Main.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(Act_Main.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Reissues one request by name with the same arguments initi uses. The switch compiles because
     * each *Request field is final and set from a string literal, which makes it a constant;
     * dropping final or computing the value breaks these case labels. An unknown name does
     * nothing.
     */
    private void retryReq(String methodName) {
        try {
            switch (methodName) {
                case dataHomeRequest:
                    // Arguments must stay in step with the getDataHome call in initi, including
                    // the fixed 60 and the last_update built in onCreate.
                    mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), getDeviceName(), 0, device_version, last_update, Global.refreshedToken, 60, Global.getMacAddr());
                    break;
                case slidersRequest:
                    mainPresenter.getSliders();
                    break;
                case trainsRequest:
                    // getTrains takes uuid then token, while getMyTrains takes token then uuid,
                    // matching initi.
                    mainPresenter.getTrains(Act_Main.sharedPreference.get_uuid(), Act_Main.sharedPreference.get_api_token());
                    break;
                case myTrainsRequest:
                    mainPresenter.getMyTrains(Act_Main.sharedPreference.get_api_token(), Act_Main.sharedPreference.get_uuid());
                    break;
                case bannerRequest:
                    mainPresenter.getBanner();
                    break;
                case specialOfferRequest:
                    mainPresenter.getSpecialOffer();
                    break;
                case categoriesRequest:
                    mainPresenter.getCategories();
                    break;
                case hashtagsRequest:
                    mainPresenter.getHashtags();
                    break;
                case teachersRequest:
                    mainPresenter.getTeachers();
                    break;
                case storiesRequest:
                    mainPresenter.getStories();
                    break;
                case adRequest:
                    mainPresenter.getAd();
                    break;
                case shopProductsRequest:
                    mainPresenter.getShopProducts();
                    break;
                case blogsRequest:
                    mainPresenter.getBlogs();
                    break;
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Reissues every still-pending name in list order; names leave requested only when their
     * success handler runs.
     */
    private void retryReqList() {

        for (int i = 0; i < requested.size(); i++) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }

    }
    /**
     * Applies feature flags from configs: for each entry with status 0, it hides a section and
     * removes drawer entries whose title equals a fixed text. It must run after
     * setUpNavigationDrawer, because it reads navigation_drawer_items and
     * adapter_navigation_drawer; before that, the first drawer access throws and the catch skips
     * every remaining config. A title that does not exactly match the text the drawer was built
     * with removes nothing.
     */
    private void setConfig() {
        try {

            for (int i = 0; i < configs.size(); i++) {
                switch (configs.get(i).getType()) {
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            tagsList.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            teachersList.setVisibility(View.GONE);
                            teachersLayout.setVisibility(View.GONE);
                            // The inner loop breaks after the first match in a group, but the
                            // outer loop goes on, so at most one match per group is removed.
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("لیست مدرسین")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (configs.get(i).getStatus() == 0) {
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("علاقه مندی ها") ||
                                            navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("محصولات مورد علاقه") ||
                                            navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        // Stepping f back after a removal re-examines the entry
                                        // that shifted into the freed index, so adjacent matches
                                        // in one group are all removed.
                                        f--;
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            storyList.setVisibility(View.GONE);
                            storyContainer.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            adsList.setVisibility(View.GONE);
                        }
                        break;
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            shopLayout.setVisibility(View.GONE);
                            // With the shop hidden, the footer banner gets 8 dp margins on the
                            // left, top and right and 16 dp at the bottom.
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bannerFooterImage.getLayoutParams();
                            params.setMargins(Global.converDpToPixel(8, continst), Global.converDpToPixel(8, continst), Global.converDpToPixel(8, continst), Global.converDpToPixel(16, continst));
                            bannerFooterImage.setLayoutParams(params);

                            // Type 11 removes a whole top-level group, matched on the group title
                            // rather than on a sub-item.
                            for (int f = 0; f < navigation_drawer_items.size(); f++) {
                                if (navigation_drawer_items.get(f).getTitle().equals("محصولات فروشگاهی")) {
                                    navigation_drawer_items.remove(f);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }

                        }
                        break;
                    case 12:
                        // Types 12 and 22 are matched but change nothing.
                        if (configs.get(i).getStatus() == 0) {

                        }
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;

                    case 16:
                        if (configs.get(i).getStatus() == 0) {
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("آموزش اپلیکیشن")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            chatLayout.setVisibility(View.GONE);
                        }

                        break;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("فایل های نشان شده")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 22:
                        if (configs.get(i).getStatus() == 0) {

                        }
                        break;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            // Type 23 hides the blog section and drops the same sub-item title
                            // that type 4 also removes, the one OnclickListener routes to
                            // Act_FavBlog. Whichever of the two runs second finds nothing.
                            blogLayout.setVisibility(View.GONE);
                            for (int s = 0; s < navigation_drawer_items.size(); s++) {
                                for (int f = 0; f < navigation_drawer_items.get(s).getSubItems().size(); f++) {
                                    if (navigation_drawer_items.get(s).getSubItems().get(f).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(s).getSubItems().remove(f);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }


            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        // Sizes follow Global.getSizeScreen. For 1080 px, the offers pager becomes 1080 minus 160
        // dp, the user image a 270 px square, and each banner 360 px tall.
        ViewGroup.LayoutParams params = offersViewPager.getLayoutParams();
        params.height = Global.getSizeScreen(continst) - Global.converDpToPixel(160, Act_Main.this);
        offersViewPager.setLayoutParams(params);

        ViewGroup.LayoutParams userImageParams = iv_user.getLayoutParams();
        userImageParams.height = Global.getSizeScreen(continst) / 4;
        userImageParams.width = Global.getSizeScreen(continst) / 4;
        iv_user.setLayoutParams(userImageParams);

        ViewGroup.LayoutParams bannerTopParams = bannerTopImage.getLayoutParams();
        bannerTopParams.height = Global.getSizeScreen(continst) / 3;
        bannerTopImage.setLayoutParams(bannerTopParams);

        ViewGroup.LayoutParams bannerFooterParams = bannerFooterImage.getLayoutParams();
        bannerFooterParams.height = Global.getSizeScreen(continst) / 3;
        bannerFooterImage.setLayoutParams(bannerFooterParams);
    }

    /**
     * Fills the drawer header with the user's name and photo, or the guest label, and builds the
     * menu as a list of groups with sub-items. It then installs a new adapter with this activity
     * as click listener. Groups are numbered 0 to 7 in a loop; group 7, logout, is skipped for
     * guests, so guests get seven groups and logged-in users eight. Positions 0 to 6 are therefore
     * stable, and onResume relies on group 0 holding the wallet entry at sub-item 1.
     */
    private void setUpNavigationDrawer() {
        try {
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    // The profile photo path is prefixed with the stored file URL.
                    Glide.with(continst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
                }
            } else {
                tv_name_user.setText("کاربر مهمان");
                tv_name_user.setText("کاربر مهمان");
            }

            navigation_drawer_items = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                // The empty branch is how the logout group is left out for guests.
                if (!sharedPreference.isLoggedIn()&&i==7){
                }else {
                    Obj_Navigation_Drawer_Item nav = new Obj_Navigation_Drawer_Item();
                    switch (i) {
                        case 0:
                            nav.setTitle(getResources().getString(R.string.personal_information));
                            nav.setIcone(R.drawable.ic_privet_info);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> info_sub_item = new ArrayList<>();
                            for (int j = 0; j < 2; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {

                                    // Sub-item 0 is login for guests and the profile entry
                                    // otherwise; OnclickListener routes both by their resource
                                    // text.
                                    if (!sharedPreference.isLoggedIn())
                                        sub_item.setTitle(getResources().getString(R.string.login));
                                    else
                                        sub_item.setTitle(getResources().getString(R.string.user_profie));
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.wallet_charge));
                                    // Only logged-in users see their formatted wallet balance next
                                    // to the wallet entry; onResume refreshes this text.
                                    if (sharedPreference.isLoggedIn()){
                                        sub_item.setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                                    }
                                }
                                sub_item.setParent_position(0);
                                info_sub_item.add(sub_item);
                            }
                            nav.setSubItems(info_sub_item);
                            break;
                        case 1:
                            nav.setTitle(getResources().getString(R.string.trains));
                            nav.setIcone(R.drawable.ic_open_book_dark_gray_14dp);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> train_sub_item = new ArrayList<>();
                            for (int j = 0; j < 4; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle(getResources().getString(R.string.my_train));
                                } else if (j == 1) {
                                    sub_item.setTitle(getResources().getString(R.string.Favorite));
                                } else if (j == 2) {
                                    sub_item.setTitle(getResources().getString(R.string.favorites_blogs));
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.modaress));
                                }
                                sub_item.setParent_position(1);
                                train_sub_item.add(sub_item);
                            }
                            nav.setSubItems(train_sub_item);

                            break;
                        case 2:
                            nav.setTitle(getResources().getString(R.string.capitan));
                            nav.setIcone(R.drawable.ic_support_nav);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> capitan_sub_item = new ArrayList<>();
                            for (int j = 0; j < 2; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle("سوالات بی پاسخ");
                                } else {
                                    sub_item.setTitle("سوالات با پاسخ در انتظار تایید");
                                }
                                sub_item.setParent_position(2);
                                capitan_sub_item.add(sub_item);
                            }
                            nav.setSubItems(capitan_sub_item);
                            // The captain group is built hidden. Responce shows it when the reply
                            // marks the user as captain, matching on the group title.
                            nav.setGone(true);
                            break;
                        case 3:
                            nav.setTitle(getResources().getString(R.string.support));
                            nav.setIcone(R.drawable.ic_support_nav);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> support_sub_item = new ArrayList<>();
                            for (int j = 0; j < 5; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle(getResources().getString(R.string.faq));
                                } else if (j == 1) {
                                    sub_item.setTitle("تالار گفتمان");
                                } else if (j == 2) {
                                    sub_item.setTitle("ثبت تیکت");
                                } else if (j == 3) {
                                    sub_item.setTitle("تماس های ما");
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.my_activity));
                                }
                                sub_item.setParent_position(3);
                                support_sub_item.add(sub_item);
                            }
                            nav.setSubItems(support_sub_item);
                            break;
                        case 4:
                            nav.setTitle(getResources().getString(R.string.shop_product));
                            nav.setIcone(R.drawable.ic_shopping_cart_gray_14dp);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> shop_sub_item = new ArrayList<>();
                            for (int j = 0; j < 3; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle(getResources().getString(R.string.Favoriteproduct));
                                } else if (j == 1) {
                                    sub_item.setTitle(getResources().getString(R.string.orderlists));
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.orderlistconsist));
                                }
                                sub_item.setParent_position(4);
                                shop_sub_item.add(sub_item);
                            }
                            nav.setSubItems(shop_sub_item);

                            break;
                        case 5:
                            nav.setTitle(getResources().getString(R.string.setting_and_files));
                            nav.setIcone(R.drawable.ic_settings_gears_gray_14dp);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> setting_sub_item = new ArrayList<>();
                            for (int j = 0; j < 4; j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle(getResources().getString(R.string.list_fav_file));
                                } else if (j == 1) {
                                    sub_item.setTitle(getResources().getString(R.string.my_download));
                                } else if (j == 2) {
                                    sub_item.setTitle(getResources().getString(R.string.push_notification_setting));
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.setting));
                                }
                                sub_item.setParent_position(5);
                                setting_sub_item.add(sub_item);
                            }
                            nav.setSubItems(setting_sub_item);
                            break;
                        case 6:
                            nav.setTitle(getResources().getString(R.string.conecting_ways));
                            nav.setIcone(R.drawable.ic_phone_book_gray_14dp);
                            nav.setExpand(true);
                            ArrayList<Obj_SubItem_NavigationDrawer> connect_sub_item = new ArrayList<>();

                            // There are three entries when getRulesUrl() is 0, and four otherwise;
                            // the fourth, j == 3, is the rules entry.
                            for (int j = 0; j < ((sharedPreference.getRulesUrl() == 0) ? 3 : 4); j++) {
                                Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                                if (j == 0) {
                                    sub_item.setTitle(getResources().getString(R.string.pm_inbox));

                                } else if (j == 1) {
                                    sub_item.setTitle(getResources().getString(R.string.education_app));
                                } else if (j == 2) {
                                    sub_item.setTitle(getResources().getString(R.string.about_us));
                                } else {
                                    sub_item.setTitle(getResources().getString(R.string.rules));
                                }
                                sub_item.setParent_position(6);
                                connect_sub_item.add(sub_item);
                            }
                            nav.setSubItems(connect_sub_item);

                            break;
                        case 7:
                            if (sharedPreference.isLoggedIn()) {
                                nav.setTitle(getResources().getString(R.string.sign_out));
                                nav.setIcone(R.drawable.ic_logout_gray_14dp);
                                nav.setExpand(true);
                                ArrayList<Obj_SubItem_NavigationDrawer> LOGOUT_sub_item = new ArrayList<>();
                                nav.setSubItems(LOGOUT_sub_item);
                            }
                            break;
                    }
                    navigation_drawer_items.add(nav);
                }

            }

            // A local manager shadows the gLayoutManager field, so the field is not touched here.
            Global.RtlGridLayoutManager gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.VERTICAL, false);
            navigationList.setLayoutManager(gLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(continst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            adapter_navigation_drawer.setListener(this);
            navigationList.setAdapter(adapter_navigation_drawer);

        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * Records the show time before opening the dialog; manageBelievePopup compares against it next
     * time. The popup text is the setting's description followed by the push time, and its action
     * opens the believe link in a web view. dontUpdateTime is passed as true to the dialog
     * activity.
     */
    private void showPopupBelieve(Obj_PushList pushTime) {
        sharedPreference.set_believe_show_Updated_at(Global.formatDateForSQLite(new Date()));
        Popup popup = new Popup();
        popup.setTitle(sharedPreference.getSettingBelieve().getTitle());
        popup.setDescription(sharedPreference.getSettingBelieve().getDescription() + " " + pushTime.getTime());
        popup.setButtonText("ورود به باورساز");
        popup.setActionType("webview");
        popup.setActionValue(sharedPreference.getBelieveLink());
        Intent intent = new Intent(continst, Dialog_Popup_Dynamic.class);
        intent.putExtra("popup", new Gson().toJson(popup));
        intent.putExtra("dontUpdateTime", true);

        startActivity(intent);
    }
    /**
     * Confirm is wired to MenuClickListener code 0, which dismisses and logs out, and cancel to
     * code 1, which only dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new MenuClickListener(this, 0), new MenuClickListener(this, 1));
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }
    /**
     * Non-cancelable dialog with one button. The button dismisses the dialog, asks the server to
     * log out, finishes this activity and plays the scale animation. The logout result handlers
     * then restart at Splash.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);

        Dialog_CustomeInst.show();
    }
    /**
     * Shared sign-in prompt for guest taps: confirm opens Act_Login, and cancel only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(continst, Act_Login.class));
        },v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
    /**
     * Shows a days, hours, minutes and seconds countdown over a banner until endTimeSec, read as
     * seconds since the epoch. Any earlier timer for the same slot is cancelled first, so each
     * slot runs at most one. A null or non-positive value hides the countdown but keeps the
     * banner; a time already past hides both. The new timer ticks every 1000 ms and is kept in the
     * slot field, so stopBannerCountdown and onDestroy can cancel it.
     */
    private void startBannerCountdown(Long endTimeSec, FrameLayout countdownBanner, ImageView bannerImg, boolean isTop) {
        stopBannerCountdown(isTop);
        if (endTimeSec == null || endTimeSec <= 0) {
            countdownBanner.setVisibility(View.GONE);
            return;
        }
        long endMs = endTimeSec * 1000;
        long diffMs = endMs - System.currentTimeMillis();
        if (diffMs <= 0) {
            countdownBanner.setVisibility(View.GONE);
            bannerImg.setVisibility(View.GONE);
            return;
        }
        final TextView tvDay = countdownBanner.findViewById(R.id.tv_countdown_day);
        final TextView tvHour = countdownBanner.findViewById(R.id.tv_countdown_hour);
        final TextView tvMinute = countdownBanner.findViewById(R.id.tv_countdown_minute);
        final TextView tvSecond = countdownBanner.findViewById(R.id.tv_countdown_second);
        countdownBanner.setVisibility(View.VISIBLE);
        CountDownTimer t = new CountDownTimer(diffMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061 s left gives 1 day with remainder 3661, then 1 hour with
                // remainder 61, then 1 minute and 1 second, shown as 01 01 01 01. %02d pads to at
                // least two digits, so 120 days prints 120.
                long totalSeconds = millisUntilFinished / 1000;
                long days = totalSeconds / (24 * 3600);
                long remainder = totalSeconds % (24 * 3600);
                long hours = remainder / 3600;
                remainder = remainder % 3600;
                long minutes = remainder / 60;
                long seconds = remainder % 60;
                tvDay.setText(String.format("%02d", (int) days));
                tvHour.setText(String.format("%02d", (int) hours));
                tvMinute.setText(String.format("%02d", (int) minutes));
                tvSecond.setText(String.format("%02d", (int) seconds));
            }
            @Override
            public void onFinish() {
                // When time runs out, the banner itself is hidden too, not only the countdown.
                countdownBanner.setVisibility(View.GONE);
                bannerImg.setVisibility(View.GONE);
            }
        };
        t.start();
        if (isTop) {
            countDownTimerBannerTop = t;
        } else {
            countDownTimerBannerBottom = t;
        }
    }
    /**
     * Cancels and clears only the timer of the chosen slot; a slot without a timer is left alone.
     */
    private void stopBannerCountdown(boolean isTop) {
        if (isTop && countDownTimerBannerTop != null) {
            countDownTimerBannerTop.cancel();
            countDownTimerBannerTop = null;
        } else if (!isTop && countDownTimerBannerBottom != null) {
            countDownTimerBannerBottom.cancel();
            countDownTimerBannerBottom = null;
        }
    }
    /**
     * Routes a tapped drawer sub-item by its exact title. Titles come from setUpNavigationDrawer
     * as literals or string resources, so a resource text that differs from every case label opens
     * nothing. Entries that need an account show the sign-in prompt to guests and return. The
     * profile entry picks the screen with discussion only when configs position 9 has type 10 and
     * status 1. The logout entry opens the confirm dialog.
     */
    @Override
    public void OnclickListener(String title) {
        try {
            Intent i = null;
            switch (title) {
                case "ثبت نام/ ورود":
                    i = new Intent(Act_Main.this, Act_Login.class);
                    break;
                case "پروفایل کاربری":
                    if (sharedPreference.isLoggedIn()) {
                        i = configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1 ? new Intent(continst, Act_Profile_with_fragment.class) : new Intent(continst, Act_Profile_with_fragment_no_discuss.class);
                    } else {
                        showdialogin();
                        return;
                    }

                    break;
                case "شارژ کیف پول":
                    if (sharedPreference.isLoggedIn()) {
                        i = new Intent(continst, Act_WalletCharge.class);
                    } else {
                        showdialogin();
                        return;
                    }

                    break;
                case "دوره های من":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_MyTrains.class);
                    break;
                case "علاقه مندی ها":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_User_Favorite.class);
                    break;
                case "مقالات برگزیده":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_FavBlog.class);
                    break;
                case "لیست مدرسین":
                    i = new Intent(Act_Main.this, Act_MoreTeacher.class);
                    break;
                case "محصولات مورد علاقه":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_FavProduct.class);
                    break;
                case "سبد خرید":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_List_Buy_Packet.class);
                    break;
                case "دانلودهای من":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Offline_Train.class);
                    break;
                case "فایل های نشان شده":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_FenteTro_Train.class);
                    break;
                case "تنظیمات پوش نوتیفیکیشن":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Setting_Push.class);
                    break;
                case "تنظیمات":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Setting.class);
                    break;
                case "قوانین":
                    i = new Intent(continst, Act_WebView.class);
                    i.putExtra("link", "rules");
                    break;
                case "صندوق پیام":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Message.class);
                    break;
                case "آموزش اپلیکیشن":
                    i = new Intent(continst, Act_Learning_App.class);
                    break;
                case "تماس با ما":
                    i = new Intent(continst, Act_contact.class);
                    break;
                case "خروج از حساب کاربری":
                    showdialog();
                    return;
                case "سوالات پر تکرار":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Forum_One_Page.class);
                    // Each forum list entry passes its own orderBy value and title to
                    // Act_Forum_One_Page.
                    i.putExtra("orderBy", 13);
                    i.putExtra("title", "سوالات پر تکرار");
                    break;
                case "سوالات بی پاسخ":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Forum_One_Page.class);
                    i.putExtra("orderBy", 11);
                    i.putExtra("title", "سوالات بی پاسخ");
                    break;
                case "سوالات با پاسخ در انتظار تایید":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Forum_One_Page.class);
                    i.putExtra("orderBy", 12);
                    i.putExtra("title", "سوالات با پاسخ در انتظار تایید");
                    break;
                case "تالار گفتمان":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Forum_Cat.class);
                    i.putExtra("category_uuid", "");
                    break;
                case "ثبت تیکت":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    if (!link_submit_ticket.startsWith("http://") && !link_submit_ticket.startsWith("https://"))
                        link_submit_ticket = "https://" + link_submit_ticket;
                    // ACTION_VIEW hands the URL to whatever app handles it.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(link_submit_ticket));
                    break;
                case "تماس های ما":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    if (!link_contact.startsWith("http://") && !link_contact.startsWith("https://"))
                        link_contact = "https://" + link_contact;
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(link_contact));
                    break;
                case "فعالیت های من":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_Profile_with_fragment.class);
                    i.putExtra("action", "go_to_my_activity");
                    break;
                case "پیگیری سفارشات":
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    i = new Intent(continst, Act_OrderList.class);
                    break;
            }

            if (i != null)
                startActivity(i);
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * Handles the main home-data reply. It toggles the update banner from update_status, reveals
     * the captain group, stores wallet limits, watermark and other settings in preferences, and
     * writes the message count into the inbox entry. It then shows the help view when a firstpage
     * education type is active, settles the request counters and loads the dashboard buttons.
     * Finally, it may open the dynamic popup and the believe popup. Everything is in one try, so
     * an exception skips the remaining steps.
     */
    @Override
    @SuppressLint("CheckResult")
    public void Responce(Ser_First_Page response) {
        try {
            update_msg = response.getSettings().getGeneral().getUpdate_msg();
            if (response.getSettings().getGeneral().getUpdate_status()==1){
                newVersionLayout.setVisibility(View.VISIBLE);
            }else {
                newVersionLayout.setVisibility(View.GONE);
            }

            if (response.isIs_capitan()){

                for (int i = 0 ; i<adapter_navigation_drawer.getItemCount() ; i++){
                    if (adapter_navigation_drawer.getData().get(i).getTitle().equals("کاپیتان")) {
                        adapter_navigation_drawer.getData().get(i).setGone(false);
                        adapter_navigation_drawer.notifyDataSetChanged();
                        break;
                    }
                }
            }
            sharedPreference.setReload(false);
            // changeCounter runs before removeItemOfReq, so it still counts this request as
            // pending; see changeCounter for why that order matters.
            changeCounter();
            removeItemOfReq(dataHomeRequest);

            channelNewItemCount = response.getChannel_count();
            currentTime = response.getCurrent_time();
            sharedPreference.setWalletmin(response.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(response.getWallet());
            sharedPreference.setWalletMax(response.getSettings().getGeneral().getWalletChargeMaximum());
            sharedPreference.setGiftTitle(response.getSettings().getGeneral().getGift_text_to_friends());
            sharedPreference.setForum_send_message_ability(response.getSettings().getGeneral().getForum_send_message_ability());
            sharedPreference.setProgress_message_helper(response.getSettings().getGeneral().getProgress_percent_message());
            if (response.getUser() != null) {
                // Stored as the country code, an asterisk, then the number.
                sharedPreference.set_phone(response.getUser().getCountry_code() + "*" + response.getUser().getTel());
            }
            // Watermark size and position are stored only when a color is present; otherwise all
            // three keep the values from the previous reply.
            if (response.getSettings().getGeneral().getWatermark_color() != null){
                sharedPreference.set_wm_color(response.getSettings().getGeneral().getWatermark_color());
                sharedPreference.set_wm_size(response.getSettings().getGeneral().getWatermark_size());
                sharedPreference.set_wm_position(response.getSettings().getGeneral().getWatermark_position());
            }
            sharedPreference.setRuleForum(response.getSettings().getGeneral().getRule_forum());
            for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                for (int s = 0; s <adapter_navigation_drawer.getData().get(i).getSubItems().size(); s++) {
                    if (adapter_navigation_drawer.getData().get(i).getSubItems().get(s).getTitle().equals("صندوق پیام")) {
                        adapter_navigation_drawer.getData().get(i).getSubItems().get(s).setContent(response.getMessage_count() + "");
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
                }
            }
            sharedPreference.setMessageCount(response.getMessage_count());
            sharedPreference.setEducationActionTypes(response.getEducation_action_types());
            // helpView is only made visible here, never hidden; a later reply without the active
            // type leaves it as it was.
            for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
                if (sharedPreference.getEducationActionTypes().get(i).getType().equals("firstpage") && sharedPreference.getEducationActionTypes().get(i).getStatus() == 1) {
                    helpView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            sharedPreference.setRuleChangeNumber(response.getSettings().getGeneral().getRuleChangeNumber());
            // Counters are settled before the buttons and popups, so a failure in those later
            // steps does not affect loading or retry.
            allItemsDone();
            initiBtnList(response);

            Popup popup = response.getPopup();
            if (popup != null) {
                // The popup opens only when it is active and its updated_at differs from the
                // stored one. This method does not store the value, so repeated replies reopen the
                // popup unless the stored value changes elsewhere.
                if (popup.getIsActive() != null && popup.getIsActive() && !sharedPreference.get_popup_Updated_at().equals(popup.getUpdated_at())) {
                    Intent popupIntent = new Intent(continst, Dialog_Popup_Dynamic.class);
                    popupIntent.putExtra("popup", new Gson().toJson(popup));
                    startActivity(popupIntent);
                }
            }

            manageBelievePopup();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Body left empty; initi receives its sort configuration from Splash.ser_sortConfigs.
     */
    @Override
    public void Responce_SortConfigs(Ser_SortConfigs response) {
    }

    /**
     * Merges reply stories with the stored ones and shows them. An empty reply hides the
     * container, but processing continues. The database rows are read and the table is emptied.
     * Each reply story takes the watched flag of any stored story with the same uuid, and then all
     * are inserted again, so stories absent from the reply are dropped. The shown order is
     * whatever SELECT_List_Story returns after insertion, with the unwatched subset passed
     * alongside.
     */
    @Override
    public void Responce_Stories(Ser_Stories response) {
        try {

            if (response.getData().size()==0){
                storyContainer.setVisibility(View.GONE);
            }
            dbAdapter.open();
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            // The table is emptied before reply stories are inserted, so afterwards it holds
            // exactly the stories in list_story.
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(storiesRequest);
            storyLayout.setVisibility(View.VISIBLE);
            // addAll appends to the list kept from earlier replies in this activity instance.
            list_story.addAll(response.getData());

            dbAdapter.open();
            for (int i=0;i<list_story.size();i++){
                // Nested uuid scan: n reply stories against m stored ones costs n × m comparisons,
                // and a later match overrides an earlier one.
                for (int s=0;s<list_storyfiles_all.size();s++){
                    if (list_story.get(i).getUuid().equals(list_storyfiles_all.get(s).getUuid())){
                        list_story.get(i).setIs_watch(list_storyfiles_all.get(s).getIs_watch());
                    }
                }
            }
            for (int i = 0; i < list_story.size(); i++) {
                dbAdapter.INSERT_Story(list_story.get(i));
            }
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = new ArrayList<>();
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();

            if (list_storyfiles_final_sort.size()>0){
                adapter_story.setData(list_storyfiles_final_sort,obj_story_files, currentTime);
                // The adapter is wrapped in SlideInLeftAnimationAdapter, so rows slide in from the
                // left when bound.
                storyList.setAdapter(new SlideInLeftAnimationAdapter(adapter_story));
            }else {
                storyList.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @Override
    public void Responce_ad(Ser_Sliders response) {
        try {
            changeCounter();
            adsList.setVisibility(View.VISIBLE);
            removeItemOfReq(adRequest);
            // The reply's list replaces list_Ads. The section was made visible just above and is
            // hidden again when the list is empty.
            list_Ads = response.getData();
            if (list_Ads.size() == 0) {
                adsList.setVisibility(View.GONE);
            } else {

                adapter_Ads.setData(list_Ads);
                adsList.setAdapter(adapter_Ads);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Uses the first reply item for the top banner and the second for the footer, loading covers
     * with 20 px rounded corners. A tap sends a banner_click user event with title, source, action
     * uuid and current URL, then asks the Global application to open the target. Each banner
     * starts its own countdown from its timestamp. With one item, the footer and its countdown are
     * hidden; with none, both banners and countdowns are hidden and their timers stopped.
     */
    @Override
    public void Responce_banner(Ser_Sliders response) {
        try {
            changeCounter();
            bannerFooterImage.setVisibility(View.VISIBLE);
            bannerTopImage.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            removeItemOfReq(bannerRequest);
            if (response.getData().size() > 0) {
                bannerTopImage.setVisibility(View.VISIBLE);
                Glide.with(continst).load(sharedPreference.get_file_url() +response.getData().get(0).getCover()).apply(requestOptions).placeholder(R.drawable.ic_placholder_large).into(bannerTopImage);
                // The listener captures response, so taps use this reply's data until a later
                // reply installs a new listener.
                bannerTopImage.setOnClickListener(v -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("title", response.getData().get(0).getTitle());
                    params.put("source", "home-banner");
                    params.put("uuid", response.getData().get(0).getAction_uuid());
                    params.put("current_url", response.getData().get(0).getCurrentUrl());
                    Global.sendUserEvent(continst, "banner_click", response.getData().get(0).getTarget(), response.getData().get(0).getUuid(), params);
                    ((Global) getApplication()).IntentMain(continst, response.getData().get(0).getFile().getType(), response.getData().get(0).getAction_type(), response.getData().get(0).getTarget(), response.getData().get(0).getAction_uuid(), response.getData().get(0).getFile().getPath());
                });
                // Start countdown for Banner[0]
                startBannerCountdown(response.getData().get(0).getTimestamp(), countdownBannerTop, bannerTopImage, true);
                if (response.getData().size() > 1) {
                    bannerFooterImage.setVisibility(View.VISIBLE);
                    Glide.with(continst).load(sharedPreference.get_file_url() +response.getData().get(1).getCover()).apply(requestOptions).placeholder(R.drawable.ic_placholder_large).into(bannerFooterImage);
                    bannerFooterImage.setOnClickListener(v -> {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("title", response.getData().get(1).getTitle());
                        params.put("source", "home-banner");
                        params.put("uuid", response.getData().get(1).getAction_uuid());
                        params.put("current_url", response.getData().get(1).getCurrentUrl());
                        Global.sendUserEvent(continst, "banner_click", response.getData().get(1).getTarget(), response.getData().get(1).getUuid(), params);
                        ((Global) getApplication()).IntentMain(continst, response.getData().get(1).getFile().getType(), response.getData().get(1).getAction_type(), response.getData().get(1).getTarget(), response.getData().get(1).getAction_uuid(), response.getData().get(1).getFile().getPath());
                    });
                    // Start countdown for Banner[1]
                    startBannerCountdown(response.getData().get(1).getTimestamp(), countdownBannerBottom, bannerFooterImage, false);
                } else {
                    bannerFooterImage.setVisibility(View.GONE);
                    stopBannerCountdown(false);
                    countdownBannerBottom.setVisibility(View.GONE);
                }
            } else {
                bannerTopImage.setVisibility(View.GONE);
                bannerFooterImage.setVisibility(View.GONE);
                stopBannerCountdown(true);
                stopBannerCountdown(false);
                countdownBannerTop.setVisibility(View.GONE);
                countdownBannerBottom.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * The adapter is attached even for an empty list, after which the whole blog section is
     * hidden.
     */
    @Override
    public void Responce_blog(Ser_Blogs response) {
        try {
            changeCounter();
            blogLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(blogsRequest);
            list_blog = response.getData();
            adapter_blog_main.setData(list_blog);
            blogList.setAdapter(adapter_blog_main);
            if (list_blog.size() == 0) {
                blogLayout.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * An empty list hides the category section and keeps the placeholder adapter; otherwise the
     * real adapter is attached.
     */
    @Override
    public void Responce_category(Ser_Category response) {
        try {
            changeCounter();
            categoryLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesRequest);
            list_category = response.getData();
            if (list_category.size() == 0) {
                categoryLayout.setVisibility(View.GONE);
            } else {
                adapter_category.setData(list_category);
                categoryList.setAdapter(adapter_category);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Clears the stored session and starts Splash with NEW_TASK and CLEAR_TASK, which finishes
     * every activity in the task, this one included. The failure and server-failure handlers do
     * the same, so logout always ends locally.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * The adapter is attached before the empty check; an empty reply then hides the whole section.
     */
    @Override
    public void Responce_mytraining(Ser_Products response) {
        try {
            changeCounter();
            myTrainingLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(myTrainsRequest);
            list_mytrain = response.getData();
            adapter_my_train.setData(list_mytrain);
            myTrainList.setAdapter(adapter_my_train);

            if (list_mytrain.size() == 0) {
                myTrainingLayout.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @Override
    public void Responce_shop_product(Ser_Trainings response) {
        try {
            changeCounter();
            shopLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(shopProductsRequest);
            list_shop = response.getData();
            adapter_shop.setData(list_shop);
            shopList.setAdapter(adapter_shop);
            if (list_shop.size() == 0) {
                shopLayout.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Only the first successful reply fills the slider. Once listSlider is set, later replies in
     * the same instance only update the counters. An empty first reply hides the pager and its
     * frame.
     */
    @Override
    public void Responce_slider(Ser_Sliders response) {
        try {
            sliderFrame.setVisibility(View.VISIBLE);
            changeCounter();
            removeItemOfReq(slidersRequest);
            if (listSlider == null) {
                listSlider = new ArrayList<>();

                listSlider = response.getData();
                if (listSlider.size() == 0) {
                    topViewPager.setVisibility(View.GONE);
                    sliderFrame.setVisibility(View.GONE);
                } else {
                    // adapterPager_slider is set on the pager, then initSlider sets its own
                    // ImageSlideAdapter_round, which is the one left attached.
                    adapterPager_slider.setData(listSlider);
                    topViewPager.setAdapter(adapterPager_slider);
                    initSlider(listSlider);
                }
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Opens the offers pager on a middle page. More than two offers start at size / 2 (five gives
     * 2); otherwise it starts at the last page (two gives 1, one gives 0). An empty reply hides
     * the pager and both enclosing layouts.
     */
    @Override
    public void Responce_special_offer(Ser_Sliders response) {
        try {
            changeCounter();
            specialOfferLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferRequest);
            list_offers = response.getData();
            if (list_offers.size() == 0) {
                offersViewPager.setVisibility(View.GONE);
                offersLayout.setVisibility(View.GONE);
                specialOfferLayout.setVisibility(View.GONE);
            } else {
                adapterPager_offers.setData(list_offers);
                offersViewPager.setAdapter(adapterPager_offers);
                if (list_offers.size() > 2) {
                    int middle = list_offers.size() / 2;
                    offersViewPager.setCurrentItem(middle);
                } else {
                    int last = list_offers.size() - 1;
                    offersViewPager.setCurrentItem(last);
                }
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @Override
    public void Responce_tag(Ser_Carets response) {
        try {
            changeCounter();
            // Tags are appended rather than replaced, and an empty reply leaves the list visible.
            list_carets.addAll(response.getData());
            removeItemOfReq(hashtagsRequest);
            adapter_carets.setData(list_carets);
            tagsList.setAdapter(adapter_carets);
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * An empty reply hides the teachers section without attaching the real adapter.
     */
    @Override
    public void Responce_teacher(Ser_Teacher response) {
        try {
            changeCounter();
            teachersSection.setVisibility(View.VISIBLE);
            removeItemOfReq(teachersRequest);
            list_teachers = response.getData();
            if (list_teachers.size() == 0) {
                teachersSection.setVisibility(View.GONE);
            } else {
                adapter_teachers.setData(list_teachers);
                teachersList.setAdapter(adapter_teachers);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    @Override
    public void Responce_training(Ser_Trainings response) {
        try {
            changeCounter();
            trainingLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsRequest);
            list_train = response.getData();
            adapter_train.setData(list_train);
            trainList.setAdapter(adapter_train);
            if (list_train.size() == 0) {
                trainingLayout.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Guests get the sign-in prompt; others open the web view with link "chat".
     */
    public void Rey_Chat() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, Act_WebView.class);
            intent.putExtra("link", "chat");
            startActivity(intent);
        }
    }

    @Override
    public void SetLogOut() {
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    /**
     * Rebuilds baseLayout in sort_config order. Current children are saved and removed, then
     * re-added using each entry's type as an index into the saved array, skipping entries with
     * status 0. Example: children A, B, C with entries (type 2, on), (type 0, on), (type 1, off)
     * give C, A. With more entries than children, nothing is re-added and the layout stays empty.
     * A type out of range throws and keeps only the views added so far; a repeated type throws
     * too, because that view already has a parent.
     */
    public void SortLayout(List<Obj_SortConfigs> sort_config) {
        try {
            int childCount = baseLayout.getChildCount();
            View[] arr = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                View v = baseLayout.getChildAt(i);
                arr[i] = v;
            }
            baseLayout.removeAllViews();
            if (childCount >= sort_config.size()) {
                for (int j = 0; j < sort_config.size(); j++) {
                    if (sort_config.get(j).getStatus() != 0) {
                        baseLayout.addView(arr[sort_config.get(j).getType()]);
                    }
                }
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }

    /**
     * Decides which snackbar to show after a reply has been counted and, for successes, removed
     * from requested. With names still pending and every reply in, loading goes and retry shows.
     * With names pending and replies still due, loading shows. With nothing pending, loading goes.
     * Except in the first case, retry is hidden at the end. Example with three requests: if the
     * first succeeds, the second fails and the third succeeds, the last call finds one name
     * pending with counter equal to totalItems and shows retry.
     */
    public void allItemsDone() {
        if (requested.size() != 0) {
            if (counter == totalItems) {
                removeLoading();
                showRetry();
                return;
            } else {
                showLoading();
            }
        } else {
            removeLoading();
        }

        removeRetry();
    }

    /**
     * Wraps the base context with ViewPumpContextWrapper, so ViewPump's inflation interceptors
     * apply to this activity's views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * On a device block, runs Permission, which may delete the provider directories or request a
     * storage permission instead. It then empties five local tables and asks the server to log
     * out. The toast shows even when an exception interrupts the cleanup.
     */
    @Override
    public void blockDevice() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            SetLogOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same cleanup as blockDevice, but ends with the non-cancelable blocked-account dialog, whose
     * button performs the logout.
     */
    @Override
    public void blockUser() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            showdialogSingle();
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * Counts one finished reply. When the count reaches totalItems, it hides loading and shows
     * retry if more than one name is still pending. Success handlers call this before removing
     * their own name, so a size of 1 means only the caller remains and retry is hidden. Most
     * failure handlers call showRetry right after this, so a failure still ends with retry
     * visible.
     */
    public void changeCounter() {
        Log.e("counter => ", String.valueOf(++counter));
        Log.e("req size => ", String.valueOf(requested.size()));
        Log.e("total items =>", String.valueOf(totalItems));
        if (counter == totalItems) {
            for (int i = 0; i < requested.size(); i++) {
                Log.e("methods => ", requested.get(i));
            }
            int level = requested.size();
            removeLoading();
            if (level <= 1) {
                removeRetry();
            } else {
                showRetry();
            }
        }
    }

    /**
     * Guests see the sign-in prompt; others open the forum categories with an empty category uuid.
     */
    public void cl_forum() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent i = new Intent(continst, Act_Forum_Cat.class);
            i.putExtra("category_uuid", "");
            startActivity(i);
        }
    }

    /**
     * Guests go to login. Logged-in users get the profile with discussion when configs position 9
     * has type 10 and status 1, and the profile without it otherwise. clickImg makes the same
     * choice with the login condition inverted.
     */
    public void cl_profile_main() {
        startActivity(sharedPreference.isLoggedIn() ? configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1 ? new Intent(continst, Act_Profile_with_fragment.class) : new Intent(continst, Act_Profile_with_fragment_no_discuss.class) : new Intent(continst, Act_Login.class));
    }

    public void clickImg() {
        startActivity(!sharedPreference.isLoggedIn() ? new Intent(continst, Act_Login.class) : configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1 ? new Intent(continst, Act_Profile_with_fragment.class) : new Intent(continst, Act_Profile_with_fragment_no_discuss.class));
    }

    /**
     * On a server 500 reply, opens the stored link in WebActivitySelectFile when one exists.
     * Otherwise it treats the reply as onServerFailure, which counts it.
     */
    @Override
    public void code500(Ser_First_Page response) {
        if (sharedPreference.getLink500() != null) {
            Intent i = new Intent(continst, WebActivitySelectFile.class);
            i.putExtra("url_chat", sharedPreference.getLink500());
            startActivity(i);
        } else {
            onServerFailure(response);
        }
    }

    /**
     * Linear search by uuid; an item with a null uuid throws NullPointerException.
     */
    public boolean contains(List<Obj_Story> list3, String uuid) {
        for (Obj_Story item : list3) {
            if (item.getUuid().equals(uuid))
                return true;
        }
        return false;
    }

    /**
     * Deletes the tree depth first: subdirectories recurse, files are deleted, then the directory
     * itself. It returns only the result of deleting this directory, so it returns false when the
     * directory did not exist or still holds a file that could not be deleted. If the path is a
     * plain file, listFiles gives null, the caught exception skips the loop, and the final delete
     * removes the file.
     */
    public boolean deleteDirectory(File directory) {
        try {
            if (directory.exists()) {
                File[] files = directory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception c) {
            c.printStackTrace();
        }
        return (directory.delete());
    }

    /**
     * Example: manufacturer "abc" and model "abc-1" give "Abc-1"; manufacturer "abc" and model
     * "Z9" give "Abc Z9". The model prefix check is case-sensitive.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Applies the sort configuration and starts every home request. It reorders sections with
     * SortLayout, stores the file URL, chat, version and believe links, keeps the contact and
     * ticket links, and opens the update dialog when version_app exceeds 60. With a network, it
     * fires getDataHome and one request per section enabled by both its sort_config position and
     * its configs entry, adding each name to requested, then sets totalItems. Without one, it
     * hides the scroll view and shows a no-internet snackbar. sort_config needs at least 13
     * entries, since positions 0 to 12 are read.
     */
    public void initi(Ser_SortConfigs response) {
        try {
            SortLayout(response.getSort_config());
            // When the file URL equals this one fixed address, the two Global key fields are
            // overwritten with the literals below.
            if (response.getSettings().getGeneral().getFile_url().equals("http://academy.example/")){
                Global.key_token = "YOUR_KEY_TOKEN";
                Global.key_file = "YOUR_KEY_FILE";
            }
            sharedPreference.set_file_url(response.getSettings().getGeneral().getFile_url());
            sharedPreference.set_Ray_Chat_Url(response.getSettings().getGeneral().getRaychat_link());
            sharedPreference.setVERSION_TEXT(response.getSettings().getGeneral().getVersion_text());
            sharedPreference.setBelieveLink(response.getSettings().getGeneral().getBelieve_link());
            link_contact = response.getMenu().getOur_contacts_url();
            link_submit_ticket = response.getMenu().getSubmit_ticket_url();
            link_app = response.getSettings().getGeneral().getNew_app_url();
            version_app = response.getSettings().getGeneral().getVersion_app();
            // A non-numeric version_app makes Integer.valueOf throw; the catch then skips every
            // request below, leaving the sections on their placeholders.
            if (Integer.valueOf(version_app) > 60) {
                Intent i = new Intent(continst, Dialog_UpdateApp.class);
                i.putExtra("link_app", link_app);
                i.putExtra("version_app", version_app);
                startActivity(i);
            }
            if (Global.NetworkConnection()) {
                // getDataHome is sent first, but its name is added to requested only after the
                // section requests; the order of names does not matter, only their count and
                // presence.
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), getDeviceName(), 0, device_version, last_update, Global.refreshedToken, 60, Global.getMacAddr());
                // Position 0 controls the slider here and the stories in the configs loop below;
                // stories need both this position and config type 7 on.
                if (response.getSort_config().get(0).getStatus() == 1) {
                    mainPresenter.getSliders();
                    requested.add(slidersRequest);
                }

                if (sharedPreference.isLoggedIn()) {
                    mainPresenter.getMyTrains(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(myTrainsRequest);
                } else {
                    myTrainingLayout.setVisibility(View.GONE);
                }
                if (response.getSort_config().get(3).getStatus() == 1) {
                    mainPresenter.getTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
                    requested.add(trainsRequest);
                } else {
                    trainingLayout.setVisibility(View.GONE);
                }
                // Banners need both positions 4 and 7 on; if either is off, both banner images are
                // hidden.
                if (response.getSort_config().get(4).getStatus() == 1 && response.getSort_config().get(7).getStatus() == 1) {
                    mainPresenter.getBanner();
                    requested.add(bannerRequest);
                } else {
                    bannerFooterImage.setVisibility(View.GONE);
                    bannerTopImage.setVisibility(View.GONE);
                }

                if (response.getSort_config().get(5).getStatus() == 1) {
                    mainPresenter.getSpecialOffer();
                    requested.add(specialOfferRequest);
                } else {
                    specialOfferLayout.setVisibility(View.GONE);
                }
                if (response.getSort_config().get(6).getStatus() == 1) {
                    mainPresenter.getCategories();
                    requested.add(categoriesRequest);
                } else {
                    categoryLayout.setVisibility(View.GONE);
                }
                requested.add(dataHomeRequest);
                // For each config type, a request is sent only when its sort_config position is on
                // and the config status is 1, and a sort position that is off hides the section.
                // For type 11 the roles differ: the shop is hidden only when its sort position is
                // on and the config is off.
                for (int i = 0; i < configs.size(); i++) {
                    switch (configs.get(i).getType()) {
                        case 1:
                            if (response.getSort_config().get(10).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getHashtags();
                                    requested.add(hashtagsRequest);

                                }
                            } else {
                                tagsList.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (response.getSort_config().get(8).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getTeachers();
                                    requested.add(teachersRequest);
                                }
                            } else {
                                teachersSection.setVisibility(View.GONE);
                            }

                            break;
                        case 7:
                            if (response.getSort_config().get(0).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getStories();
                                    requested.add(storiesRequest);

                                }
                            } else {
                                storyLayout.setVisibility(View.GONE);
                                storyContainer.setVisibility(View.GONE);
                            }

                            break;
                        case 8:
                            if (response.getSort_config().get(11).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getAd();
                                    requested.add(adRequest);
                                }
                            } else {
                                adsList.setVisibility(View.GONE);

                            }
                            break;
                        case 11:
                            if (response.getSort_config().get(9).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getShopProducts();
                                    requested.add(shopProductsRequest);
                                } else {
                                    shopLayout.setVisibility(View.GONE);
                                }
                            }
                            break;

                        case 23:
                            if (response.getSort_config().get(12).getStatus() == 1) {
                                if (configs.get(i).getStatus() == 1) {
                                    mainPresenter.getBlogs();
                                    requested.add(blogsRequest);
                                }
                            } else {
                                blogLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                }

                // totalItems is fixed from requested only after every request is sent, including
                // dataHomeRequest.
                totalItems=requested.size();

                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                mainScroll.setVisibility(View.GONE);
                final Snackbar snackbar = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView textViewmsg = layout.findViewById(com.google.android.material.R.id.snackbar_text);
                textViewmsg.setVisibility(View.INVISIBLE);
                View snackbarView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView mail_support = snackbarView.findViewById(R.id.tvAll_tryconnection);
                // Try again reruns initi with Splash.ser_sortConfigs and dismisses the snackbar.
                // The scroll view stays hidden until showWait or removeWait makes it visible.
                mail_support.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initi(Splash.ser_sortConfigs);
                        snackbar.dismiss();
                    }
                });
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackbarView, 0);
                snackbar.show();
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }
    public void ivSearch() {
        Intent i = new Intent(continst, Act_Search.class);
        continst.startActivity(i);
    }
    /**
     * Guests see the sign-in prompt instead of their trainings.
     */
    public void mytrain() {
        if (sharedPreference.isLoggedIn()) {
            Intent i = new Intent(continst, Act_MyTrains.class);
            startActivity(i);
        } else {
            showdialogin();
        }
    }
    /**
     * Opens the new-version dialog with update_msg, link_app and version_app; link_app and
     * version_app stay null until initi sets them.
     */
    public void new_version() {
        Intent i = new Intent(continst, Dialog_NewVersion.class);
        i.putExtra("update_msg", update_msg);
        i.putExtra("link_app", link_app);
        i.putExtra("version_app", version_app);
        continst.startActivity(i);
    }
    /**
     * The drawer is on the right, so back first closes it. Otherwise the first press arms
     * backPressedOnce and shows a hint, and a second press within 2000 ms exits through the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {

            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Toggles the right-side drawer.
     */
    public void onClickNavigationIcon(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
        else {
            drawerLayout.openDrawer(Gravity.RIGHT);

        }
    }
    /**
     * Order matters here. main is set before ClsSharedPreference is built with it, and
     * retrofitApiInterface is read only after inject_first_page. The snackbars are built before
     * initi, whose replies use them. initi runs before setUpNavigationDrawer, so Responce's drawer
     * updates rely on the drawer existing when its reply arrives. setConfig follows the drawer
     * because it edits it, and Datafake places placeholders before create_adapter builds the real
     * adapters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        _bindViews();

        continst = this;
        main = this;
        sharedPreference = new ClsSharedPreference(main);
        // Clears the story-watched flag, so onResume refreshes stories only after a story view
        // sets it again.
        sharedPreference.set_Story_watch(false);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        mainPresenter = new MainPresenter(retrofitApiInterface, this, this, sharedPreference.get_uuid(), sharedPreference.get_api_token());

        configs = sharedPreference.getListConfigs();
        FirebaseMessaging.getInstance().subscribeToTopic("sookhtejet");
        // The token arrives through an asynchronous Task, so the getDataHome call that initi makes
        // below carries whatever Global.refreshedToken held before. setPushToken sends the new
        // value once it is known.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    Global.refreshedToken = task.getResult().getToken();
                    setPushToken();
                }
            }
        });

        channelNewItemCount = Act_List_All_Channel.newPostCount;
        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        // If either extra is present, the pair is forwarded to LinkIntentProvider; a missing one
        // is passed as null.
        if (value_link != null || type_link != null) {
            new LinkIntentProvider(continst).link_intent(type_link, value_link);
        }
        dbAdapter = new DbAdapter(continst);
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            Glide.with(continst).load(sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
        }
        dbAdapter.open();
        List<Ser_Single_Channel> list;
        String get_updated_at;

        list = dbAdapter.SELECT_List_CHANNEL();
        // Each stored channel becomes an object with channel_uuid and updated_at, so two channels
        // give last_update as the JSON array text of two such objects. If a JSONException occurs
        // on one row, the object is still appended as far as it was filled.
        if (list.size() > 0) {
            for (int s = 0; s < list.size(); s++) {
                JSONObject item_json = new JSONObject();

                try {
                    item_json.put("channel_uuid", list.get(s).getUuid());
                    item_json.put("updated_at", list.get(s).getLast_update_message());

                } catch (JSONException p) {
                    p.printStackTrace();
                }
                jsonArray_update.put(item_json);
            }

            get_updated_at = jsonArray_update.toString();
        } else {
            get_updated_at = null;
        }
        last_update = get_updated_at;
        dbAdapter.close();

        // setSize needs the views from _bindViews and continst.
        setSize();
        setUpSnckBarLoading();
        setUpSnckBarRetry();
        initi(Splash.ser_sortConfigs);
        setUpNavigationDrawer();
        setConfig();
        Datafake();
        create_adapter();

        // drag the new-version banner sideways; far enough dismisses it
        newVersionLayout.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The layout follows the finger to the right: its x is set to raw X minus half
                    // its width, and only positive values are applied.
                    int newX2 = (int) event.getRawX() - newVersionLayout.getWidth() / 2;
                    if (newX2 > 0) {
                        newVersionLayout.setX(newX2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, if the centre is more than 250 px from the left, the layout
                    // slides out by twice its width over 200 ms and is hidden 300 ms after
                    // release; otherwise it slides back to 0. Example: width 400 and raw X 500
                    // give 300, so it is dismissed.
                    int newX = (int) event.getRawX() - newVersionLayout.getWidth() / 2;
                    if (newX > 250) {
                        ObjectAnimator animation = ObjectAnimator.ofFloat(newVersionLayout, "translationX", newVersionLayout.getWidth() * 2);
                        animation.setDuration(200);
                        animation.start();
                        new Handler().postDelayed(() -> newVersionLayout.setVisibility(View.GONE), 300);

                    } else {
                        ObjectAnimator animation = ObjectAnimator.ofFloat(newVersionLayout, "translationX", 0);
                        animation.setDuration(200);
                        animation.start();
                    }
                    break;
            }

            // Returning true consumes every touch on this layout.
            return true;
        });
        checkShowDialogLearnHelper();

        if (providerSetPercent == null)
            providerSetPercent = new ProviderSetPercent(continst, retrofitApiInterface);
        else {
            providerSetPercent.reqSetPercent();
        }
    }
    /**
     * Cancels both banner timers and drops every callback queued on the slider handler, so nothing
     * ticks or advances after destruction. The identity check keeps a newer instance registered in
     * main.
     */
    @Override
    public final void onDestroy() {
        stopBannerCountdown(true);
        stopBannerCountdown(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (main == this) {
            main = null;
        }
        super.onDestroy();
    }
    /**
     * Counts the reply as finished but leaves its name in requested, so a retry sends it again. It
     * does not call showRetry itself; changeCounter decides when the round completes.
     */
    @Override
    public void onFailure(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    /**
     * Sort-config requests are not tracked in requested, so this failure touches no counter.
     */
    @Override
    public void onFailure_SortConfigs(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts the reply, shows retry at once and hides the story section, leaving the name pending
     * for the next retry.
     */
    @Override
    public void onFailure_Stories(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        storyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_ad(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        adsList.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onFailure_banner(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        bannerFooterImage.setVisibility(View.GONE);
        bannerTopImage.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_blog(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        blogLayout.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onFailure_category(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        categoryLayout.setVisibility(View.GONE);
        showRetry();

    }

    /**
     * Logs out locally even when the server call fails.
     */
    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_mytraining(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        myTrainingLayout.setVisibility(View.GONE);

        showRetry();
    }

    @Override
    public void onFailure_shop_product(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        shopLayout.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onFailure_slider(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        sliderFrame.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onFailure_special_offer(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        specialOfferLayout.setVisibility(View.GONE);
        showRetry();

    }

    /**
     * Tags get only a toast and retry; the list stays visible with whatever it held.
     */
    @Override
    public void onFailure_tag(String t) {
        changeCounter();
        showRetry();

        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_teacher(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        teachersSection.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onFailure_training(String t) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        trainingLayout.setVisibility(View.GONE);
        showRetry();

    }

    /**
     * Closes the drawer and reports the item handled; drawer routing itself goes through
     * OnclickListener.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(Gravity.END);

        return true;
    }
    /**
     * Empty grantResults, as when the request is cancelled, is treated as denied. Other request
     * codes return without a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Toast toast;
        switch (requestCode) {
            case 1:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                break;
            case 3:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }

                break;
            default:
                return;
        }
        toast.show();
    }
    /**
     * Refreshes what may have changed while another screen was in front: help text, drawer name,
     * wallet balance, inbox count, profile photo and unwatched stories. Everything runs in one
     * try, so a failure stops the later refreshes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The help label stays until tivHelp clears the firstpage flag.
            if (sharedPreference.isHelpTextShow("firstpage"))
                helpView.setText(getResources().getString(R.string.help));
            else
                helpView.setText("");

            drawerLayout.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();

            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                // Group 0, sub-item 1 is the wallet entry only as built in setUpNavigationDrawer;
                // the title check keeps the balance off any other entry.
                if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                    adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                    adapter_navigation_drawer.notifyDataSetChanged();
                }
                int message_count = sharedPreference.getMessageCount();
                // The label lets the first inbox match end both loops.
                menuLoop:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int s = 0; s <adapter_navigation_drawer.getData().get(i).getSubItems().size(); s++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(s).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(i).getSubItems().get(s).setContent("" + message_count);
                            adapter_navigation_drawer.notifyDataSetChanged();
                            break menuLoop;
                        }
                    }
                }
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide.with(continst)
                            .load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                            .circleCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(iv_user);
                }
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            // The flag is read and cleared, then the unwatched list is re-read and handed to the
            // story adapter. This relies on Responce_Stories having set obj_story_files and the
            // adapter data.
            if (sharedPreference.get_story_watch()){
                sharedPreference.set_Story_watch(false);
                dbAdapter.open();
                if (obj_story_files.size()>0){
                    obj_story_files.clear();
                }
                obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
                adapter_story.setNew_notwatch(obj_story_files);
                dbAdapter.close();
                adapter_story.notifyDataSetChanged();
            }
        } catch (Exception p) {
            p.printStackTrace();
        }


    }
    /**
     * Counts the reply so the round can still complete; code500 ends here when no 500 link is
     * stored.
     */
    @Override
    public void onServerFailure(Ser_First_Page response) {
        changeCounter();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_Stories(Ser_Stories response) {
        changeCounter();
        showRetry();
        storyLayout.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_ad(Ser_Sliders response) {
        changeCounter();
        showRetry();
        adsList.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_banner(Ser_Sliders response) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        bannerFooterImage.setVisibility(View.GONE);
        bannerTopImage.setVisibility(View.GONE);
    }
    @Override
    public void onServerFailure_blog(Ser_Blogs response) {
        changeCounter();
        blogLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_category(Ser_Category response) {
        changeCounter();
        categoryLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same local logout as on success.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_mytraining(Ser_Products response) {
        changeCounter();
        myTrainingLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings response) {
        changeCounter();
        shopLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders response) {
        changeCounter();
        showRetry();
        sliderFrame.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders response) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        specialOfferLayout.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets response) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_teacher(Ser_Teacher response) {
        changeCounter();
        teachersSection.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_training(Ser_Trainings response) {
        changeCounter();
        trainingLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    public void removeLoading() {
        snackbarLoading.dismiss();
    }
    public void removeRetry() {
        snackbarRetry.dismiss();
    }
    /**
     * Makes the scroll view visible and hides retry; the loading bar is left to the counters.
     */
    @Override
    public void removeWait() {

        mainScroll.setVisibility(View.VISIBLE);
        removeRetry();
    }
    @Override
    public void removeWait_Stories() {
        storyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_ad() {
        adsList.setVisibility(View.VISIBLE);
    }

    /**
     * Shows both banners; Responce_banner hides them again when the reply has fewer items.
     */
    @Override
    public void removeWait_banner() {
        bannerFooterImage.setVisibility(View.VISIBLE);
        bannerTopImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_blog() {
    }

    @Override
    public void removeWait_category() {
        categoryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_mytraining() {
        myTrainingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_shop_product() {
        shopLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_slider() {
        sliderFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_special_offer() {
        specialOfferLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_tag() {

    }

    @Override
    public void removeWait_teacher() {
        teachersSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_training() {
        trainingLayout.setVisibility(View.VISIBLE);
    }
    public void rl_wallet() {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(continst, Act_WalletCharge.class));
        } else {
            showdialogin();
        }
    }
    /**
     * Only records the selected page; auto advance reads topViewPager.getCurrentItem instead.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectedViewPager = position;
        }
    }
    /**
     * Builds a fresh handler and the advance runnable for a slider of size pages; the caller posts
     * it. Each run moves one page forward with animation, jumping straight back to 0 from the last
     * page, so four pages cycle 0, 1, 2, 3, 0. It reposts itself every ANIM_VIEWPAGER_DELAY and
     * stops once stopSliding is true, until the touch listener calls this again.
     */
    public void runnable(int size) {
        handler = new Handler();
        animateViewPager = new Runnable() {
            @Override
            public void run() {
                if (!stopSliding) {
                    if (topViewPager.getCurrentItem() == size - 1) {
                        topViewPager.setCurrentItem(0);
                    } else {
                        topViewPager.setCurrentItem(topViewPager.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }
    /**
     * Sends the push token only when a connection is available; otherwise nothing is sent and no
     * retry follows.
     */
    public void setPushToken() {
        if (Global.NetworkConnection()) {
            mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.refreshedToken, Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        }
    }
    /**
     * Replaces the snackbar's text with the custom loading layout, inserted at index 0 with zero
     * padding; showLoading shows it later.
     */
    public void setUpSnckBarLoading() {
        snackbarLoading = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textViewmsg = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textViewmsg.setVisibility(View.INVISIBLE);
        View snackbarView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_loading, null);
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackbarView, 0);
    }
    /**
     * Builds the retry snackbar, whose button restarts the round with only the pending requests.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textViewmsg = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textViewmsg.setVisibility(View.INVISIBLE);
        View snackbarView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_retry, null);
        CustomTextView retry = snackbarView.findViewById(R.id.tv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter restarts from zero and the total becomes the names still in
                // requested, the ones sent again. retryReqList reissues each one through retryReq.
                counter = 0;
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                retryReqList();
                snackbarRetry.dismiss();
            }
        });
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackbarView, 0);
    }
    public void showLoading() {
        snackbarLoading.show();
    }
    public void showRetry() {
        snackbarRetry.show();
    }
    /**
     * Shows loading and the scroll view, and hides any retry bar.
     */
    @Override
    public void showWait() {
        showLoading();
        mainScroll.setVisibility(View.VISIBLE);

        removeRetry();
    }
    @Override
    public void showWait_Stories() {

    }

    @Override
    public void showWait_ad() {
        adsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_banner() {
        bannerFooterImage.setVisibility(View.VISIBLE);
        bannerTopImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_blog() {

    }

    @Override
    public void showWait_category() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait_mytraining() {

    }

    @Override
    public void showWait_shop_product() {

    }

    @Override
    public void showWait_slider() {

    }

    @Override
    public void showWait_special_offer() {

    }

    @Override
    public void showWait_tag() {

    }

    @Override
    public void showWait_teacher() {

    }

    @Override
    public void showWait_training() {

    }
    /**
     * Clears the firstpage help flag, so onResume blanks the help label from then on, and opens
     * the app tutorial.
     */
    public void tivHelp() {
        sharedPreference.setHelpTextShow("firstpage", false);
        Intent intent = new Intent(continst, Act_Learning_App.class);
        continst.startActivity(intent);
    }
    public void tv_more_blog() {
        startActivity(new Intent(continst, Act_List_All_blog.class));
    }
    public void tv_more_category() {
        startActivity(new Intent(continst, Act_Category.class));
    }
    public void tv_more_shop() {
        startActivity(new Intent(continst, Act_List_All_Shop.class));
    }
    public void tv_more_teachers() {
        startActivity(new Intent(continst, Act_MoreTeacher.class));
    }
    public void tv_more_train() {
        startActivity(new Intent(continst, Act_List_All_Train.class));
    }
    /**
     * Request names, used as entries in requested and as case labels in retryReq. They are only
     * logged and compared with one another, so each must stay distinct or removeItemOfReq could
     * remove the wrong entry.
     */
    public final String dataHomeRequest = "getDataHome";
    public final String slidersRequest = "getSliders";
    public final String trainsRequest = "getTrains";
    public final String myTrainsRequest = "getMyTrains";
    public final String bannerRequest = "getBanner";
    public final String specialOfferRequest = "getSpecialOffer";
    public final String categoriesRequest = "getCategories";
    public final String hashtagsRequest = "getHashtags";
    public final String teachersRequest = "getTeachers";
    public final String storiesRequest = "getStories";
    public final String adRequest = "getAd";
    public final String shopProductsRequest = "getShopProducts";
    public final String blogsRequest = "getBlogs";
    /**
     * Placeholder adapters from Datafake for the two training lists.
     */
    private Adapter_All_Train adapter_all_trainOffline;
    private Adapter_My_Train adapter_my_trainOffline;
    private String link_contact = "", link_submit_ticket = "";
    /**
     * Created in create_adapter and replaced by the reply's list in Responce_special_offer.
     */
    private List<Obj_Slider> list_offers;
    private List<Obj_Data> list_shop;

}
