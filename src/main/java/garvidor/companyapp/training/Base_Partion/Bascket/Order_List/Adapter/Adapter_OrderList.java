package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter;

import android.view.View;

/**
 * Rows of the order list, the target of app.orderlist.OrderListClickListener. Act_OrderList does
 * not list orders yet, so no row exists and both handlers have nothing to act on.
 */
public class Adapter_OrderList {

    public static void dispatchItemClick(Adapter_OrderList adapter, int position, View view) {
    }

    public static void dispatchDetailClick(Adapter_OrderList adapter, int position, View view) {
    }
}
