/*
 * Shows the files of one downloaded course in four tabs: text, voice, video and all, each backed
 * by a fragment created with the activity. setupViewPager gives each fragment the course uuid, a
 * type number (3 for text, 2 for voice, 1 for video, none for all) and this activity. The pager
 * then opens on the "all" tab at index 3. Selecting a tab calls that fragment's initList so its
 * list is rebuilt whenever it is shown. The help and back buttons behave as in the course list,
 * through OfflineFileClickListener.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Offline_File extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleView;
    public TextImageView helpView;
    /**
     * The fragments are held as fields so that the pager adapter and the page listener use the
     * same instances. Their tab order is set by the order of addFragmentWithTitle calls.
     */
    public final Frg_File_All_Offline allFragment = new Frg_File_All_Offline();
    public final Frg_File_Video_Offline videoFragment = new Frg_File_Video_Offline();
    public final Frg_File_Voice_Offline voiceFragment = new Frg_File_Voice_Offline();
    public final Frg_File_Pdf_Offline pdfFragment = new Frg_File_Pdf_Offline();
    /**
     * This is an alias for this activity. It is set in onCreate before initiTab, because
     * setupViewPager passes it to the fragments.
     */
    public Act_Offline_File activity;
    public String courseName;
    private String uuid_course;
    private ClsSharedPreference sharedPreference;
    /**
     * The icons are in tab order: text, voice, video, all.
     */
    private int[] tabIcons = {
            R.drawable.ic_pdf_white_18dp,
            R.drawable.ic_headphones_with_music_note_white_18dp,
            R.drawable.ic_video_camera_outline_18dp,
            R.drawable.ic_all_gray_18dp
    };

    // Entry points used by OfflineFileClickListener
    public static void performBackClick(Act_Offline_File file, View view) {
        file.onBackClick(view);
    }

    public static void performHelpClick(Act_Offline_File file, View view) {
        file.onHelpClick(view);
    }

    private void _bindViews() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleView = (TextView) findViewById(R.id.tv_title);
        helpView = (TextImageView) findViewById(R.id.tivHelp);

        // Kind 1 is passed for help and kind 0 for back.
        findViewById(R.id.tivHelp).setOnClickListener(new OfflineFileClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new OfflineFileClickListener(this, 0));
    }

    private void onHelpClick(View v) {
        tivHelp();
    }

    private void onBackClick(View v) {
        onClickBack(v);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        _bindViews();
        // This must be set before initiTab, otherwise the fragments would receive null.
        activity = this;
        sharedPreference = new ClsSharedPreference(Act_Offline_File.this);
        uuid_course = getIntent().getStringExtra("uuid_course");
        courseName = getIntent().getStringExtra("course_name");
        // A missing extra shows as the text "null".
        titleView.setText("" + courseName);
        initiTab();
        for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
            if (sharedPreference.getEducationActionTypes().get(i).getType().equals("my_downloads") && sharedPreference.getEducationActionTypes().get(i).getStatus() == 1) {
                helpView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The label is checked on every resume, so it is blank after tivHelp has cleared the flag.
        if (sharedPreference.isHelpTextShow("my_downloads")) {
            helpView.setText(getResources().getString(R.string.help));
        } else {
            helpView.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the same scale animation as the back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * The order matters here. The pager needs its adapter before setupWithViewPager builds the
     * tabs, and the tabs must exist before icons are set and fonts are changed.
     */
    private void initiTab() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // The case numbers follow the order in which fragments were added: 0 is text, 1 voice, 2
        // video, 3 all.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        pdfFragment.initList();
                        break;
                    case 1:
                        voiceFragment.initList();
                        break;
                    case 2:
                        videoFragment.initList();
                        break;
                    case 3:
                        allFragment.initList();
                        break;
                }
            }
        });
        setCustomFont();
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index that has no tab, so this assumes all four fragments
        // were added.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    private void setupViewPager(ViewPager viewPage) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
        adapter.addFragmentWithTitle(pdfFragment, "متنی");
        adapter.addFragmentWithTitle(voiceFragment, "صوتی");
        adapter.addFragmentWithTitle(videoFragment, "تصویری");
        adapter.addFragmentWithTitle(allFragment, "همه");

        // This passes the same type codes described for the tabs. The "all" fragment gets no type.
        pdfFragment.getId_type_course(uuid_course, 3, activity);
        voiceFragment.getId_type_course(uuid_course, 2, activity);
        videoFragment.getId_type_course(uuid_course, 1, activity);
        allFragment.getId_type_course(uuid_course, activity);

        viewPage.setAdapter(adapter);
        // Pages up to two positions from the current one are kept alive. Starting at index 3,
        // pages 1 to 3 are kept and page 0 is created when the user moves toward it.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setSelectedTabIndicatorHeight(4);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        // The page listener is attached later in initiTab, so this first selection of index 3 does
        // not call initList through it.
        viewPager.setCurrentItem(3);
    }

    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void setCustomFont() {
        // This treats the TabLayout's first child as the strip holding one ViewGroup per tab.
        // Every TextView inside each tab gets the yekan asset font at size 12sp.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf"));
                    ((TextView) tabViewChild).setTextSize(12);
                }
            }
        }
    }

    public void tivHelp() {
        // The help flag is turned off before Act_Learning_App opens with type "my_downloads".
        sharedPreference.setHelpTextShow("my_downloads", false);
        Intent intent = new Intent(activity, Act_Learning_App.class);
        intent.putExtra("type", "my_downloads");
        activity.startActivity(intent);
    }
}
