/*
 * Forwards a keyboard editor action to a fragment's handler and returns that handler's result
 * unchanged, so the fragment decides whether the action counts as handled. The type given at
 * construction picks between the answer and the question fragment.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion;

public final class ForumAnswerEditorListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Fragment fragment;

    public ForumAnswerEditorListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The cast must agree with the type: 0 needs a Frg_MyForumAnswer and any other value a
        // Frg_MyForumQuestion, otherwise the key press throws ClassCastException.
        switch (this.type) {
            case 0:
                return Frg_MyForumAnswer.onSearchEditorAction((Frg_MyForumAnswer) this.fragment, textView, i, keyEvent);
            default:
                return Frg_MyForumQuestion.invokeEditorAction((Frg_MyForumQuestion) this.fragment, textView, i, keyEvent);
        }
    }
}
