/*
 * Wires the views of the edit-transaction dialog into fields of Fm_EditTrDialog and routes taps on
 * them to the dialog's handler methods. The constructor looks up each view by resource id under a
 * root view and stores it on the target. For each clickable view it also keeps a private reference
 * and attaches a debouncing listener that calls back into the target. unbind() reverses this: it
 * nulls the target's fields and detaches every listener that was attached, and it may run only
 * once.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Fm_EditTrDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats null as meaning the binding has already been
   * released.
   */
  private Fm_EditTrDialog target;

  /**
   * Held only so unbind() can detach the listener, since the target's own field is nulled
   * separately.
   */
  private View categoryView;

  private View dateView;

  private View submitView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View tvCloseView;

  @UiThread
  public Fm_EditTrDialog_ViewBinding(Fm_EditTrDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must be
    // set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fm_EditTrDialog_ViewBinding(final Fm_EditTrDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException quoting the given description when the
    // id is absent under source; the AsType form also throws when the view found is of another
    // class.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'tvCategory'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    categoryView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap calls target.tvCategory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCategory(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'tvDate'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvDate(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // Stored as a plain View without a cast, so a widget of any class with this id is accepted.
    target.tvSubmit = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvSubmit(clicked);
      }
    });
    // This view gets no listener, so unbind() only nulls its field.
    target.loadingSubmit = Utils.findRequiredView(source, R.id.loadingSubmit, "field 'loadingSubmit'");
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    // The retry view shares the tvAll_tryconnection handler, so both tap targets run the same
    // method, each passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'tvClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvClose(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fm_EditTrDialog target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tvCategory = null;
    target.tvDate = null;
    target.tvSubmit = null;
    target.loadingSubmit = null;
    target.edtPrice = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // keeping the dialog reachable.
    categoryView.setOnClickListener(null);
    categoryView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
