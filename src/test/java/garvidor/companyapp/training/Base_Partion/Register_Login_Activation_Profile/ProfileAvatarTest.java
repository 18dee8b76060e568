/*
 * Robolectric tests that drive the app from Splash to the profile screen without discussions, pick
 * a gallery image there, and check the upload against a local ApiServer. `start()` gives each test
 * a fresh server and a signed-in user, and `stop()` shuts the server down. `pickAPicture()` holds
 * the shared path: it turns the tenth config off and walks Splash → `Act_Main` → profile. It then
 * opens the edit sheet, chooses the gallery, registers 2048 zero bytes under a content URI and
 * delivers that URI as the activity result. One test waits for a single upload request and for the
 * progress bar to hide. The other has the server answer 401 and expects Splash restarted and the
 * session cleared.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile without discussions (config 10 off): a picture picked from the gallery is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarTest {

    /**
     * Upper bound, in milliseconds, for every `waitUntil` poll in these tests.
     */
    private static final long WAIT_MS = 10000;

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        // Clears the static component that a previous test in the same run may have left set,
        // before this test signs in.
        Global.applicationComponent = null;
        // Signs the user in before any screen starts, so Splash goes on to the home screen
        // (asserted in `pickAPicture`) instead of login.
        AppTestSupport.signInWith(server, "9120000001");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPictureFromTheGalleryGoesToTheServerFromTheProfileTab() {
        // The pick is handed to the profile page (not the forum page, which a wrong page index cast).
        Act_Profile_with_fragment_no_discuss profile = pickAPicture();

        // Exactly one photo request must reach the server. The progress bar going back to GONE
        // then shows that its reply was handled.
        AppTestSupport.waitUntil(() -> server.requests("fm/profile/photo") == 1, WAIT_MS);
        AppTestSupport.waitUntil(() -> profile.findViewById(R.id.pb_upload).getVisibility() == View.GONE, WAIT_MS);
    }

    @Test
    public void aRefusedSessionOnUploadSignsTheUserOut() {
        JsonObject failures = new JsonObject();
        // The failures map links a request path to the status code the server answers it with,
        // here 401 for the photo upload.
        failures.addProperty("fm/profile/photo", 401);
        server.state.add("failures", failures);
        Act_Profile_with_fragment_no_discuss profile = pickAPicture();

        // `started` returns the intent the profile launched for Splash; its component class must
        // be Splash.
        assertEquals(Splash.class.getName(), AppTestSupport.started(profile, Splash.class).getComponent().getClassName());
        assertFalse(AppTestSupport.prefs().isLoggedIn());
    }

    /** Splash → home → profile (no discussions) → the picture's edit button → gallery → a picture. */
    private Act_Profile_with_fragment_no_discuss pickAPicture() {
        // Index 9 of the server's configs list is the tenth config; status 0 turns it off, so the
        // home screen opens the profile without discussions.
        server.state.getAsJsonArray("configs").get(9).getAsJsonObject().addProperty("status", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Splash splash = AppTestSupport.launchSplash();
        Intent home = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Main.class.getName(), home.getComponent().getClassName());
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        main.findViewById(R.id.iv_user).performClick();
        Intent profileIntent = AppTestSupport.started(main, Act_Profile_with_fragment_no_discuss.class);
        Act_Profile_with_fragment_no_discuss profile = Robolectric.buildActivity(
                Act_Profile_with_fragment_no_discuss.class, profileIntent).setup().get();
        ViewPager pages = profile.findViewById(R.id.viewpager);
        // The pick is only handled once the adapter is attached and the pager has reached page 2,
        // the profile page.
        AppTestSupport.waitUntil(() -> pages.getAdapter() != null && pages.getCurrentItem() == 2, WAIT_MS);

        profile.findViewById(R.id.ll_edit_image).performClick();
        // The click posts the bottom sheet to the main looper; idling lets it show before
        // `getLatestDialog` reads it, which would otherwise be null.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.ll_gallery).performClick();
        // The gallery row must have started an activity for result. Its intent is passed back to
        // `receiveResult` so the result matches that request.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://gallery/avatar");
        // Without a registered stream, reading the picked URI through the content resolver would
        // find nothing to upload.
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[2048]));

        // Delivers RESULT_OK with the URI as the gallery would, then returns at once; callers do
        // their own waiting for the upload.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        return profile;
    }

}
