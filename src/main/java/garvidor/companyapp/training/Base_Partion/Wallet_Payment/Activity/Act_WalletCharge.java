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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Wallet charge: the stored balance, an amount to charge (within the minimum and maximum the home
 * page stored) and the wallet history. The charge opens the gateway page the server answers
 * with; the balance changes only when the gateway's callback stores the server's new value.
 */
public class Act_WalletCharge extends AppCompatActivity implements WalletView, UnauthorizedView {
    private static final int LIMIT = 20;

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
    private ClsSharedPreference sharedPreference;
    private WalletPresenter walletPresenter;
    private Number_Formater_Aln number_formater_aln;
    private Adapter_History_Payment adapter;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_History_Wallet> listinfo = new ArrayList<>();
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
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
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
    }

    /**
     * The balance may change while the gateway is open, so it is shown again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        walletText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(sharedPreference.getwallet())) + " تومان");
    }

    /**
     * Loads the history from the start; later pages follow the scroll while pages come back full.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            listinfo.clear();
            adapter.notifyDataSetChanged();
            mHaveMoreDataToLoad = false;
            walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, LIMIT);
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
        if (min != null && price < min) {
            Toast.makeText(continst, "حداقل مبلغ شارژ " + number_formater_aln.GetMoneyFormat(String.valueOf(min)) + " تومان است", Toast.LENGTH_SHORT).show();
            return;
        }
        if (max != null && price > max) {
            Toast.makeText(continst, "حداکثر مبلغ شارژ " + number_formater_aln.GetMoneyFormat(String.valueOf(max)) + " تومان است", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        walletPresenter.Charge(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "شارژ کیف پول",
                sharedPreference.get_uuid(), (int) (long) price, "", "wallet", 0);
    }

    private Long toNumber(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void showWait() {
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
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData())));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        if (response != null && response.getMessage() != null) {
            Toast.makeText(continst, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showwaitList() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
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
            listinfo.addAll(response.getData());
            adapter.notifyDataSetChanged();
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            mHaveMoreDataToLoad = response.getData().size() == LIMIT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureList(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The logout request is sent, and the local session is cleared and Splash restarted at once.
     */
    @Override
    public void SetLogOut() {
        walletPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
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
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
