/*
 * Looks up a ready-answers dialog's list, loading indicator and main layout and stores them in its
 * fields. unbind nulls them again and throws if it is called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_ReadyAnswers_ViewBinding implements Unbinder {
    private Dialog_ReadyAnswers target;

    @UiThread
    public Dialog_ReadyAnswers_ViewBinding(Dialog_ReadyAnswers target) {
        // Searches the dialog window's decor view, so the dialog's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * No listeners are attached here, so target need not be final and unbind has no views to
     * detach.
     */
    @UiThread
    public Dialog_ReadyAnswers_ViewBinding(Dialog_ReadyAnswers target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_list, "field 'pb_list'", AVLoadingIndicatorView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_ReadyAnswers target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingIndicator = null;
        target.mainLayout = null;
    }
}
