/*
 * Lets one listener class serve all five clickable views of the category dialog: the index given
 * at creation decides which dispatch method runs.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import android.view.View;

// Routes the dialog's view clicks by the index given at creation
public final class FmCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Fm_CreateCategoryDialog dialog;

    public FmCategoryClickListener(Fm_CreateCategoryDialog fm_CreateCategoryDialog, int i) {
        this.action = i;
        this.dialog = fm_CreateCategoryDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fm_CreateCategoryDialog.dispatchTryConnectionClick(this.dialog, view);
                return;
            case 1:
                Fm_CreateCategoryDialog.dispatchRetryClick(this.dialog, view);
                return;
            case 2:
                Fm_CreateCategoryDialog.dispatchIconClick(this.dialog, view);
                return;
            case 3:
                Fm_CreateCategoryDialog.dispatchSubmitClick(this.dialog, view);
                return;
            // Any index other than 0 to 3, such as the 4 used for the close view, closes the
            // dialog.
            default:
                Fm_CreateCategoryDialog.dispatchCloseClick(this.dialog, view);
                return;
        }
    }
}
