package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

/**
 * The buttons of Adapter_answer_childern_forum's login dialog: kind 0 is ok (go to login), any
 * other value cancel.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Adapter_answer_childern_forum adapter;
    public final int kind;

    public DialogClickListener(Adapter_answer_childern_forum adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Adapter_answer_childern_forum.onLoginClicked(adapter, v);
                return;
            default:
                Adapter_answer_childern_forum.onDismissClicked(adapter, v);
                return;
        }
    }
}
