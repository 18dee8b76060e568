/*
 * Forwards a click on a list row view to one of three Adapter_Fm_Category static delegates. It
 * passes along the adapter and the row position captured when the listener was created.
 */
package app.fm.category;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.FM.category.adapter.Adapter_Fm_Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_Fm_Category adapter;
    /**
     * The position is frozen at construction, so if rows move after binding, the delegate receives
     * the old index unless the listener is rebuilt.
     */
    public final int position;

    public CategoryClickListener(Adapter_Fm_Category adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        int position = this.position;
        Adapter_Fm_Category adapter = this.adapter;
        // handlerId selects which adapter click handler receives this click
        switch (handlerId) {
            case 0:
                Adapter_Fm_Category.deleteDelegate(adapter, position, view);
                return;
            case 1:
                Adapter_Fm_Category.editDelegate(adapter, position, view);
                return;
            default:
                Adapter_Fm_Category.itemDelegate(adapter, position, view);
                return;
        }
    }
}
