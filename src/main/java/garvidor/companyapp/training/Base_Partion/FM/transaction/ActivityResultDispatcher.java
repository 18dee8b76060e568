/*
 * Routes activity results to one of two static handlers on FM_AddTransactionActivity, chosen by
 * the index fixed at construction, so one class can back more than one result registration.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int index;
    public final FM_AddTransactionActivity activity;

    public ActivityResultDispatcher(FM_AddTransactionActivity fM_AddTransactionActivity, int i) {
        this.index = i;
        this.activity = fM_AddTransactionActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.index;
        FM_AddTransactionActivity fM_AddTransactionActivity = this.activity;
        // Index 0 goes to onFirstActivityResult; every other value, negatives included, goes to
        // onSecondActivityResult. The cast assumes the result is an ActivityResult.
        switch (i) {
            case 0:
                FM_AddTransactionActivity.onFirstActivityResult(fM_AddTransactionActivity, (ActivityResult) obj);
                return;
            default:
                FM_AddTransactionActivity.onSecondActivityResult(fM_AddTransactionActivity, (ActivityResult) obj);
                return;
        }
    }
}
