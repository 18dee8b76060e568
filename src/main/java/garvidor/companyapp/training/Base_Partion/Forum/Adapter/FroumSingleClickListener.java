/*
 * Routes a tap to one of four static entry points of Adapter_Froum_Single, chosen by the kind
 * fixed at construction: 0 changes status, 1 opens the reply editor, 2 opens the answers, and any
 * other value opens the answer editor. The position is captured when the listener is created, so
 * it refers to the row as it was bound.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class FroumSingleClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter_Froum_Single adapter;
    public final int position;

    public FroumSingleClickListener(Adapter_Froum_Single adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        Adapter_Froum_Single adapter = this.adapter;
        switch (kind) {
            case 0:
                Adapter_Froum_Single.openChangeStatus(adapter, position, v);
                return;
            case 1:
                Adapter_Froum_Single.openReplyEditor(adapter, position, v);
                return;
            case 2:
                Adapter_Froum_Single.openAnswers(adapter, position, v);
                return;
            // Any kind other than 0, 1 or 2, such as 3 or -1, ends here.
            default:
                Adapter_Froum_Single.openAnswerEditor(adapter, position, v);
                return;
        }
    }
}
