package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Vote dialog of a shop product, shown as a dialog-styled activity.
 */
public class Dialog_vote_product extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}
