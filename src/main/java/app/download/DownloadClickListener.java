/*
 * Routes a view click to one of the Dialog_Clickdl static dispatch methods. The method is picked
 * by an integer fixed when the listener is built, so one listener class can serve several buttons
 * of the same dialog.
 */
package app.download;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;

public final class DownloadClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Dialog_Clickdl dialog;

    public DownloadClickListener(Dialog_Clickdl dialog, int handlerId) {
        this.handlerId = handlerId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        Dialog_Clickdl dialog = this.dialog;
        // handlerId selects which dialog click handler receives this click
        switch (handlerId) {
            case 0:
                Dialog_Clickdl.dispatchDownloadClick(dialog, view);
                return;
            case 1:
                Dialog_Clickdl.dispatchCancelClick(dialog, view);
                return;
            case 2:
                Dialog_Clickdl.dispatchPlayClick(dialog, view);
                return;
            case 3:
                Dialog_Clickdl.dispatchDeleteClick(dialog, view);
                return;
            // Any id other than 0 to 3, such as 4 or -1, reaches dispatchCloseClick rather than
            // failing, so a mistyped id is never rejected.
            default:
                Dialog_Clickdl.dispatchCloseClick(dialog, view);
                return;
        }
    }
}
