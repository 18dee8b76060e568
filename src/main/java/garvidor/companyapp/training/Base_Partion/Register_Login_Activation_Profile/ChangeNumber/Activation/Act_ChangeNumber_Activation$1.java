package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.R;

/**
 * Countdown from the stored expire time, ticking each second and showing whole seconds left. When
 * it ends, submit is hidden, input is disabled, and the timer text becomes a retry link back to
 * Act_ChangeNumber.
 */
class Act_ChangeNumber_Activation$1 extends CountDownTimer {
    public final Act_ChangeNumber_Activation activity;

    public Act_ChangeNumber_Activation$1(Act_ChangeNumber_Activation act_ChangeNumber_Activation, long j) {
        super(j, 1000);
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
        // 8 is View.GONE.
        this.activity.submitLayout.setVisibility(8);
        this.activity.codeEditText.setEnabled(false);
        this.activity.timerText.setOnClickListener(view -> onRetryClick(view));
    }

    @Override
    public void onTick(long j) {
        // Truncated whole seconds, e.g. 45300 ms left shows "45".
        this.activity.timerText.setText(j / 1000 + "");
    }
}
