/*
 * Shows the signed-in user's forum answers as a paged list that can be filtered and searched.
 * onCreateView injects the API interface and builds MyForumAnswerPresenter, the list adapter and
 * the filter spinner. InitList then starts a load from page one and installs an endless-scroll
 * listener that asks for later pages. The presenter reports back through showWait, removeWait,
 * response, the failure callbacks and SetLogOut. response merges each page into listInfo and
 * decides whether more pages exist. A forum-status event only sets a flag, and the reload happens
 * on the next onResume.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Answer;
import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Adapter.Adapter_Days;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_MyForumAnswer extends BaseFragment implements MyForumAnswerView {

    public RecyclerView recyclerView;
    /**
     * Set by injection in onCreateView before the presenter is built; it is public so
     * Frg_MyForumAnswer_MembersInjector can assign it.
     */
    public RetrofitApiInterface apiInterface;
    private LinearLayoutManager linearLayoutManager;

    public View spinnerLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public ProgressView loadingProgress;
    public TextView noItemText;
    public TextView countText;


    /**
     * Page currently requested: 1 after InitList, then raised by one for each load-more. showWait
     * and response both read it to tell a first page from an appended one.
     */
    private int current_paging;
    /**
     * Gate for load-more. It is false while a request is in flight or after a short page, and true
     * only after response receives a full page.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Backing list for the adapter. It is created in CreateAdapter, cleared on a fresh load and
     * appended to by later pages.
     */
    private List<Obj_Answers> listInfo;


    private ClsSharedPreference sharedPreference;
    private Adapter_Days adapter_days;
    /**
     * Set by onMessageEvent and consumed in onResume, so a forum-status change triggers a single
     * reload when the screen comes back.
     */
    private boolean refreshData;
    public Spinner filterSpinner;
    public View countSection;
    public EditText searchEditText;
    public View searchLayout;
    /**
     * Filter sent with every request; it starts as "all", matching the spinner's first entry.
     */
    private String activity_type = "all";

    private Context context;
    private Adapter_Froum_Single adapter;
    private MyForumAnswerPresenter myPaymentsPresenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_forum, container, false);
        _bindViews(v);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myForum(this);
        myPaymentsPresenter = new MyForumAnswerPresenter(apiInterface, this);

        searchLayout.setVisibility(View.VISIBLE);

        // CreateAdapter creates listInfo and the layout manager, so it must run before anything
        // calls InitList.
        CreateAdapter();
        spinner();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. After the keyboard is
                // hidden, returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEditText.clearFocus();
                    // hide virtual keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    InitList();
                }
                return false;
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        myPaymentsPresenter.onDestroy();
        super.onDestroyView();
    }

    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        retryLayout = v.findViewById(R.id.rlRetry);
        loadingLayout = v.findViewById(R.id.rlLoading);
        loadingProgress = v.findViewById(R.id.pv_loadingbt);
        recyclerView = v.findViewById(R.id.rvList);
        noItemText = v.findViewById(R.id.tvNoitem);
        countText = v.findViewById(R.id.tvCount);
        countSection = v.findViewById(R.id.llCountSection);
        spinnerLayout = v.findViewById(R.id.rlSpinner);
        filterSpinner = v.findViewById(R.id.spinner);
        searchEditText = v.findViewById(R.id.etSearch);
        searchLayout = v.findViewById(R.id.rlSearch);

        // The offline button and the retry button both restart from page one through the same
        // handler.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v1 -> tvAll_tryconnection(v1));
        v.findViewById(R.id.tvRetry).setOnClickListener(v12 -> tvAll_tryconnection(v12));
        v.findViewById(R.id.iv_Search).setOnClickListener(v13 -> iv_Search(v13));
    }

    private void spinner() {
        spinnerLayout.setVisibility(View.VISIBLE);
        List<String> categories = new ArrayList<>();
        categories.add("همه پاسخ ها");
        categories.add("لایک های شما");
        categories.add("تاییدشده پشتیبان");

        adapter_days = new Adapter_Days(context, R.layout.spinner_cities_provinces, categories);
        filterSpinner.setAdapter(adapter_days);

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String lang;

                view.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Positions map to the activity_type values sent to the server: 0 to "all", 1 to
                // "favorites" and 2 to "cuppeds". Any other position leaves activity_type
                // unchanged. The list then reloads from page one under the new filter.
                switch (position) {
                    case 0:
                        lang = "all";
                        activity_type = lang;
                        break;
                    case 1:
                        lang = "favorites";
                        activity_type = lang;
                        break;
                    case 2:
                        lang = "cuppeds";
                        activity_type = lang;
                        break;
                }

                InitList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void CreateAdapter() {
        adapter = new Adapter_Froum_Single(context);
        adapter.setShowButtonQuestion(true);
        // The like and dislike callbacks, for answers and for their children, are left empty here,
        // so taps on those buttons make no request from this screen.
        adapter.setListener(new Adapter_Froum_Single.OnclickListener() {
            @Override
            public void OnclickLike(int position, List<Obj_Answers> items, TextView textLikeFroum, TextView textdislikeFroum, AVLoadingIndicatorView pvcountLoading) {

            }

            @Override
            public void Onclickdislike(int position, List<Obj_Answers> items, TextView textLikeFroum, TextView textdislikeFroum, AVLoadingIndicatorView pvcountLoading) {

            }

            @Override
            public void OnclickLikeChild(int position, int positionItem, List<Obj_Answers> items, TextView textLikeFroum, TextView textdislikeFroum, AVLoadingIndicatorView pvcountLoading) {

            }

            @Override
            public void OnclickdislikeChild(int position, int positionItem, List<Obj_Answers> items, TextView textLikeFroum, TextView textdislikeFroum, AVLoadingIndicatorView pvcountLoading) {

            }

        });
        listInfo = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is given the empty listInfo up front, so the list renders empty until
        // response fills it.
        adapter.setData(listInfo, "", 0);
        recyclerView.setAdapter(adapter);
    }

    public void InitList() {
        // When offline, only the no-connection layout is shown; the current rows and paging state
        // are kept.
        if (Global.NetworkConnection()) {
            // Clearing here drops the old rows before the new request; response also clears the
            // list when it handles page one.
            if (!listInfo.isEmpty())
                listInfo.clear();
            current_paging = 1;
            // Closing the gate stops the scroll listener from asking for page two before the first
            // page has been answered.
            mHaveMoreDataToLoad = false;
            myPaymentsPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    searchEditText.getText().toString(), activity_type, 1, 0);
            // Removing the old listeners first leaves only this endless-scroll listener attached,
            // however many times InitList runs.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Pages are counted in current_paging rather than taken from current_page. For
                    // example, after a full first page the gate is open. Scrolling near the end
                    // closes it, sets current_paging to 2 and requests page 2, and the gate
                    // reopens only if that page is also full.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging = current_paging + 1;
                        myPaymentsPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                                searchEditText.getText().toString(), activity_type, current_paging, 0);
                    }
                }
            });

        } else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Events of other types are ignored; only updateStatusForum marks the list as stale.
        if (event instanceof EventModel) {

            EventModel eventModel = (EventModel) event;
            if (eventModel.getType() == EventModel.TYPE_MODEL.updateStatusForum)
                refreshData = true;
        }
    }

    public void iv_Search(View v) {
        InitList();
    }

    public void tvAll_tryconnection(View v) {
        InitList();
    }

    @Override
    public void onServerFailure(Ser_Message_Answer response) {
        // A server-side error and a transport failure both show the retry layout, whose button
        // reruns InitList.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page one fills the screen with the loading layout. Later pages keep the rows visible and
        // show only the small progress view.
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Events that arrive while the screen is away are folded into one InitList here.
        if (refreshData) {
            refreshData = false;
            InitList();
        }
    }

    @Override
    public void response(Ser_Message_Answer response) {
        // A page-one reply replaces the list, and later pages append to it.
        if (current_paging == 1)
            if (!listInfo.isEmpty())
                listInfo.clear();
        listInfo.addAll(response.getData());
        adapter.setData(listInfo, "", 0);
        if (listInfo.size() == 0)
            noItemText.setVisibility(View.VISIBLE);
        else
            noItemText.setVisibility(View.GONE);
        // An empty count text hides the count section altogether.
        if (response.getCount_text().length() == 0)
            countSection.setVisibility(View.GONE);
        else {
            countText.setText(response.getCount_text() + "");
            countSection.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        // A page exactly as long as the server's per-page size opens the gate for another load,
        // and a shorter page ends paging. With perPage 10, a page of 10 rows allows the next
        // request, while 7 rows stop there. A final page of exactly 10 costs one extra request
        // that returns 0 rows and then closes the gate.
        if (response.getData().size() == response.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    /**
     * The server no longer accepts the session (401): it is removed here and the app restarts
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }
}
