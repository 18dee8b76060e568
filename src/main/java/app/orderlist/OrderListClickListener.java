/*
 * Routes a click on an order list row to Adapter_OrderList, choosing the item or detail dispatcher
 * by an integer chosen at construction and passing the stored row position.
 */
package app.orderlist;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;

public final class OrderListClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_OrderList adapter;
    /**
     * Read once into a final field, so the index reflects the row at bind time, not at click time.
     */
    public final int position;

    public OrderListClickListener(Adapter_OrderList adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int handlerId = this.handlerId;
        int position = this.position;
        Adapter_OrderList adapter = this.adapter;
        // handlerId selects which adapter click handler receives this click
        switch (handlerId) {
            case 0:
                Adapter_OrderList.dispatchItemClick(adapter, position, view);
                return;
            default:
                Adapter_OrderList.dispatchDetailClick(adapter, position, view);
                return;
        }
    }
}
