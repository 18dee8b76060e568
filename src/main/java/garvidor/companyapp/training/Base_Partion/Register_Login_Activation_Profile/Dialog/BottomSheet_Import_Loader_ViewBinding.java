/*
 * Attaches camera and gallery tap handlers for a BottomSheet_Import_Loader under a given root
 * view, sending taps on ll_camera to Camera() and on ll_gallery to Gallery(). No fields on the
 * target are set; the binding only keeps the two views so unbind() can detach their listeners, and
 * unbind() throws if called twice.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
  private BottomSheet_Import_Loader target;

  private View llCameraView;

  private View llGalleryView;

  /**
   * There is no single-argument constructor, so the caller must pass the inflated sheet view as
   * source.
   */
  @UiThread
  public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
    llGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Gallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llGalleryView.setOnClickListener(null);
    llGalleryView = null;
  }
}
