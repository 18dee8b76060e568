/*
 * Attaches an Act_ForumSingle activity to its layout. The constructor fills 31 of the activity's
 * view fields from a root view and hooks eight clickable views to the activity's handler methods,
 * each through a debouncing listener. Two of the clickable views, the like and dislike counts, are
 * also stored as fields, while the other six are held only by this binding. unbind() reverses it
 * all: it first nulls the activity's fields, then detaches each listener, and it throws if called
 * a second time.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_ForumSingle_ViewBinding implements Unbinder {
  private Act_ForumSingle target;

  /**
   * Each of these eight fields keeps one clickable view so unbind() can detach its listener. This
   * is needed even for the like and dislike counts, whose activity fields are nulled before the
   * listeners are removed.
   */
  private View view7f0a05d9;

  private View view7f0a05d5;

  private View view7f0a0239;

  private View view7f0a05b8;

  private View view7f0a0535;

  private View view7f0a05c9;

  private View view7f0a0532;

  private View view7f0a058b;

  @UiThread
  public Act_ForumSingle_ViewBinding(Act_ForumSingle target) {
    // The decor view is used as the lookup root, so the activity must have set its content view
    // first. Otherwise the first required lookup throws IllegalStateException naming the missing
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ForumSingle_ViewBinding(final Act_ForumSingle target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds and casts. A missing id or a view of another
    // type stops the constructor with an exception, leaving the fields assigned so far in place.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title_single = Utils.findRequiredViewAsType(source, R.id.tv_title_single, "field 'tv_title_single'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    // tv_count_like is both a field and a click target, so one lookup serves both. The cast
    // assigns the field, and the same view gets the listener that calls tv_count_like().
    view = Utils.findRequiredView(source, R.id.tv_count_like, "field 'tv_count_like' and method 'tv_count_like'");
    target.tv_count_like = Utils.castView(view, R.id.tv_count_like, "field 'tv_count_like'", TextView.class);
    view7f0a05d9 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run the like handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_count_like();
      }
    });
    // The dislike count uses the same pattern as the like count: it is stored as a field and calls
    // tv_count_dislike() when tapped.
    view = Utils.findRequiredView(source, R.id.tv_count_dislike, "field 'tv_count_dislike' and method 'tv_count_dislike'");
    target.tv_count_dislike = Utils.castView(view, R.id.tv_count_dislike, "field 'tv_count_dislike'", TextView.class);
    view7f0a05d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_count_dislike();
      }
    });
    target.tv_count_reply = Utils.findRequiredViewAsType(source, R.id.tv_count_reply, "field 'tv_count_reply'", TextView.class);
    target.tv_count_view = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tv_count_view'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.cl_Main = Utils.findRequiredViewAsType(source, R.id.cl_Main, "field 'cl_Main'", LinearLayout.class);
    // clTop, cl_add_conversation and rl_change_status are bound as plain View with no cast, so any
    // widget type with those ids is accepted.
    target.clTop = Utils.findRequiredView(source, R.id.clTop, "field 'clTop'");
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.cl_play_voice = Utils.findRequiredViewAsType(source, R.id.cl_play_voice, "field 'cl_play_voice'", ConstraintLayout.class);
    target.cl_play_video = Utils.findRequiredViewAsType(source, R.id.cl_play_video, "field 'cl_play_video'", ConstraintLayout.class);
    target.cl_show_image = Utils.findRequiredViewAsType(source, R.id.cl_show_image, "field 'cl_show_image'", ConstraintLayout.class);
    target.cl_add_conversation = Utils.findRequiredView(source, R.id.cl_add_conversation, "field 'cl_add_conversation'");
    target.ivShowImage = Utils.findRequiredViewAsType(source, R.id.ivShowImage, "field 'ivShowImage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rl_change_status = Utils.findRequiredView(source, R.id.rl_change_status, "field 'rl_change_status'");
    target.tvTitleAnswers = Utils.findRequiredViewAsType(source, R.id.tvTitleAnswers, "field 'tvTitleAnswers'", TextView.class);
    // From here on, views are found only to receive listeners. The activity holds no field for
    // them, so the binding's own fields are the only references this code keeps for unbind().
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
    view = Utils.findRequiredView(source, R.id.tvAnswers, "method 'tvAnswers'");
    view7f0a0535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_status, "method 'tv_change_status'");
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_status();
      }
    });
    // The tvAll_tryconnection view and the tvRetry view both call tvAll_tryconnection(), so either
    // retry entry point runs the same handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0a0532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0a058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before anything else makes a second
    // unbind() throw at the check instead of touching the views again.
    Act_ForumSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity itself
    // lives on. Code in the activity that reads these fields after unbind() will see null.
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.tvNoitem = null;
    target.category = null;
    target.rv_list = null;
    target.sv_Main = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_title_single = null;
    target.tvReason = null;
    target.tv_dec = null;
    target.tv_count_like = null;
    target.tv_count_dislike = null;
    target.tv_count_reply = null;
    target.tv_count_view = null;
    target.pv_loadingbt = null;
    target.cl_Main = null;
    target.clTop = null;
    target.iv_user = null;
    target.progress_dislike = null;
    target.progress_like = null;
    target.cl_play_voice = null;
    target.cl_play_video = null;
    target.cl_show_image = null;
    target.cl_add_conversation = null;
    target.ivShowImage = null;
    target.tvStatus = null;
    target.rl_change_status = null;
    target.tvTitleAnswers = null;

    // Listeners are removed after the fields are cleared, which works because the binding keeps
    // its own references. Each removal also drops the anonymous listener's captured reference to
    // target.
    view7f0a05d9.setOnClickListener(null);
    view7f0a05d9 = null;
    view7f0a05d5.setOnClickListener(null);
    view7f0a05d5 = null;
    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
    view7f0a05b8.setOnClickListener(null);
    view7f0a05b8 = null;
    view7f0a0535.setOnClickListener(null);
    view7f0a0535 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
    view7f0a0532.setOnClickListener(null);
    view7f0a0532 = null;
    view7f0a058b.setOnClickListener(null);
    view7f0a058b = null;
  }
}
