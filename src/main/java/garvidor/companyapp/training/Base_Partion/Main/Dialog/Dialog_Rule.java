/*
 * Shows a dialog-styled activity that loads the URL from the "title" intent extra into a WebView
 * through ProviderWebView, along with a loading layout. When the extra is absent, both views are
 * hidden. The close button triggers the normal back handling.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Dialog_Rule extends AppCompatActivity {

    public WebView webView;

    public LinearLayout loadingLayout;

    public CustomTextView closeButton;

    private Context contInst;

    private void _bindViews() {
        webView = (WebView) findViewById(R.id.webView);

        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);

        // Only the click listener set in onCreate is attached to it; it has no other role here.
        closeButton = (CustomTextView) findViewById(R.id.tv_submit);
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);

        contInst = this;

        _bindViews();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // The extra named "title" carries the URL that setTitleText loads.
        setTitleText(getIntent().getStringExtra("title"));

        closeButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * The parameter is treated as a URL. The ProviderWebView instance is created for its effect on
     * the given WebView and loading layout and is not kept.
     */
    public void setTitleText(String url) {
        if (url != null) {
            new ProviderWebView(contInst, ProviderWebView.TypeUse.White, webView, url, loadingLayout);
        } else {
            // With no URL, both the page and the loading indicator are hidden, leaving only the
            // close button.
            webView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

}
