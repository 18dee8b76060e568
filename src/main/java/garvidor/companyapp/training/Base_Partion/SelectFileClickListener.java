/*
 * Forwards a dialog click, with the dialog and the pressed button's code unchanged, to
 * WebActivitySelectFile.dismissDialog; it keeps no state, so one instance can serve any dialog.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.DialogInterface;

public final class SelectFileClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(final android.content.DialogInterface p1, final int p2) {
        WebActivitySelectFile.dismissDialog(p1, p2);
    }
}
