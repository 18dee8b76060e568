package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.R;

/**
 * Fallback 59-second countdown used when no expire time is stored. It ends the same way as the
 * stored-time timer: submit hidden, input disabled, retry link.
 */
class Act_ChangeNumber_Activation$2 extends CountDownTimer {
    public final Act_ChangeNumber_Activation activity;

    public Act_ChangeNumber_Activation$2(Act_ChangeNumber_Activation act_ChangeNumber_Activation) {
        super(59000, 1000);
        this.activity = act_ChangeNumber_Activation;
    }

    private void onRetryClick(View view) {
        this.activity.startActivity(new Intent(this.activity.currentActivity, Act_ChangeNumber.class));
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        this.activity.timerText.setText("ارسال مجدد");
        this.activity.timerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_retry_blue_14dp, 0);
        this.activity.submitLayout.setVisibility(8);
        this.activity.codeEditText.setEnabled(false);
        this.activity.timerText.setOnClickListener(view -> onRetryClick(view));
    }

    @Override
    public void onTick(long j) {
        // Seconds are not zero-padded, so 5000 ms shows "00:5" and 42000 ms shows "00:42".
        this.activity.timerText.setText("00:" + (j / 1000));
    }
}
