/*
 * Wires an Act_Forum_One_Page activity to its layout. The constructor finds the title text and
 * back button under a root view and sends back-button clicks to Back(). unbind() undoes both, so
 * the activity no longer holds the views.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Forum_One_Page_ViewBinding implements Unbinder {
  private Act_Forum_One_Page target;

  /**
   * Holds the back button so unbind() can detach its listener, because the activity keeps no field
   * for this view.
   */
  private View view7f0a0239;

  @UiThread
  public Act_Forum_One_Page_ViewBinding(Act_Forum_One_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_One_Page_ViewBinding(final Act_Forum_One_Page target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    view7f0a0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum_One_Page target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
  }
}
