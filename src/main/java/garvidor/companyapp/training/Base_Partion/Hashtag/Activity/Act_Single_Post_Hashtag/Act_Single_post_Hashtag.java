package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The screen of one hashtag post. Nothing in the app starts it yet; Dagger sets
 * retrofitApiInterface through inject_Single_Post_Hashtag.
 */
public class Act_Single_post_Hashtag extends AppCompatActivity {

    public RetrofitApiInterface retrofitApiInterface;

    // Entry point used by ViewClickDispatcher: closes the screen
    public static void onViewClick(Act_Single_post_Hashtag activity, View view) {
        activity.finish();
    }
}
