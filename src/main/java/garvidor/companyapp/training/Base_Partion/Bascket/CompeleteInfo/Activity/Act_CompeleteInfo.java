/*
 * Loads the delivery ways for the current session into a RecyclerView and lets the user pick one
 * before going on to the invoice. onCreate binds the views, builds the preference store, runs
 * injection so retrofitInterface is set, attaches the adapter, and only then starts the first
 * request. The retry buttons call the same request method again. Results arrive on the main
 * thread, and every subscription goes into a CompositeDisposable that onDestroy disposes. A 401
 * logs the user out and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_DeliveryWays;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Completing an order: the delivery ways the server offers, one of which must be chosen before
 * the invoice (Act_CreateFactor, extra delivery_id) opens, and a way to add a delivery address.
 */
public class Act_CompeleteInfo extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
    public RecyclerView recyclerList;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public TextView noItemText;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private Adapter_SendType adapter;
    private List<Obj_DeliveryWay> listinfo = new ArrayList<>();
    /**
     * Holds the subscription from the first request and from every retry, so onDestroy can cut
     * them all off before any callback reaches the views of a destroyed activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_compelete_info(this);

        adapter = new Adapter_SendType(continst);
        adapter.setData(listinfo);
        recyclerList.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
        recyclerList.setAdapter(adapter);
        // Runs last because it needs the bound layouts, the preference store and the injected
        // retrofitInterface, all of which are set above.
        clicktvAll_tryconnection();
    }

    private void _bindViews() {
        recyclerList = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        noItemText = findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvRetry).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.tv_add_address).setOnClickListener(v -> startActivity(new Intent(continst, Act_add_new_address.class)));
        findViewById(R.id.tv_submit).setOnClickListener(v -> tv_submit());
    }

    /**
     * -1 from the adapter means no delivery way is chosen.
     */
    public void tv_submit() {
        int deliveryId = adapter.return_address_id();
        if (deliveryId == -1) {
            Toast.makeText(continst, "لطفا روش ارسال را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(continst, Act_CreateFactor.class);
        // The chosen way goes to Act_CreateFactor as an int extra under delivery_id.
        intent.putExtra("delivery_id", deliveryId);
        startActivity(intent);
    }

    /**
     * Only 200 fills the list; 401 ends the session, any other code shows the retry layout.
     */
    public void clicktvAll_tryconnection() {
        // With no connection only the no-Wi-Fi panel is shown and nothing is requested; the
        // loading and retry panels keep whatever state they were in.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The token and uuid come from ClsSharedPreference. Because the element type is Response,
        // HTTP error codes arrive in onNext rather than onError. subscribeOn puts the call on the
        // IO scheduler wherever it sits in the chain, and observeOn moves the callbacks to the
        // main thread.
        retrofitInterface.getDeliveryWays(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_DeliveryWays>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_DeliveryWays> response) {
                        // Hidden first so every branch below, success or failure, ends with the
                        // loading panel gone.
                        loadingLayout.setVisibility(View.GONE);
                        // A 200 whose body or data list is null counts as a server failure and
                        // falls through to the last branch.
                        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                            // Clearing before adding replaces the old rows, so a retry never lists
                            // a way twice.
                            listinfo.clear();
                            listinfo.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                            // For example, a 200 whose data list is empty shows the no-item text
                            // instead of a blank list.
                            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (response.code() == 401) {
                            // The logout runs before Splash opens. The new-task and clear-task
                            // flags drop this screen and those beneath it, so Back cannot return
                            // to a page tied to the ended session.
                            sharedPreference.logoutUser();
                            Intent intent = new Intent(continst, Splash.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                            retryLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on connection or conversion failures, not on HTTP status codes;
                        // it ends the same way as a failed status, with the retry panel shown.
                        loadingLayout.setVisibility(View.GONE);
                        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                        retryLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so callbacks still pending are dropped while this activity tears
        // down.
        disposable.dispose();
        super.onDestroy();
    }
}
