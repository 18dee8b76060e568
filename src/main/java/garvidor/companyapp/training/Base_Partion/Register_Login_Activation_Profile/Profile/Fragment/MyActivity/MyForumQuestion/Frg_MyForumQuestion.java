/*
 * Shows the user's forum questions in a paged list that can be filtered by a spinner and narrowed
 * by a search field. onCreateView binds the views, injects the API and creates a
 * MyForumQuestionPresenter, which fetches pages and calls back through MyForumQuestionView.
 * InitList restarts from page 1 and installs a scroll listener for later pages. listInfo,
 * current_paging and mHaveMoreDataToLoad are shared between InitList, that listener and response.
 * Failures show retry or no-connection layouts whose views call InitList again.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Adapter.Adapter_Days;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_MyForumQuestion extends Fragment implements MyForumQuestionView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Context context;
    private ClsSharedPreference sharedPreference;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public ProgressView progressBar;
    public RecyclerView recyclerView;
    private Adapter_Forum_List adapter;
    private List<Obj_Message> listInfo;
    public TextView noItemText;
    public TextView countText;
    public View countSection;
    public View spinnerSection;
    public EditText searchEdit;
    public View searchSection;
    /**
     * Filter sent with every request; the spinner switches it between "all" and "favorites".
     */
    private String activity_type = "all";

    //---------------------------------------------------------- Pagination
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Page most recently requested, reset to 1 by InitList; showWait and response read it to tell
     * a first load from a follow-up page.
     */
    private int current_paging;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced on each InitList, so only one listener, with fresh scroll state, asks for more
     * pages.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    //---------------------------------------------------------- Pagination

    //---------------------------------------------------------- Spinner
    public Spinner spinner;
    private Adapter_Days adapter_days;
    //---------------------------------------------------------- Spinner

    private MyForumQuestionPresenter myPaymentsPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        _bindViews(view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myForum(this);
        myPaymentsPresenter = new MyForumQuestionPresenter(retrofitApiInterface, this);
        searchSection.setVisibility(View.VISIBLE);
        CreateAdapter();
        // Nothing in onCreateView calls InitList directly; loads start from the spinner's
        // selection callback, the search key or button, or the retry views.
        spinner();
        // The search key goes to onEditorAction in this fragment.
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the views are torn down, so a late answer does not reach
        // views of a destroyed layout.
        myPaymentsPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Besides looking up the views, wires the three clickable views to ForumQuestionClickListener
     * with types 0, 1 and 2.
     */
    private void _bindViews(View view) {
        noWifiLayout = (RelativeLayout) view.findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rlRetry);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rlLoading);
        progressBar = (ProgressView) view.findViewById(R.id.pv_loadingbt);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvList);
        noItemText = (TextView) view.findViewById(R.id.tvNoitem);
        countText = (TextView) view.findViewById(R.id.tvCount);
        countSection = (View) view.findViewById(R.id.llCountSection);
        spinnerSection = (View) view.findViewById(R.id.rlSpinner);
        searchEdit = (EditText) view.findViewById(R.id.etSearch);
        searchSection = (View) view.findViewById(R.id.rlSearch);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        ((View) view.findViewById(R.id.tvAll_tryconnection)).setOnClickListener(new ForumQuestionClickListener(this, 0));
        ((View) view.findViewById(R.id.tvRetry)).setOnClickListener(new ForumQuestionClickListener(this, 1));
        ((View) view.findViewById(R.id.iv_Search)).setOnClickListener(new ForumQuestionClickListener(this, 2));
    }

    // Entry points used by the listener classes
    public static void invokeTryConnectionClick(Frg_MyForumQuestion question, View view) {
        question.onTryConnectionClick(view);
    }

    public static void invokeSearchClick(Frg_MyForumQuestion question, View view) {
        question.onSearchClick(view);
    }

    public static void invokeRetryClick(Frg_MyForumQuestion question, View view) {
        question.onRetryClick(view);
    }

    /**
     * Lets ForumAnswerEditorListener reach the private editor handler; the boolean is passed back
     * unchanged.
     */
    public static boolean invokeEditorAction(Frg_MyForumQuestion question, TextView textView, int i, KeyEvent keyEvent) {
        return question.onEditorAction(textView, i, keyEvent);
    }

    private void onTryConnectionClick(View view) {
        tvAll_tryconnection(view);
    }

    private void onRetryClick(View view) {
        tvAll_tryconnection(view);
    }

    private void onSearchClick(View view) {
        iv_Search(view);
    }

    /**
     * Only the keyboard's search action reloads, after dropping focus and hiding the keyboard.
     * false is returned in every case, so the action is never reported as handled and the editor's
     * default handling still runs.
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            searchEdit.clearFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            InitList();
        }
        return false;
    }

    /**
     * The labels are matched to activity_type by position, so the order of the add calls must
     * match the cases in onItemSelected.
     */
    private void spinner() {
        spinnerSection.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        list.add("" + "همه سوالات");
        list.add("" + "لایک های شما");

        adapter_days = new Adapter_Days(context, R.layout.spinner_cities_provinces, list);
        spinner.setAdapter(adapter_days);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                view.setBackgroundColor(getResources().getColor(R.color.transparent));
                switch (position) {
                    case 0:
                        activity_type = "all";
                        break;
                    case 1:
                        activity_type = "favorites";
                        break;
                }
                // Every reported selection restarts the list from page 1 with the new filter and
                // the current search text.
                InitList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void CreateAdapter() {
        adapter = new Adapter_Forum_List(context);
        listInfo = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.setData(listInfo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the list, requests page 1 with offset 0 and installs a new scroll listener. Without a
     * connection it only shows the no-connection layout and keeps the old list and listener.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            if (!listInfo.isEmpty()) {
                listInfo.clear();
            }
            // Set before getData because the presenter calls showWait at once, and showWait picks
            // the full-screen loader only when this is 1.
            current_paging = 1;
            // Kept closed until page 1 answers, so scrolling cannot request page 2 before the
            // first page is in.
            mHaveMoreDataToLoad = false;
            myPaymentsPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), searchEdit.getText().toString(), activity_type, current_paging, 0);
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // The page argument is ignored in favour of current_paging. Lowering the flag
                    // before the call means repeated scroll events send one request per page, and
                    // response raises it again only after a full page.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging = current_paging + 1;
                        myPaymentsPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), searchEdit.getText().toString(), activity_type, current_paging, 0);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared by try-connection and retry, so a retry after a failed later page also starts over
     * from page 1.
     */
    public void tvAll_tryconnection(View view) {
        InitList();
    }

    public void iv_Search(View view) {
        InitList();
    }

    @Override
    public void response(Ser_Message _response) {
        // A page-1 answer replaces the shown items, and any later page is appended to them.
        if (current_paging == 1 && !listInfo.isEmpty()) {
            listInfo.clear();
        }
        listInfo.addAll(_response.getData());
        adapter.setData(listInfo);
        // The empty-list text depends on the whole list, so it appears only when nothing has been
        // loaded, not when a later page comes back empty.
        if (listInfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        if (_response.getCount_text().length() == 0) {
            countSection.setVisibility(View.GONE);
        } else {
            countText.setText("" + _response.getCount_text());
            countSection.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();

        // A full page means more may follow: with 10 per page, 10 items allow the next scroll load
        // and 7 items stop paging. An exactly full last page leads to one more request, which
        // returns fewer items and closes paging.
        if (_response.getData().size() == _response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The first page covers the content with the loading layout, while later pages keep the
        // list visible and show only the small progress view.
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Called before every outcome, so onFailure and onServerFailure show the retry layout
        // again after this hides it.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message passed in is not shown; the user gets a fixed text and the retry layout,
        // whose view calls InitList.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message _response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The server no longer accepts the session (401): it is removed here and the app restarts
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        // NEW_TASK together with CLEAR_TASK starts Splash in a fresh task and drops the existing
        // activities, so Back cannot return here; finish also ends the host activity.
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }
}
