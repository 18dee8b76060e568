/*
 * Builds a title-less dialog from dialog_text that holds a web view for the main text, a loading
 * layout and a submit text view. The constructor sets up the whole window, so callers only fill it
 * through setTitleText, setOkText and setOnClickItem. A null text hides the web view and the
 * loading layout; any other text is passed to ProviderWebView along with both views.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class DialogText extends Dialog {
    private Context context;
    public WebView webView;
    public LinearLayout loadingLayout;
    public CustomTextView submitView;
    public Dialog dialog;

    public DialogText(@NonNull Context context) {
        super(context);
        this.context = context;
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content is added. _bindViews must come after setContentView so
        // that findViewById can find the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
        _bindViews();
        dialog =this;

        // The width fills the screen, the height wraps the content, and the window background is
        // made transparent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

    }
    private void _bindViews() {
        webView = (WebView) findViewById(R.id.webView);
        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
        submitView = (CustomTextView) findViewById(R.id.tv_submit);
    }
    public void init(){

    }

    public void setTitleText(String title) {
        if(title!=null){
           new ProviderWebView(context, ProviderWebView.TypeUse.White, webView, title, loadingLayout);
        }else{
            webView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void setOkText(String title) {
       submitView.setText(title);
    }

    /**
     * The listener is attached only to the submit view, and nothing in this class dismisses the
     * dialog, so the listener must call dismiss itself if the dialog should close.
     */
    public void setOnClickItem(View.OnClickListener onClickListener) {
        submitView.setOnClickListener(onClickListener);
    }
}
