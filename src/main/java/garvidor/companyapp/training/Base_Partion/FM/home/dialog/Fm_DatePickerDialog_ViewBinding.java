/*
 * Finds the date-picker dialog's from and to text views in its window and stores them in the
 * dialog's fields. Taps on them and on the submit and close views go to the dialog's matching
 * handlers. Every lookup is required, so the dialog's layout must be set before construction;
 * unbind() then clears both fields and all four listeners once and throws on a repeat call.
 */
package garvidor.companyapp.training.Base_Partion.FM.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Fm_DatePickerDialog_ViewBinding implements Unbinder {
  private Fm_DatePickerDialog target;

  /**
   * Kept so unbind() can detach listeners; submit and close are reachable only through these
   * references.
   */
  private View tvFromView;

  private View tvToView;

  private View tvSubmitView;

  private View tvCloseView;

  @UiThread
  public Fm_DatePickerDialog_ViewBinding(Fm_DatePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fm_DatePickerDialog_ViewBinding(final Fm_DatePickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvFrom, "field 'tvFrom' and method 'tvFrom'");
    target.fromView = Utils.castView(view, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    tvFromView = view;
    // Clicks are debounced, so a fast double tap calls tvFrom only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvFrom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTo, "field 'tvTo' and method 'tvTo'");
    target.toView = Utils.castView(view, R.id.tvTo, "field 'tvTo'", TextView.class);
    tvToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'tvSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'tvClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fm_DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any second unbind() fail at the check above.
    this.target = null;

    target.fromView = null;
    target.toView = null;

    // Listeners capture the dialog, so removing them drops the views' references to it.
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
