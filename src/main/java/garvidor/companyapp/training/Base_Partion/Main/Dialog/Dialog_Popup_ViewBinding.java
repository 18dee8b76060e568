/*
 * Binds a Dialog_Popup. Its description RichText is written into the dialog's field, and the
 * submit view gets a listener that passes the clicked view to tv_submit, ignoring rapid repeat
 * taps. unbind nulls the field, then detaches and forgets the submit view that the binder kept.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_Popup_ViewBinding implements Unbinder {
  private Dialog_Popup target;

  private View tvSubmit;

  @UiThread
  public Dialog_Popup_ViewBinding(Dialog_Popup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Popup_ViewBinding(final Dialog_Popup target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped submit view itself.
        target.tv_submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied before this.target is nulled, since descriptionText must still be cleared through it.
    Dialog_Popup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;

    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
