/*
 * Click listener that stores an index and a target at construction and, on click, casts the target
 * to the type that index expects. The pair must match, or the cast throws ClassCastException.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;

// Routes a click to the dialog handler (index 0) or to the change-number screen (any other index).
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Act_ChangeNumber$2.handleDialogClick((DialogText) this.target, view);
                return;
            default:
                // Every non-zero index treats the target as Act_ChangeNumber.
                Act_ChangeNumber.handleClick((Act_ChangeNumber) this.target, view);
                return;
        }
    }
}
