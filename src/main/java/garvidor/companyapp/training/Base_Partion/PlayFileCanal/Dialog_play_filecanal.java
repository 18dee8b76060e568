package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog-styled screen for a channel's file. Nothing present starts it; ViewClickDispatcher
 * (index 15) sends its clicks to onViewClick.
 */
public class Dialog_play_filecanal extends AppCompatActivity {

    /** Its one click handler closes the dialog. */
    public static void onViewClick(Dialog_play_filecanal dialog, View view) {
        dialog.finish();
    }
}
