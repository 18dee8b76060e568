package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Retry listener shared by two countdown timers. Id 0 needs an Act_ChangeNumber_Activation$1 timer
 * and any other id an $2 timer; a mismatched pair throws ClassCastException on click.
 */
public final class CountdownClickListener implements View.OnClickListener {
    public final int listenerId;
    public final CountDownTimer timer;

    public CountdownClickListener(CountDownTimer countDownTimer, int i) {
        this.listenerId = i;
        this.timer = countDownTimer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.listenerId;
        CountDownTimer countDownTimer = this.timer;
        switch (i) {
            case 0:
                Act_ChangeNumber_Activation$1.handleRetryClick((Act_ChangeNumber_Activation$1) countDownTimer, view);
                return;
            default:
                Act_ChangeNumber_Activation$2.handleRetryClick((Act_ChangeNumber_Activation$2) countDownTimer, view);
                return;
        }
    }
}
