package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One order. Only the injection target so far: it has no screen of its own.
 */
public class Act_Single_order extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
