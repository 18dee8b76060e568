/*
 * Routes a click to one of three static handlers on Frg_MyForumAnswer, chosen by the int given at
 * construction, so one listener class can serve several views of that fragment.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer;

import android.view.View;

public final class ForumAnswerClickListener implements View.OnClickListener {
    public final int type;
    public final Frg_MyForumAnswer fragment;

    public ForumAnswerClickListener(Frg_MyForumAnswer frg_MyForumAnswer, int i) {
        this.type = i;
        this.fragment = frg_MyForumAnswer;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched; any other value, such as 2 or -1, falls through to the search
        // handler.
        switch (this.type) {
            case 0:
                Frg_MyForumAnswer.onRetryClick(this.fragment, view);
                break;
            case 1:
                Frg_MyForumAnswer.onTryConnectionClick(this.fragment, view);
                break;
            default:
                Frg_MyForumAnswer.onSearchClick(this.fragment, view);
                break;
        }
    }
}
