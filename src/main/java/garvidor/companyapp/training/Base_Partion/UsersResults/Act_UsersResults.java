/*
 * Shows, in one scrolling list, the user results for the product named by the product_uuid extra,
 * loaded page by page. The activity is both the UserResultsView and the UnauthorizedView of
 * UsersResultsPresenter, so a 401 on any page reaches SetLogOut, which sends the logout request
 * and opens Splash. current_paging links the parts: initi_list resets it to 1, the scroll listener
 * raises it, and showWait and Response act differently on page 1. mHaveMoreDataToLoad lets only
 * one next-page request be pending at a time.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import garvidor.companyapp.training.Component.Global.RtlGridLayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Adapter_UsersResults;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Obj_UserResult;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Ser_UserResult;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_UsersResults extends AppCompatActivity implements UserResultsView, UnauthorizedView {

    @Inject
    public
    RetrofitApiInterface retrofitApiInterface;

    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout loadingLayout;
    public TextView noItemText;
    public ProgressView loadingProgress;
    public RelativeLayout retryLayout;
    public TextView titleText;

    private Context context;
    private List<Obj_Configs> configs;
    private ClsSharedPreference sharedPreference;
    private UsersResultsPresenter usersResultsPresenter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_UsersResults adapter;
    /**
     * Page number of the latest request, starting at 1. A failed later page leaves it raised until
     * initi_list resets it.
     */
    private int current_paging = 1;
    private String product_uuid;
    private String fromIntent;
    /**
     * True only after a full page has arrived. The scroll listener clears it before asking for the
     * next page, so repeated scroll events cannot start duplicate requests.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Set first thing in SetLogOut. It makes the logout callbacks return early and stops onDestroy
     * from cancelling the logout request.
     */
    private boolean loggedOut;

    private List<Obj_UserResult> listinfo;


    /**
     * Wrapping the base context lets ViewPump take part in view inflation for this activity, and
     * this runs before setContentView inflates the layout.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_resultsUsers_list(this);
        // Built after injection: the presenter keeps the retrofitApiInterface reference it is
        // given, so building it earlier would leave it holding null.
        usersResultsPresenter = new UsersResultsPresenter(retrofitApiInterface, this, this);
        titleText.setText("نظرات و تجربیات شرکت کننده های دوره");

        product_uuid = getIntent().getStringExtra("product_uuid");
        fromIntent = getIntent().getStringExtra("fromIntent");
        if(fromIntent==null){
            fromIntent="";
        }

        // The adapter and list must exist before initi_list, because the first response appends to
        // listinfo and the scroll listener is given mLayoutManager.
        create_adapter();
        initi_list();

    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        // Disposing cancels a pending list request, so its callbacks no longer reach the views of
        // this destroyed activity.
        if (!loggedOut)
            usersResultsPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {

        recyclerView = findViewById(R.id.rvList);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        loadingLayout = findViewById(R.id.rlLoading);
        noItemText = findViewById(R.id.tvNoitem);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(new UsersResultsClickListener(this, 0));

        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new UsersResultsClickListener(this, 1));

        findViewById(R.id.tvRetry).setOnClickListener(new UsersResultsClickListener(this, 2));
    }

    public static void onBackClicked(Act_UsersResults target, View view) {
        target.back();
    }

    public static void onTryConnectionClicked(Act_UsersResults target, View view) {
        target.tvAll_tryconnection(view);
    }

    public static void onRetryClicked(Act_UsersResults target, View view) {
        target.tvAll_tryconnection(view);
    }

    private void create_adapter() {
        adapter = new Adapter_UsersResults(context);
        listinfo = new ArrayList<>();
        mLayoutManager = new RtlGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets listinfo itself. Response changes this same list in place and passes it
        // again before notifyDataSetChanged.
        adapter.setData(listinfo);
        recyclerView.setAdapter(adapter);
    }

    private void initi_list() {
        // With no connection, only the no-wifi layout is shown, no request is made and the old
        // scroll listener stays in place.
        if (Global.NetworkConnection()) {
            // Resetting to page 1 makes this a fresh load: showWait shows the full-screen loader
            // and Response replaces the list.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Token and user id are read from shared preferences on every request, so each page
            // uses the current session.
            usersResultsPresenter.getUsersResutls(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, 0);
            // Clearing first stops a retry from stacking a second listener that would also request
            // pages.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Load-more is ignored until a full page has arrived. Clearing the flag before
                    // the request makes further scroll events wait for that page's Response.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        usersResultsPresenter.getUsersResutls(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void tvAll_tryconnection(View v) {
        initi_list();
    }


    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // Returns at once when SetLogOut has already cleared the session and opened Splash, so the
        // user is not sent there twice. Otherwise it does the same clearing and navigation, and
        // FLAG_ACTIVITY_CLEAR_TASK removes this activity along with the rest of the task.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Response(Ser_UserResult ser_exams) {

        // Each page is appended to what is already loaded; page 1 (a load or a retry) starts over.
        // The empty text appears only when the combined list is empty.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(ser_exams.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // A page as long as perPage means more may follow. With perPage 10, a page of 10 items
        // sets the flag and the next scroll asks for page 2, while 7 items clear it and paging
        // stops. A last page of exactly 10 costs one more request, which returns 0 items and
        // clears the flag.
        if (ser_exams.getData().size() == ser_exams.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, the stored session is cleared, then Splash starts and this
        // activity finishes right away. versionCode goes out as 0. The logout callbacks then do
        // nothing.
        loggedOut = true;
        // The uuid and token are read as arguments before logoutUser runs on the next line, so the
        // request still carries the session being ended.
        usersResultsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // set the new task and clear flags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The presenter calls this before every outcome, so the list area shows again even when a
     * failure callback then adds the retry layout.
     */
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * On page 1 the full-screen loader hides the list. Later pages keep the list on screen and
     * show only the small progress view.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * For network or parsing errors the user sees a fixed error string and the retry layout, whose
     * buttons reload from page 1.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Any code other than 200 or 401 lands here. A failed later page therefore offers a reload
     * from page 1, not a retry of that page.
     */
    @Override
    public void onServerFailure(Ser_UserResult appErrorMessage) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Same early return and fallback navigation as Responce_logout, for a logout request that
        // failed in transit.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change appErrorMessage) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

}
