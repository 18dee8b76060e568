/*
 * Lists the forum categories under the id passed in as category_uuid, loading them page by page
 * through ForumPresenterCat, which calls back into this activity through ForumViewCat. initi_list
 * restarts from page 1 and installs an endless-scroll listener. Each response is appended to
 * listinfo, and its size compared with the page size decides whether the next scroll asks for
 * another page. Tapping a category opens either another level of this screen or the forum list,
 * depending on whether this screen's own id is empty. Offline and failed loads show their own
 * layouts, whose buttons restart loading.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Forum_Cat extends AppCompatActivity implements ForumViewCat, Adapter_category.onClickListener {

    /**
     * Filled by the component's inject call in onCreate; it is null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout, retryLayout, loadingLayout, mainLayout;
    public ProgressView loadingProgress;
    public TextView noItemText, titleText;
    private Adapter_category adapter_category;
    private ClsSharedPreference sharedPreference;
    private FragmentActivity contInst;
    private int current_paging = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Records whether the latest response was a full page; it also tells onSuccess whether the
     * adapter is already attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private String categoryUuid;
    private ForumPresenterCat forumPresenterCat;
    private List<Obj_Category> listinfo;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        noItemText = findViewById(R.id.tvNoitem);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        titleText = findViewById(R.id.tv_title);

        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicktvAll_tryconnection();
            }
        });
        findViewById(R.id.tvRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicktvAll_tryconnection();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_cat);
        contInst = this;
        _bindViews();
        titleText.setText(R.string.talar);
        ((Global) this.getApplication()).getGitHubComponent().inject_act_forum_cat(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // The presenter is created after the inject call because it keeps the retrofitApi
        // reference it is given; built earlier, it would hold null.
        forumPresenterCat = new ForumPresenterCat(retrofitApi, this, this);

        // This id is sent with every page request and, in onItemClick, chooses which screen a
        // tapped item opens.
        categoryUuid = this.getIntent().getExtras().getString("category_uuid");

        // createAdapter must run before initi_list, which reads listinfo and mLayoutManager.
        createAdapter();
        initi_list();
    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter's subscriptions stops pending responses from reaching this
        // activity's views after it is gone.
        forumPresenterCat.onDestroy();
        super.onDestroy();
    }

    public void back() {
        finish();
    }

    public void createAdapter() {
        listinfo = new ArrayList<>();
        // The adapter is not attached here; onSuccess attaches it on the first page of each load.
        adapter_category = new Adapter_category(contInst, sharedPreference);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }
    public void clicktvAll_tryconnection() {
        initi_list();
    }
    public void initi_list() {
        try {
            if (Global.NetworkConnection()) {
                // Clearing and resetting here makes a retry start from page 1 rather than append
                // to earlier results.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                forumPresenterCat.forumCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), categoryUuid, 1);
                // Old listeners are removed first so that repeated calls leave exactly one endless
                // listener, instead of several each requesting pages.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The next page is asked for only while the last response filled a page.
                        if (mHaveMoreDataToLoad) {
                            // The page number comes from this activity's counter, not from the
                            // listener's current_page argument.
                            current_paging = current_paging + 1;
                            forumPresenterCat.forumCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), categoryUuid, current_paging);
                        }
                    }
                });

            } else {
                noWifiLayout.setVisibility(View.VISIBLE);
            }

        } catch (
                Exception e) {
            // Exceptions thrown while starting a load are only printed; the screen shows no error
            // for them.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        // This runs for every page request, so the list is hidden while later pages load as well
        // as the first.
        recyclerView.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeLoading() {
        loadingProgress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Ser_Category ser_category) {
        adapter_category.setListener(this);
        listinfo.addAll(ser_category.getData());

        adapter_category.setData(listinfo);
        // An empty accumulated list shows the server's message in place of the list.
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(ser_category.getMessage());
        } else {
            noItemText.setVisibility(View.GONE);
        }
        // The flag still holds the previous response's verdict here. It is false on a fresh load,
        // so the adapter is attached, and true for later pages, which only refresh it. With 10 per
        // page, a first page of 10 attaches the adapter and sets the flag. A second page of 4 then
        // refreshes the adapter and clears the flag, and further scrolling requests nothing.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_category);
        } else {
            adapter_category.notifyDataSetChanged();
        }
        // A full page means more may follow.
        if (ser_category.getData().size() == ser_category.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void onFailure(Throwable t) {
        loadingProgress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        // The retry layout's button calls initi_list, which restarts from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(Obj_Category item, String categoryUuid, String type, int position) {
        // A category blocks entry only when it carries an access object whose status is not 1;
        // without that object, the tap goes through.
        if (item.getAccess_to_forums() != null && item.getAccess_to_forums().getStatus() != 1)
            Toast.makeText(contInst, "" + item.getAccess_to_forums().getMessage(), Toast.LENGTH_SHORT).show();
        else {
            Intent intent;
            // this.categoryUuid is the screen's own id, and the parameter of the same name is the
            // tapped item's. A screen opened with an empty id opens another category screen for
            // the item, and that screen's taps open Act_Forum.
            if (this.categoryUuid.equals("")){
                intent=new Intent(this,Act_Forum_Cat.class);
            }else {
                intent=new Intent(this,Act_Forum.class);
            }
            intent.putExtra("category_uuid",categoryUuid);
            startActivity(intent);
        }
    }
}
