/*
 * Routes clicks for an Act_ChangeNumber_Activation to one of its static handlers, picked by the id
 * given at construction. Id 0 goes to handleChangeNumberClick and every other id to
 * handleSubmitClick; each handler receives the stored activity and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.view.View;

public final class ChangeNumberClickListener implements View.OnClickListener {
    public final int listenerId;
    public final Act_ChangeNumber_Activation activation;

    public ChangeNumberClickListener(Act_ChangeNumber_Activation activation, int i) {
        this.listenerId = i;
        this.activation = activation;
    }

    @Override
    public final void onClick(View view) {
        int i = this.listenerId;
        Act_ChangeNumber_Activation act_ChangeNumber_Activation = this.activation;
        // Any id other than 0 falls to the submit handler, so one listener class covers both
        // buttons with no per-button subclass.
        switch (i) {
            case 0:
                Act_ChangeNumber_Activation.handleChangeNumberClick(act_ChangeNumber_Activation, view);
                return;
            default:
                Act_ChangeNumber_Activation.handleSubmitClick(act_ChangeNumber_Activation, view);
                return;
        }
    }
}
