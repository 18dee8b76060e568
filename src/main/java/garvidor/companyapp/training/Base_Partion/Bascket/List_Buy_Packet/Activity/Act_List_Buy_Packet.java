package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The shopping basket. Only the navigation target so far: it has no screen of its own.
 */
public class Act_List_Buy_Packet extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
