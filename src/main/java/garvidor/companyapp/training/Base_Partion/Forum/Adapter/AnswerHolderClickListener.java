package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

/**
 * Routes a vote on a child answer row to Adapter_answer_childern_forum: kind 0 is like, any other
 * value dislike. The holder is passed so the handler can hand that row's views on.
 */
public final class AnswerHolderClickListener implements View.OnClickListener {
    public final Adapter_answer_childern_forum adapter;
    public final int position;
    public final Adapter_answer_childern_forum.ItemViewHolder holder;
    public final int kind;

    public AnswerHolderClickListener(Adapter_answer_childern_forum adapter, int position, Adapter_answer_childern_forum.ItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Adapter_answer_childern_forum.onLikeClicked(adapter, position, holder, v);
                return;
            default:
                Adapter_answer_childern_forum.onDislikeClicked(adapter, position, holder, v);
                return;
        }
    }
}
