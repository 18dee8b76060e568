/*
 * Forwards clicks from Act_Offline_Train's help and back images to its static bridges, using the
 * action code set in _bindViews.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;

public final class OfflineTrainClickListener implements View.OnClickListener {

    public final int action;
    public final Act_Offline_Train train;

    public OfflineTrainClickListener(Act_Offline_Train train, int action) {
        this.action = action;
        this.train = train;
    }

    @Override
    public final void onClick(View v) {
        // 0 means help, and any other value falls through to back.
        switch (action) {
            case 0:
                Act_Offline_Train.onHelpImageClicked(train, v);
                return;
            default:
                Act_Offline_Train.onBackImageClicked(train, v);
                return;
        }
    }
}
