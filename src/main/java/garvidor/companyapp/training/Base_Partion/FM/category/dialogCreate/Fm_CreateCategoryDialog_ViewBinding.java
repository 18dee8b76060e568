/*
 * Looks up the create-category dialog's views by resource id, stores them in the dialog's fields
 * and routes taps on five views to the dialog's handler methods. The constructors must run after
 * the dialog's content is in its window, because every lookup is required and throws when an id is
 * missing. unbind() reverses this once: it clears the dialog's view fields and detaches each
 * listener, and a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Fm_CreateCategoryDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private Fm_CreateCategoryDialog target;

  /**
   * Views with a click handler are also kept here so unbind() can detach their listeners,
   * including views the dialog holds no field for, such as the close view.
   */
  private View ivIconView;

  private View tvSubmitView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View tvCloseView;

  @UiThread
  public Fm_CreateCategoryDialog_ViewBinding(Fm_CreateCategoryDialog target) {
    // Binds against the window's decor view, so the whole dialog hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fm_CreateCategoryDialog_ViewBinding(final Fm_CreateCategoryDialog target, View source) {
    this.target = target;

    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'ivIcon'");
    target.iconView = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // A debouncing listener drops further clicks until the main thread runs again, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivIcon(v);
      }
    });
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.edtCategory, "field 'edtCategory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.submitView = view;
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSubmit(v);
      }
    });
    target.submitLoading = Utils.findRequiredView(source, R.id.loadingSubmit, "field 'loadingSubmit'");
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // The retry view reuses the connection handler, so both views run the same dialog method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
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
    Fm_CreateCategoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWifiLayout = null;
    target.retryLayout = null;
    target.loadingLayout = null;
    target.titleText = null;
    target.iconView = null;
    target.titleInput = null;
    target.submitView = null;
    target.submitLoading = null;

    // The listeners capture the dialog itself, so detaching them, not only clearing target, is
    // what stops the views from keeping the dialog reachable.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
