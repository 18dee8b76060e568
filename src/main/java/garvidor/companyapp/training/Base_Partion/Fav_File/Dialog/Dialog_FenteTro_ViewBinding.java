/*
 * Binds a dialog's layout views into its fields and routes clicks on two views to its
 * tvsubmitComment and iv_close methods, then undoes both in unbind. The constructor fills the
 * fields and attaches the listeners. unbind may run once, after which the dialog's view fields are
 * null and neither view calls back into it.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_FenteTro_ViewBinding implements Unbinder {
    private Dialog_FenteTro target;

    /**
     * Kept only so unbind can detach the listener from the submit view; the next field holds the
     * close view for the same reason.
     */
    private View view7f0a06ac;
    private View view7f0a0241;

    @UiThread
    public Dialog_FenteTro_ViewBinding(Dialog_FenteTro target) {
        // Searches from the window's decor view, so the dialog's content must already be set, or a
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_FenteTro_ViewBinding(final Dialog_FenteTro target, View source) {
        this.target = target;

        View view;
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvsubmitComment, "method 'tvsubmitComment'");
        view7f0a06ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvsubmitComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
        view7f0a0241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_FenteTro target = this.target;
        // A second unbind call ends here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseLayout = null;
        target.titleEdit = null;
        target.contentEdit = null;

        view7f0a06ac.setOnClickListener(null);
        view7f0a06ac = null;
        view7f0a0241.setOnClickListener(null);
        view7f0a0241 = null;
    }
}
