package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

/**
 * Routes a click on a child answer row to Adapter_answer_childern_forum by kind: 0 edit, any
 * other value change status. The position is fixed at construction.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final Adapter_answer_childern_forum adapter;
    public final int position;
    public final int kind;

    public AnswerClickListener(Adapter_answer_childern_forum adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Adapter_answer_childern_forum.onEditClicked(adapter, position, v);
                return;
            default:
                Adapter_answer_childern_forum.onChangeStatusClicked(adapter, position, v);
                return;
        }
    }
}
