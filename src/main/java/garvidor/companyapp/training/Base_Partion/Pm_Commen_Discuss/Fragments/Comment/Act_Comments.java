package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A product's comments, started with the extra "product_uuid" (Act_Course_Single_New).
 */
public class Act_Comments extends AppCompatActivity {

    /**
     * The screen's back button: closes it.
     */
    public static void onViewClick(Act_Comments activity, View view) {
        activity.finish();
    }
}
