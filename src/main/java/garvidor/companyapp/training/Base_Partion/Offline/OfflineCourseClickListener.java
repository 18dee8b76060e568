/*
 * Routes clicks on an offline-course screen to Act_Offline_Course, with an action code fixed at
 * construction choosing back or help.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;

public final class OfflineCourseClickListener implements View.OnClickListener {

    public final int action;
    public final Act_Offline_Course course;

    public OfflineCourseClickListener(Act_Offline_Course course, int action) {
        this.action = action;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        // 0 means back, and any other value means help. This is the reverse of
        // OfflineTrainClickListener's mapping.
        switch (action) {
            case 0:
                Act_Offline_Course.performBackClick(course, v);
                return;
            default:
                Act_Offline_Course.performHelpClick(course, v);
                return;
        }
    }
}
