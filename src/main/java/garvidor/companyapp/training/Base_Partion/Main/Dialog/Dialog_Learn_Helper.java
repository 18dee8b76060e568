/*
 * Runs as an activity shown as a centered, full-width dialog with two buttons, and both buttons
 * store false through ClsSharedPreference.setStatusDialogLearnHelper before closing it. tvOk also
 * starts Act_Learning_App before it closes this screen with onBackPressed, while tvNo only closes
 * the screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Learn_Helper extends AppCompatActivity {

    /**
     * Holds this activity so tvOk can use it as the context for its Intent.
     */
    public Dialog_Learn_Helper activity;
    public ClsSharedPreference sharedPreferences;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        findViewById(R.id.tvOk).setOnClickListener(view -> tvOk(view));
        findViewById(R.id.tvNo).setOnClickListener(view -> tvNo(view));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the screen's width, wraps its content's height, and is centered; these
        // settings are made before the layout is inflated.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_learn_helper);

        _bindViews();
        activity = Dialog_Learn_Helper.this;

        sharedPreferences = new ClsSharedPreference(this);
        // Portrait orientation is locked only on API levels below 26.
        if (Build.VERSION.SDK_INT < 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Starts the learning screen before onBackPressed finishes this one, so going back from the
     * learning screen does not return here.
     */
    public void tvOk(View v) {
        sharedPreferences.setStatusDialogLearnHelper(false);
        startActivity(new Intent(activity, Act_Learning_App.class));
        onBackPressed();
    }

    public void tvNo(View v) {
        sharedPreferences.setStatusDialogLearnHelper(false);
        onBackPressed();
    }
}
