package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Online payment dialog (an activity with the dialog theme), with an optional discount code.
 * Extras: uuid_value (what is bought), price, type_param ("training", "course", "file", and for
 * the presenter's other endpoints "webinar" or "gift"), optional product_uuid (the course a file
 * belongs to). Webinar purchases also pass webinar_date, webinar_time and webinar_title; gifts
 * pass first_name and last_name.
 * The server answers with the gateway page, which is opened in the browser; nothing is marked
 * paid here. Only a 201 (the server completed the purchase itself, e.g. with a full discount)
 * sets the buy flag, so the training page reloads from the server.
 */
public class Dialog_Codeoff extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    public RetrofitApiInterface retrofitInterface;
    public TextView titleText;
    public TextView priceText;
    public View walletLayout;
    public EditText codeInput;
    public TextView applyButton;
    public AVLoadingIndicatorView applyLoading;
    public TextView submitButton;
    public AVLoadingIndicatorView submitLoading;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private Dialog_PaymentOnlinePresenter presenter;
    private Number_Formater_Aln number_formater_aln;
    private String uuid_value, price, type_param, product_uuid;
    /**
     * The code the server accepted (HTTP 200 with status true); "" while none is.
     */
    private String payment_code = "";
    private String code_sent = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_codeoff);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_payment(this);
        presenter = new Dialog_PaymentOnlinePresenter(retrofitInterface, this, this);

        uuid_value = getIntent().getStringExtra("uuid_value");
        price = getIntent().getStringExtra("price");
        type_param = getIntent().getStringExtra("type_param");
        product_uuid = getIntent().getStringExtra("product_uuid");

        titleText.setText(R.string.payment_online);
        walletLayout.setVisibility(View.GONE);
        showPrice(price);
    }

    private void _bindViews() {
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        walletLayout = findViewById(R.id.ll_wallet);
        codeInput = findViewById(R.id.et_code);
        applyButton = findViewById(R.id.tv_apply);
        applyLoading = findViewById(R.id.pv_apply);
        submitButton = findViewById(R.id.tv_submit);
        submitLoading = findViewById(R.id.pv_submit);
        applyButton.setOnClickListener(v -> tv_apply());
        submitButton.setOnClickListener(v -> tv_submit());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    /**
     * A price that is not a number (none was passed) leaves the text empty.
     */
    private void showPrice(String value) {
        try {
            priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(value)) + " تومان");
        } catch (Exception e) {
            priceText.setText("");
        }
    }

    /**
     * An empty code is not sent. A new code replaces the accepted one only once the server
     * accepts it.
     */
    public void tv_apply() {
        String code = codeInput.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(continst, "لطفا کد تخفیف را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            code_sent = code;
            presenter.show_OkOff(sharedPreference.get_api_token(), type_param, code, uuid_value, price,
                    product_uuid, "fa", 0);
        }
    }

    /**
     * Sends the purchase with the accepted code, if any. seq_number carries the amount shown.
     */
    public void tv_submit() {
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.submit_payment_online(type_param, uuid_value, sharedPreference.get_api_token(),
                "پرداخت آنلاین", payment_code, sharedPreference.get_uuid(), amount(price), "",
                getIntent().getStringExtra("webinar_date"), getIntent().getStringExtra("webinar_time"),
                getIntent().getStringExtra("webinar_title"), type_param,
                getIntent().getStringExtra("first_name"), getIntent().getStringExtra("last_name"), 0);
    }

    /**
     * The amount shown, as a number; 0 when the extras carry none (the server prices the purchase
     * itself).
     */
    private int amount(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void showWait_OkOff() {
        applyButton.setVisibility(View.INVISIBLE);
        applyLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        applyLoading.setVisibility(View.INVISIBLE);
        applyButton.setVisibility(View.VISIBLE);
    }

    /**
     * status true: the code is kept for the payment and the discounted price is shown.
     */
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode response) {
        if (response.isStatus()) {
            payment_code = code_sent;
            price = response.getPrice();
            showPrice(price);
        }
        if (response.getMessage() != null) {
            Toast.makeText(continst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode response) {
        if (response != null && response.getMessage() != null) {
            Toast.makeText(continst, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_OkOff(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_payment() {
        submitButton.setVisibility(View.INVISIBLE);
        submitLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        submitLoading.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * 200: the reply's data is the gateway page; the purchase is settled between the gateway and
     * the server.
     */
    @Override
    public void submit_payment(Ser_Submit_Payment response) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData())));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 201: the server completed the purchase without the gateway.
     */
    @Override
    public void submit_payment_code(Ser_Submit_Payment response) {
        if (response.getMessage() != null) {
            Toast.makeText(continst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        sharedPreference.setBuycourse(true);
        finish();
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        if (response != null && response.getMessage() != null) {
            Toast.makeText(continst, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_payment(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // This dialog sends no wallet payment.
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

    /**
     * The logout request is sent, and the local session is cleared and Splash restarted at once.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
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
