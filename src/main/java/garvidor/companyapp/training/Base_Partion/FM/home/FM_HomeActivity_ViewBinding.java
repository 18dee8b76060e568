/*
 * Binds the home activity's views by id from its decor view into its fields: status layouts,
 * charts, lists and tappable views. It also wires seven click targets to the activity's handler
 * methods. Construction needs the activity's layout already set, because each lookup is required
 * and throws when the id is absent or, for typed fields, when the view has another class. unbind()
 * may run once; it nulls those fields, detaches each listener and throws if called again.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import garvidor.companyapp.training.R;

public class FM_HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); the null check there relies on it.
   */
  private FM_HomeActivity target;

  /**
   * Each clickable view is held so unbind() can remove its listener; iv_back, rlCost and rlIncome
   * have no field on the activity, so these references are the only handle to them.
   */
  private View tvFromToView;

  private View ivProfileView;

  private View ivBackView;

  private View rlCostView;

  private View rlIncomeView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public FM_HomeActivity_ViewBinding(FM_HomeActivity target) {
    // Searches the full window hierarchy, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FM_HomeActivity_ViewBinding(final FM_HomeActivity target, View source) {
    this.target = target;

    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The description string is used only in the exception message when the lookup fails, so it
    // follows the id name rather than the field name.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.pieChartIncome = Utils.findRequiredViewAsType(source, R.id.pieChartIncome, "field 'pieChartIncome'", PieChart.class);
    target.pieChartCost = Utils.findRequiredViewAsType(source, R.id.pieChartCost, "field 'pieChartCost'", PieChart.class);
    target.spDate = Utils.findRequiredViewAsType(source, R.id.spDate, "field 'spDate'", Spinner.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rvCost, "field 'rvCost'", RecyclerView.class);
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rvIncome, "field 'rvIncome'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvFromTo, "field 'tvFromTo' and method 'tvFromTo'");
    // castView checks that the found view is a TextView before storing it; the uncast view is
    // still what gets the listener.
    target.tvFromTo = Utils.castView(view, R.id.tvFromTo, "field 'tvFromTo'", TextView.class);
    tvFromToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvFromTo(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'ivProfile'");
    // ivProfile is stored as a plain View, with no type check.
    target.ivProfile = view;
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivProfile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCost, "method 'rlCost'");
    rlCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlCost(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIncome, "method 'rlIncome'");
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlIncome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // The retry view calls the same tvAll_tryconnection handler as the connection view, so both
    // recover through one method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FM_HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind() hits the check above and throws instead of
    // nulling fields again.
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.lineChart = null;
    target.pieChartIncome = null;
    target.pieChartCost = null;
    target.spDate = null;
    target.rvCost = null;
    target.rvIncome = null;
    target.tvFromTo = null;
    target.tv_title = null;
    target.ivProfile = null;

    // The anonymous listeners hold the activity through the captured constructor parameter, so
    // removing them is what releases the activity from the views.
    tvFromToView.setOnClickListener(null);
    tvFromToView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCostView.setOnClickListener(null);
    rlCostView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
