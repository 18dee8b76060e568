/*
 * Covers Splash's start against the stub API server. Each test starts the server and clears
 * Global.applicationComponent, then may sign in or change server.state: the app status, the user's
 * blocked flag, or failure codes set by failWith. It then launches Splash and checks which screen
 * it hands off to and what it left in ClsSharedPreference. The cases are guest and signed-in
 * starts, no network, a disabled app, a failed config call falling back to defaults, a blocked
 * account, a settings error page and signing out from the home.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonObject;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: Splash fetches the app's config and settings from the server and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private static final long WAIT_MS = 10000;

    private ApiServer server;
    private ClsSharedPreference prefs;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        prefs = AppTestSupport.prefs();
        // Reset so each test's Splash sets the application component up again instead of finding
        // one left in the static field.
        Global.applicationComponent = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newUserGetsTheConfigAndGoesToSignIn() {
        Splash splash = AppTestSupport.launchSplash();

        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        // A guest start stores the stub's API URL, 50 configs and 13 sort entries. link500 is the
        // API URL with /api/ swapped for /pages/, followed by a page path.
        assertEquals(server.apiUrl(), prefs.getApiUrl());
        assertEquals(50, prefs.getListConfigs().size());
        assertEquals(13, Splash.ser_sortConfigs.getSort_config().size());
        assertTrue(prefs.getLink500().startsWith(server.apiUrl().replace("/api/", "/pages/")));
    }

    @Test
    public void signedInUserGoesToTheHomeFilledFromTheServer() {
        AppTestSupport.signInWith(server, "9120000001");
        Splash splash = AppTestSupport.launchSplash();

        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        Act_Main main = Robolectric.buildActivity(Act_Main.class, next).setup().get();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // Both lists fill asynchronously after the home is built: 10 trainings and 4 categories.
        AppTestSupport.waitUntil(() -> trainings.getAdapter().getItemCount() == 10, WAIT_MS);
        RecyclerView categories = main.findViewById(R.id.rv_category);
        AppTestSupport.waitUntil(() -> categories.getAdapter().getItemCount() == 4, WAIT_MS);
    }

    @Test
    public void withoutNetworkASignedInUserGetsTheOfflineLibraryAndAGuestAMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network for the whole test, for the guest and the member alike.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Splash guest = AppTestSupport.launchSplash();
        // A guest without network gets the check_net toast and Splash finishes.
        assertTrue(guest.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_net), ShadowToast.getTextOfLatestToast());

        // Local sign-in only; with no network the member path is decided without asking the
        // server.
        AppTestSupport.signIn("u", "t");
        Splash member = AppTestSupport.launchSplash();
        assertEquals(Act_Offline_Train.class.getName(),
                AppTestSupport.startedScreen(member).getComponent().getClassName());
        assertTrue(member.isFinishing());
    }

    @Test
    public void aConfigStatusOtherThanOneShowsItsMessageAndCloses() {
        JsonObject app = server.state.getAsJsonObject("app");
        // An app status of 0 with a message: Splash shows the message, finishes and starts no
        // screen.
        app.addProperty("status", 0);
        app.addProperty("msg", "برنامه در حال بروزرسانی است");

        Splash splash = AppTestSupport.launchSplash();

        AppTestSupport.waitUntil(splash::isFinishing, WAIT_MS);
        assertEquals("برنامه در حال بروزرسانی است", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppTestSupport.startedScreen(splash));
    }

    @Test
    public void aFailedConfigCallFallsBackToTheDefaultsAndGoesOn() {
        // The API URL is set beforehand so the config request reaches the stub and receives the
        // 500.
        prefs.setApiUrl(server.apiUrl());
        failWith("config", 500);

        Splash splash = AppTestSupport.launchSplash();

        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        // The defaults are 50 configs; the last one has type 50 and status 0.
        assertEquals(50, Splash.GetConfigs(null).size());
        assertEquals(0, Splash.GetConfigs(null).get(49).getStatus());
        assertEquals(50, Splash.GetConfigs(null).get(49).getType());
    }

    @Test
    public void aBlockedAccountIsToldSoAndSignedOutOnce() {
        JsonObject user = AppTestSupport.signInWith(server, "9120000002");
        // The stub's user record is flagged as blocked before Splash asks about the account.
        user.addProperty("blocked", true);

        Splash splash = AppTestSupport.launchSplash();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, WAIT_MS);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertEquals("حساب کاربری شما مسدود شده است",
                ((TextView) blocked.findViewById(R.id.tvDialogc_desc)).getText().toString());
        // Confirming the dialog signs out and restarts at Splash; the server saw exactly one
        // logout call.
        blocked.findViewById(R.id.btn_dialog_ok).performClick();

        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
        assertEquals(1, server.requests("auth/logout"));
    }

    @Test
    public void aServerErrorOnTheSettingsOpensTheErrorPage() {
        // A first full start runs before the failure is set, so only the second Splash meets the
        // 500 on config/sort.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        failWith("config/sort", 500);

        Splash splash = AppTestSupport.launchSplash();

        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(WebActivitySelectFile.class.getName(), next.getComponent().getClassName());
        // The error page gets the stored link500 under "url_chat".
        assertEquals(prefs.getLink500(), next.getStringExtra("url_chat"));
    }

    @Test
    public void signingOutFromTheHomeEndsTheSessionOnTheServerAndRestarts() {
        JsonObject user = AppTestSupport.signInWith(server, "9120000003");
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        // Calls startedScreen until it returns null, so the intent nextScreen sees afterwards is
        // the one SetLogOut causes.
        while (AppTestSupport.startedScreen(main) != null) {
            // the screens the home opened on its own (the learn-helper prompt)
        }

        main.SetLogOut();

        Intent next = AppTestSupport.nextScreen(main, WAIT_MS);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
        // Sign-out reached the server: the user record there no longer has an api_token.
        assertFalse(user.has("api_token"));
    }

    private void failWith(String path, int code) {
        // Replaces any earlier failures object, so only the one given path fails.
        JsonObject failures = new JsonObject();
        failures.addProperty(path, code);
        server.state.add("failures", failures);
    }
}
