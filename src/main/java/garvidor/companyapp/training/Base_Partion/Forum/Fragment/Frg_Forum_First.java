/*
 * Shows a searchable, paged list of forum messages for one product and category, fetched through a
 * DiscussPresenter that reports back through the DiscussView callbacks in this class. onCreateView
 * wires the views and presenter, then createAdapter builds the list and calls initi_list.
 * initi_list resets paging, requests page one and installs a scroll listener that requests later
 * pages. Response fills the shared listinfo and decides whether more pages exist. The loggedOut
 * flag lets SetLogOut own the sign-out, so the logout callbacks and onDestroyView step aside.
 * onResume reloads when a preference flag or a forum event asks for it.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.annotation.SuppressLint;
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

import androidx.constraintlayout.widget.ConstraintLayout;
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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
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

public class Frg_Forum_First extends BaseFragment implements DiscussView, UnauthorizedView {

    public RelativeLayout noWifiLayout, loadingLayout, mainLayout, retryLayout;
    public TextView noItemText, addConversationText;
    public RecyclerView recyclerView;
    public ProgressView loadingProgress;
    @Inject
    public RetrofitApiInterface apiInterface;
    public EditText searchEditText;
    public View searchLayout;
    private Adapter_Forum_List adapter_forum_list;
    private DiscussPresenter discussPresenter;
    private String productUuid;
    private String categoryUuid;
    private List<Obj_Message> listinfo;
    /**
     * One-based page counter; the value 1 marks a fresh load, which Response and showWait handle
     * differently from later pages.
     */
    private int current_paging = 1;
    private String p_uuid = "";
    /**
     * Set by Response only when the last page came back full; the scroll listener sends a
     * next-page request only while this is true.
     */
    private boolean mHaveMoreDataToLoad = false;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private FragmentActivity contInst;
    private View view;
    /**
     * Sent with every list request, first page and later ones, so a search also filters
     * pagination.
     */
    private String searchText = "";
    /**
     * Read each time a request is built, so a change through setOrderBy only applies from the next
     * initi_list call.
     */
    private int orderBy = 0;
    private int typeData = 0;
    /**
     * Set by a forum-status event and consumed in onResume, so the reload waits until the fragment
     * is visible again.
     */
    private boolean refreshData;
    /**
     * Set by SetLogOut so that the later logout callbacks return early and onDestroyView leaves
     * the presenter running.
     */
    private boolean loggedOut;

    public Frg_Forum_First() {
    }

    /**
     * Values go into the arguments bundle rather than fields, so they survive when the framework
     * recreates the fragment through the no-argument constructor; onCreate reads them back.
     */
    public Frg_Forum_First(String cat_uuid, String productUuid, int typeData) {
        Bundle args = new Bundle();
        args.putString("category_uuid", cat_uuid);
        args.putString("product_uuid", productUuid);
        args.putInt("typeData", typeData);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set; a fragment built with the no-argument constructor and no
        // setArguments call would throw here.
        categoryUuid = getArguments().getString("category_uuid");
        productUuid = getArguments().getString("product_uuid");
        typeData = getArguments().getInt("typeData");
    }

    private void _bindViews(View view) {
        noWifiLayout = (RelativeLayout) view.findViewById(R.id.rlNoWifi);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rlLoading);
        noItemText = (TextView) view.findViewById(R.id.tvNoitem);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rlRetry);
        loadingProgress = (ProgressView) view.findViewById(R.id.pv_loadingbt);
        mainLayout = (RelativeLayout) view.findViewById(R.id.rlMain);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvList);
        ConstraintLayout addConversationLayout = view.findViewById(R.id.cl_add_conversation);
        addConversationText = view.findViewById(R.id.tv_add_conversation);
        searchEditText = view.findViewById(R.id.etSearch);
        searchLayout = view.findViewById(R.id.rlSearch);

        // Both the no-connection button and the retry button restart the list from page one
        // through initi_list.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onTryConnectionClick);
        view.findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClick);
        view.findViewById(R.id.tv_add_conversation).setOnClickListener(this::onAddConversationClick);
        view.findViewById(R.id.iv_Search).setOnClickListener(this::onSearchClick);
    }

    private void onTryConnectionClick(View v) {
        tvAll_tryconnection(v);
    }

    private void onRetryClick(View v) {
        tvAll_tryconnection(v);
    }

    private void onAddConversationClick(View v) {
        tv_add_conversation();
    }

    private void onSearchClick(View v) {
        iv_Search();
    }

    @Override
    public void SetLogOut() {
        // Set before the logout request so that whichever logout callback arrives finds the flag
        // and does not clear the session or start Splash a second time.
        loggedOut = true;
        discussPresenter.Logout(
                sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(),
                Global.getMacAddr(), 0);

        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK starts Splash in a fresh task and drops the activities behind
        // it, so Back cannot return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * The value 1 passed to LinearLayoutManager is the vertical orientation written as a literal,
     * which is why the lint warning is suppressed.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        //Creat RecyclerView
        listinfo = new ArrayList<>();
        // listinfo is handed to the adapter and later filled in place, so Response only needs to
        // notify the adapter. This must run after _bindViews, the presenter and the preferences
        // exist, because initi_list uses all three.
        adapter_forum_list = new Adapter_Forum_List(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter_forum_list.setData(listinfo);
        recyclerView.setAdapter(adapter_forum_list);

        initi_list(categoryUuid);
    }

    /**
     * Restarts the list: clears the shared list, sets paging back to 1 and requests the first
     * page. For example, after scrolling to page 3, a new search sets current_paging to 1, so
     * Response treats the next result as a first page and puts pinned messages back at the top.
     */
    public void initi_list(String cat_uuid) {

        this.categoryUuid = cat_uuid;
        try {
            if (Global.NetworkConnection()) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
                current_paging = 1;
                // Kept false until the first page arrives, so scrolling before then sends no
                // request.
                mHaveMoreDataToLoad = false;

                discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), productUuid, cat_uuid, "", searchText, typeData, orderBy, "", "", current_paging, 0);
                // drop listeners from earlier loads so only one pages the current list
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter advances on every load-more event, while a request goes out
                        // only when the previous page was full. With mHaveMoreDataToLoad true and
                        // current_paging 2, a scroll moves to 3 and requests page 3.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), productUuid, cat_uuid, "", searchText, typeData, orderBy, "", "", current_paging, 0);

                        }
                    }
                });
            } else {
                // Without a connection the current list is left untouched and only the
                // no-connection layout is shown.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Same steps as the keyboard search action: hide the keyboard, take the typed text and reload
     * from page one.
     */
    public void iv_Search() {
        searchEditText.clearFocus();
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchText = searchEditText.getText().toString();
        initi_list(categoryUuid);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_forum_first(this);

        _bindViews(view);
        // contInst and sharedPreference must be set before createAdapter, since the first request
        // reads the stored user id and token.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        addConversationText.setText("افزودن سوال");
        discussPresenter = new DiscussPresenter(apiInterface, this, getActivity(), this);
        createAdapter();
        searchLayout.setVisibility(View.VISIBLE);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEditText.clearFocus();
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    searchText = searchEditText.getText().toString();
                    initi_list(categoryUuid);
                }
                // Returning false leaves the editor action to its default handling after the
                // search has been started.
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


    @Override
    public void onFailure(String failuerMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String failuerMessage) {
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
    public void onServerFailure_logout(Ser_Status_Change result) {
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
    public void Responce_logout(Ser_Status_Change result) {
        if (loggedOut) {
            return;
        }
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onServerFailure(Ser_Message result) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message result) {
        try {
            sharedPreference.setFrgForumFirst(true);

            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }

                for (int i = 0; i < result.getPinned_messages().size(); i++) {
                    result.getPinned_messages().get(i).setPin(true);
                }
                listinfo.addAll(result.getPinned_messages());
            }

            listinfo.addAll(result.getData());
            adapter_forum_list.setData(listinfo);
            if (listinfo.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }

            adapter_forum_list.notifyDataSetChanged();
            if (result.getData().size() == result.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The search, vote, dislike and logout wait callbacks from the view interface are left empty
     * because this screen does not use them.
     */
    @Override
    public void onFailureserch(String failuerMessage) {

    }

    @Override
    public void onServerFailureserch(Ser_Message result) {

    }

    @Override
    public void Responseserch(Ser_Message result) {

    }

    @Override
    public void onFailureLike(String failuerMessag) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote result) {

    }

    @Override
    public void onFailure_dislike(String failuerMessage) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote result) {

    }

    @Override
    public void submit_vote(Ser_Vote result) {

    }

    @Override
    public void submit_dislike(Ser_Vote result) {

    }

    @Override
    public void removeWait() {
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);

    }


    @Override
    public void removeWaitserch() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    public void tvAll_tryconnection(View v) {
        initi_list(categoryUuid);
    }

    /**
     * Opens Act_SelectType with p_uuid, which this class never reassigns, and a fixed type value.
     */
    public void tv_add_conversation() {

        Intent i = new Intent(contInst, Act_SelectType.class);
        i.putExtra("p_uuid", p_uuid);
        i.putExtra("type_product", 4);
        contInst.startActivity(i);

    }

    /**
     * Stores the ordering only and does not reload; a search, retry or refresh on resume applies
     * it.
     */
    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.updateStatusForum) {
                refreshData = true;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (sharedPreference.get_like_dislike_all()) {
                sharedPreference.Set_like_dislike_all(false);
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_forum_list.clear();
                    adapter_forum_list.notifyDataSetChanged();
                }
                initi_list(categoryUuid);
            } else {
                if (refreshData) {
                    refreshData = false;

                    initi_list(categoryUuid);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
