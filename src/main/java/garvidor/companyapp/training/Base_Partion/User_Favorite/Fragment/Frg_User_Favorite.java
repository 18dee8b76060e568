/*
 * Fetches the bookmark list page by page through User_Favorite_Presenter.Get_List and shows the
 * rows in an Adapter_Courses over listinfo. The scroll listener, showWait and Response share the
 * paging state current_paging and mHaveMoreDataToLoad. initi_list resets that state, sends page
 * one and installs a fresh scroll listener. After that, each full page allows exactly one more
 * request. All three logout outcomes clear the session and start Splash.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The signed-in user's bookmarked trainings and courses, page by page. A row opens the training
 * or course screen, as on the training page. category_id is sent empty: all categories.
 */
public class Frg_User_Favorite extends Fragment implements User_FavoriteView, UnauthorizedView {
    /**
     * Filled by the component in onCreateView, before the presenter is built from it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerList;
    public RelativeLayout mainLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public TextView noItemText;
    public ProgressView buttonProgress;

    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    private User_Favorite_Presenter presenter;
    private Adapter_Courses adapter_courses;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Page 1 also steers showWait to the full loading layout, and Response to replace the rows
     * instead of appending.
     */
    private int current_paging = 1;
    /**
     * True only after a full page came back, and set false as each page is sent, so scrolling
     * during a request sends nothing. After a failed page it stays false; only retry, which
     * restarts at page one, loads more.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_user_favorite, container, false);
        _bindViews(view);
        continst = getActivity();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) continst.getApplication()).getGitHubComponent().inject_user_favorite_course(this);
        presenter = new User_Favorite_Presenter(retrofitApiInterface, this, continst, this);

        // Passes a null source, unlike the training page, which passes the intent's extra.
        adapter_courses = new Adapter_Courses(continst, null);
        adapter_courses.setData(listinfo, 0, "");
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        recyclerList.setLayoutManager(mLayoutManager);
        recyclerList.setAdapter(adapter_courses);
        // Each new view starts from page one.
        initi_list();
        return view;
    }

    private void _bindViews(View v) {
        recyclerList = v.findViewById(R.id.rvList);
        mainLayout = v.findViewById(R.id.rlMain);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        noItemText = v.findViewById(R.id.tvNoitem);
        buttonProgress = v.findViewById(R.id.pv_loadingbt);
        // Both retry and try-connection reload from page one, not from the page that failed.
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
    }

    /**
     * Starts over from page one; later pages follow the scroll while pages come back full.
     */
    public void initi_list() {
        // When offline, the paging state and the old scroll listener are left unchanged.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", current_paging);
            // Clearing first means repeated calls leave one listener, and the new listener counts
            // scrolling from the start.
            recyclerList.clearOnScrollListeners();
            recyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging += 1;
                        presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", current_paging);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // On the first page the whole list is hidden behind the loading layout; on later pages the
        // rows stay and only buttonProgress shows.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            buttonProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        // Hides both indicators, whichever page was loading.
        buttonProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Page one replaces the rows, later pages add to them.
     */
    @Override
    public void Response(Ser_Products response) {
        try {
            if (current_paging == 1) {
                listinfo.clear();
            }
            // A null data list throws here; the exception is caught and printed, and the more-data
            // flag keeps its earlier value.
            listinfo.addAll(response.getData());
            adapter_courses.notifyDataSetChanged();
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            // Example: with perPage 10, a page of 10 rows sets true and the next scroll asks for
            // page 2; a page of 7 sets false and paging stops. With exactly 20 rows, page 3 comes
            // back empty and ends it.
            mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Rows already loaded stay in listinfo, behind the retry layout.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the logout request of the stored session; its outcome clears the session and restarts
     * at Splash.
     */
    @Override
    public void SetLogOut() {
        // Passes uuid before token, the reverse of the order Get_List uses.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Success, failure and server failure of the logout all end the same way.
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    private void logoutToSplash() {
        // The session is cleared before Splash starts; NEW_TASK with CLEAR_TASK removes this
        // activity's task, so finish is not called.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
