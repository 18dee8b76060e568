package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A product's discussions, started with the extra "product_uuid" (Act_Course_Single_New,
 * Adapter_Btn_Main_Daynamic).
 */
public class Act_Discuss extends AppCompatActivity {

    /**
     * The screen's back button: closes it.
     */
    public static void onViewClick(Act_Discuss activity, View view) {
        activity.finish();
    }
}
