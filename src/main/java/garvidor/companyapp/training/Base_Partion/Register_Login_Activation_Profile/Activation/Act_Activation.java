package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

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

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.PinEntryEditText;
import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;
import garvidor.companyapp.training.Component.sms_google_api.receiver.MySMSBroadcastReceiver;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Login step two: the user enters the five-digit code sent to the number (or the SMS Retriever
 * fills it in). A correct code stores the session and restarts the app from Splash as signed in.
 * Extras: "mobile", "code" (the dialing code with "+", e.g. "+98") and "sessionUuid".
 */
public class Act_Activation extends AppCompatActivity implements ActivationView, OTPReceiveInterface {

    public ImageView iv_top;
    public ImageView iv_logo;
    public NestedScrollView nested;
    public CustomTextView tv_user_mobile;
    public CustomTextView tv_timer;
    public PinEntryEditText pinEntry;
    public AVLoadingIndicatorView pb_submit;
    public CustomTextView tv_login;
    public ConstraintLayout cl_submit;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Act_Activation activity;
    private ActivationPresenter activationPresenter;
    private ClsSharedPreference sharedPreference;
    private String mobile, code, sessionUuid;
    private CountDownTimer countDownTimer;
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(Act_Activation.this);
        new Act_Activation_ViewBinding(this);
        activity = this;
        sharedPreference = new ClsSharedPreference(this);

        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        sessionUuid = getIntent().getStringExtra("sessionUuid");

        setSize();
        InitView();
        initialCountdown();
        // The receiver is registered before the retriever starts, so an SMS arriving at once
        // already has a listener.
        initialBroadcastReceiver();
        SmsRetriever.getClient(this).startSmsRetriever();
    }

    public void InitView() {
        activationPresenter = new ActivationPresenter(this, retrofitApiInterface);
        // "code" already starts with "+", e.g. "+98" and "9121234567" show "+989121234567".
        tv_user_mobile.setText(code + mobile);

        ViewGroup.LayoutParams pinParams = pinEntry.getLayoutParams();
        pinParams.width = Global.getSizeScreen(activity) * 2 / 5;
        pinEntry.setLayoutParams(pinParams);
        pinEntry.setOnPinEnteredListener(str -> onCodeEntered(str));
    }

    /**
     * Same sizes as the login screen: the top image takes 4/10 of the screen height, the logo a
     * third of the width, and the scroll view is pulled up by 3/10 of the height.
     */
    public void setSize() {
        ViewGroup.LayoutParams top = iv_top.getLayoutParams();
        top.height = Global.getSizeScreenHeight(activity) / 10 * 4;
        iv_top.setLayoutParams(top);

        ViewGroup.LayoutParams center = iv_logo.getLayoutParams();
        center.width = Global.getSizeScreen(activity) / 3;
        center.height = Global.getSizeScreen(activity) / 3;
        iv_logo.setLayoutParams(center);

        RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        bottom.setMargins(0, -(Global.getSizeScreenHeight(activity) / 10 * 3), 0, 0);
        nested.setLayoutParams(bottom);
    }

    /**
     * Counts down the code's validity (the stored expire time in seconds, or 59 seconds when none
     * is stored). When it ends, entry and submit are disabled and the timer becomes a link back to
     * the login screen to ask for a new code.
     */
    private void initialCountdown() {
        long millis = sharedPreference.get_expire_time() != 0 ? sharedPreference.get_expire_time() * 1000L : 59000;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timer.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                tv_timer.setText("ارسال مجدد");
                tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_retry_blue_14dp, 0);
                cl_submit.setVisibility(View.GONE);
                pinEntry.setEnabled(false);
                tv_timer.setOnClickListener(view -> cl_changeNumber());
            }
        };
        countDownTimer.start();
    }

    private void initialBroadcastReceiver() {
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        mySMSBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    private void onCodeEntered(CharSequence cs) {
        if (cs.length() == 5) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(pinEntry.getWindowToken(), 0);
            tv_submit();
        } else {
            showInputError();
        }
    }

    private void showInputError() {
        String text = pinEntry.getText().toString().trim();
        Toast.makeText(this, text.length() == 0 ? "کد فعال سازی نباید خالی باشد" :
                text.length() < 5 ? "کد فعال سازی به صورت کامل وارد نمایید" : "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the entered code with the number, the dialing code without "+" and the session of
     * the send-code request.
     */
    public void tv_submit() {
        String enteredCode = pinEntry.getText().toString().trim();
        if (enteredCode.length() >= 5) {
            if (Global.NetworkConnection()) {
                activationPresenter.verificationCode(mobile, code.replace("+", ""), sessionUuid, enteredCode,
                        Global.getDeviceId(activity), Global.getMacAddr());
            } else {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showInputError();
        }
    }

    /**
     * Back to the login screen to enter another number or ask for a new code.
     */
    public void cl_changeNumber() {
        startActivity(new Intent(Act_Activation.this, Act_Login.class));
        finish();
    }

    @Override
    public void ShowWaitActivation() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        pb_submit.setVisibility(View.GONE);
        tv_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureActivation(String msg) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_Verification_Code ser) {
        if (ser != null && ser.getMessage() != null)
            Toast.makeText(activity, ser.getMessage(), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A true status stores the user's session and restarts the app from Splash in a new task;
     * otherwise the server's message is shown.
     */
    @Override
    public void response(Ser_Verification_Code body) {
        if (body.getStatus()) {
            sharedPreference.createLoginSession(body.getData());
            countDownTimer.cancel();
            startActivity(new Intent(activity, Splash.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            Toast.makeText(activity, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtpReceived(String otp) {
        pinEntry.setText(otp);
    }

    @Override
    public void onOtpTimeout() {

    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        unregisterReceiver(mySMSBroadcastReceiver);
        activationPresenter.onDestroy();
        super.onDestroy();
    }
}
