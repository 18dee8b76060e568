package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * What the pay screens (the online and wallet pay sheets, the wallet charge) share: amounts shown
 * in toman, server messages as toasts, and the logout after a 401. The logout request carries the
 * stored session; only its outcome clears the session and restarts at Splash.
 */
public abstract class PaymentScreen extends AppCompatActivity implements UnauthorizedView {
    protected ClsSharedPreference sharedPreference;
    protected Number_Formater_Aln number_formater_aln;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new ClsSharedPreference(this);
        number_formater_aln = new Number_Formater_Aln();
    }

    /** Sends the logout request of this session through the screen's presenter. */
    protected abstract void sendLogout(String uuid, String token, String androidId, String mac);

    /** e.g. "150000" → "۱۵۰,۰۰۰ تومان"; a value that is not a number gives "". */
    protected String toman(String value) {
        try {
            return number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(value)) + " تومان";
        } catch (Exception e) {
            return "";
        }
    }

    /** The value as a whole number, or null when it is none. */
    protected static Long toNumber(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** The server's message, or the app's server-error text when the reply has none. */
    protected void showServerMessage(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    /** A 401: the logout request goes out with the stored session; its outcome signs out (below). */
    @Override
    public void SetLogOut() {
        sendLogout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr());
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }
}
