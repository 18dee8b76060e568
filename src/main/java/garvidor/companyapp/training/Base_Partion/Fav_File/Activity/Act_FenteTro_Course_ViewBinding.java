/*
 * Binds a list screen's RecyclerView, empty-state text and title into Act_FenteTro_Course, and
 * sends taps on iv_back to its ivBack() method through a debouncing listener. The layout id
 * tvNoitem fills the field named tvNotItem. unbind() nulls these fields and removes the listener,
 * and throws if it runs twice.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_FenteTro_Course_ViewBinding implements Unbinder {
  private Act_FenteTro_Course target;

  private View ivBackView;

  @UiThread
  public Act_FenteTro_Course_ViewBinding(Act_FenteTro_Course target) {
    // Looks views up from the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FenteTro_Course_ViewBinding(final Act_FenteTro_Course target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The field and id names differ, so renaming either one needs the matching change here.
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FenteTro_Course target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    // Dropping the reference after clearing the listener lets the activity be collected once
    // unbound.
    ivBackView = null;
  }
}
