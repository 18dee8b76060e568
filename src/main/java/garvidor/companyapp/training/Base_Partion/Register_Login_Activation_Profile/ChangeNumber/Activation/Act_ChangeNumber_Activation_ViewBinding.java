/*
 * Binds an Act_ChangeNumber_Activation screen's views to its fields and wires the submit and
 * change-number taps, following ButterKnife's Unbinder contract. Construction resolves each ID
 * under a root view, casts it to the field's type and stores it on the target. The tv_submit view
 * is stored as submitText and also sends clicks to tv_submit(), while cl_changeNumber only sends
 * clicks to cl_changeNumber(). The binding keeps the two clickable views itself so unbind() can
 * strip their listeners, and unbind() may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.PinEntryEditText;
import garvidor.companyapp.training.R;

public class Act_ChangeNumber_Activation_ViewBinding implements Unbinder {
  private Act_ChangeNumber_Activation target;

  private View tvSubmitView;

  private View clChangeNumberView;

  /**
   * Resolves IDs across the activity's whole window via its decor view, so the content layout must
   * already be set.
   */
  @UiThread
  public Act_ChangeNumber_Activation_ViewBinding(Act_ChangeNumber_Activation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ChangeNumber_Activation_ViewBinding(final Act_ChangeNumber_Activation target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // The quoted descriptions appear only in error messages, so a missing view is reported under
    // the quoted name, for example 'tv_user_mobile', not as mobileText.
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_activation, "field 'tv_user_mobile'", CustomTextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", CustomTextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'pinEntry'", PinEntryEditText.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // The same view is cast into submitText and given the click handler; tvSubmitView keeps the
    // uncast reference for unbind().
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_login' and method 'tv_submit'");
    target.submitText = Utils.castView(view, R.id.tv_submit, "field 'tv_login'", CustomTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'cl_submit'", ConstraintLayout.class);
    // This layout has no field on the target; it is looked up only to attach the listener, so
    // clChangeNumberView is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.cl_changeNumber, "method 'cl_changeNumber'");
    clChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_changeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ChangeNumber_Activation target = this.target;
    // A null target means the bindings were already cleared; nulling it first makes any later call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.logoImage = null;
    target.nestedScrollView = null;
    target.mobileText = null;
    target.timerText = null;
    target.codeEditText = null;
    target.loadingIndicator = null;
    target.submitText = null;
    target.submitLayout = null;

    // Listeners are removed after the fields are nulled, which works because the binding holds its
    // own references to both clickable views.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    clChangeNumberView.setOnClickListener(null);
    clChangeNumberView = null;
  }
}
