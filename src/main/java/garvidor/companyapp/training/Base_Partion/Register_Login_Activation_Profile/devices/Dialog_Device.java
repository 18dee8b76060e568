package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dialog of the account's devices (the host DeviceAdapter was made for). Present code only injects
 * it (ApplicationComponent.inject_dialog_device); nothing starts it.
 */
public class Dialog_Device extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}
