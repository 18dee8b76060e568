package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Retry listener shared by two countdown timers. Id 0 needs an ExpireTimeCountdown timer and any
 * other id a FallbackCountdown timer; a mismatched pair throws ClassCastException on click.
 */
public final class CountdownClickListener implements View.OnClickListener {
    public final int listenerId;
    public final CountDownTimer timer;

    public CountdownClickListener(CountDownTimer countDownTimer, int i) {
        this.listenerId = i;
        this.timer = countDownTimer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.listenerId;
        CountDownTimer countDownTimer = this.timer;
        switch (i) {
            case 0:
                Act_ChangeNumber_Activation.ExpireTimeCountdown.handleRetryClick((Act_ChangeNumber_Activation.ExpireTimeCountdown) countDownTimer, view);
                return;
            default:
                Act_ChangeNumber_Activation.FallbackCountdown.handleRetryClick((Act_ChangeNumber_Activation.FallbackCountdown) countDownTimer, view);
                return;
        }
    }
}
