package garvidor.companyapp.training.Base_Partion.Search.Fragment;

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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A search tab (Frg_Product, Frg_File, Frg_Fasl, Frg_Train). Act_Search calls InitList with the search
 * text when the tab is shown or the text changes; the results are listed until the next search.
 */
public abstract class Frg_SearchTab extends Fragment implements SearchView, UnauthorizedView {
    /**
     * Most results asked for in one search.
     */
    private static final int LIMIT = 50;

    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public TextView noItemText;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private SearchPresenter searchPresenter;
    private RecyclerView.Adapter<?> adapter;
    private List<Obj_Data> listInfo;
    private String value;
    /**
     * search_type of this tab: 1 products, 2 files, 3 chapters, 4 trainings.
     */
    private final int searchType;

    Frg_SearchTab(int searchType) {
        this.searchType = searchType;
    }

    /** Has the app's component fill retrofitApiInterface. */
    abstract void inject(Global app);

    /** The tab's list adapter, showing rows. */
    abstract RecyclerView.Adapter<?> createAdapter(Context context, List<Obj_Data> rows);

    /**
     * Marks the tab as searching (its prefs flag): while set, Act_Search sends the tab no other search.
     */
    abstract void setSearching(ClsSharedPreference sharedPreference, boolean searching);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_search, container, false);
        recyclerView = view.findViewById(R.id.rvList);
        loadingLayout = view.findViewById(R.id.rlLoading);
        retryLayout = view.findViewById(R.id.rlRetry);
        noItemText = view.findViewById(R.id.tvNoitem);
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> InitList(value));

        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        inject((Global) getActivity().getApplication());
        searchPresenter = new SearchPresenter(retrofitApiInterface, this, context, this);

        listInfo = new ArrayList<>();
        adapter = createAdapter(context, listInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Searches for value (null before anything was typed). Without a network it only says so.
     */
    public void InitList(String value) {
        this.value = value;
        if (Global.NetworkConnection()) {
            setSearching(sharedPreference, true);
            searchPresenter.GetSearchList(value, sharedPreference.get_api_token(), "", searchType, 0, LIMIT);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ShowWait() {
        retryLayout.setVisibility(View.GONE);
        noItemText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWait() {
        loadingLayout.setVisibility(View.GONE);
        setSearching(sharedPreference, false);
    }

    @Override
    public void Response(Ser_Search response) {
        listInfo.clear();
        listInfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listInfo.isEmpty() ? View.VISIBLE : View.GONE);
        // Text typed while this search ran was not sent (the tab was searching): search it now.
        String typed = ((Act_Search) getActivity()).searchEditText.getText().toString();
        if (!typed.equals(value == null ? "" : value)) {
            InitList(typed);
        }
    }

    @Override
    public void OnServerFailur(Ser_Search response) {
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailure(String message) {
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // No logout request is sent from this tab, so its callbacks never fire.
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
        sharedPreference.logoutUser();
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }

    /**
     * A search still running when the screen closes is dropped. A tab restored without ever
     * showing has no presenter.
     */
    @Override
    public void onDestroy() {
        if (searchPresenter != null)
            searchPresenter.onDestroy();
        super.onDestroy();
    }
}
