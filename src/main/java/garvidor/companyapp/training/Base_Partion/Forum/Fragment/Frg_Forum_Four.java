/*
 * Shows a paged, searchable list of forum questions fetched through DiscussPresenter, and answers
 * the presenter's callbacks by switching between loading, main, no-network and retry panels.
 * initi_list is the one entry that resets paging to page 1, sends the first request and installs a
 * scroll listener that asks for the next page while mHaveMoreDataToLoad is set. Response appends
 * each page to listinfo, which the adapter also reads. Searches, retry clicks and onResume all
 * reload through initi_list with the stored category. Logout clears the stored session and
 * restarts at Splash, and the loggedOut flag stops the presenter's later logout callbacks from
 * repeating that work.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The forum page "سوالات من" (the user's own questions), at tab position 0 of Act_Forum. It pages
 * through DiscussPresenter like Frg_Forum_Third, with order 3, and loads only when Act_Forum
 * selects it (initi_list).
 */
public class Frg_Forum_Four extends BaseFragment implements DiscussView, UnauthorizedView {

    /**
     * The order sent with every request of this page: 0 First, 1 Second, 2 Third, 3 this page.
     */
    private static final int ORDER_BY = 3;

    /**
     * Full-screen loading panel, shown by showWait only while page 1 loads.
     */
    public RelativeLayout rlLoading;
    public RecyclerView rvList;
    /**
     * Small indicator shown instead of rlLoading while page 2 or later loads, so the rows already
     * shown stay visible.
     */
    public ProgressView pv_loadingbt;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;
    public RelativeLayout rlMain;
    public TextView tvNoitem;
    public TextView tv_add_conversation;
    public EditText etSearch;
    public View rlSearch;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private FragmentActivity contInst;
    /**
     * True only after a page came back full; cleared by initi_list and before every next-page
     * request, so scrolling has at most one page request in flight.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * One-based page of the latest request; Response and showWait test it against 1 to choose
     * between replacing and appending, and between the full and small loaders.
     */
    private int current_paging = 1;
    private Adapter_Forum_List adapter_forum_list;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private String categoryUuid;
    /**
     * Kept after a search so next pages, retries and onResume reloads use the same filter.
     */
    private String searchText = "";
    /**
     * Set by an updateStatusForum event and used up by the next onResume, which reloads once.
     */
    private boolean refreshData;
    private String productUuid;
    private int typeData;
    private DiscussPresenter discussPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Set only by SetLogOut; it keeps the presenter alive in onDestroyView and turns the three
     * logout callbacks into no-ops.
     */
    private boolean loggedOut;

    // Entry points used by ForumFourClickListener; retry and try-connection both reload from page 1
    public static void onTryConnectionClick(Frg_Forum_Four fragment, View view) {
        fragment.tvAll_tryconnection(view);
    }

    public static void onRetryClick(Frg_Forum_Four fragment, View view) {
        fragment.tvAll_tryconnection(view);
    }

    public static void onSearchClick(Frg_Forum_Four fragment, View view) {
        fragment.iv_Search();
    }

    /**
     * The system re-creates fragments through a public no-argument constructor and then restores
     * the arguments bundle that onCreate reads.
     */
    public Frg_Forum_Four() {
    }

