/*
 * Shows a paged, searchable list of forum messages fetched through a DiscussPresenter for the
 * category, product and type held in the fragment's arguments. initi_list resets paging to page 1,
 * asks the presenter for that page and installs a scroll listener that asks for later pages. The
 * presenter then calls back showWait or removeWait, Response or a failure method, and Response
 * merges each page into listinfo before handing it to the adapter. current_paging and
 * mHaveMoreDataToLoad are the state shared by the scroll listener, the wait UI and Response.
 * SetLogOut and the three logout callbacks clear the stored session and restart at Splash, and
 * loggedOut keeps them from doing it twice.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class Frg_Forum_Second extends BaseFragment implements DiscussView , UnauthorizedView {
    /**
     * Set by onMessageEvent when an updateStatusForum event arrives; onResume reloads the list
     * once and resets it.
     */
    private boolean refreshData;

    @Inject
    public RetrofitApiInterface apiInterface;

    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout mainLayout;
    public TextView addConversationText;

    public RecyclerView recyclerView;
    public ProgressView loadingProgress;
    public EditText searchEdit;
    public View searchLayout;
    public TextView noItemText;
    private String searchText = "";

    private FragmentActivity contInst;
    private String categoryUuid, productUuid;
    private int typeData;
    /**
     * One-based page of the last request; 1 marks a fresh load, which makes showWait use the
     * full-screen loading layout and Response clear the list before appending.
     */
    private int current_paging=1;
    private String p_uuid="";
    private ClsSharedPreference sharedPreference;
    private DiscussPresenter discussPresenter;
    private Adapter_Forum_List adapter_forum_list;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_Message> listinfo;
    /**
     * True only while the last page received was full; the scroll listener checks and clears it
     * before requesting, so scrolling never queues a second page request before Response answers.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Set by SetLogOut so onDestroyView keeps the presenter alive and the logout callbacks do not
     * log out and restart a second time.
     */
    private boolean loggedOut;

    public Frg_Forum_Second() {
    }

    /**
     * Values go into the arguments bundle, not fields, because the framework recreates fragments
     * through the empty constructor and restores only the arguments; onCreate reads them back.
     */
    public Frg_Forum_Second(String categoryUuid, String productUuid, int typeData){
        Bundle args = new Bundle();
        args.putString("category_uuid", categoryUuid);
        args.putString("product_uuid", productUuid);
        args.putInt("typeData", typeData);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment built with the empty constructor and no bundle
        // set, so creation needs the three-argument constructor or a bundle with these keys.
        categoryUuid = getArguments().getString("category_uuid");
        productUuid = getArguments().getString("product_uuid");
        typeData = getArguments().getInt("typeData");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_forum_second(this);
        _bindViews(view);
        contInst= getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        addConversationText.setText("افزودن سوال");
        discussPresenter = new DiscussPresenter(apiInterface, this, getActivity(), this);
        // createAdapter uses contInst and recyclerView, so it has to run after _bindViews and the
        // contInst assignment.
        createAdapter ();
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    iv_Search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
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
    private void _bindViews(View view) {
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        loadingLayout = view.findViewById(R.id.rlLoading);
        noItemText = view.findViewById(R.id.tvNoitem);
        retryLayout = view.findViewById(R.id.rlRetry);
        loadingProgress = view.findViewById(R.id.pv_loadingbt);
        mainLayout = view.findViewById(R.id.rlMain);
        recyclerView = view.findViewById(R.id.rvList);
        addConversationText = view.findViewById(R.id.tv_add_conversation);
        searchEdit = view.findViewById(R.id.etSearch);
        searchLayout = view.findViewById(R.id.rlSearch);
        // Both the no-network and retry buttons re-run initi_list with the current category and
        // search text.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> tvAll_tryconnection(v));
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> tvAll_tryconnection(v));
        view.findViewById(R.id.iv_Search).setOnClickListener(v -> iv_Search());
    }
    public void createAdapter (){
        listinfo = new ArrayList<>();
        adapter_forum_list=new Adapter_Forum_List(contInst);
        mLayoutManager = new LinearLayoutManager(this.contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter_forum_list.setData(listinfo);
        recyclerView.setAdapter(adapter_forum_list);
    }
    /**
     * Starts a fresh load: empties the list, resets paging and the more-data flag, requests page 1
     * with searchText, then replaces the scroll listener. With no network it only shows the
     * no-Wi-Fi layout and leaves the current rows.
     */
    public void initi_list(String category){
        categoryUuid=category;
        if (Global.NetworkConnection ()){
            if (!listinfo.isEmpty()){
                listinfo.clear();
            }
            current_paging = 1;
            // Cleared so the new scroll listener cannot ask for page 2 before page 1 has arrived
            // and Response has judged whether it was full.
            mHaveMoreDataToLoad=false;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    productUuid, category, "",searchText ,typeData, 1,"", "",current_paging, 0);
            // drop listeners from earlier loads so only one pages the current list
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // Example: page 1 returns a full page, so scrolling to the end clears the
                    // flag, moves current_paging to 2 and requests page 2; further scrolls are
                    // ignored until Response sets the flag again. The listener keeps the category
                    // passed to initi_list.
                    if(mHaveMoreDataToLoad){
                        mHaveMoreDataToLoad=false;
                        current_paging=current_paging+1;
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(),Frg_Forum_Second.this.productUuid, category, "",searchText, typeData, 1,"", "",current_paging, 0);
                    }
                }
            });
        }else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the keyboard, takes the box's text as the new filter and reloads from page 1; an empty
     * box removes the filter.
     */
    public void iv_Search(){
        searchEdit.clearFocus();
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        searchText = searchEdit.getText().toString();
        initi_list(categoryUuid);
    }
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The first page replaces all content with the loading layout; later pages keep the list
        // visible and show only the small progress view.
        if(current_paging==1){
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        }else{
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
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
    public void onFailure(String message) {
        // The message argument is not shown; a generic error string appears and the retry layout
        // is offered.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message main) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void Response(Ser_Message main) {
        // A successful response sets this preference flag before the list is touched.
        sharedPreference.setFrgForumSecond(true);
        // A page-1 response replaces the rows; any later page is appended to what is already
        // there.
        if (current_paging==1) {
            if(!listinfo.isEmpty()){
                listinfo.clear();
            }
        }
        listinfo.addAll(main.getData());
        adapter_forum_list.setData(listinfo);

        if (listinfo.size()==0){
            noItemText.setVisibility(View.VISIBLE);
        }else {
            noItemText.setVisibility(View.GONE);
        }
        adapter_forum_list.notifyDataSetChanged();
        // A full page means more may exist: with perPage 10, a reply of 10 items lets the next
        // scroll load another page, while 7 items stop paging.
        if ((main.getData().size() )== main.getMeta().getPerPage()) {
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }
    }

    /**
     * The search, vote and dislike callbacks of DiscussView have empty bodies here; this screen
     * loads and searches only through Get_Discuss.
     */
    @Override
    public void Responseserch(Ser_Message main) {

    }

    @Override
    public void onFailureserch(String message) {

    }

    @Override
    public void onServerFailureserch(Ser_Message main) {

    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void submit_vote(Ser_Vote main) {

    }

    @Override
    public void onFailureLike(String message) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote main) {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void submit_dislike(Ser_Vote main) {

    }

    @Override
    public void onFailure_dislike(String message) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote main) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void SetLogOut() {
        loggedOut = true;
        // The session uuid and token are read for the request before logoutUser is called.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        startActivity(new Intent(getActivity(), Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND));
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void onFailure_logout(String message) {
        // After SetLogOut the reply to its own request returns here with no effect; without it,
        // any logout reply still clears the session and starts Splash.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        contInst.startActivity((new Intent(contInst, Splash.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change main) {
        // Same guard as onFailure_logout, for a server-side failure reply.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        contInst.startActivity((new Intent(contInst, Splash.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change main) {
        // Same guard as onFailure_logout, for a successful reply.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        contInst.startActivity((new Intent(contInst, Splash.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this preference flag is set, it is reset and the rows are emptied at once, then the
        // list reloads from page 1.
        if (sharedPreference.get_like_dislike_second()){
            sharedPreference.Set_like_dislike_second(false);
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_forum_list.clear();
                adapter_forum_list.notifyDataSetChanged();
            }
        }else {
            // Without that flag, resuming reloads only once after an updateStatusForum event;
            // otherwise the current rows and page are kept.
            if (!refreshData) {
                return;
            }

            refreshData = false;
        }
        initi_list(categoryUuid);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object notifyType) {
        // Only an EventModel of type updateStatusForum counts; any other posted object is ignored,
        // and the reload waits for the next onResume.
        if (notifyType instanceof EventModel) {
            EventModel eventModel = ((EventModel) notifyType);
            if (eventModel.getType() == EventModel.TYPE_MODEL.updateStatusForum) {
                refreshData = true;
            }
        }
    }

    /**
     * Retries with the stored category and search text, starting again from page 1.
     */
    public void tvAll_tryconnection(View view) {
        initi_list(categoryUuid);
    }
}
