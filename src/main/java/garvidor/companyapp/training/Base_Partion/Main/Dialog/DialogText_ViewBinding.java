/*
 * Connects a DialogText to its layout. The constructor finds three views by id and writes them
 * into the dialog's fields, and unbind sets the same fields back to null; no click handling is
 * involved.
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

public class DialogText_ViewBinding implements Unbinder {
  private DialogText target;

  @UiThread
  public DialogText_ViewBinding(DialogText target) {
    // Searches from the window's decor view, so the dialog's content must already be set, or a
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogText_ViewBinding(DialogText target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogText target = this.target;
    // A second unbind throws here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingLayout = null;
    target.submitView = null;
  }
}
