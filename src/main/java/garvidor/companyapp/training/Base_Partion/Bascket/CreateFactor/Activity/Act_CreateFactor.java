package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The order invoice. Only the injection target so far: it has no screen of its own.
 */
public class Act_CreateFactor extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
