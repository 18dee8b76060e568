package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Profile edit dialog. Present code only injects it (ApplicationComponent.inject_edit_profile);
 * nothing starts it.
 */
public class Dialog_EditProfile extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}
