/*
 * Forwards a click from the payment dialog to its pay or cancel dispatcher, selected by an integer
 * fixed when the listener was created.
 */
package app.payment;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_Peyment;

public final class PaymentClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Dialog_Peyment dialog;

    public PaymentClickListener(Dialog_Peyment dialog, int handlerId) {
        this.handlerId = handlerId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        Dialog_Peyment dialog = this.dialog;
        // handlerId selects which dialog click handler receives this click
        switch (handlerId) {
            case 0:
                Dialog_Peyment.dispatchPayClick(dialog, view);
                return;
            // Any id other than 0, including negatives, reaches the cancel dispatcher, so only an
            // exact 0 triggers dispatchPayClick.
            default:
                Dialog_Peyment.dispatchCancelClick(dialog, view);
                return;
        }
    }
}
