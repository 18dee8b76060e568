package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Shows an HTML fragment (an article body, a description, rules) in a WebView, right to left.
 * The loading layout stays up until the page has finished, then the WebView takes its place.
 * Links inside the fragment open outside the app.
 */
public class ProviderWebView {

    /**
     * White draws the fragment on a white page; background keeps the WebView transparent so the
     * fragment sits on the background of the screen around it.
     */
    public enum TypeUse {
        White, background
    }

    private final Context context;

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String html, LinearLayout loadingLayout) {
        this.context = context;
        loadingLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        String pageColor = typeUse == TypeUse.White ? "#FFFFFF" : "transparent";
        if (typeUse == TypeUse.background) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingLayout.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(url);
                return true;
            }
        });
        String page = "<html dir=\"rtl\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
                + "<style>body{background-color:" + pageColor + ";margin:0;padding:8px;text-align:justify;}"
                + "img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    private void openLink(String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
