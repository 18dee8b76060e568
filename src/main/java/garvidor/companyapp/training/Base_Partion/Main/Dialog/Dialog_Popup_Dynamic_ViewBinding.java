/*
 * Binds a Dialog_Popup_Dynamic. Five views (thumbnail, title, description, submit and image card)
 * are found by id and stored in the dialog's fields. A close view gets a listener that calls the
 * dialog's ivClose while ignoring rapid repeat taps. Only the close view is kept by the binder,
 * since its listener is the only one that unbind must remove.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Popup_Dynamic_ViewBinding implements Unbinder {
  private Dialog_Popup_Dynamic target;

  private View ivClose;

  @UiThread
  public Dialog_Popup_Dynamic_ViewBinding(Dialog_Popup_Dynamic target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Popup_Dynamic_ViewBinding(final Dialog_Popup_Dynamic target, View source) {
    this.target = target;

    View view;
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // The submit view is only stored here; this binder attaches no listener to it.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // Unlike the fields above, the image card is taken as a plain View, with no type check.
    target.imageCard = Utils.findRequiredView(source, R.id.cv_image, "field 'cv_image'");
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Popup_Dynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.titleText = null;
    target.descriptionText = null;
    target.submitButton = null;
    target.imageCard = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
