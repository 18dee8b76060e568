/*
 * Shows a centered dialog-styled activity whose rich-text body comes from the "text" intent extra;
 * its single button closes it through the normal back handling.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_Popup extends AppCompatActivity {

    /**
     * Set to this in onCreate and passed to setRichText as its context.
     */
    public Dialog_Popup activity;

    public RichText descriptionText;

    private void _bindViews() {
        descriptionText = (RichText) findViewById(R.id.txtDescription);

        findViewById(R.id.tv_submit).setOnClickListener(v -> tv_submit(v));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RadioGroup.LayoutParams inherits these constants from ViewGroup.LayoutParams, so the
        // window is full width and content height.
        getWindow().setLayout(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_popup);

        _bindViews();


        this.activity = this;
        descriptionText.setRichText(getIntent().getStringExtra("text"), activity);
    }

    /**
     * Goes through onBackPressed so the default back behaviour finishes the activity.
     */
    public void tv_submit(View view) {
        onBackPressed();
    }
}
