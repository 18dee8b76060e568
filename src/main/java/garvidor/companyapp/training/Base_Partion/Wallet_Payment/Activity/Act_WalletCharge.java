/*
 * Runs the wallet screen through one WalletPresenter, built in onCreate once the Retrofit
 * interface has been injected. The history list loads by offset: initi_list empties listinfo and
 * asks for offset 0. A scroll listener then asks for offset listinfo.size(), but only while
 * mHaveMoreDataToLoad is true, and RessponseListHistoryWallet sets that flag when a page comes
 * back full. tv_submit checks the typed amount before calling Charge, and Response hands the
 * reply's link to whichever app can view it.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.PaymentScreen;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Wallet charge: the stored balance, an amount to charge (within the minimum and maximum the home
 * page stored) and the wallet history. The charge opens the gateway page the server answers
 * with; the balance changes only when the gateway's callback stores the server's new value.
 */
public class Act_WalletCharge extends PaymentScreen implements WalletView {
    /**
     * Page size for history requests and also the full-page test: a page of 20 rows means more may
     * follow, while a page of 7 ends paging.
     */
    private static final int LIMIT = 20;

    /**
     * Public and unset until the injection in onCreate, which must run before the presenter is
     * built because the presenter receives this value.
     */
    public RetrofitApiInterface retrofitInterface;
    public TextView walletText;
    public EditText priceInput;
    public TextView submitButton;
    public AVLoadingIndicatorView submitLoading;
    public RecyclerView recyclerList;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout noWifiLayout;
    public TextView noItemText;

    private Context continst;
    private WalletPresenter walletPresenter;
    private Adapter_History_Payment adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows loaded so far, in arrival order. Its size is the offset of the next page, so after two
     * full pages the next request starts at 40.
     */
    private List<Obj_History_Wallet> listinfo = new ArrayList<>();
    /**
     * Gate for the next page. Only a full page sets it true, and it is set false before each
     * further request, so fast scrolling cannot ask for the same offset twice while a request is
     * still running.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        continst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
        // The activity is passed as both the view and the context; retrofitInterface was filled by
        // the line above.
        walletPresenter = new WalletPresenter(retrofitInterface, this, this);

        adapter = new Adapter_History_Payment(continst);
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        recyclerList.setLayoutManager(mLayoutManager);
        recyclerList.setAdapter(adapter);
        initi_list();
    }

    private void _bindViews() {
        walletText = findViewById(R.id.tv_wallet);
        priceInput = findViewById(R.id.et_price);
        submitButton = findViewById(R.id.tv_submit);
        submitLoading = findViewById(R.id.pv_submit);
        recyclerList = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        noItemText = findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> tv_submit());
        // Both retry buttons restart from offset 0 and drop the rows already loaded.
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
    }

    /**
     * The balance may change while the gateway is open, so it is shown again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        walletText.setText(toman(sharedPreference.getwallet()));
    }

    /**
     * Loads the history from the start; later pages follow the scroll while pages come back full.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            // Clearing first keeps the offsets right: this request is for offset 0, and later
            // offsets are counted from the emptied list.
            listinfo.clear();
            adapter.notifyDataSetChanged();
            mHaveMoreDataToLoad = false;
            walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, LIMIT);
            // Removes the previous listener, so repeated calls such as each retry leave exactly
            // one listener asking for pages.
            recyclerList.clearOnScrollListeners();
            recyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.size(), LIMIT);
                    }
                }
            });
        } else {
            // Offline, only the no-connection layout is shown; the list, its listener and the flag
            // stay as they were.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The amount must be a number within the stored minimum and maximum (each checked only when a
     * number is stored).
     */
    public void tv_submit() {
        Long price = toNumber(priceInput.getText().toString());
        if (price == null) {
            Toast.makeText(continst, "لطفا مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        Long min = toNumber(sharedPreference.getWalletmin());
        Long max = toNumber(sharedPreference.getWalletMax());
        // With a stored minimum of 10000, an amount of 5000 stops here with a toast naming the
        // formatted minimum. The maximum check below works the same way from the other side.
        if (min != null && price < min) {
            Toast.makeText(continst, "حداقل مبلغ شارژ " + number_formater_aln.GetMoneyFormat(String.valueOf(min)) + " تومان است", Toast.LENGTH_SHORT).show();
            return;
        }
        if (max != null && price > max) {
            Toast.makeText(continst, "حداکثر مبلغ شارژ " + number_formater_aln.GetMoneyFormat(String.valueOf(max)) + " تومان است", Toast.LENGTH_SHORT).show();
            return;
        }
        // The connection is checked after the amount, so a bad amount is reported even offline,
        // and no request starts without a connection.
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        walletPresenter.Charge(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "شارژ کیف پول",
                sharedPreference.get_uuid(), (int) (long) price, "", "wallet", 0);
    }

    @Override
    public void showWait() {
        // INVISIBLE rather than GONE keeps the button's space, so the spinner takes its place
        // without shifting the layout, and the hidden button cannot be tapped a second time.
        submitButton.setVisibility(View.INVISIBLE);
        submitLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        submitLoading.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The reply's data is the gateway page.
     */
    @Override
    public void Response(Ser_Submit_Payment response) {
        try {
            // A null link, or a link that no installed app can view, throws here and ends in the
            // toast below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData())));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        showServerMessage(response == null ? null : response.getMessage());
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showwaitList() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The full-screen loader shows only before the first rows arrive; while later pages load,
        // the rows already shown stay in view.
        if (listinfo.isEmpty()) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void RemoveWaitList() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * More pages are asked for only while a page comes back full.
     */
    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet response) {
        try {
            // A missing data key gives null here. addAll then throws, the catch logs it, and the
            // flag stays false, so paging stops.
            listinfo.addAll(response.getData());
            adapter.notifyDataSetChanged();
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            // A page of exactly LIMIT rows allows one more request. If the total is a multiple of
            // 20, that extra request returns an empty page and ends paging.
            mHaveMoreDataToLoad = response.getData().size() == LIMIT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry layout leads back to initi_list, which reloads from offset 0. A failed later
        // page leaves the flag false, so scrolling alone will not ask for that page again.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureList(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void sendLogout(String uuid, String token, String androidId, String mac) {
        // Carries out PaymentScreen's sendLogout through this screen's presenter.
        walletPresenter.Logout(uuid, token, androidId, mac, 0);
    }
}
