/*
 * Presents the same three-page profile pager as the other profile activity, but always opens on
 * the profile page. ProfilePresenter builds the pages in onCreate and hands them to OnCreateFrags,
 * which installs the adapter, resets three "loaded" preference flags and attaches a listener. The
 * listener loads a page's data on selection while its flag is false and sets the title. Photos
 * picked through EasyImage return in onActivityResult and go to the fragment at the current page
 * when they fit the size limit.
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

public class Act_Profile_with_fragment_no_discuss extends AppCompatActivity implements Profile_View {

    public     TextView titleView;
    public     RecyclerTabLayout recyclerTabLayout;
    public     RtlViewPager viewPager;
    public Act_Profile_with_fragment_no_discuss activity;
    /**
     * Set only here and in onPageSelected. The pager opens on page 2 (the profile) before the
     * listener is added, so this starts at 2 too.
     */
    public int pageViewPager=2;
    private ViewPager_Forum adapter;
    /**
     * Needed by OnCreateFrags and the page listener, so it is built before the presenter is
     * started.
     */
    private ClsSharedPreference sharedPreference;
    private ProfilePresenter profilePresenter;
    private Frg_Profile frg_profile;

    /**
     * Called right after setContentView; before that the lookups would find no views.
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
 // Lets the anonymous callbacks use the activity as a Context.
 activity=this;
 sharedPreference=new ClsSharedPreference(Act_Profile_with_fragment_no_discuss.this);
        // Pages arrive asynchronously on the main thread, so adapter stays null until
        // OnCreateFrags runs.
        profilePresenter=new ProfilePresenter(this,this);
        profilePresenter.OnCreateOrders();
    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // Routes inflation through ViewPump's interceptors.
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
        // Stops any pending page delivery before the activity is torn down.
        profilePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        // The adapter holds the presenter's pages in order: payments, forum activity, profile.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModels);
        viewPager.setAdapter(adapter);
        // Cleared so the first selection of each page triggers its load in the listener.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);
        // Set before the listener is attached, so no onPageSelected fires for it and the profile
        // title is set by hand.
        viewPager.setCurrentItem(2);
        titleView.setText(R.string.user_profie);
        // Binds the tab strip to the pager so taps and swipes stay in step.
        recyclerTabLayout.setUpWithAdapter(new Adapter_ProfileTab(this,viewPager));

        // Only onPageSelected does work; the other PageIndicator methods are empty.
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
                // Remembered so an image picked later is routed to the page on screen.
                pageViewPager=position;
                switch (position){
                    // Index 0 holds Frg_MyPayments, so the cast holds; its list loads only while
                    // the flag is false.
                    case 0:
                        if (!sharedPreference.get_frg_mypayment()) {
                            ((Frg_MyPayments) adapter.getItem(pageViewPager)).InitList();

                        }
                        titleView.setText(R.string.mypayment);
                        break;
                    // No data load for the activity page; the literal title matches the
                    // presenter's page 1 title.
                    case 1:
                        titleView.setText("\u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u0645\u0646");
                        break;
                    // Profile info is fetched only while its flag is false.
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
        // EasyImage turns the result into one of the three callbacks.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Ignores a picked image that arrives before the pages exist.
                if (adapter == null) return;
                // Size in whole kilobytes by integer division, e.g. 1,999 bytes gives 1, compared
                // against the stored limit; the upload target is the fragment at pageViewPager,
                // cast to Frg_Profile.
                if( imageFile.length()/1000<sharedPreference.get_max_size_upload()) {
                    frg_profile = new Frg_Profile();
                    ((Frg_Profile) adapter.getItem(pageViewPager)).UploadImage(imageFile,activity);
                }else {
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // Errors are logged only.
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture may leave a photo file, which is removed; other
                // sources leave none.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

}
