/*
 * Maps one click id to a static handler on Act_UsersResults. 0 goes back, 1 retries the
 * connection, and any other id, 2 included, runs the retry handler; both retry paths reload the
 * list from page 1.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import android.view.View;

final class UsersResultsClickListener implements View.OnClickListener {
    private final int clickId;

    private final Act_UsersResults activity;

    public UsersResultsClickListener(Act_UsersResults activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                Act_UsersResults.onBackClicked(activity, view);
                break;
            }
            case 1: {
                Act_UsersResults.onTryConnectionClicked(activity, view);
                break;
            }
            default: {
                Act_UsersResults.onRetryClicked(activity, view);
                break;
            }
        }
    }
}
