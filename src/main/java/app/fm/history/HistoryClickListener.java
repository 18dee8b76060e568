/*
 * Sends a click on a transaction history row to the adapter's delete or edit dispatcher, with the
 * adapter and row position that were stored when the listener was built.
 */
package app.fm.history;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.FM.transaction.adapter.Adapter_FM_Transaction_History;

public final class HistoryClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_FM_Transaction_History adapter;
    public final int position;

    public HistoryClickListener(Adapter_FM_Transaction_History adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        int position = this.position;
        Adapter_FM_Transaction_History adapter = this.adapter;
        // handlerId selects which adapter click handler receives this click
        switch (handlerId) {
            case 0:
                Adapter_FM_Transaction_History.dispatchDeleteClick(adapter, position, view);
                return;
            // Only id 0 reaches the delete dispatcher; every other value, such as 1 or 7, goes to
            // dispatchEditClick.
            default:
                Adapter_FM_Transaction_History.dispatchEditClick(adapter, position, view);
                return;
        }
    }
}
