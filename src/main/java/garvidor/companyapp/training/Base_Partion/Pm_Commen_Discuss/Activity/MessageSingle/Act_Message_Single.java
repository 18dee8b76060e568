package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One message of the message box. Present code only injects it (ApplicationComponent.inject_message_single).
 */
public class Act_Message_Single extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
