/*
 * Hosts a search screen: a text box above a right-to-left tab pager whose tabs hold product, file,
 * fasl and train search fragments. On create it asks SearchPresenterTab for the tab list, which
 * arrives later on the main thread through OnCreateFrags. That callback may drop the product tab,
 * builds the adapter and resets four per-tab flags in ClsSharedPreference. Typing and switching
 * tabs both pass the current text to the visible fragment's InitList, but only while that tab's
 * flag reads false. The typed text, the selected index and whether the product tab is shown are
 * shared by both paths, and the last of these shifts every index by one.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Search extends AppCompatActivity implements SearchTabView {


    private static final int CATEGORY = 1;
    private ViewPager_Forum adapter;
    public RtlViewPager viewPager;
    public RecyclerTabLayout recyclerTabLayout;
    public EditText searchEditText;
    /**
     * Index of the selected tab. It starts at 3, the train tab of the four-tab list, and
     * OnCreateFrags lowers it to 2 so the same train tab stays selected once product is dropped.
     */
    public int pageViewPager = 3;
    private SearchPresenterTab searchPresenterTab;
    private Context contInst;
    private List<Obj_Configs> configs;
    private ClsSharedPreference sharedPreference;
    private Frg_Train frg_train;
    /**
     * Latest search text. It is null until the first edit, so a tab chosen before any typing gets
     * InitList(null).
     */
    private String value;
    private String p_uuid = "";
    /**
     * True while the product tab is present. It selects which index-to-fragment mapping the text
     * watcher and the page listener use.
     */
    private boolean shopActive = true;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_search);

        // Views must be bound before the presenter call, because OnCreateFrags uses viewPager and
        // recyclerTabLayout.
        _bindViews();
        contInst = this;
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(this.contInst);
        searchPresenterTab = new SearchPresenterTab(this,this);
        // The tab list is delivered asynchronously on the main thread, so OnCreateFrags runs only
        // after onCreate has returned.
        searchPresenterTab.OnCreateOrders();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String entertext = s.toString();
                // Stored even when no tab is ready yet, so the page listener can hand it to a tab
                // selected later.
                value=entertext;
                // No tabs yet (or none at all, when OnCreateFrags failed): the text waits for them.
                if (adapter == null) {
                    return;
                }
                // With the shop tab, indices 0 to 3 are product, file, fasl and train; without it,
                // 0 to 2 are file, fasl and train. For example, index 1 is Frg_File here but
                // Frg_Fasl in the else branch, and each cast depends on the order
                // SearchPresenterTab builds.
                if (shopActive) {
                    if (pageViewPager==0) {
                        // A fragment is refreshed only while its flag in ClsSharedPreference reads
                        // false; OnCreateFrags resets all four flags to false.
                        if (!sharedPreference.getFrgproduct()) {
                            Frg_Product frg_product = (Frg_Product) adapter.getItem(pageViewPager);
                            frg_product.InitList(value);
                        }
                    }  else if (pageViewPager==1) {
                        if (!sharedPreference.getFrgfile()) {
                            Frg_File frg_file = (Frg_File) adapter.getItem(pageViewPager);
                            frg_file.InitList(value);
                        }
                    } else if (pageViewPager==2) {
                        if (!sharedPreference.getFrgFasl()) {
                            Frg_Fasl frg_fasl = (Frg_Fasl) adapter.getItem(pageViewPager);
                            frg_fasl.InitList(value);
                        }
                    } else if (pageViewPager==3) {
                        if (!sharedPreference.getFrgTrain()) {
                            Frg_Train frg_train = (Frg_Train) adapter.getItem(pageViewPager);
                            frg_train.InitList(value);
                        }
                    }
                } else {
                    if (pageViewPager==0) {
                        if (!sharedPreference.getFrgfile()) {
                            Frg_File frg_file = (Frg_File) adapter.getItem(pageViewPager);
                            frg_file.InitList(value);
                        }
                    } else if (pageViewPager==1) {
                        if (!sharedPreference.getFrgFasl()) {
                            Frg_Fasl frg_fasl = (Frg_Fasl) adapter.getItem(pageViewPager);
                            frg_fasl.InitList(value);
                        }
                    } else if (pageViewPager==2) {
                        if (!sharedPreference.getFrgTrain()) {
                            Frg_Train frg_train = (Frg_Train) adapter.getItem(pageViewPager);
                            frg_train.InitList(value);
                        }
                    }
                }
                // Runs after whichever refresh happened, asking the pager to re-query its pages.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscription first, so a tab list still in flight cannot reach
        // OnCreateFrags on a finishing activity.
        searchPresenterTab.onDestroy();
        super.onDestroy();
    }


    private void _bindViews() {
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        recyclerTabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        searchEditText = findViewById(R.id.etSearch);
        // The back icon only finishes the activity.
        findViewById(R.id.ivBack).setOnClickListener(view -> back());
    }



    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> frgList) {
        try {
            // Entry 10 of the config list decides the shop tab. With fewer than 11 entries,
            // get(10) throws, the catch below prints it and no adapter is set, so text edits keep
            // returning early.
            configs = sharedPreference.getListConfigs();
                // shop disabled in configs: drop the product tab
                if (configs.get(10).getType() == 11 && configs.get(10).getStatus() == 0) {
                    // Removing index 0 (product) leaves file, fasl and train, and the selected
                    // index moves from 3 to 2 to stay on train.
                    frgList.remove(0);
                    shopActive = false;
                    pageViewPager=2;
                }

            adapter = new ViewPager_Forum(getSupportFragmentManager(), frgList);
            viewPager.setAdapter(adapter);

            // Reset after the adapter exists, so each tab's next selection or text edit calls
            // InitList.
            sharedPreference.setFrgproduct(false);
            sharedPreference.setFrgfile(false);
            sharedPreference.setFrgFasl(false);
            sharedPreference.setFrgTrain(false);

            // Set before the page listener is added, so this first selection does not fire
            // onPageSelected and the starting tab gets no InitList call from it.
            viewPager.setCurrentItem(pageViewPager);
            recyclerTabLayout.setUpWithAdapter(new Adapter_SearchTab(this,viewPager));
            // Only onPageSelected does any work; the other PageIndicator methods are left empty.
            viewPager.addOnPageChangeListener(new PageIndicator() {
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
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the new index so later text edits go to this tab, then refreshes it
                    // with the current text using the same mapping and flags as the text watcher.
                    pageViewPager = position;
                    if (shopActive) {
                        switch (pageViewPager) {
                            case 0:
                                if (!sharedPreference.getFrgproduct()) {
                                    Frg_Product frg_product = (Frg_Product) adapter.getItem(pageViewPager);
                                    frg_product.InitList(value);
                                }
                                break;
                            case 1:
                                if (!sharedPreference.getFrgfile()) {
                                    Frg_File frg_file = (Frg_File) adapter.getItem(pageViewPager);
                                    frg_file.InitList(value);
                                }
                                break;
                            case 2:
                                if (!sharedPreference.getFrgFasl()) {
                                    Frg_Fasl frg_fasl = (Frg_Fasl) adapter.getItem(pageViewPager);
                                    frg_fasl.InitList(value);
                                }
                                break;
                            case 3:
                                if (!sharedPreference.getFrgTrain()) {
                                    Frg_Train frg_train = (Frg_Train) adapter.getItem(pageViewPager);
                                    frg_train.InitList(value);
                                }
                                break;
                        }
                    } else {
                        switch (pageViewPager) {
                            case 0:
                                if (!sharedPreference.getFrgfile()) {
                                    Frg_File frg_file = (Frg_File) adapter.getItem(pageViewPager);
                                    frg_file.InitList(value);
                                }
                                break;
                            case 1:
                                if (!sharedPreference.getFrgFasl()) {
                                    Frg_Fasl frg_fasl = (Frg_Fasl) adapter.getItem(pageViewPager);
                                    frg_fasl.InitList(value);
                                }
                                break;
                            case 2:
                                if (!sharedPreference.getFrgTrain()) {
                                    Frg_Train frg_train = (Frg_Train) adapter.getItem(pageViewPager);
                                    frg_train.InitList(value);
                                }
                                break;
                        }
                    }
                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }
            });
        } catch (Exception ex) {
            // Failures here are only printed; if one happens before setAdapter, adapter stays null
            // and the screen shows no tabs.
            ex.printStackTrace();
        }
    }


    public void passVal(Frg_Train frg_train) {
        this.frg_train = frg_train;
    }
}
