package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The posts of one hashtag. Nothing in the app starts it yet.
 */
public class Act_List_hashtag extends AppCompatActivity {

    // Entry point used by ViewClickDispatcher: closes the screen
    public static void onViewClick(Act_List_hashtag activity, View view) {
        activity.finish();
    }
}
