/*
 * Activity shown as a centered, dialog-style window: it hands the value_body extra to
 * ProviderWebView together with the WebView and loading layout, and offers a single submit button.
 * The value_btn extra relabels that button, and product_uuid decides where submit leads. Submit
 * opens a training page for product_uuid when one is present, picking the percent variant from a
 * stored preference, and then always closes the dialog. The activity injects itself through the
 * application component after binding views.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.ViewClickDispatcher;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_Show_Gift extends AppCompatActivity {
    public CustomTextView textSubmit;
    public LinearLayout layoutLoading;
    public WebView webView;
    /**
     * Points at this activity itself and serves as the Context for preferences, intents and the
     * web view helper.
     */
    public Dialog_Show_Gift dialog;
    public ClsSharedPreference sharedPreference;
    /**
     * Null when the extra is absent, in which case submit only closes the dialog.
     */
    private String product_uuid;
    private String des, title;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        textSubmit = (CustomTextView) findViewById(R.id.tvSubmit);
        layoutLoading = (LinearLayout) findViewById(R.id.llLoading);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.tvSubmit).setOnClickListener(new ViewClickDispatcher(10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show as a full-width, centered dialog window
        {
            // The width fills the screen and the height wraps the content, which gives dialog
            // proportions instead of a full-screen activity.
            getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT
                    , RelativeLayout.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        // Touching outside the window finishes the activity, the way a dialog is dismissed.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.dialog_show_gift);
        _bindViews();
        // inject this activity
        ((Global) getApplication()).getGitHubComponent().inject_Dialog_Show_Gift(this);
        // get dialog info from another activity
        {
            des = getIntent().getStringExtra("value_body");
            String value_btn = getIntent().getStringExtra("value_btn");
            // Without a value_btn extra, the button keeps the label from the layout.
            if (value_btn != null) {
                textSubmit.setText(value_btn + "");
            }
            product_uuid = getIntent().getStringExtra("product_uuid");
        }
        // init variable
        {
            dialog = Dialog_Show_Gift.this;
            sharedPreference = new ClsSharedPreference(dialog);
        }
        // The helper is not kept after construction, and des is passed as is, so it is null when
        // value_body was not sent.
        ProviderWebView providerWebView = new ProviderWebView(dialog, ProviderWebView.TypeUse.background, webView, des, layoutLoading);

    }
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Below API 25 the night-mode bits are cleared from uiMode, which leaves night mode
        // undefined. For example, 0x21 (normal type, night yes) ANDed with the inverse of the 0x30
        // mask becomes 0x01.
        if (Build.VERSION.SDK_INT < 25) {
            overrideConfiguration.uiMode = ~Configuration.UI_MODE_NIGHT_MASK & overrideConfiguration.uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    public void tvSubmit(View view) {
        // An empty or missing product_uuid skips navigation; either way, finish below closes the
        // dialog.
        if (product_uuid != null && product_uuid.length() > 0) {
            Intent intent;
            // The stored percent flag chooses which training screen receives the same product_uuid
            // extra.
            if (sharedPreference.get_Percent_Active()) {
                intent = new Intent(dialog, Act_Training_Single_Percent.class);
            } else {
                intent = new Intent(dialog, Act_Training_Single.class);
            }
            intent.putExtra("product_uuid", product_uuid);
            dialog.startActivity(intent);

        }
        finish();
    }
}
