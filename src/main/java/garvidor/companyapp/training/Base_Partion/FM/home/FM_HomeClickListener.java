/*
 * Routes clicks on FM_HomeActivity's views to that activity's static click handlers. Each instance
 * is created with a fixed integer index, so one listener class can serve several views and each
 * view still reaches its own handler.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import android.view.View;

public final class FM_HomeClickListener implements View.OnClickListener {

    /**
     * Set once at construction: 0 backClick, 1 fromToClick, 2 profileClick, 3 rlCostClick, 4
     * rlIncomeClick, 5 tryConnectionClick.
     */
    public final int which;
    public final FM_HomeActivity activity;

    public FM_HomeClickListener(FM_HomeActivity activity, int i) {

        this.which = i;
        this.activity = activity;
    }

    // Dispatches the click to the activity handler selected by the index given at construction
    @Override
    public final void onClick(View view) {

        int i = this.which;
        FM_HomeActivity activity = this.activity;
        switch (i) {
            case 0:
                FM_HomeActivity.backClick(activity, view);
                break;
            case 1:
                FM_HomeActivity.fromToClick(activity, view);
                break;
            case 2:
                FM_HomeActivity.profileClick(activity, view);
                break;
            case 3:
                FM_HomeActivity.rlCostClick(activity, view);
                break;
            case 4:
                FM_HomeActivity.rlIncomeClick(activity, view);
                break;
            case 5:
                FM_HomeActivity.tryConnectionClick(activity, view);
                break;
            // Any index outside 0 to 5, including negative values, falls through to retryClick.
            default:
                FM_HomeActivity.retryClick(activity, view);
                break;
        }
    }
}
