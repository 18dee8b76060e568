/*
 * Binds two clickable views of a Dialog_Learn_Helper to its tvOk and tvNo handlers, passing the
 * clicked view through as the argument. The binder holds both views so unbind can detach their
 * listeners and drop the references; the dialog's own fields are left untouched.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Learn_Helper_ViewBinding implements Unbinder {
  private Dialog_Learn_Helper target;

  private View tvOk;

  private View tvNo;

  @UiThread
  public Dialog_Learn_Helper_ViewBinding(Dialog_Learn_Helper target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Learn_Helper_ViewBinding(final Dialog_Learn_Helper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'tvOk'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so the handler receives the same view that was looked
        // up just above.
        target.tvOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'tvNo'");
    tvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener matters because it captures the dialog; otherwise the view would keep
    // holding and calling into the dialog after unbind.
    tvOk.setOnClickListener(null);
    tvOk = null;
    tvNo.setOnClickListener(null);
    tvNo = null;
  }
}
