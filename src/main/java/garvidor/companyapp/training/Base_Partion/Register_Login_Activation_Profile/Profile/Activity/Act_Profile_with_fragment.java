/*
 * Shows the user's profile as a three-page swipe pager with a tab strip and a title bar. In
 * onCreate it builds a ProfilePresenter, which later calls back OnCreateFrags with the page list;
 * that callback installs the adapter, clears three per-page "loaded" preference flags, picks the
 * opening page from the intent and adds a listener. On each page change the listener asks that
 * page's fragment to load its data while its flag is false, and retitles the screen. A picked
 * photo comes back through onActivityResult and is sent, if small enough, to the fragment at the
 * last selected page for upload.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Profile_with_fragment extends AppCompatActivity implements Profile_View {

    public     TextView titleView;
    public     RecyclerTabLayout recyclerTabLayout;
    public     RtlViewPager viewPager;
    public Act_Profile_with_fragment activity;
    /**
     * Index of the page last reported by onPageSelected, starting at 2, the profile page;
     * onImagePicked uses it to choose which fragment receives the upload.
     */
    public int pageViewPager=2;
    private ViewPager_Forum adapter;
    /**
     * Created in onCreate, before the presenter runs, because OnCreateFrags and the listener read
     * and write the page flags through it.
     */
    private ClsSharedPreference sharedPreference;
    private ProfilePresenter profilePresenter;
    private Frg_Profile frg_profile;

    /**
     * Must run after setContentView, or findViewById finds nothing in the layout and every view
     * field stays null.
     */
    private void _bindViews() {
        recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        viewPager = (RtlViewPager) findViewById(R.id.viewpager);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> handleBackClick(view));
    }

    private void handleBackClick(View view){
        back(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        _bindViews();
 // Kept so the anonymous callbacks below can pass the activity as a Context without qualifying
 // this.
 activity=this;
 sharedPreference=new ClsSharedPreference(Act_Profile_with_fragment.this);
        // OnCreateOrders delivers the pages through RxJava on the main thread after onCreate
        // returns, so OnCreateFrags runs later and adapter is null until then.
        profilePresenter=new ProfilePresenter(this,this);
        profilePresenter.OnCreateOrders();
    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscription so a page list still in flight is not delivered to
        // this destroyed activity.
        profilePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        // Page order comes from the presenter: 0 payments, 1 forum activity, 2 profile; the casts
        // in the listener depend on it.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModels);
        viewPager.setAdapter(adapter);
        // All three flags are reset to false so the listener treats each page as not yet loaded on
        // its first selection.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);
        // "go_to_my_activity" opens page 1; any other value or a missing extra opens page 2. This
        // happens before the listener is added, so it fires no onPageSelected and the title is set
        // directly.
        String action=getIntent().getStringExtra("action");
        if (action!=null&&action.equals("go_to_my_activity")){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(2);
        }
        titleView.setText(R.string.user_profie);
        recyclerTabLayout.setUpWithAdapter(new Adapter_ProfileTab(this,viewPager));

        // PageIndicator is used only for its ViewPager.OnPageChangeListener methods;
        // onPageSelected is the only one with a body.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }

            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageViewPager=position;
                switch (position){
                    // The payments list is loaded only while the stored flag is false; the cast
                    // holds because the presenter puts Frg_MyPayments at index 0.
                    case 0:
                        if (!sharedPreference.get_frg_mypayment()) {
                            ((Frg_MyPayments) adapter.getItem(pageViewPager)).InitList();

                        }
                        titleView.setText(R.string.mypayment);
                        break;
                    // The activity page only changes the title; its literal matches the tab title
                    // the presenter sets for page 1.
                    case 1:
                        titleView.setText("\u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u0645\u0646");
                        break;
                    // The profile fragment reloads its info only while its flag is false.
                    case 2:
                        if (!sharedPreference.get_frg_profile())
                        {
                            ((Frg_Profile)adapter.getItem(pageViewPager)).getInfo();
                        }
                        titleView.setText(R.string.user_profie);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decodes the activity result and calls exactly one of the callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The image is dropped if the pages have not been delivered yet.
                if (adapter == null) return;
                // Bytes divided by 1000 with integer truncation give kilobytes, e.g. 2,500,000
                // bytes gives 2500, uploaded only if the stored limit exceeds 2500; the file goes
                // to the fragment at pageViewPager, cast to Frg_Profile.
                if( imageFile.length()/1000<sharedPreference.get_max_size_upload()) {
                    frg_profile = new Frg_Profile();
                    ((Frg_Profile) adapter.getItem(pageViewPager)).UploadImage(imageFile,activity);
                }else {
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // A picker error is only logged; the user sees nothing.
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Only a cancelled camera shot leaves a file behind, so it is looked up and
                // deleted; a gallery cancel has nothing to clean up.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

}
