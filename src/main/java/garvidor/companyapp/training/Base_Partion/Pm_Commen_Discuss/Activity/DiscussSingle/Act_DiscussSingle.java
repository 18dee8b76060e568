package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One discussion thread, started with the extra "message_uuid" (Act_Main, LinkIntentProvider, push).
 */
public class Act_DiscussSingle extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
