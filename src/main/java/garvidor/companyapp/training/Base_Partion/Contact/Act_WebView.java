package garvidor.companyapp.training.Base_Partion.Contact;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.ViewClickDispatcher;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Web page chosen by the "link" extra: "chat" (online chat) or "rules". The chat is the stored chat
 * URL, then "/", then the user's uuid, as the dashboard's ONLINE_CHAT opens it; the rules are
 * Global.RULES_URL.
 */
public class Act_WebView extends AppCompatActivity {

    /**
     * Back button handler (ViewClickDispatcher index 2): closes the page.
     */
    public static void onViewClick(Act_WebView activity, View view) {
        activity.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(2, this));
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        WebView webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("chat".equals(getIntent().getStringExtra("link"))
                ? sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid() : Global.RULES_URL);
    }
}
