package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's orders (extra product_uuid, optional). Only the navigation target so far: it has no screen of its own.
 */
public class Act_OrderList extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
