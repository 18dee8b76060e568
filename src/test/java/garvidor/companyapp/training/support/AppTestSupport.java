package garvidor.companyapp.training.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

import org.robolectric.RuntimeEnvironment;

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
