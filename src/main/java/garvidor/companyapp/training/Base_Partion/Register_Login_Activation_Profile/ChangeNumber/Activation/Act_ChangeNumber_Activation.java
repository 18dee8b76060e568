/*
 * Screen where the user types the 5-character code that confirms a new phone number. onCreate
 * binds views, reads the mobile, request_uuid and country code extras, sizes the layout, builds
 * the activation presenter, starts a countdown and starts the SMS Retriever, whose receiver writes
 * any code it gets into the pin field. A complete pin or a submit tap checks the length and sends
 * the code through the presenter, whose results come back through the ChangeNumber_ActivationView
 * callbacks below. When the countdown ends, entry is disabled and the timer text becomes a link
 * back to Act_ChangeNumber.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.RegisterPresenter;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.PinEntryEditText;
import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;
import garvidor.companyapp.training.Component.sms_google_api.receiver.MySMSBroadcastReceiver;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_ChangeNumber_Activation extends AppCompatActivity implements ChangeNumber_ActivationView,
        OTPReceiveInterface {

    public ImageView topImage;
    public ImageView logoImage;
    public NestedScrollView nestedScrollView;
    public CustomTextView mobileText;
    public CustomTextView timerText;
    public CustomTextView submitText;
    public ConstraintLayout submitLayout;
    /**
     * Set by the Dagger injector called in onCreate; it must be filled before InitView hands it to
     * the presenter.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public PinEntryEditText codeEditText;
    public AVLoadingIndicatorView loadingIndicator;
    public String enteredCode;
    /**
     * Assigned in onCreate before setSize, which passes it to Global for screen sizes; it is null
     * until then.
     */
    public Act_ChangeNumber_Activation currentActivity;
    private ChangeNumber_ActivationPresenter activationPresenter;
    private ClsSharedPreference sharedPreference;
    private RegisterPresenter registerPresenter;
    private String mobile, country_code, request_uuid, imei, sessionUuid;
    /**
     * Stays 0 in this class and is sent as-is with every verification request.
     */
    private int type_device = 0;
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;

    /**
     * Counts the trimmed text, so longer input also passes: "12345 " trims to 5 characters and is
     * valid, "1234" is not.
     */
    private boolean ValidatingUserInput() {
        if (codeEditText.getText().toString().trim().length() < 5)
            return false;
        else
            return true;
    }

    private void _bindViews() {
        topImage = findViewById(R.id.iv_top);
        logoImage = findViewById(R.id.iv_logo);
        nestedScrollView = findViewById(R.id.nested);
        mobileText = findViewById(R.id.tv_user_mobile_activation);
        timerText = findViewById(R.id.tv_timer);
        codeEditText = findViewById(R.id.et_code);
        loadingIndicator = findViewById(R.id.pb_submit);
        submitText = findViewById(R.id.tv_submit);
        submitLayout = findViewById(R.id.cl_submit);

        // Click handlers are attached here, so this must run after setContentView and before
        // anything uses the bound fields.
        findViewById(R.id.cl_changeNumber).setOnClickListener(view -> cl_changeNumber());
        findViewById(R.id.tv_submit).setOnClickListener(view -> tv_submit());
    }

    /**
     * Needs retrofitApiInterface injected and the views bound. The number is shown as "+" plus
     * country code plus mobile, e.g. code "1" and mobile "5550100" give "+15550100"; a missing
     * extra is concatenated as "null".
     */
    public void InitView() {
        ChangeSizeView();
        activationPresenter = new ChangeNumber_ActivationPresenter(this, retrofitApiInterface);
        mobileText.setText("+" + country_code + mobile);

        if (codeEditText != null) {
            // The pin view reports its text here; onCodeEntered decides whether it is complete.
            codeEditText.setOnPinEnteredListener(str -> Act_ChangeNumber_Activation.this.onCodeEntered(str));
        }
    }

    private void initialBroadcastReceiver() {
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        mySMSBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        // Only a sender holding Play services' SEND permission is heard. The form with an export
        // flag exists from TIRAMISU on; older versions use the form without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    /**
     * The stored expire time is used as seconds: 120 gives a 120000 ms timer that ticks once a
     * second; a stored 0 falls back to the fixed 59-second timer.
     */
    private void initialCountdown() {
        CountDownTimer countDownTimer;
        if (sharedPreference.get_expire_time() != 0) {
            countDownTimer = new ExpireTimeCountdown(this, sharedPreference.get_expire_time() * 1000);
        } else {
            countDownTimer = new FallbackCountdown(this);
        }
        countDownTimer.start();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so layout inflation for this screen passes through
        // it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_activation);
        ((Global) getApplication()).getGitHubComponent().inject_changeNumber_activation(Act_ChangeNumber_Activation.this);
        _bindViews();
        currentActivity = this;
        sharedPreference = new ClsSharedPreference(this);

        mobile = getIntent().getStringExtra("mobile");
        request_uuid = getIntent().getStringExtra("request_uuid");
        country_code = getIntent().getStringExtra("code");

        // Order matters: setSize needs currentActivity, InitView needs the intent extras, and the
        // countdown needs sharedPreference, all set above.
        setSize();
        InitView();
        initialCountdown();
        initialBroadcastReceiver();
        // Starts listening for the verification SMS; a match is delivered to the receiver
        // registered on the previous line, which calls onOtpReceived.
        startSMSListener();
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in InitView, so it exists by the time the activity is
        // destroyed.
        activationPresenter.onDestroy();
        super.onDestroy();
    }

    private void startSMSListener() {
        SmsRetriever.getClient(this).startSmsRetriever();
    }

    private void onCodeEntered(CharSequence cs) {

        // Only exactly 5 characters submit; the keyboard is hidden first, then tv_submit sends the
        // field's text.
        if (cs.length() == 5) {
            enteredCode = cs.toString();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            tv_submit();
        } else {

            // Picks one of three messages by trimmed length: empty, shorter than 5, or any other
            // length.
            Toast.makeText(this, (codeEditText.getText().toString().trim().length() == 0) ? "کد فعال سازی نباید خالی باشد" :
                    (codeEditText.getText().toString().trim().length() < 5) ? "کد فعال سازی به صورت کامل وارد نمایید" : "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns to the number-entry screen and closes this one, so the user enters a number again.
     */
    public void cl_changeNumber() {

        startActivity(new Intent(Act_ChangeNumber_Activation.this, Act_ChangeNumber.class));
        Act_ChangeNumber_Activation.this.finish();
    }

    /**
     * Validation and the value sent both read the text of codeEditText.
     */
    public void tv_submit() {
        if (ValidatingUserInput())
            activationPresenter.verificationChangeNumber(sharedPreference.get_api_token(), sharedPreference.get_uuid(), request_uuid, codeEditText.getText().toString().trim(), 60, type_device);
        else {
            Toast.makeText(this, (codeEditText.getText().toString().trim().length() == 0) ? "کد فعال سازی نباید خالی باشد" :
                    (codeEditText.getText().toString().trim().length() < 5) ? "کد فعال سازی به صورت کامل وارد نمایید" : "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Integer division runs first: a 1920-pixel-high screen gives 1920/10*4 = 768 for the top
     * image, and the scroll view is pulled up by 1920/10*3 = 576 to overlap it. The logo is a
     * square one third of the screen width.
     */
    public void setSize() {
        ViewGroup.LayoutParams top = topImage.getLayoutParams();
        top.height = Global.getSizeScreenHeight(currentActivity) / 10 * 4;
        topImage.setLayoutParams(top);

        ViewGroup.LayoutParams center = logoImage.getLayoutParams();
        center.width = Global.getSizeScreen(currentActivity) / 3;
        center.height = Global.getSizeScreen(currentActivity) / 3;
        logoImage.setLayoutParams(center);

        // The cast requires the scroll view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
        bottom.setMargins(0, -(Global.getSizeScreenHeight(currentActivity) / 10 * 3), 0, 0);
        nestedScrollView.setLayoutParams(bottom);
    }

    public void ChangeSizeView() {
        ViewGroup.LayoutParams pinEntryEditText = codeEditText.getLayoutParams();
        // Multiplication runs first: a 1080-pixel-wide screen gives 1080*2/5 = 432.
        pinEntryEditText.width = Global.getSizeScreen(currentActivity) * 2 / 5;
        codeEditText.setLayoutParams(pinEntryEditText);
    }

    @Override
    public void ShowWaitActivation() {
        loadingIndicator.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureActivation(String Response) {
        // The error text passed in is not shown; a fixed server-error string is used instead.
        Toast.makeText(currentActivity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_Change_Number Response) {
        // Shows the server's own message when one was parsed, otherwise a generic failure string.
        if (Response != null && Response.getMessage() != null)
            Toast.makeText(currentActivity, Response.getMessage(), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(currentActivity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server no longer accepts the session (401): it is removed and the app starts again
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        startActivity(new Intent(currentActivity, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void response(Ser_Change_Number Response) {
        // On success the message is shown and the app restarts from Splash; finishAffinity closes
        // this task's activities so Back cannot return to this flow.
        Intent intent = new Intent(Act_ChangeNumber_Activation.this, Splash.class);
        Toast.makeText(currentActivity, Response.getMessage(), Toast.LENGTH_SHORT).show();
        startActivity(intent);
        Act_ChangeNumber_Activation.this.finishAffinity();
    }

    @Override
    public void onOtpReceived(String otp) {
        // Puts the code read from the SMS into the pin field.
        codeEditText.setText(otp);
    }

    @Override
    public void onOtpTimeout() {

    }

    /**
     * Counts down in one-second steps, showing whole seconds left; when it ends, entry is blocked
     * and a retry link is offered.
     */
    static class ExpireTimeCountdown extends CountDownTimer {
        public final Act_ChangeNumber_Activation activity;

        public ExpireTimeCountdown(Act_ChangeNumber_Activation act_ChangeNumber_Activation, long millisInFuture) {
            super(millisInFuture, 1000);
            this.activity = act_ChangeNumber_Activation;
        }

        /**
         * Retry goes back to the number-entry screen and closes the activation screen.
         */
        private void onRetryClick(View view) {
            this.activity.startActivity(new Intent(this.activity.currentActivity, Act_ChangeNumber.class));
            this.activity.finish();
        }

        @Override
        public void onFinish() {
            this.activity.timerText.setText("ارسال مجدد");
            this.activity.timerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_retry_blue_14dp, 0);
            // Hiding submit and disabling the pin field stops an expired code from being sent.
            this.activity.submitLayout.setVisibility(View.GONE);
            this.activity.codeEditText.setEnabled(false);
            this.activity.timerText.setOnClickListener(view -> onRetryClick(view));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Division truncates: 4500 ms left shows "4".
            this.activity.timerText.setText(millisUntilFinished / 1000 + "");
        }
    }

    /**
     * Used when no expire time is stored: runs 59 seconds and shows "00:" plus seconds without
     * padding, e.g. 5000 ms shows "00:5".
     */
    static class FallbackCountdown extends ExpireTimeCountdown {
        public FallbackCountdown(Act_ChangeNumber_Activation act_ChangeNumber_Activation) {
            super(act_ChangeNumber_Activation, 59000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            this.activity.timerText.setText("00:" + (millisUntilFinished / 1000));
        }
    }
}
