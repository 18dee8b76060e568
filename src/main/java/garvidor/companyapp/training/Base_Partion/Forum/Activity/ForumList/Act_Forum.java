/*
 * Shows the forum as a four-page tab view. It reads category, product and origin extras from the
 * launching intent, asks ForumPresenter to build the page models, and gets them back through the
 * ForumView callback OnCreateFrags, which installs the pager adapter and tab strip. Each page's
 * list is loaded when that page is selected, gated by four per-fragment flags in
 * ClsSharedPreference that are reset whenever the pages are built. Pager positions index into the
 * presenter's fixed page order, so the fragment casts here depend on that order.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Forum extends AppCompatActivity implements ForumView {
    /**
     * Result code that onActivityResult treats as a returned category choice; only the result code
     * is compared, not the request code.
     */
    private static final int CATEGORY = 1;

    private Context contInst;
    private ForumPresenter productsListPresenter;
    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;
    private ViewPager_Forum adapter;
    public TextView titleView;
    public TextImageView helpView;
    /**
     * Stays firstpage when the launching intent has no type extra.
     */
    private String type = "firstpage";
    private String categoryUuid;
    private String productUuid;
    public View addConversationView;
    private ClsSharedPreference sharedPreference;
    /**
     * Last selected pager position, used by onPageSelected and onActivityResult to fetch the
     * fragment. It starts at 3 to match setCurrentItem(3) in OnCreateFrags, because that call runs
     * before the page listener is attached, so no selection callback sets it for the opening page.
     */
    public int pageViewPager = 3;
    private String p_uuid = "";
    private String fromPage = "";

    /**
     * Wraps the base context with ViewPump so its interceptors apply to views inflated in this
     * activity.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Must run after setContentView, since every lookup searches the inflated activity_forum
     * layout; the click handlers only delegate to the public action methods below.
     */
    private void _bindViews() {
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        titleView = findViewById(R.id.tv_title);
        helpView = findViewById(R.id.tivHelp);
        addConversationView = findViewById(R.id.cl_add_conversation);
        findViewById(R.id.iv_back).setOnClickListener(this::handleBackClick);
        findViewById(R.id.tv_add_conversation).setOnClickListener(this::handleAddConversationClick);
        findViewById(R.id.tivHelp).setOnClickListener(this::handleHelpClick);
    }

    private void handleBackClick(View clickedView) {
        back();
    }

    private void handleAddConversationClick(View clickedView) {
        tv_add_conversation();
    }

    private void handleHelpClick(View clickedView) {
        tivHelp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        _bindViews();
        contInst = this;

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        if (getIntent().getStringExtra("fromPage") != null) {
            fromPage = getIntent().getStringExtra("fromPage");
        }

        // Either extra may be null; both go straight to the presenter, category first.
        categoryUuid = getIntent().getStringExtra("category_uuid");
        productUuid = getIntent().getStringExtra("product_uuid");
        sharedPreference = new ClsSharedPreference(contInst);
        productsListPresenter = new ForumPresenter(this, this);
        // Page type 5 when opened from training, 4 otherwise; the built pages come back through
        // OnCreateFrags.
        productsListPresenter.OnCreateOrders(categoryUuid, productUuid, fromPage.equals("train") ? 5 : 4);
        titleView.setText(R.string.talar);

        // Only the exact stored value "1" shows the add-conversation button.
        if (sharedPreference.getForum_send_message_ability().equals("1")) {
            addConversationView.setVisibility(View.VISIBLE);

        } else {
            addConversationView.setVisibility(View.GONE);

        }

        // Runs after the permission check so the training entry hides the add button whatever the
        // stored permission; the tab strip is hidden too.
        if (fromPage.equals("train")) {
            addConversationView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }

        // The help button becomes visible if any stored education action has type forum and status
        // 1; otherwise its visibility is left as the layout sets it.
        for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
            if (sharedPreference.getEducationActionTypes().get(i).getType().equals("forum") && sharedPreference.getEducationActionTypes().get(i).getStatus() == 1) {
                helpView.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscription first, so a page list delivered after destruction
        // does not reach this activity.
        productsListPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume: tivHelp clears the forum flag before opening the help screen,
        // so on return the button shows no label.
        if (sharedPreference.isHelpTextShow("forum"))
            helpView.setText(getResources().getString(R.string.help));
        else
            helpView.setText("");
    }


    /**
     * Callback from ForumPresenter with the pages in a fixed order: index 0 Frg_Forum_Four, 1
     * Frg_Forum_Third, 2 Frg_Forum_Second, 3 Frg_Forum_First.
     */
    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModelList) {
        try {
            adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModelList);
            viewPager.setAdapter(adapter);

            // onPageSelected skips loading a page whose flag is set, so clearing all four lets
            // each page call initi_list on its next selection after the pages are rebuilt.
            sharedPreference.setFrgForumFirst(false);
            sharedPreference.setFrgForumSecond(false);
            sharedPreference.setFrgForumThird(false);
            sharedPreference.setFrgForumFour(false);

            // Opens on the last index, Frg_Forum_First; an offscreen limit of 4 covers every page,
            // so none are torn down while swiping.
            viewPager.setCurrentItem(3);
            viewPager.setOffscreenPageLimit(4);
            tabLayout.setUpWithAdapter(new Adapter_ForumTab(this, viewPager));
            // Only onPageSelected does work; the PageIndicator methods are empty because the
            // object is used only as a page change listener.
            viewPager.addOnPageChangeListener(new PageIndicator() {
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
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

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

                @Override
                public void onPageSelected(int position) {
                    pageViewPager = position;

                    // Each case casts to the fragment type the presenter put at that index. For
                    // example, selecting position 1 calls Frg_Forum_Third.initi_list(categoryUuid)
                    // unless its stored flag is set.
                    switch (position) {
                        case 0:
                            if (!sharedPreference.getFrgForumFour())
                                ((Frg_Forum_Four) adapter.getItem(pageViewPager)).initi_list(categoryUuid);
                            break;
                        case 1:
                            if (!sharedPreference.getFrgForumThird())
                                ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(categoryUuid);
                            break;
                        case 2:
                            if (!sharedPreference.getFrgForumSecond())
                                ((Frg_Forum_Second) adapter.getItem(pageViewPager)).initi_list(categoryUuid);
                            break;
                        case 3:
                            if (!sharedPreference.getFrgForumFirst())
                                ((Frg_Forum_First) adapter.getItem(pageViewPager)).initi_list(categoryUuid);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the pager are caught here; the listener body
            // runs later, outside this try.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A CATEGORY result with data reloads the current page with the returned category_uuid.
        // The switch reads the pager's current item while getItem uses pageViewPager; the two
        // agree because onPageSelected keeps pageViewPager in step and both start at 3.
        if (resultCode == CATEGORY) {
            if (data != null) {
                String category_uuid = data.getStringExtra("category_uuid");
                switch (viewPager.getCurrentItem()) {
                    case 3:
                        ((Frg_Forum_First) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 2:
                        ((Frg_Forum_Second) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 1:
                        ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 0:
                        ((Frg_Forum_Four) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                }
            }
        }

    }

    /**
     * Closes this activity; the back icon uses it.
     */
    public void back() {
        finish();
    }

    /**
     * Clears the forum help-label flag before starting the help screen, and onResume shows that
     * change on return.
     */
    public void tivHelp() {
        sharedPreference.setHelpTextShow("forum", false);
        Intent I_help = new Intent(contInst, Act_Learning_App.class);
        I_help.putExtra("type", "forum");
        contInst.startActivity(I_help);
    }

    /**
     * Opens the create screen with the category uuid this list was opened with, which may be null.
     */
    public void tv_add_conversation() {
        Intent I_add = new Intent(contInst, Act_Forum_Create.class);
        I_add.putExtra("category_uuid", categoryUuid);
        contInst.startActivity(I_add);

    }
}
