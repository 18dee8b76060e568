/*
 * Routes clicks to Frg_Training's static handlers, with one listener class serving many buttons:
 * the index fixed at construction chooses the handler. Indices 0 to 9 each map to one handler, and
 * every other index goes to the gift handler. The listener keeps no other state, and each click
 * passes the fragment and the clicked view along unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;

public final class TrainingActionClickListener implements View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; a button bound with index 6, for example, always opens
     * payment.
     */
    public final int index;
    public final Frg_Training training;

    public TrainingActionClickListener(Frg_Training training, int index) {
        this.index = index;
        this.training = training;
    }

    @Override
    public final void onClick(View view) {

        switch (this.index) {
            case 0:
                Frg_Training.onAddClick(this.training, view);
                return;
            case 1:
                Frg_Training.onBackButtonClick(this.training, view);
                return;
            case 2:
                Frg_Training.onDialogCancelClick(this.training, view);
                return;
            case 3:
                Frg_Training.onDialogLoginClick(this.training, view);
                return;
            case 4:
                Frg_Training.onFavClick(this.training, view);
                return;
            case 5:
                Frg_Training.onHelpPercentClick(this.training, view);
                return;
            case 6:
                Frg_Training.onPaymentClick(this.training, view);
                return;
            case 7:
                Frg_Training.onReminderClick(this.training, view);
                return;
            case 8:
                Frg_Training.onRetryClick(this.training, view);
                return;
            case 9:
                Frg_Training.onShareClick(this.training, view);
                return;
            // Catches index 10 and also any negative or larger index, so a wrong index still opens
            // the gift handler and does not throw.
            default:
                Frg_Training.onGiftClick(this.training, view);
                return;
        }

    }
}
