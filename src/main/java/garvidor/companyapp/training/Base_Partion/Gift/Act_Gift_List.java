/*
 * Shows the list of gift entries in a RecyclerView and reloads it from the server through
 * GiftListPresenter on every resume. The presenter's TView callbacks switch between the loading,
 * no-network, retry and main layouts. The Retrofit interface is injected in onCreate before the
 * presenter is built from it, and the views are bound first so the index-keyed
 * GiftListClickListener handlers are attached. As an UnauthorizedView it also handles logout:
 * SetLogOut raises loggedOut, so the presenter's logout callbacks return early instead of clearing
 * the session and going to Splash a second time.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Gift.Adapter.Adapter_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Model.Ser_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Presenter.GiftListPresenter;
import garvidor.companyapp.training.Base_Partion.Main.TView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Gift_List extends AppCompatActivity implements UnauthorizedView {
    /**
     * Filled by Act_Gift_List_MembersInjector and null until the inject call in onCreate.
     */
    public RetrofitApiInterface retrofitInterface;
    public RelativeLayout layoutNoWifi;
    public RelativeLayout layoutMain;
    public RecyclerView recyclerList;
    public RelativeLayout layoutLoading;
    public TextView textNoItem;
    public RelativeLayout layoutRetry;
    public FloatingActionButton fabSubmit;
    public TextView textTitle;
    private GiftListPresenter presenter;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    private LinearLayoutManager mLayoutManager;
    /**
     * Only SetLogOut sets this. Once true, the three logout callbacks return immediately and
     * onDestroy skips presenter.onDestroy.
     */
    private boolean loggedOut;
    private Adapter_Gift_List adapter;

    /**
     * This list is handed to the adapter; it is emptied before each reload and refilled from the
     * response.
     */
    private List<Ser_Gift_List.Datum> listinfo;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes layout inflation through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        layoutNoWifi = (RelativeLayout) findViewById(R.id.rlNoWifi);
        layoutMain = (RelativeLayout) findViewById(R.id.rlMain);
        recyclerList = (RecyclerView) findViewById(R.id.rvList);
        layoutLoading = (RelativeLayout) findViewById(R.id.rlLoading);
        textNoItem = (TextView) findViewById(R.id.tvNoitem);
        layoutRetry = (RelativeLayout) findViewById(R.id.rlRetry);
        fabSubmit = (FloatingActionButton) findViewById(R.id.fabsubmit);
        textTitle = (TextView) findViewById(R.id.tv_title);
        // The indexes select GiftListClickListener actions: 0 opens the add screen, 1 and 2 both
        // reload the list, and 3 goes back.
        findViewById(R.id.fabsubmit).setOnClickListener(new GiftListClickListener(this, 0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new GiftListClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new GiftListClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new GiftListClickListener(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        _bindViews();
        //inject this activity
        ((Global) getApplication()).getGitHubComponent().inject_gift_list(this);

        contInst = this;
        Log.i("value_link", "onCreate: "+getIntent().getStringExtra("value_link"));
        sharedPreference = new ClsSharedPreference(contInst);
        // The presenter takes retrofitInterface, so it must be built after the inject call above;
        // built any earlier, it would hold null.
        presenter = new GiftListPresenter(retrofitInterface, this);
        fabSubmit.setVisibility(View.VISIBLE);
        fabSubmit.setImageDrawable(AppCompatResources.getDrawable(contInst, R.drawable.ic_add_white_24dp));
        // The button hides and reappears as the list scrolls.
        fabSubmit.attachToRecyclerView(recyclerList);
        textTitle.setText(getResources().getString(R.string.giftText));


        Global.add_user = false;

        // This must run before onResume, because initi_userlist reads listinfo and adapter.
        create_adapter();
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        if (!loggedOut)
            presenter.onDestroy();
        super.onDestroy();
    }

    private void create_adapter() {
        // The adapter is only attached to the RecyclerView when a response arrives, not here.
        adapter = new Adapter_Gift_List(contInst);

        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerList.setHasFixedSize(true);
        recyclerList.setLayoutManager(mLayoutManager);




    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the screen comes back into view, for example
        // after returning from Act_Gift_Add.
        initi_userlist();
    }

    public void fab_add(View view) {
        startActivity(new Intent(contInst,Act_Gift_Add.class));
    }

    public void back(View view) {
        finish();
    }

    public void clicktvAll_tryconnection() {
        initi_userlist();
    }

    /**
     * With a connection, this empties the current rows and asks the presenter for the list,
     * passing the stored token and uuid and 0 as the third argument; the TView callbacks then
     * drive the layouts. Without a connection it only shows the no-network layout and leaves any
     * old rows in place.
     */
    public void initi_userlist() {
        if (Global.NetworkConnection()) {
            // The clear and notify happen only when rows exist, so the adapter is never told about
            // a change that did not happen.
            if(!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            // Right after the clear the list is always empty, so the no-item text stays visible
            // while the request runs.
            if (listinfo.size() == 0) {
                textNoItem.setVisibility(View.VISIBLE);
            } else textNoItem.setVisibility(View.GONE);

            presenter.giftList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, new TView<Ser_Gift_List>() {
                @Override
                public void showWait() {

                    layoutNoWifi.setVisibility(View.GONE);
                    layoutRetry.setVisibility(View.GONE);
                    layoutMain.setVisibility(View.GONE);
                    layoutLoading.setVisibility(View.VISIBLE);

                }

                @Override
                public void removeWait() {

                    layoutLoading.setVisibility(View.GONE);
                    layoutMain.setVisibility(View.VISIBLE);
                    layoutNoWifi.setVisibility(View.GONE);
                    layoutRetry.setVisibility(View.GONE);
                }

                // A transport error shows a toast and raises the retry layout; its retry button
                // reloads through clicktvAll_tryconnection.
                @Override
                public void onFailure(String appErrorMessage) {
                    Toast.makeText(contInst, R.string.errorserver,
                            Toast.LENGTH_SHORT).show();
                    layoutRetry.setVisibility(View.VISIBLE);
                }

                @Override
                public void onServerFailure(Ser_Gift_List response) {
                    Toast.makeText(contInst, R.string.error_server_Failure,
                            Toast.LENGTH_SHORT).show();
                    layoutRetry.setVisibility(View.VISIBLE);
                }

                @Override
                public void Response(Ser_Gift_List response) {
                    // Rows are appended to the list that was emptied before the request, so rows
                    // from an earlier load are not repeated.
                    listinfo.addAll(response.getData());
                    adapter.setData(listinfo);
                    // The adapter is set again on every response, but the adapter and list are the
                    // same objects each time.
                    recyclerList.setAdapter(adapter);

                    textNoItem.setText("کاربری یافت نشد");

                    // The no-item text is decided from the final count; for example, an empty data
                    // array leaves it visible with the fixed message set above.
                    if (listinfo.size() == 0)
                        textNoItem.setVisibility(View.VISIBLE);
                    else textNoItem.setVisibility(View.GONE);
                }
            });

        } else {
          layoutNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A logout started by SetLogOut has already cleared the session and left this screen, so
        // nothing is repeated.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes this screen and the rest of the back stack, so
        // Back cannot return past Splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Same handling as a transport failure: any outcome of a logout request not started here
        // ends the session locally.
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
    public void Responce_logout(Ser_Status_Change response) {
        // Even a successful response only ends the session locally, exactly as the two failure
        // callbacks do.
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
    public void SetLogOut() {
        // The flag is set before the request, so any callback that arrives during or after it sees
        // the flag and returns early.
        loggedOut = true;
        presenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId(contInst),
                Global.getMacAddr(), 0);
        // The request's outcome is not awaited; the session is cleared and Splash is started
        // straight away.
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Gift_List.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        Act_Gift_List.this.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }
}
