package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Push notification settings, opened from the drawer.
 */
public class Act_Setting_Push extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
