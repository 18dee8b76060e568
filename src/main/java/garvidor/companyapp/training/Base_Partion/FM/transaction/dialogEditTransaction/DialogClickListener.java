/*
 * Routes clicks from the edit-transaction screen's views to a static handler on Fm_EditTrDialog,
 * choosing the handler by the integer code given at construction. Fm_EditTrDialog._bindViews
 * creates one instance for each clickable view.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int clickId;

    public final Fm_EditTrDialog dialog;

    public DialogClickListener(Fm_EditTrDialog dialog, int clickId) {
        this.clickId = clickId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 each pick a handler, and codes 0 and 1 lead to the same method; every other
        // value, such as the 5 given to the close view, falls to the close handler.
        switch (this.clickId) {
            case 0:
                Fm_EditTrDialog.onTryConnectionClick(this.dialog, view);
                break;
            case 1:
                Fm_EditTrDialog.onRetryClick(this.dialog, view);
                break;
            case 2:
                Fm_EditTrDialog.onTvCategoryClick(this.dialog, view);
                break;
            case 3:
                Fm_EditTrDialog.onTvSubmitClick(this.dialog, view);
                break;
            case 4:
                Fm_EditTrDialog.onTvDateClick(this.dialog, view);
                break;
            default:
                Fm_EditTrDialog.onCloseClick(this.dialog, view);
                break;
        }
    }
}
