package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Registration screen. Present code only injects it (ApplicationComponent.inject_register);
 * nothing starts it, since signing in goes through Act_Login and Act_Activation.
 */
public class Act_Register extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}
