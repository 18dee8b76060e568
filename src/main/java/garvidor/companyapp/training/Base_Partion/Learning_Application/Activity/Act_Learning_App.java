/*
 * Loads the tutorial rows from the server and lists them in a vertical RecyclerView. onCreate
 * binds the views, injects retrofitInterface and reads the extras. It then gives the adapter
 * listinfo before the first request. The retry and no-connection buttons send the same request
 * again. Each request switches the loading, retry, no-wifi and empty-text layouts; on success it
 * refills listinfo in place and notifies the adapter. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.content.Context;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The app's tutorial videos. Extras, both optional: type (the page asking: "forum",
 * "my_downloads", an education action type, ...) and product_uuid; without them the general
 * tutorials are listed. A row plays its video (Adapter_Learn_App).
 */
public class Act_Learning_App extends AppCompatActivity {
    /**
     * Set by Act_Learning_App_MembersInjector during the inject call in onCreate, so it must stay
     * non-private and is null until that call.
     */
    public RetrofitApiInterface retrofitInterface;
    public RecyclerView recyclerList;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public TextView noItemText;

    private ClsSharedPreference sharedPreference;
    private Adapter_Learn_App adapter;
    /**
     * Cleared and refilled, never reassigned, so the object handed to adapter.setData is the one
     * that changes.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Either is null when its extra is absent; both go to the request unchanged.
     */
    private String type, product_uuid;
    /**
     * Collects the subscription of every request, retries included, so onDestroy can cancel them
     * all.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_app);
        // Views must be bound before the code below touches recyclerList or the layouts.
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_learning_app(this);
        type = getIntent().getStringExtra("type");
        product_uuid = getIntent().getStringExtra("product_uuid");

        adapter = new Adapter_Learn_App(this, Global.getSizeScreen(this));
        adapter.setData(listinfo);
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerList.setAdapter(adapter);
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
    }

    /**
     * Only 200 fills the list; any other code shows the retry layout.
     */
    public void clicktvAll_tryconnection() {
        // Offline, only the no-wifi layout is shown; a retry layout left visible by an earlier
        // failure stays as it was.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler, and results arrive on the main thread so the
        // callbacks can change views.
        retrofitInterface.getEducationList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), type, product_uuid, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        loadingLayout.setVisibility(View.GONE);
                        // Success needs all three checks: a 200 whose body or data is null goes to
                        // the else branch and shows retry.
                        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                            listinfo.clear();
                            listinfo.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                            // A 200 with an empty list shows noItemText instead of the retry
                            // layout.
                            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            Toast.makeText(Act_Learning_App.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                            retryLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of in onNext.
                        loadingLayout.setVisibility(View.GONE);
                        Toast.makeText(Act_Learning_App.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                        retryLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late response from changing the views of a destroyed
        // screen.
        disposable.dispose();
        super.onDestroy();
    }
}
