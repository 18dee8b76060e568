/*
 * Connects a forum category screen's state layouts (no connection, loading, retry, empty text,
 * main content), its list and its title to the activity's fields, and wires three clickable views
 * to its methods. The connection-retry view and the retry view both call clicktvAll_tryconnection,
 * so either one restarts the same action; the back icon calls back. unbind reverses this once: it
 * nulls the eight fields and removes the three listeners, so the activity keeps no references to
 * these views.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Forum_Cat_ViewBinding implements Unbinder {
    private Act_Forum_Cat target;

    private View view7f0a0532;
    private View view7f0a058b;
    private View view7f0a0239;

    @UiThread
    public Act_Forum_Cat_ViewBinding(Act_Forum_Cat target) {
        // Uses the activity window's decor view as the search root, so setContentView must have
        // run first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Forum_Cat_ViewBinding(final Act_Forum_Cat target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the layout has no view with
        // that id or the view is of another type, so the layout and these fields must stay in
        // step.
        target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'noWifiLayout'", RelativeLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'loadingLayout'", RelativeLayout.class);
        // noItemText is bound to R.id.tvNoitem, whose spelling differs from the field name.
        target.noItemText = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'noItemText'", TextView.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'retryLayout'", RelativeLayout.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'loadingProgress'", ProgressView.class);
        // The field mainLayout is bound to R.id.rlMain. Renaming either side means updating this
        // line.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'mainLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        view7f0a0532 = view;
        // The debouncing listener drops repeat taps in quick succession, so a fast double tap runs
        // the retry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        // A second view is wired to the same method, and unbind must detach each handler on its
        // own.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        view7f0a058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view7f0a0239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Forum_Cat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        this.target = null;

        target.noWifiLayout = null;
        target.loadingLayout = null;
        target.noItemText = null;
        target.retryLayout = null;
        target.loadingProgress = null;
        target.mainLayout = null;
        target.recyclerView = null;
        target.titleText = null;

        view7f0a0532.setOnClickListener(null);
        view7f0a0532 = null;
        view7f0a058b.setOnClickListener(null);
        view7f0a058b = null;
        view7f0a0239.setOnClickListener(null);
        view7f0a0239 = null;
    }
}
