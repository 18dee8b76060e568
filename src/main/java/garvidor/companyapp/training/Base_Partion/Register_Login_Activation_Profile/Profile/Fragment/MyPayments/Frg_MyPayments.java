/*
 * Loads the user's payment history page by page. onCreateView binds the views, injects
 * retrofitApiInterface and only then builds WalletPresenter, which reports back through the list
 * callbacks here. InitList asks for the first page at offset 0. Each reply is appended to
 * listInfo, and the scroll listener asks for the next page at offset listInfo.size() only while
 * mHaveMoreDataToLoad is set. A failed request shows the retry layout, whose button starts again
 * from the first row.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.WalletPresenter;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.WalletView;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * "My payments" tab of the profile screens: the user's payment history, a page of PAGE_SIZE rows
 * at a time, loaded by InitList when the tab is first shown.
 */
public class Frg_MyPayments extends BaseFragment implements WalletView, UnauthorizedView {

    /**
     * Serves both as the page size asked for and as the test for a further page. If 40 rows exist
     * they arrive as 20 and 20, then a request at offset 40 returns 0 rows and loading stops.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set by inject_myPayments in onCreateView and null before that call.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView noItemText;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private WalletPresenter walletPresenter;
    private Adapter_History_Payment adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the rows loaded so far, and its size is the offset of the next page request.
     */
    private List<Obj_History_Wallet> listInfo;
    /**
     * True only after a full page has arrived, so load-more asks for the next one.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_my_payments, container, false);
        _bindViews(view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myPayments(this);
        // This fragment is passed as both the WalletView and the UnauthorizedView, so the
        // presenter's unauthorized callback lands in SetLogOut.
        walletPresenter = new WalletPresenter(retrofitApiInterface, this, this);
        listInfo = new ArrayList<>();
        adapter = new Adapter_History_Payment(context);
        adapter.setData(listInfo);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // current_page is not used, because the offset comes from listInfo.size().
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // The flag is cleared before the request, so more scroll events during the
                    // request send nothing. Only a full page sets the flag again.
                    mHaveMoreDataToLoad = false;
                    walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            listInfo.size(), PAGE_SIZE);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        walletPresenter.onDestroy();
        super.onDestroyView();
    }

    private void _bindViews(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        loadingLayout = view.findViewById(R.id.rlLoading);
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        retryLayout = view.findViewById(R.id.rlRetry);
        noItemText = view.findViewById(R.id.tvNoitem);
        // Both buttons reload from the first row through InitList, not from the page that failed.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> InitList());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> InitList());
    }

    /**
     * Loads the history from the first row. Without a network only the no-network layout shows.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.GONE);
            // Rows and the flag are reset before the request, so a retry does not add to old rows
            // and load-more cannot fire while the list reloads.
            listInfo.clear();
            adapter.notifyDataSetChanged();
            mHaveMoreDataToLoad = false;
            walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, PAGE_SIZE);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showwaitList() {
        // Retry and no-item views are hidden so that none of them shows beside the spinner.
        retryLayout.setVisibility(View.GONE);
        noItemText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWaitList() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet response) {
        // The flag keeps the list from reloading when the tab is selected again.
        sharedPreference.set_frg_mypayment(true);
        listInfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // Depends on the whole list, so an empty later page still leaves the loaded rows visible
        // without the no-item text.
        noItemText.setVisibility(listInfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A reply of 20 rows allows another request. A reply of 7 rows ends paging.
        mHaveMoreDataToLoad = response.getData().size() == PAGE_SIZE;
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet response) {
        // The flag stays false after a failure, so scrolling does not retry. Only the retry button
        // loads again, from offset 0.
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureList(String message) {
        // The message is not shown, only a fixed string.
        retryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // Wallet charging and logout are not requested from this tab, so their callbacks never fire.
    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
    }

    @Override
    public void onFailure(String message) {
    }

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
     * from Splash. No logout request is sent, since the server has already dropped the token.
     */
    @Override
    public void SetLogOut() {
        // The stored session is removed before the restart, so the new task starts without it.
        sharedPreference.logoutUser();
        // NEW_TASK with CLEAR_TASK drops the back stack, so Back cannot return to this screen.
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }
}
