/*
 * Routes a click on a view to one of two static handlers on Act_AddComment, chosen by the kind
 * number fixed when the listener is created.
 */
package app.comment.listeners;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;

public final class CommentClickListener implements View.OnClickListener {
    public static final int SUBMIT         = 0;

    public final int          kind;
    public final Act_AddComment comment;

    public CommentClickListener(Act_AddComment comment, int kind) {
        this.kind       = kind;
        this.comment    = comment;
    }

    @Override
    public void onClick(View view) {
        // Only SUBMIT (0) reaches the submit handler; any other kind, for example 1, is handled as
        // a back click.
        switch (kind) {
            case SUBMIT:
                Act_AddComment.onSubmitClicked(comment,view);
                break;

            default:
                Act_AddComment.onBackClicked(comment,view);
                break;
        }
    }
}
