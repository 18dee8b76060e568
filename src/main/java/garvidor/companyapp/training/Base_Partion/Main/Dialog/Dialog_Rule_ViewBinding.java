/*
 * Binds a Dialog_Rule's web view, loading layout and close button into its fields and nulls them
 * again in unbind; no click listener is set here.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Dialog_Rule_ViewBinding implements Unbinder {
  private Dialog_Rule target;

  @UiThread
  public Dialog_Rule_ViewBinding(Dialog_Rule target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Rule_ViewBinding(Dialog_Rule target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    // closeButton is looked up under the tv_submit id and must be a CustomTextView, or the cast
    // check in the lookup throws.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Rule target = this.target;
    // Throws on a second unbind, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingLayout = null;
    target.closeButton = null;
  }
}
