package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Online payment sheet, with an optional discount code (extras as Dialog_Payment; gifts also pass
 * first_name and last_name). The server answers with the gateway page, which is opened in the
 * browser; the purchase is settled between the gateway and the server, so nothing is marked paid
 * here. Only a 201 (the server completed the purchase itself, e.g. with a full discount) sets the
 * buy flag.
 */
public class Dialog_Codeoff extends Dialog_Payment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.payment_online);
        walletLayout.setVisibility(View.GONE);
    }

    @Override
    protected void inject() {
        ((Global) getApplication()).getGitHubComponent().inject_payment(this);
    }

    @Override
    protected void pay() {
        presenter.submit_payment_online(type_param, uuid_value, sharedPreference.get_api_token(),
                "پرداخت آنلاین", payment_code, sharedPreference.get_uuid(), amount(), "",
                getIntent().getStringExtra("webinar_date"), getIntent().getStringExtra("webinar_time"),
                getIntent().getStringExtra("webinar_title"), type_param,
                getIntent().getStringExtra("first_name"), getIntent().getStringExtra("last_name"), 0);
    }

    @Override
    public void showWait_payment() {
        showPayWait(true);
    }

    @Override
    public void removeWait_payment() {
        showPayWait(false);
    }

    /**
     * 200: the reply's data is the gateway page.
     */
    @Override
    public void submit_payment(Ser_Submit_Payment response) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData())));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 201: the server completed the purchase without the gateway.
     */
    @Override
    public void submit_payment_code(Ser_Submit_Payment response) {
        paid(response);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        showServerMessage(response == null ? null : response.getMessage());
    }

    @Override
    public void onFailure_payment(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // This sheet sends no wallet payment.
    @Override
    public void showWait_wallet() {
    }

    @Override
    public void removeWait_wallet() {
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment response) {
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment response) {
    }

    @Override
    public void onFailure_wallet(String message) {
    }
}
