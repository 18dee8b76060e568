/*
 * Routes clicks on an offline-file screen to Act_Offline_File, using the action code set at
 * construction to pick back or help.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;

public final class OfflineFileClickListener implements View.OnClickListener {

    public final int action;
    public final Act_Offline_File file;

    public OfflineFileClickListener(Act_Offline_File file, int action) {
        this.action = action;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        // 0 triggers back, and any other code triggers help, as in OfflineCourseClickListener.
        switch (action) {
            case 0:
                Act_Offline_File.performBackClick(file, v);
                return;
            default:
                Act_Offline_File.performHelpClick(file, v);
                return;
        }
    }
}
