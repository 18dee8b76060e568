/*
 * Connects an Act_Forum activity to its layout. The constructor finds the pager, tab strip, title,
 * help icon and add-conversation container under a root view and stores them in the activity's
 * fields. It also attaches click handlers for help, back and add-conversation, each calling a
 * method on the activity. unbind() clears those fields and listeners and works once per binding,
 * so reattaching needs a new binding.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import CustomView.TextImageView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Forum_ViewBinding implements Unbinder {
  private Act_Forum target;

  /**
   * These three View fields keep the clicked views so unbind() can remove their listeners. The
   * back and add-conversation views have no field on the activity, and helpView is nulled before
   * its listener is removed.
   */
  private View view7f0a051a;

  private View view7f0a0239;

  private View view7f0a05b8;

  @UiThread
  public Act_Forum_ViewBinding(Act_Forum target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_ViewBinding(final Act_Forum target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tivHelp is both stored as a TextImageView and clicked, so one lookup feeds both the cast and
    // the listener. A view of another type throws instead of binding.
    view = Utils.findRequiredView(source, R.id.tivHelp, "field 'tivHelp' and method 'tivHelp'");
    target.helpView = Utils.castView(view, R.id.tivHelp, "field 'tivHelp'", TextImageView.class);
    view7f0a051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tivHelp();
      }
    });
    target.addConversationView = Utils.findRequiredView(source, R.id.cl_add_conversation, "field 'cl_add_conversation'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0a0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    view7f0a05b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.titleView = null;
    target.helpView = null;
    target.addConversationView = null;

    view7f0a051a.setOnClickListener(null);
    view7f0a051a = null;
    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
    view7f0a05b8.setOnClickListener(null);
    view7f0a05b8 = null;
  }
}
