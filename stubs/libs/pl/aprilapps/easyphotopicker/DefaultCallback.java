// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which no registry here serves: only the
// members this app calls.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * What {@link EasyImage#handleActivityResult} reports. {@code type} is the number the caller gave
 * when opening the camera or gallery.
 */
public abstract class DefaultCallback {

    /** The picked or taken photo, as a file in the app's cache. */
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    /** Picking failed, e.g. the picked content could not be copied. */
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    /** The user backed out of the camera or gallery. */
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
