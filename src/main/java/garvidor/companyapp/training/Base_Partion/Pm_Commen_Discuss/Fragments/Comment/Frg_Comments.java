/*
 * Shows one product's comments as a paged list fed by DiscussPresenter. onCreateView must run
 * before any load: it finds the views, has the retrofit interface injected, builds the presenter
 * and adapter, and hooks the retry buttons and the endless scroll listener to the loaders. Every
 * load goes through getPage, which asks the presenter for page current_paging; the answer comes
 * back on the main thread through showWait, removeWait, Response, the failure callbacks or
 * SetLogOut. current_paging and mHaveMoreDataToLoad are shared by initi_list, the scroll listener
 * and Response: each request clears the flag, and only a full page in Response sets it again.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Comments page of a product (the second page of Act_Training_Single). The host sets the product
 * with set_product_uuid and loads the list with initi_list; further pages load on scroll.
 */
public class Frg_Comments extends Fragment implements DiscussView, UnauthorizedView {

    /**
     * Message type of product comments in the discuss list; comments are sent with the same
     * reference id 1 (Act_AddComment).
     */
    private static final int TYPE_COMMENT = 1;

    /**
     * Set by the injection in onCreateView before the presenter is built; public so the injector
     * can assign it directly.
     */
    public RetrofitApiInterface retrofitInterface;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView noItemText;
    private boolean hideLike;
    private String product_uuid;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private DiscussPresenter discussPresenter;
    private Adapter_Comment adapter;
    private List<Obj_Message> listInfo;
    /**
     * Page the next request asks for, starting at 1; initi_list resets it and the scroll listener
     * raises it just before getPage.
     */
    private int current_paging = 1;
    /**
     * True only after Response got a full page; each request clears it first, so scroll events
     * while a page is loading ask for nothing.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * The system recreates the fragment through this constructor with the saved arguments;
     * onCreateView reads "hideLike" from them, so a fragment made any other way needs arguments
     * before its view is built.
     */
    public Frg_Comments() {
    }

    /**
     * hideLike hides the like counter of each comment. It is kept in the fragment's arguments, so
     * a fragment the system restores reads the same value in onCreateView.
     */
    public Frg_Comments(boolean hideLike) {
        Bundle args = new Bundle();
        args.putBoolean("hideLike", hideLike);
        setArguments(args);
    }

    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_comments, container, false);
        recyclerView = view.findViewById(R.id.rvList);
        loadingLayout = view.findViewById(R.id.rlLoading);
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        retryLayout = view.findViewById(R.id.rlRetry);
        noItemText = view.findViewById(R.id.tvNoitem);
        // Both the no-network and the retry buttons start over from page 1 rather than repeating
        // the failed page.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());

        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_list_comments(this);
        // Needs retrofitInterface, which the injection just above sets; the fragment serves as
        // both the list view and the 401 handler.
        discussPresenter = new DiscussPresenter(retrofitInterface, this, context, this);

        listInfo = new ArrayList<>();
        adapter = new Adapter_Comment(context, Adapter_Comment.Type.train);
        hideLike = getArguments().getBoolean("hideLike");
        adapter.setHideLike(hideLike);
        // listInfo is only cleared and refilled in Response, never replaced by another list.
        adapter.setData(listInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Clearing the flag before the request stops the many scroll events of one fling
                // from asking again; e.g. with pages 1 and 2 shown, reaching the end asks for page
                // 3, and later events wait for its Response.
                if (mHaveMoreDataToLoad) {
                    mHaveMoreDataToLoad = false;
                    current_paging = current_paging + 1;
                    getPage();
                }
            }
        });
        // The host calls initi_list when its comments tab is first opened.
        return view;
    }

    /**
     * Disposing cancels pending requests, so no callback reaches views that are gone; the old
     * presenter cannot serve again, and the next onCreateView builds a new one.
     */
    @Override
    public void onDestroyView() {
        discussPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Loads the comments again from page 1. Without a network only the no-network layout shows.
     */
    public void initi_list() {
        // Offline, the rows, the page number and the flag are left as they are.
        if (Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.GONE);
            current_paging = 1;
            // Keeps the scroll listener from asking for page 2 while page 1 is still loading.
            mHaveMoreDataToLoad = false;
            getPage();
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getPage() {
        // Only the product and the type filter the query; the other text filters are empty, and
        // order_by and offset are 0.
        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid,
                "", "", "", TYPE_COMMENT, 0, "", "", current_paging, 0);
    }

    @Override
    public void showWait() {
        // A new attempt hides the retry layout left by the last failure.
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Page 1 replaces the list and later pages are added to it; only a full page allows another.
     */
    @Override
    public void Response(Ser_Message response) {
        // current_paging is 1 only for a request started by initi_list, so a reload replaces the
        // old rows while later pages append.
        if (current_paging == 1)
            listInfo.clear();
        listInfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listInfo.isEmpty() ? View.VISIBLE : View.GONE);
        // E.g. with perPage 10, a page of 10 rows lets the next scroll ask for the following page,
        // while 7 rows end paging. A failed page leaves the flag false, so after a failure only
        // the retry buttons load again, from page 1.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        // Rows already shown stay in place; the response argument is not read.
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        // Request error: the message text is not shown, only a fixed string.
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // Search, votes and logout are not requested from this page, so their callbacks never fire.
    @Override
    public void showWaitserch() {
    }

    @Override
    public void removeWaitserch() {
    }

    @Override
    public void Responseserch(Ser_Message response) {
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
    }

    @Override
    public void onFailureserch(String message) {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void submit_vote(Ser_Vote response) {
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
    }

    @Override
    public void onFailureLike(String message) {
    }

    @Override
    public void showWait_dislike() {
    }

    @Override
    public void removeWait_dislike() {
    }

    @Override
    public void submit_dislike(Ser_Vote response) {
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
    }

    @Override
    public void onFailure_dislike(String message) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    /**
     * The server no longer accepts the session (401): it is removed here and the app restarts
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        // The session is cleared before Splash starts; NEW_TASK with CLEAR_TASK removes every
        // activity of the task, so back cannot return to this screen.
        sharedPreference.logoutUser();
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }
}
