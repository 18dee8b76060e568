/*
 * Routes clicks in Fm_DatePickerDialog to that activity's static handlers, choosing the handler by
 * an index fixed when the listener is created.
 */
package garvidor.companyapp.training.Base_Partion.FM.home.dialog;

import android.view.View;

public final class Fm_DatePickerClickListener implements View.OnClickListener {

    /**
     * 0 fromClick, 1 toClick, 2 submitClick; any other value goes to closeClick.
     */
    public final int which;
    public final Fm_DatePickerDialog dialog;

    public Fm_DatePickerClickListener(Fm_DatePickerDialog dialog, int i) {

        this.which = i;
        this.dialog = dialog;
    }

    // Dispatches the click to the dialog handler selected by the index given at construction
    @Override
    public final void onClick(View view) {

        int i = this.which;
        Fm_DatePickerDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Fm_DatePickerDialog.fromClick(dialog, view);
                break;
            case 1:
                Fm_DatePickerDialog.toClick(dialog, view);
                break;
            case 2:
                Fm_DatePickerDialog.submitClick(dialog, view);
                break;
            // Index 3, which _bindViews assigns to the close view, lands here along with any other
            // unlisted value.
            default:
                Fm_DatePickerDialog.closeClick(dialog, view);
                break;
        }
    }
}
