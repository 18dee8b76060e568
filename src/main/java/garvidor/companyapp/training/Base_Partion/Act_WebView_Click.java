package garvidor.companyapp.training.Base_Partion;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page of a clicked banner or slide (Global.IntentMain action 6); the item's uuid comes as
 * "action_uuid".
 */
public class Act_WebView_Click extends AppCompatActivity {

    /**
     * Back button handler (ViewClickDispatcher index 0): closes the page.
     */
    public static void onViewClick(Act_WebView_Click activity, View view) {
        activity.finish();
    }
}
