/*
 * Forwards a view click to Dialog_FenteTro, choosing the submit or close dispatch method by an
 * integer fixed at construction, so one listener class serves both buttons.
 */
package app.fentetro;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FenteTro;

public final class FenteTroClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Dialog_FenteTro dialog;

    public FenteTroClickListener(Dialog_FenteTro dialog, int handlerId) {
        this.handlerId = handlerId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        Dialog_FenteTro dialog = this.dialog;
        // handlerId selects which dialog click handler receives this click
        switch (handlerId) {
            case 0:
                Dialog_FenteTro.dispatchSubmitClick(dialog, view);
                return;
            // Every id except 0 goes to the close dispatcher, including negative or out-of-range
            // values.
            default:
                Dialog_FenteTro.dispatchCloseClick(dialog, view);
                return;
        }
    }
}
