// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which no registry here serves: only the
// members this app calls.
package pl.aprilapps.easyphotopicker;

/**
 * The settings handle that {@link EasyImage#configuration} returns. The app changes no setting,
 * so the stand-in has none: photos always go to the "EasyImage" folder of the app's cache.
 */
public final class Configuration {
    Configuration() {
    }
}
