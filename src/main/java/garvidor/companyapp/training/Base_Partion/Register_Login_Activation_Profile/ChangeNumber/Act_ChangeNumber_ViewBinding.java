/*
 * Binds an Act_ChangeNumber screen's views to its fields through ButterKnife's Unbinder contract
 * and routes taps on the retry view to tvRetry. The constructor resolves every ID under a root
 * view and stores the results on the target, with the loading and retry views kept as plain View
 * without a cast. Only the retry view gets a listener, and the binding keeps its own reference to
 * it so unbind() can remove it after nulling the target's fields. unbind() may run once; a
 * repeated call throws.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_ChangeNumber_ViewBinding implements Unbinder {
  private Act_ChangeNumber target;

  private View tvRetryView;

  /**
   * Resolves IDs against the activity's decor view, so the content layout must be set before this
   * runs.
   */
  @UiThread
  public Act_ChangeNumber_ViewBinding(Act_ChangeNumber target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ChangeNumber_ViewBinding(final Act_ChangeNumber target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
    target.ruleCheckBox = Utils.findRequiredViewAsType(source, R.id.checkboxRule, "field 'checkboxRule'", CheckBox.class);
    target.methodsRecycler = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Stored as a plain View, so any widget type with this ID is accepted; only its presence is
    // required.
    target.loadingView = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'tvRetry'");
    target.retryView = view;
    tvRetryView = view;
    // The handler is passed the tapped view p0; since this listener is set only on the retry view,
    // that is the same object as retryView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetry(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ChangeNumber target = this.target;
    // A null target means unbind() already ran; throwing keeps a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.logoImage = null;
    target.nestedScrollView = null;
    target.countrySpinner = null;
    target.codeText = null;
    target.mobileEdit = null;
    target.ruleCheckBox = null;
    target.methodsRecycler = null;
    target.loadingView = null;
    target.retryView = null;

    // Detaching the listener drops its hold on the target captured in the constructor, so the view
    // no longer keeps the activity reachable.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
