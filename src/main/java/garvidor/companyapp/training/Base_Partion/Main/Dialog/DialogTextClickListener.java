/*
 * Package-private click listener whose onClick always throws, since throw null raises a
 * NullPointerException.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

class  DialogTextClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        throw null;
    }
}
