/*
 * Forwards clicks from the question fragment's views to its public static entry points, because
 * the handlers they reach are private; the int given at construction picks the target.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion;

import android.view.View;

public final class ForumQuestionClickListener implements View.OnClickListener {
    public final int type;
    public final Frg_MyForumQuestion fragment;

    public ForumQuestionClickListener(Frg_MyForumQuestion frg_MyForumQuestion, int i) {
        this.type = i;
        this.fragment = frg_MyForumQuestion;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in the fragment's InitList, so each of these views restarts the list
        // from page 1; 0, 1 and 2 are assigned to the try-connection, retry and search views.
        switch (this.type) {
            case 0:
                Frg_MyForumQuestion.invokeTryConnectionClick(this.fragment, view);
                break;
            case 1:
                Frg_MyForumQuestion.invokeRetryClick(this.fragment, view);
                break;
            default:
                Frg_MyForumQuestion.invokeSearchClick(this.fragment, view);
                break;
        }
    }
}
