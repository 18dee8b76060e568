package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;

/**
 * The pay-or-cancel dialog, the target of app.payment.PaymentClickListener. Nothing starts it
 * yet. Pay hands the extras it was started with (uuid_value, price, type_param) to the online
 * payment dialog; cancel closes it.
 */
public class Dialog_Peyment extends AppCompatActivity {

    public static void dispatchPayClick(Dialog_Peyment dialog, View view) {
        Intent intent = new Intent(dialog, Dialog_Codeoff.class);
        intent.putExtras(dialog.getIntent());
        dialog.startActivity(intent);
        dialog.finish();
    }

    public static void dispatchCancelClick(Dialog_Peyment dialog, View view) {
        dialog.finish();
    }
}
