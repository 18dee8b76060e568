/*
 * Gives many buttons of a course screen one listener class: each instance holds the activity and a
 * fixed action code, and onClick hands the clicked view to the matching static bridge method of
 * Act_Course_Single_New.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;

/**
 * Forwards a click to the Act_Course_Single_New handler chosen by the action code.
 */
public final class CourseActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so a given listener always selects the same handler.
     */
    public final int action;
    public final Act_Course_Single_New activity;

    public CourseActionClickListener(Act_Course_Single_New activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Codes 0 to 8 each pick their own handler; any other value, negative ones included, falls
        // to bridgeDismissDialogClick, so an unlisted code dismisses the dialog instead of doing
        // nothing.
        switch (action) {

            case 0:
                 Act_Course_Single_New.bridgeBackClick(activity, v);
                break;
            case 1:
                 Act_Course_Single_New.bridgeDiscussClick(activity, v);
                break;
            case 2:
                 Act_Course_Single_New.bridgeCommentClick(activity, v);
                break;
            case 3:
                 Act_Course_Single_New.bridgeFavClick(activity, v);
                break;
            case 4:
                 Act_Course_Single_New.bridgeRetryClick(activity, v);
                break;
            case 5:
                 Act_Course_Single_New.bridgeTryConnectionClickBind(activity, v);
                break;
            case 6:
                 Act_Course_Single_New.bridgeDownloadAllClick(activity, v);
                break;
            case 7:
                 Act_Course_Single_New.bridgeHelpClick(activity, v);
                break;
            case 8:
                 Act_Course_Single_New.bridgeLoginClick(activity, v);
                break;
            default:
                Act_Course_Single_New.bridgeDismissDialogClick(activity, v);
                break;
        }
    }
}
