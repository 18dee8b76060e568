/*
 * Routes a vote tap to Adapter_Froum_Single: kind 0 calls onLikeClicked and any other kind calls
 * onDislikeClicked. The holder is kept along with the position so the handler can reach that row's
 * vote views, and both values are fixed when the listener is created.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class FroumSingleHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter_Froum_Single adapter;
    public final int position;
    public final Adapter_Froum_Single.ItemViewHolder holder;

    public FroumSingleHolderClickListener(Adapter_Froum_Single adapter, int position, Adapter_Froum_Single.ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Adapter_Froum_Single adapter = this.adapter;
        Adapter_Froum_Single.ItemViewHolder holder = this.holder;
        int position = this.position;
        switch (kind) {
            case 0:
                Adapter_Froum_Single.onLikeClicked(adapter, position, holder, v);
                return;
            default:
                Adapter_Froum_Single.onDislikeClicked(adapter, position, holder, v);
                return;
        }
    }
}
