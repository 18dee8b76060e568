/*
 * Attaches a forum post creation activity's inputs, labels, hashtag list, rule checkbox and
 * loading indicator to its fields, and sends taps on four views to its methods. Three of those
 * views (category, submit and ready answers) are also kept in fields. Each of these is looked up
 * once, cast to TextView and given a listener. The back icon only gets a listener. unbind runs
 * once: it nulls all twelve fields and strips the four listeners.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_Forum_Create_ViewBinding implements Unbinder {
    private Act_Forum_Create target;

    private View view7f0a05c7;
    private View view7f0a0670;
    private View view7f0a0589;
    private View view7f0a0239;

    @UiThread
    public Act_Forum_Create_ViewBinding(Act_Forum_Create target) {
        // The activity's content must be set before binding, because the lookups run against its
        // window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Forum_Create_ViewBinding(final Act_Forum_Create target, View source) {
        this.target = target;

        View view;
        target.titleEditText = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
        // The message names both the field and the method, so a missing view reports both uses;
        // castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
        target.categoryText = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        // Held separately because unbind nulls categoryText before it detaches listeners, and it
        // still needs this reference.
        view7f0a05c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_category();
            }
        });
        target.hashtagRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rv_hashtag'", RecyclerView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        // The failure message names 'pb_submit' rather than the AVLoading id or the
        // loadingIndicator field, so a missing indicator is reported under that name.
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'pb_submit'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
        target.submitText = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0a0670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReadyAnswers, "field 'tvReadyAnswers' and method 'tvReadyAnswers'");
        target.readyAnswersText = Utils.castView(view, R.id.tvReadyAnswers, "field 'tvReadyAnswers'", TextView.class);
        view7f0a0589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvReadyAnswers();
            }
        });
        target.hashtagText = Utils.findRequiredViewAsType(source, R.id.tv_hashtag, "field 'tv_hashtag'", TextView.class);
        // Bound as a plain View with no cast, so a view of any type with this id satisfies it.
        target.ruleView = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule'");
        target.ruleCheckBox = Utils.findRequiredViewAsType(source, R.id.checkboxRule, "field 'checkboxRule'", CheckBox.class);
        // The back icon has no matching field; its view lives only in view7f0a0239, for unbind.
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
        Act_Forum_Create target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw IllegalStateException.
        this.target = null;

        target.titleEditText = null;
        target.descriptionEditText = null;
        target.categoryText = null;
        target.hashtagRecycler = null;
        target.titleText = null;
        target.messageText = null;
        target.loadingIndicator = null;
        target.submitText = null;
        target.readyAnswersText = null;
        target.hashtagText = null;
        target.ruleView = null;
        target.ruleCheckBox = null;

        // Listeners are removed through the saved views, since the target's matching fields were
        // just nulled above.
        view7f0a05c7.setOnClickListener(null);
        view7f0a05c7 = null;
        view7f0a0670.setOnClickListener(null);
        view7f0a0670 = null;
        view7f0a0589.setOnClickListener(null);
        view7f0a0589 = null;
        view7f0a0239.setOnClickListener(null);
        view7f0a0239 = null;
    }
}
