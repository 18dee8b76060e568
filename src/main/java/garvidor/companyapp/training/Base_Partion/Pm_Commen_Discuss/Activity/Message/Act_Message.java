package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's message box, started without extras (Act_Main, LinkIntentProvider, push).
 */
public class Act_Message extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
