package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that does not fail silently on a certificate error: it asks the user whether to
 * go on loading the page anyway or to stop.
 */
public class SSLTolerentWebViewClient extends WebViewClient {

    private final Activity activity;

    public SSLTolerentWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        new AlertDialog.Builder(activity)
                .setMessage("گواهی امنیتی این صفحه معتبر نیست. بارگذاری ادامه پیدا کند؟")
                .setPositiveButton("ادامه", (dialog, which) -> handler.proceed())
                .setNegativeButton("انصراف", (dialog, which) -> handler.cancel())
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }
}
