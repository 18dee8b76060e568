/*
 * Binds the add-transaction activity's views and click handlers from a root view, and releases
 * them on unbind. Each required view is looked up by id and cast where the activity's field is
 * typed. The four clickable views are also kept here so unbind can remove their listeners. Clicks
 * on date, category, submit and back go through debouncing listeners to activity methods with
 * those names. unbind may run once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class FM_AddTransactionActivity_ViewBinding implements Unbinder {
  private FM_AddTransactionActivity target;

  /**
   * Kept only for unbind. The back view has no activity field, so this is its only reference.
   */
  private View view2131297057;

  private View view2131297063;

  private View view2131297923;

  private View view2131297924;

  @UiThread
  public FM_AddTransactionActivity_ViewBinding(FM_AddTransactionActivity target) {
    // Searches from the window's decor view, so the content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FM_AddTransactionActivity_ViewBinding(final FM_AddTransactionActivity target, View source) {
    this.target = target;

    View view;
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    // tvDate is both stored as a TextView and made clickable. The cast fails the lookup if the
    // view at that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'tvDate'");
    target.dateTextView = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view2131297924 = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a double
    // tap calls tvDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'tvCategory'");
    target.categoryTextView = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    view2131297923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCategory(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.historyTextView = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // submitView takes the plain View with no cast, and unlike the date and category views it is
    // not type-checked.
    target.submitView = view;
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as p0.
        target.tvSubmit(p0);
      }
    });
    // loadingSubmit is stored as found, with no type check.
    target.loadingSubmitView = Utils.findRequiredView(source, R.id.loadingSubmit, "field 'loadingSubmit'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.progressLoadingButton = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // iv_back is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FM_AddTransactionActivity target = this.target;
    // Nulling this.target before clearing makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWifiLayout = null;
    target.retryLayout = null;
    target.loadingLayout = null;
    target.priceEditText = null;
    target.dateTextView = null;
    target.categoryTextView = null;
    target.titleTextView = null;
    target.historyTextView = null;
    target.submitView = null;
    target.loadingSubmitView = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.progressLoadingButton = null;

    // The listeners captured the activity, so detaching them stops these views from keeping it
    // referenced after unbind.
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
  }
}
