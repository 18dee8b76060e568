/*
 * Binds a Dialog_UpdateApp. The RichText under tvUpdate goes into the dialog's tvUpdate field, and
 * three views get listeners that call tvGetApp_explorer, tvGetApp and tvNotdl on the dialog, each
 * ignoring rapid repeat taps. The binder keeps those three views in its own fields, so unbind can
 * null the dialog's field, then remove each listener and drop the view.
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

public class Dialog_UpdateApp_ViewBinding implements Unbinder {
  private Dialog_UpdateApp target;

  private View tvGetAppExplorer;

  private View tvGetApp;

  private View tvNotdl;

  @UiThread
  public Dialog_UpdateApp_ViewBinding(Dialog_UpdateApp target) {
    // The one-argument form searches the whole window's decor view, so the dialog's content must
    // be set before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_UpdateApp_ViewBinding(final Dialog_UpdateApp target, View source) {
    this.target = target;

    View view;
    // Assigned before the listener lookups, so if a later id is missing the constructor throws
    // with this field already set.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    tvGetAppExplorer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    tvGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    tvNotdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_UpdateApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;

    // Clearing the listeners stops the views from holding the captured dialog after unbind.
    tvGetAppExplorer.setOnClickListener(null);
    tvGetAppExplorer = null;
    tvGetApp.setOnClickListener(null);
    tvGetApp = null;
    tvNotdl.setOnClickListener(null);
    tvNotdl = null;
  }
}
