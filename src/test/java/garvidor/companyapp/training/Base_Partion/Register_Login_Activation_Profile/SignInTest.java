/*
 * Robolectric tests for sign-in against a local ApiServer, along Splash → `Act_Login` →
 * `Act_Activation` → Splash → `Act_Main`. The server state holds issued codes (`account_codes`),
 * recent sends, activation methods and users. Helpers drive the screens: `loginFromSplash` waits
 * for the method list, `chooseCountry` picks a dial code in the spinner, `type` enters the number,
 * `tapMethod` lays out the method list and clicks a row, and `enterCode` submits a code.
 * `activationFor` chains these to reach the activation screen with one code stored on the server,
 * which `keptCode` reads back. Tests check toasts, started intents, prefs and the server's stored
 * codes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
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
import org.robolectric.shadows.ShadowToast;

/** Sign-in from Splash: the number and a way to send the code, then the code from the "SMS". */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final long WAIT_MS = 10000;

    private ApiServer server;
    private ClsSharedPreference prefs;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        prefs = AppTestSupport.prefs();
        Global.applicationComponent = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void aNewUserAsksForACodeAndLandsOnTheActivationScreen() {
        Act_Login login = loginFromSplash();
        // The server lists two ways of sending the code; tests use index 0, and index 1 for the
        // unavailable-method case.
        assertEquals(2, methods(login).getAdapter().getItemCount());
        chooseCountry(login, "98");
        type(login, "9121234567");

        tapMethod(login, 0);
        Intent next = AppTestSupport.nextScreen(login, WAIT_MS);

        assertEquals(Act_Activation.class.getName(), next.getComponent().getClassName());
        // The number travels without its dial code, the dial code travels with a leading +, and
        // the session uuid must match the code the server stored.
        assertEquals("9121234567", next.getStringExtra("mobile"));
        assertEquals("+98", next.getStringExtra("code"));
        JsonObject kept = keptCode();
        assertEquals(kept.get("session_uuid").getAsString(), next.getStringExtra("sessionUuid"));
        assertEquals("9121234567", kept.get("mobile").getAsString());
        // The code's validity saved by login: 120 with the server's default state, in seconds, as
        // the 3-second case below bears out.
        assertEquals(120, prefs.get_expire_time());
        assertEquals("کد تایید ارسال گردید", ShadowToast.getTextOfLatestToast());
        // Login finishes itself once the activation screen is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void theRightCodeSignsTheUserInAndSplashGoesToTheHome() {
        Act_Activation activation = activationFor("9121234567");
        // Reads the code straight from the server's state, so the test does not need an SMS.
        String code = keptCode().get("code").getAsString();

        enterCode(activation, code);
        Intent next = AppTestSupport.nextScreen(activation, WAIT_MS);

        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(prefs.isLoggedIn());
        assertEquals(user.get("uuid").getAsString(), prefs.get_uuid());
        assertEquals(user.get("api_token").getAsString(), prefs.get_api_token());
        // The stored code is removed once it has been used successfully.
        assertEquals(0, server.state.getAsJsonArray("account_codes").size());

        Splash splash = Robolectric.buildActivity(Splash.class, next).setup().get();
        // Splash moves on when its video completes; calling the completion listener directly, with
        // null, stands for that.
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        assertEquals(Act_Main.class.getName(), AppTestSupport.nextScreen(splash, WAIT_MS).getComponent().getClassName());
    }

    @Test
    public void onlyASmsFromPlayServicesFillsTheCode() {
        Act_Activation activation = activationFor("9121234567");
        // A successful retriever broadcast whose message carries the code 54321, which the
        // activation screen should extract.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد ورود: 54321 FA+9qCX9VSu");
        EditText code = activation.findViewById(R.id.et_code);

        // Another app, without Play services' SEND permission, sends the same broadcast.
        activation.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        // The field stays empty because the receiver ignored a broadcast sent without the
        // retriever's send permission.
        assertEquals("", code.getText().toString());

        // Once the app holds that permission, the same broadcast passes the receiver's check and
        // the code is filled in.
        shadowOf(activation.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        activation.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("54321", code.getText().toString());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void theNumberIsRefusedBeforeAnyRequest() {
        Act_Login login = loginFromSplash();
        chooseCountry(login, "98");
        // Each case is refused on the phone: an empty number, a leading 0, and nine digits where
        // Iran needs ten.
        String[][] cases = {
                {"", "شماره موبایل را وارد نمایید"},
                {"09121234567", "لطفا شماره تماس را با 0 شروع نکنید"},
                {"912123456", "لطفا شماره تماس وارد شده را بررسی نمایید"},
        };
        for (String[] c : cases) {
            type(login, c[0]);
            tapMethod(login, 0);
            // The typed number is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.requests("auth/send-code"));

        // The ten-digit rule is Iran's only: a shorter number elsewhere goes to the server.
        chooseCountry(login, "1");
        type(login, "2025550");
        tapMethod(login, 0);
        assertEquals(Act_Activation.class.getName(),
                AppTestSupport.nextScreen(login, WAIT_MS).getComponent().getClassName());
        // The server stores the dial code without its +.
        assertEquals("1", keptCode().get("country_code").getAsString());
    }

    @Test
    public void eachRefusalOfTheServerShowsItsMessage() {
        // Prepares server sessions for two numbers: a blocked one, which gets 401, and one already
        // holding two devices, which gets 409.
        JsonObject blocked = server.issueSession("98", "9120000401");
        blocked.addProperty("blocked", true);
        JsonObject full = server.issueSession("98", "9120000409");
        JsonArray devices = new JsonArray();
        for (String d : new String[]{"d1", "d2"}) {
            JsonObject device = new JsonObject();
            device.addProperty("device_uuid", d);
            devices.add(device);
        }
        full.add("devices", devices);
        Act_Login login = loginFromSplash();
        chooseCountry(login, "98");

        // 401 blocked, 409 too many devices
        send(login, "9120000401", 0, "حساب کاربری شما توسط مدیریت مسدود شده است");
        send(login, "9120000409", 0, "تعداد دستگاه های شما بیش از حد مجاز است");
        // 502: the way of sending is down
        server.state.getAsJsonArray("account_activation_methods").get(1).getAsJsonObject()
                .addProperty("available", false);
        send(login, "9120000502", 1, "خطا در ارسال کد فعال سازی!");
        // 413: three codes in five minutes already
        for (int i = 0; i < 3; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("country_code", "98");
            s.addProperty("mobile", "9120000413");
            s.addProperty("at", System.currentTimeMillis());
            server.state.getAsJsonArray("account_sends").add(s);
        }
        send(login, "9120000413", 0, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید");
        // 406 and 400 need a request the form never makes, so the stand-in is told to answer them
        server.state.add("failures", new JsonObject());
        server.state.getAsJsonObject("failures").addProperty("auth/send-code", 406);
        send(login, "9120000406", 0, "شماره وارد شده صحیح نمی باشد");
        server.state.getAsJsonObject("failures").addProperty("auth/send-code", 400);
        send(login, "9120000400", 0, "سشن شما منقضی شده است، مجدد شماره خود را وارد کنید.");

        // After every refusal no code is stored, no screen is started and login stays open.
        assertEquals(0, server.state.getAsJsonArray("account_codes").size());
        assertNull(AppTestSupport.startedScreen(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsTheUserSignedOut() {
        Act_Activation activation = activationFor("9121234567");
        String code = keptCode().get("code").getAsString();
        // Picks a code guaranteed to differ from the stored one.
        String wrong = code.equals("11111") ? "22222" : "11111";

        enterCode(activation, wrong);
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast("کد تایید اشتباه است"), WAIT_MS);

        assertFalse(prefs.isLoggedIn());
        assertNull(AppTestSupport.startedScreen(activation));
        // A wrong attempt leaves the stored code in place.
        assertEquals(1, server.state.getAsJsonArray("account_codes").size());
    }

    @Test
    public void whenTheCodeRunsOutTheRetryLinkLeadsBackToLogin() {
        // A 3-second validity, so 4 seconds of fake time on the main looper are enough for the
        // countdown to run out.
        server.state.addProperty("account_code_validity", 3);
        Act_Activation activation = activationFor("9121234567");
        TextView timer = activation.findViewById(R.id.tv_timer);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // When time runs out the timer turns into the retry link, the submit area hides and the
        // code field is disabled.
        assertEquals("ارسال مجدد", timer.getText().toString());
        assertEquals(View.GONE, activation.findViewById(R.id.cl_submit).getVisibility());
        assertFalse(activation.findViewById(R.id.et_code).isEnabled());
        timer.performClick();
        assertEquals(Act_Login.class.getName(), AppTestSupport.startedScreen(activation).getComponent().getClassName());
    }

    @Test
    public void anExpiredCodeIsRefusedByTheServer() {
        Act_Activation activation = activationFor("9121234567");
        JsonObject kept = keptCode();
        // `expires_at` is set 1 ms in the past, so the server refuses even the correct code.
        kept.addProperty("expires_at", System.currentTimeMillis() - 1);

        enterCode(activation, kept.get("code").getAsString());
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast("کد تایید منقضی شده است"), WAIT_MS);
        assertFalse(prefs.isLoggedIn());
    }

    // ------------------------------------------------------------------ helpers

    private Act_Login loginFromSplash() {
        Splash splash = AppTestSupport.launchSplash();
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        Act_Login login = Robolectric.buildActivity(Act_Login.class, next).setup().get();
        // The activation methods come from the server, so the list stays empty until that reply is
        // handled.
        AppTestSupport.waitUntil(() -> methods(login).getAdapter().getItemCount() > 0, WAIT_MS);
        return login;
    }

    /** Asks for a code for the number and opens the activation screen it leads to. */
    private Act_Activation activationFor(String mobile) {
        Act_Login login = loginFromSplash();
        chooseCountry(login, "98");
        type(login, mobile);
        tapMethod(login, 0);
        Intent next = AppTestSupport.nextScreen(login, WAIT_MS);
        return Robolectric.buildActivity(Act_Activation.class, next).setup().get();
    }

    private void send(Act_Login login, String mobile, int method, String expectedToast) {
        // Records the count first, so the wait needs exactly one new send request as well as the
        // expected toast.
        int before = server.requests("auth/send-code");
        type(login, mobile);
        tapMethod(login, method);
        AppTestSupport.waitUntil(() -> server.requests("auth/send-code") == before + 1
                && ShadowToast.showedToast(expectedToast), WAIT_MS);
    }

    private JsonObject keptCode() {
        JsonArray codes = server.state.getAsJsonArray("account_codes");
        // Exactly one code must be stored; otherwise the first one read back could belong to
        // another request.
        assertEquals(1, codes.size());
        return codes.get(0).getAsJsonObject();
    }

    private static RecyclerView methods(Act_Login login) {
        return login.findViewById(R.id.rvList);
    }

    private static void chooseCountry(Act_Login login, String dial) {
        SpinnerAdapter adapter = login.countrySpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Reads each row's dial code through `CountriesListAdapter` and selects the first
            // match. If none matches, the assertion below fails.
            if (((CountriesListAdapter) adapter).getCountryCode(i).equals(dial)) {
                login.countrySpinner.setSelection(i);
                break;
            }
        }
        // Idling lets the selection listener update the shown dial code before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+" + dial, ((TextView) login.findViewById(R.id.tvCode)).getText().toString());
    }

    private static void type(Act_Login login, String mobile) {
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText(mobile);
    }

    private static void tapMethod(Act_Login login, int index) {
        RecyclerView list = methods(login);
        // An exact width of 1000 and a height of at most 2000, then a layout to the measured
        // height, give each method row a view; `findViewByPosition` would otherwise return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        View item = list.getLayoutManager().findViewByPosition(index);
        assertNotNull(item);
        // The click goes to the row's inner `llClick` view rather than to the row itself.
        item.findViewById(R.id.llClick).performClick();
    }

    private static void enterCode(Act_Activation activation, String code) {
        ((EditText) activation.findViewById(R.id.et_code)).setText(code);
        activation.findViewById(R.id.tv_submit).performClick();
    }
}
