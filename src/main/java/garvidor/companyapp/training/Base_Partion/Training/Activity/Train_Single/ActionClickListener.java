/*
 * Routes clicks from Act_Training_Single's views to the matching handler through the activity's
 * static invoke methods, using an integer action code fixed when the listener is created.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final Act_Training_Single activity;
    /**
     * Chosen by whoever creates the listener; a given code always triggers the same handler.
     */
    public final int actionCode;
    public ActionClickListener(Act_Training_Single activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 serve the login dialog buttons and codes 2 to 7 the screen's buttons. Code
        // 8, and any code not listed, falls to the default and opens help.
        switch (actionCode) {
            case 0:
                Act_Training_Single.invokeLoginDialogOk(this.activity, v);
                break;
            case 1:
                Act_Training_Single.invokeLoginDialogCancel(this.activity, v);
                break;
            case 2:
                Act_Training_Single.invokeTryConnection(this.activity, v);
                break;
            case 3:
                Act_Training_Single.invokeRetryConnection(this.activity, v);
                break;
            case 4:
                Act_Training_Single.invokeBack(this.activity, v);
                break;
            case 5:
                Act_Training_Single.invokeTvTrain(this.activity, v);
                break;
            case 6:
                Act_Training_Single.invokeTvComment(this.activity, v);
                break;
            case 7:
                Act_Training_Single.invokeAddConversation(this.activity, v);
                break;
            default:
                Act_Training_Single.invokeTivHelp(this.activity, v);
                break;
        }
    }
}
