package garvidor.companyapp.training.Base_Partion.Contact;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page chosen by the "link" extra: "chat" (online chat) or "rules".
 */
public class Act_WebView extends AppCompatActivity {

    /**
     * Back button handler (ViewClickDispatcher index 2): closes the page.
     */
    public static void onViewClick(Act_WebView activity, View view) {
        activity.finish();
    }
}
