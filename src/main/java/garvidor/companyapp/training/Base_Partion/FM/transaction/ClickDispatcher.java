/*
 * Routes view clicks to one of five static handlers on FM_AddTransactionActivity, chosen by the
 * index given at construction, passing the activity and the clicked view through unchanged.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final FM_AddTransactionActivity activity;

    public ClickDispatcher(FM_AddTransactionActivity fM_AddTransactionActivity, int i) {
        this.index = i;
        this.activity = fM_AddTransactionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FM_AddTransactionActivity fM_AddTransactionActivity = this.activity;
        // Indexes 0 to 3 pick the first to fourth handlers; any other value, such as 4 or -1,
        // falls to onFifthViewClick, so an out-of-range index never throws here.
        switch (i) {
            case 0:
                FM_AddTransactionActivity.onFirstViewClick(fM_AddTransactionActivity, view);
                return;
            case 1:
                FM_AddTransactionActivity.onSecondViewClick(fM_AddTransactionActivity, view);
                return;
            case 2:
                FM_AddTransactionActivity.onThirdViewClick(fM_AddTransactionActivity, view);
                return;
            case 3:
                FM_AddTransactionActivity.onFourthViewClick(fM_AddTransactionActivity, view);
                return;
            default:
                FM_AddTransactionActivity.onFifthViewClick(fM_AddTransactionActivity, view);
                return;
        }
    }
}
