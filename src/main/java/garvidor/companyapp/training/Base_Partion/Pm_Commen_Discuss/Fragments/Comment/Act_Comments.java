package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.ViewClickDispatcher;
import garvidor.companyapp.training.R;

/**
 * A product's comments, started with the extra "product_uuid" (Act_Course_Single_New): Frg_Comments
 * lists them under a back button.
 */
public class Act_Comments extends AppCompatActivity {

    /**
     * The screen's back button: closes it.
     */
    public static void onViewClick(Act_Comments activity, View view) {
        activity.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(20, this));
        Frg_Comments comments = new Frg_Comments(false);
        comments.set_product_uuid(getIntent().getStringExtra("product_uuid"));
        // The list loads once the fragment has its view.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, comments)
                .runOnCommit(comments::initi_list).commit();
    }
}
