package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dialog to enter the phone number of the person a course's access is shared with. Present code
 * only injects it (ApplicationComponent.inject_introduce_Add_Check).
 */
public class Dialog_SendPhone extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
