package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Confirmation shown after a message was sent, started with the extras "type" (1 new message, 2
 * answer, 3 channel or comment) and "text" (Act_Forum_Create, Act_AddComment).
 */
public class Dialog_Ok extends AppCompatActivity {

    /**
     * The dialog's button: closes it.
     */
    public static void onViewClick(Dialog_Ok dialog, View view) {
        dialog.finish();
    }
}
