/*
 * Shows one list type's rows for a training and asks Frg_TrainingPresenter for them; the presenter
 * answers through the view callbacks. set_type stores type, continuous and product_uuid, and
 * initi_list or onCreateView turns them into one request. requestedType is set only when a request
 * is actually sent, so an offline try can be repeated. Response refills listinfo and sets one
 * shared-preference flag per type. SetLogOut sets loggedOut first; after that onDestroyView keeps
 * the presenter alive and logoutToSplash does nothing.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingPresenter;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One tab page of the percent training page: the training's rows of one list type (2 all, 1
 * completed, 0 still to do). Frg_Training_Percent calls set_type and then initi_list when the
 * page is first selected, and only set_type for the page it opens on; a type is loaded once,
 * as soon as both the type and the view exist.
 */
public class Frg_Training_Type extends Fragment implements Frg_TrainingView, UnauthorizedView {
    /**
     * Filled by the component in onCreateView, before the presenter is built from it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerList;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public TextView noItemText;

    /**
     * The host activity, taken in onCreateView; null until then.
     */
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    private Frg_TrainingPresenter presenter;
    private Adapter_Courses adapter_courses;
    /**
     * A field, so it outlives the view; Response clears and refills it in place and then passes it
     * to the adapter again.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    private String product_uuid, source;
    /**
     * -1 until set_type is called.
     */
    private int type = -1;
    /**
     * The type last asked of the server, so a second initi_list for it sends nothing.
     */
    private int requestedType = -1;
    /**
     * Still 0 if onCreateView runs before set_type; Response passes the current value to the
     * adapter again.
     */
    private int continuous;
    private boolean loggedOut;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_training_type, container, false);
        _bindViews(view);
        continst = getActivity();
        sharedPreference = new ClsSharedPreference(continst);
        // Null when the launching intent has no "source" extra; it goes to the adapter and into
        // every list request.
        source = continst.getIntent().getStringExtra("source");
        ((Global) continst.getApplication()).getGitHubComponent().inject_training_type(this);
        // Built after injection so it receives the injected interface; a new presenter is made for
        // each new view.
        presenter = new Frg_TrainingPresenter(retrofitApiInterface, this, continst, this);

        adapter_courses = new Adapter_Courses(continst, source);
        // The list is usually empty here; rows arrive through Response.
        adapter_courses.setData(listinfo, continuous, "");
        recyclerList.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
        recyclerList.setNestedScrollingEnabled(false);
        recyclerList.setAdapter(adapter_courses);

        // On the opening page set_type ran before the view existed and initi_list returned early,
        // so the load happens here. requestedType is not checked, so each new view asks again.
        if (type != -1) {
            load();
        }
        return view;
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    public void onDestroyView() {
        if (!loggedOut)
            presenter.onDestroy();
        super.onDestroyView();
    }

    private void _bindViews(View v) {
        recyclerList = v.findViewById(R.id.rvList);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        noItemText = v.findViewById(R.id.tvNoitem);
        // Retry and try-connection call load directly and skip the requestedType check. A failed
        // request has already set requestedType, so initi_list alone would not resend it.
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> load());
    }

    /**
     * The fields are overwritten even when nothing is sent, so a later onCreateView uses the
     * newest values. Example: with a built view, set_type(1, …) sends type 1; a second set_type(1,
     * …) sends nothing; set_type(0, …) sends type 0.
     */
    public void set_type(int type, int continuous, String product_uuid) {
        this.type = type;
        this.continuous = continuous;
        this.product_uuid = product_uuid;
        initi_list();
    }

    /**
     * Loads the rows of the type given to set_type, unless they were already asked for. Before
     * the view exists nothing is sent; onCreateView loads then.
     */
    public void initi_list() {
        // recyclerList is null until _bindViews runs in onCreateView.
        if (recyclerList == null || requestedType == type) {
            return;
        }
        load();
    }

    private void load() {
        // When offline, requestedType is left unchanged, so a later initi_list for the same type
        // tries again.
        if (Global.NetworkConnection()) {
            requestedType = type;
            // Always asks for page 1; this page never requests further pages.
            presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, 1, type, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        // Clears the retry and no-connection states of an earlier attempt before the loading
        // layout shows.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        recyclerList.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        // Whether the empty-list text shows is decided in Response, not here.
        recyclerList.setVisibility(View.VISIBLE);
    }

    /**
     * Marks this page as loaded, so Frg_Training_Percent does not load it again on the next
     * selection.
     */
    @Override
    public void Response(Ser_Products_Single response) {
        try {
            listinfo.clear();
            // An exception here, for example from null data, is printed and skips the steps after
            // it, including the flag.
            listinfo.addAll(response.getData().getList());
            adapter_courses.setData(listinfo, continuous, "");
            adapter_courses.notifyDataSetChanged();
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            // 2 sets the all-list flag and 1 the completed flag; any other value, 0 or -1, sets
            // the training flag.
            if (type == 2) {
                sharedPreference.SetStatusAllType(true);
            } else if (type == 1) {
                sharedPreference.SetStatuscomplete(true);
            } else {
                sharedPreference.SetStatustraining(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The loading layout is not touched here.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    // This page sends no bookmark and no watched-mark requests.
    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
    }

    @Override
    public void onFailureFav(String message) {
    }

    @Override
    public void showWait_setwatch() {
    }

    @Override
    public void removeWait_setwatch() {
    }

    @Override
    public void Response_setwatch(Ser_Status_Change response) {
    }

    @Override
    public void onServerFailure_setwatch(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_setwatch(String message) {
    }

    /**
     * The logout request is sent, and the local session is cleared and Splash restarted at once,
     * as on the training page.
     */
    @Override
    public void SetLogOut() {
        try {
            // Set before the request so the logout callbacks return at once, and so onDestroyView,
            // run when the activity finishes, leaves the logout request running.
            loggedOut = true;
            presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
            // SetLogOut finishes the host activity itself; logoutToSplash does not.
            continst.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // SetLogOut has already cleared the session and started Splash, so after it this returns
        // without acting.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes the task's activities, including this one, even though
        // finish is not called here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
