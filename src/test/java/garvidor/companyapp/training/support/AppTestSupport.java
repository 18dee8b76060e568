package garvidor.companyapp.training.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import apistub.ApiServer;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the app's stored settings and session, and waiting for the main thread. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static ClsSharedPreference prefs() {
        return new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    /** Points the stored API URL at url; screens build their API client from it. */
    public static void useApiUrl(String url) {
        prefs().setApiUrl(url);
        Global.applicationComponent = null;
    }

    /** Stores a signed-in user's session as the activation screen does. */
    public static void signIn(String uuid, String apiToken) {
        Obj_User user = new Obj_User();
        user.setUuid(uuid);
        user.setApiToken(apiToken);
        user.setName("Test");
        user.setFamily("User");
        user.setCountry_code("98");
        user.setTel("9120000000");
        user.setWallet("0");
        prefs().createLoginSession(user);
    }

    /**
     * Starts the API stand-in on a free port of 127.0.0.1 and points the app's config URL at it. FileProvider
     * keeps, in a static cache, the folders of the first test that used it; each test has its own, so the
     * cache is emptied here.
     */
    public static ApiServer startServer() throws IOException {
        return startServer(new ApiServer());
    }

    /** The same for a stand-in that a test has changed. */
    public static ApiServer startServer(ApiServer stub) throws IOException {
        ApiServer server = stub.start(0);
        prefs().setConfigUrl(server.configUrl());
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Has the stand-in issue a session for a user and stores it as the activation screen does. */
    public static JsonObject signInWith(ApiServer server, String tel) {
        JsonObject user = server.issueSession("98", tel);
        signIn(user.get("uuid").getAsString(), user.get("api_token").getAsString());
        return user;
    }

    /**
     * Launches the app as Android does, from Splash, and lets its video play to the end. Firebase is
     * started first from the app's settings, as its init provider does on a device.
     */
    public static Splash launchSplash() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        return splash;
    }

    /** Waits for the screen that from starts next (passing over system requests), and returns its intent. */
    public static Intent nextScreen(Activity from, long timeoutMs) {
        waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        }, timeoutMs);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Waits for the next started screen of one of these classes and returns its intent, passing over the
     * others (Robolectric keeps one queue of started screens for the app, and the home starts its
     * helper dialog on its own).
     */
    public static Intent started(Activity from, Class<?>... screens) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
                    next = shadowOf(from).getNextStartedActivity()) {
                for (Class<?> screen : screens) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                        found[0] = next;
                        return true;
                    }
                }
            }
            return false;
        }, 15000);
        return found[0];
    }

    /** The screen that from has started, passing over system requests; null if none. */
    public static Intent startedScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * After a refused session on screen: "خارج شدید" is shown, and the refused logout counts as failed
     * and is not sent again, so the app has sent logouts in all; the session is cleared and Splash started.
     */
    public static void signedOutOnce(Activity screen, ApiServer server, int logouts) {
        waitUntil(() -> ShadowToast.showedToast("خارج شدید") && server.requests("auth/logout") >= logouts, 10000);
        long answered = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > answered, 10000);
        assertEquals(logouts, server.requests("auth/logout"));
        assertFalse(prefs().isLoggedIn());
        started(screen, Splash.class);
        while (startedScreen(screen) != null) {
            // the screens the sign-out started are passed over
        }
        ShadowToast.reset();
    }

    /** Runs the main looper, letting background threads (network replies) hand back, until done. */
    public static void waitUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
