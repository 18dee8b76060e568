package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Wallet payment sheet, with an optional discount code and the stored wallet balance (extras as
 * Dialog_Payment; gifts also pass fullname and mobile of the receiver). The server takes the
 * amount from the wallet; only its 200/201 answer sets the buy flag.
 */
public class Dialog_Codeoffe_wallet extends Dialog_Payment {
    public TextView walletText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletText = findViewById(R.id.tv_wallet);
        titleText.setText(R.string.payment_wallet);
        walletLayout.setVisibility(View.VISIBLE);
        walletText.setText(toman(sharedPreference.getwallet()));
    }

    @Override
    protected void inject() {
        ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(this);
    }

    @Override
    protected void pay() {
        presenter.submit_payment_wallet(type_param, uuid_value, sharedPreference.get_api_token(),
                "پرداخت از کیف پول", payment_code, getIntent().getStringExtra("webinar_date"),
                getIntent().getStringExtra("webinar_time"), getIntent().getStringExtra("webinar_title"),
                getIntent().getStringExtra("fullname"), getIntent().getStringExtra("mobile"),
                sharedPreference.get_uuid(), amount());
    }

    // This sheet sends no online payment.
    @Override
    public void showWait_payment() {
    }

    @Override
    public void removeWait_payment() {
    }

    @Override
    public void submit_payment(Ser_Submit_Payment response) {
    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment response) {
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
    }

    @Override
    public void onFailure_payment(String message) {
    }

    @Override
    public void showWait_wallet() {
        showPayWait(true);
    }

    @Override
    public void removeWait_wallet() {
        showPayWait(false);
    }

    /**
     * 200 or 201: the server took the amount from the wallet.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment response) {
        paid(response);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment response) {
        showServerMessage(response == null ? null : response.getMessage());
    }

    @Override
    public void onFailure_wallet(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
}
