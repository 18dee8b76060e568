/*
 * Binds the views of an Act_Activation screen to its fields and wires two click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by
 * resource ID under a root view, casts it to the field's type and stores it on the target. The
 * submit view both fills tv_login and forwards clicks to tv_submit(), while the change-number
 * layout only forwards clicks to cl_changeNumber(). The binding keeps its own references to the
 * two clickable views so unbind() can detach their listeners after clearing the target's fields,
 * and unbind() may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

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

public class Act_Activation_ViewBinding implements Unbinder {
  private Act_Activation target;

  private View tvSubmitView;

  private View clChangeNumberView;

  /**
   * Uses the activity window's decor view as the search root, so every ID is resolved across the
   * whole window; the layout must already be set on the window or the required lookups fail.
   */
  @UiThread
  public Act_Activation_ViewBinding(Act_Activation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Activation_ViewBinding(final Act_Activation target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the ID is absent or the view has
    // another type, so a layout change surfaces at bind time rather than as a null later.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_activation, "field 'tv_user_mobile'", CustomTextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", CustomTextView.class);
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'pinEntry'", PinEntryEditText.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // One view serves both roles: it is cast into tv_login and also gets the click handler, so the
    // uncast reference is kept in tvSubmitView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_login' and method 'tv_submit'");
    target.tv_login = Utils.castView(view, R.id.tv_submit, "field 'tv_login'", CustomTextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener suppresses near-simultaneous taps, so a quick double tap does not
    // start tv_submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.cl_submit = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'cl_submit'", ConstraintLayout.class);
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
    Act_Activation target = this.target;
    // Clearing this.target before anything else makes a second unbind() fail here instead of
    // working on already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.tv_user_mobile = null;
    target.tv_timer = null;
    target.pinEntry = null;
    target.pb_submit = null;
    target.tv_login = null;
    target.cl_submit = null;

    // The listeners capture the final target from the constructor, so they must be detached;
    // otherwise the views would keep the activity reachable after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    clChangeNumberView.setOnClickListener(null);
    clChangeNumberView = null;
  }
}