    /**
     * The arguments are kept in the fragment's arguments and read back in onCreate, so a fragment
     * the system restores loads the same list; categoryUuid is replaced by every initi_list call
     * with the category passed in.
     */
    public Frg_Forum_Four(String category_uuid, String productUuid, int typeData) {
        Bundle args = new Bundle();
        args.putString("category_uuid", category_uuid);
        args.putString("product_uuid", productUuid);
        args.putInt("typeData", typeData);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle like the one the three-argument constructor sets; absent
        // keys read back as null for the two strings and 0 for typeData.
        categoryUuid = getArguments().getString("category_uuid");
        productUuid = getArguments().getString("product_uuid");
        typeData = getArguments().getInt("typeData");
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlLoading = v.findViewById(R.id.rlLoading);
        tvNoitem = v.findViewById(R.id.tvNoitem);
        rlRetry = v.findViewById(R.id.rlRetry);
        pv_loadingbt = v.findViewById(R.id.pv_loadingbt);
        rlMain = v.findViewById(R.id.rlMain);
        rvList = v.findViewById(R.id.rvList);
        tv_add_conversation = v.findViewById(R.id.tv_add_conversation);
        etSearch = v.findViewById(R.id.etSearch);
        rlSearch = v.findViewById(R.id.rlSearch);
        // The indexes 0, 1 and 2 match the cases in ForumFourClickListener.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ForumFourClickListener(this, 0));
        v.findViewById(R.id.tvRetry).setOnClickListener(new ForumFourClickListener(this, 1));
        v.findViewById(R.id.iv_Search).setOnClickListener(new ForumFourClickListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_forum_four(this);
        _bindViews(view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        tv_add_conversation.setText("افزودن سوال");
        // retrofitApiInterface is set by the injection above, so the presenter is built after it.
        discussPresenter = new DiscussPresenter(retrofitApiInterface, this, getActivity(), this);

        createAdapter();

        rlSearch.setVisibility(View.VISIBLE);
        // Only the keyboard's search action starts a search; returning false leaves the action
        // unconsumed, so the editor's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    iv_Search();
                }
                return false;
            }
        });

        return view;
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    public void onDestroyView() {
        if (!loggedOut)
            discussPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * listinfo is handed to the adapter, so later clear and addAll calls change the list the
     * adapter reads.
     */
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);
        // The same layout manager is handed to the endless scroll listener in initi_list, which
        // needs it to tell when the last rows are visible.
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
        adapter_forum_list.setData(listinfo);
        rvList.setAdapter(adapter_forum_list);
    }

    public void initi_list(String category_uuid) {
        this.categoryUuid = category_uuid;
        // The category is stored before the network check, so when there is no connection only
        // rlNoWifi is shown, yet a later retry still loads the newly requested category.
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty())
                listinfo.clear();
            // Resetting to page 1 before the request makes showWait use the full loader and makes
            // Response replace rather than append the rows.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), productUuid, category_uuid, "", searchText, typeData, ORDER_BY, "", "", current_paging, 0);

            // drop listeners from earlier loads so only one pages the current list
            rvList.clearOnScrollListeners();
            // The listener captures the category_uuid parameter, so next pages keep the category
            // of the load that installed it. It ignores the page number it is given and advances
            // its own current_paging field instead.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Example with 10 per page: page 1 returns 10 rows, so the flag is set and a
                    // scroll asks for page 2; page 2 returns 4 rows, the flag stays false, and
                    // scrolling stops asking.
                    if (mHaveMoreDataToLoad) {
                        // Cleared before the request so repeated scroll callbacks during one load
                        // do not ask for the same page twice.
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), productUuid, category_uuid, "", searchText, typeData, ORDER_BY, "", "", current_paging, 0);
                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    public void iv_Search() {
        // Focus is cleared and the keyboard hidden before the text is read, then the whole list
        // reloads from page 1 with the new filter.
        etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        searchText = etSearch.getText().toString();
        initi_list(categoryUuid);
    }

    public void tvAll_tryconnection(View view) {
        initi_list(categoryUuid);
    }

    @Override
    public void Response(Ser_Message data) {
        // Marks in shared preferences that this page has received a list response.
        sharedPreference.setFrgForumFour(true);
        // Page 1 replaces whatever listinfo holds; later pages are appended after the rows already
        // there.
        if (current_paging == 1)
            if (!listinfo.isEmpty())
                listinfo.clear();
        listinfo.addAll(data.getData());
        // The adapter is given the same list object again, so its rows match listinfo before the
        // notify below.
        adapter_forum_list.setData(listinfo);
        // The no-items text depends on the whole list, so an empty later page leaves it hidden
        // while earlier rows remain.
        if (listinfo.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else tvNoitem.setVisibility(View.GONE);
        adapter_forum_list.notifyDataSetChanged();
        // Another page is requested only when this one came back full.
        if (data.getData().size() == data.getMeta().getPerPage()) {
            // A last page that is exactly full still sets the flag. Example with 20 per page and
            // 40 questions: page 2 returns 20, a scroll asks for page 3, which returns 0 rows and
            // clears the flag without changing the list.
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onServerFailure(Ser_Message data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The rows already loaded stay; retry reloads from page 1. After a failed next page the
        // flag stays cleared, so scrolling alone asks for nothing more.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Page 1 hides the list behind the full loader, while later pages keep the list and show
        // the small indicator below it.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Every wait ends with the list visible and all loading, no-network and retry panels
        // hidden.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * The vote, search and dislike callbacks from here down do nothing on this page.
     */
    @Override
    public void submit_vote(Ser_Vote data) {

    }

    @Override
    public void onFailureLike(String t) {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void onServerFailureLike(Ser_Vote data) {

    }

    @Override
    public void onServerFailureserch(Ser_Message data) {

    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void onFailureserch(String t) {

    }

    @Override
    public void Responseserch(Ser_Message data) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void onFailure_dislike(String t) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote data) {

    }

    @Override
    public void submit_dislike(Ser_Vote data) {

    }

    /**
     * The logout wait callbacks leave the screen unchanged.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * All three logout outcomes clear the local session and open Splash in a new, cleared task,
     * unless SetLogOut has done so already.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // SetLogOut has already cleared the session and opened Splash, so its own request's result
        // is ignored.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        // Same early return as in Responce_logout, for a logout request that fails before reaching
        // the server.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        // Same early return as in Responce_logout, for an error answer from the server.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The local session is cleared right after sending the logout request, without waiting for
     * its result.
     */
    @Override
    public void SetLogOut() {
        // Set first so onDestroyView, which runs once the host activity finishes, leaves the
        // logout request running and its callbacks return early.
        loggedOut = true;
        // The request is sent before logoutUser, because it reads the stored uuid and token that
        // logoutUser then clears.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // Only this path adds FLAG_FROM_BACKGROUND; the callback paths use just the new-task and
        // clear-task flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        // Finishing the host activity removes this screen behind the new Splash task.
        getActivity().finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Any other event type is ignored; the reload itself waits for onResume, so it runs only
        // when the page is in front.
        if (event instanceof EventModel) {
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.updateStatusForum) {
                refreshData = true;
            }
        }
    }

    /**
     * A vote made on the question screen (its "four" flag) empties and reloads the list once;
     * otherwise the list reloads only after an updateStatusForum event.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the reload, so one vote causes just one reload.
        if (sharedPreference.get_like_dislike_four()) {
            sharedPreference.Set_like_dislike_four(false);
            // Both listinfo and the adapter are emptied and notified so the old rows disappear
            // before the reload's response comes in.
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_forum_list.clear();
                adapter_forum_list.notifyDataSetChanged();
            }
        } else {
            // With neither flag set, resuming keeps the current list and sends no request.
            if (!refreshData) {
                return;
            }
            refreshData = false;
        }
        // Reloads from page 1 with the stored category and search text.
        initi_list(categoryUuid);
    }
}
