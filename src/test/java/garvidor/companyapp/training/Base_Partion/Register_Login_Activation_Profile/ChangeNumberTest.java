/*
 * Walks the change-number flow under Robolectric against a stub API server, from Splash through
 * the home and the profile to the change-number form, its activation screen and back to Splash.
 * Each test signs a user in on the stub, reaches the form through changeNumberFromSplash, picks a
 * country, types a number, ticks the rules box and taps the first method row. It then checks the
 * toasts, the screens started and the stub's own state: the user's tel and the
 * account_change_requests array. The helpers select the country through the spinner's adapter and
 * lay the method list out by hand so its rows exist before they are tapped.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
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
import org.robolectric.shadows.ShadowToast;

/** Change number from Splash: home → profile → change number → the new number's code → Splash. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNumberTest {

    /**
     * The limit passed to each waitUntil, since server replies arrive asynchronously.
     */
    private static final long WAIT_MS = 10000;

    private ApiServer server;
    /**
     * The stub's own record of the signed-in user, shared with the server: the tests read its tel
     * after the flow and remove its api_token to make the server refuse the session.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        Global.applicationComponent = null;
        user = AppTestSupport.signInWith(server, "9120000001");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theUserMovesTheAccountToANewNumber() {
        Act_ChangeNumber change = changeNumberFromSplash();
        chooseCountry(change, "98");
        type(change, "9351234567");
        ((CheckBox) change.findViewById(R.id.checkboxRule)).setChecked(true);

        // Index 0 is the first method row; changeNumberFromSplash already waited for the list to
        // be non-empty.
        tapMethod(change, 0);
        Intent next = AppTestSupport.started(change, Act_ChangeNumber_Activation.class);

        // a new request is answered 201 (created), which the app reads as success
        assertEquals(Act_ChangeNumber_Activation.class.getName(), next.getComponent().getClassName());
        JsonObject request = request();
        // The request the stub stored must be the one whose uuid the activation screen receives.
        assertEquals(request.get("request_uuid").getAsString(), next.getStringExtra("request_uuid"));
        assertEquals("98", next.getStringExtra("code"));
        assertEquals(120, AppTestSupport.prefs().get_expire_time());
        Act_ChangeNumber_Activation activation = Robolectric.buildActivity(Act_ChangeNumber_Activation.class, next).setup().get();
        // The number is shown as "+" plus the dial code plus the typed number, so "98" and
        // "9351234567" give "+989351234567".
        assertEquals("+989351234567", ((TextView) activation.findViewById(R.id.tv_user_mobile_activation)).getText().toString());

        ((EditText) activation.findViewById(R.id.et_code)).setText(request.get("code").getAsString());
        Intent after = AppTestSupport.started(activation, Splash.class);

        assertEquals(Splash.class.getName(), after.getComponent().getClassName());
        assertEquals("شماره شما تغییر کرد", ShadowToast.getTextOfLatestToast());
        assertEquals("9351234567", user.get("tel").getAsString());
        // After a successful change the stub keeps no pending request.
        assertEquals(0, server.state.getAsJsonArray("account_change_requests").size());
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        Act_ChangeNumber change = changeNumberFromSplash();
        CheckBox rules = change.findViewById(R.id.checkboxRule);
        chooseCountry(change, "1");
        rules.setChecked(true);
        // With dial code "1" the cases are an empty number, one starting with 0 and one too short,
        // each paired with the toast it must raise.
        String[][] cases = {
                {"", "شماره موبایل را وارد نمایید"},
                {"09121234", "لطفا شماره تماس را با 0 شروع نکنید"},
                {"2025", "لطفا شماره تماس وارد شده را بررسی نمایید"},
        };
        for (String[] c : cases) {
            // Reset each round so showedToast only sees the toast raised by this round.
            ShadowToast.reset();
            type(change, c[0]);
            tapMethod(change, 0);
            assertTrue(c[0], ShadowToast.showedToast(c[1]));
        }
        // With the rules unticked, a number of acceptable length still raises the rules toast.
        rules.setChecked(false);
        type(change, "2025550");
        tapMethod(change, 0);
        assertEquals("پذیرش قوانین الزامیست", ShadowToast.getTextOfLatestToast());

        chooseCountry(change, "98");
        rules.setChecked(true);
        // Nine digits under "98" are rejected, so the length check depends on the chosen country.
        type(change, "935123456");
        tapMethod(change, 0);
        assertEquals("لطفا شماره تماس وارد شده را بررسی نمایید", ShadowToast.getTextOfLatestToast());
        // None of the invalid forms reached the send-code endpoint.
        assertEquals(0, server.requests("auth/change-number/send-code"));
    }

    @Test
    public void aNumberOfAnotherAccountAndAWrongCodeShowTheServersMessage() {
        // Gives the target number a session on the stub, so it belongs to another account.
        server.issueSession("98", "9350000002");
        Act_ChangeNumber change = changeNumberFromSplash();
        chooseCountry(change, "98");
        ((CheckBox) change.findViewById(R.id.checkboxRule)).setChecked(true);

        type(change, "9350000002");
        tapMethod(change, 0);
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast("این شماره متعلق به حساب دیگری است"), WAIT_MS);
        // The refused number leaves no pending request and keeps the form open.
        assertEquals(0, server.state.getAsJsonArray("account_change_requests").size());
        assertFalse(change.isFinishing());

        type(change, "9351234567");
        tapMethod(change, 0);
        Intent next = AppTestSupport.started(change, Act_ChangeNumber_Activation.class);
        Act_ChangeNumber_Activation activation = Robolectric.buildActivity(Act_ChangeNumber_Activation.class, next).setup().get();
        String code = request().get("code").getAsString();
        ((EditText) activation.findViewById(R.id.et_code)).setText(code.equals("11111") ? "22222" : "11111");
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast("کد تایید اشتباه است"), WAIT_MS);
        // The wrong code leaves the tel unchanged and the activation screen open.
        assertEquals("9120000001", user.get("tel").getAsString());
        assertFalse(activation.isFinishing());

        // the right code put over the wrong one (five for five: the pin listener stays quiet), then
        // the submit button: the code in the box is the one sent
        ((EditText) activation.findViewById(R.id.et_code)).setText(code);
        activation.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.started(activation, Splash.class);
        assertEquals("9351234567", user.get("tel").getAsString());
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsSignsTheUserOutOnEitherScreen() {
        Act_ChangeNumber change = changeNumberFromSplash();
        chooseCountry(change, "98");
        ((CheckBox) change.findViewById(R.id.checkboxRule)).setChecked(true);
        type(change, "9351234567");
        tapMethod(change, 0);
        Intent next = AppTestSupport.started(change, Act_ChangeNumber_Activation.class);
        Act_ChangeNumber_Activation activation = Robolectric.buildActivity(Act_ChangeNumber_Activation.class, next).setup().get();
        String code = request().get("code").getAsString();
        // The token is kept so the same user can sign in again after the first half signs them
        // out.
        String token = user.get("api_token").getAsString();
        // Without api_token in its record, the stub refuses the session on the next call.
        user.remove("api_token");

        ((EditText) activation.findViewById(R.id.et_code)).setText(code);
        assertEquals(Splash.class.getName(), AppTestSupport.started(activation, Splash.class).getComponent().getClassName());
        assertFalse(AppTestSupport.prefs().isLoggedIn());
        assertEquals("9120000001", user.get("tel").getAsString());

        // the form screen: signed in again, then the session is dropped before the request
        AppTestSupport.signIn(user.get("uuid").getAsString(), token);
        // Restored on the stub so the form can be reached with a session it accepts, then removed
        // again just before the tap.
        user.addProperty("api_token", token);
        change = changeNumberFromSplash();
        chooseCountry(change, "98");
        ((CheckBox) change.findViewById(R.id.checkboxRule)).setChecked(true);
        type(change, "9351234568");
        user.remove("api_token");
        tapMethod(change, 0);
        // the profile behind it may meet the refused session first and start Splash too
        Act_ChangeNumber form = change;
        AppTestSupport.started(change, Splash.class);
        AppTestSupport.waitUntil(form::isFinishing, WAIT_MS);
        assertFalse(AppTestSupport.prefs().isLoggedIn());
    }

    // ------------------------------------------------------------------ helpers

    /** Splash → home → the user's picture (profile) → "change number" on the profile tab. */
    private Act_ChangeNumber changeNumberFromSplash() {
        Splash splash = AppTestSupport.launchSplash();
        // an earlier home may have started its helper dialog meanwhile
        Act_Main main = Robolectric.buildActivity(Act_Main.class, AppTestSupport.started(splash, Act_Main.class)).setup().get();
        main.findViewById(R.id.iv_user).performClick();
        // Accepts either profile screen, and activityClass builds whichever of the two was
        // started.
        Intent profileIntent = AppTestSupport.started(main, Act_Profile_with_fragment.class, Act_Profile_with_fragment_no_discuss.class);
        Activity profile = (Activity) Robolectric.buildActivity(activityClass(profileIntent), profileIntent).setup().get();
        // The change-number row appears only once the profile has loaded, so the test waits for it
        // before clicking.
        AppTestSupport.waitUntil(() -> profile.findViewById(R.id.rl_change_number) != null, WAIT_MS);
        profile.findViewById(R.id.rl_change_number).performClick();
        Intent changeIntent = AppTestSupport.started(profile, Act_ChangeNumber.class);
        assertEquals(Act_ChangeNumber.class.getName(), changeIntent.getComponent().getClassName());
        Act_ChangeNumber change = Robolectric.buildActivity(Act_ChangeNumber.class, changeIntent).setup().get();
        // Returns only after the method list has rows, since tapMethod needs at least one.
        AppTestSupport.waitUntil(() -> methods(change).getAdapter().getItemCount() > 0, WAIT_MS);
        return change;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the started component's class by name; an unknown name fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject request() {
        JsonArray requests = server.state.getAsJsonArray("account_change_requests");
        // Exactly one pending request is expected; zero or more than one fails here.
        assertEquals(1, requests.size());
        return requests.get(0).getAsJsonObject();
    }

    private static RecyclerView methods(Act_ChangeNumber change) {
        return change.findViewById(R.id.rvList);
    }

    private static void chooseCountry(Act_ChangeNumber change, String dial) {
        SpinnerAdapter adapter = change.countrySpinner.getAdapter();
        // Linear search for the dial code; if none matches, the selection stays and the check on
        // tvCode below fails.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((CountriesListAdapter) adapter).getCountryCode(i).equals(dial)) {
                change.countrySpinner.setSelection(i);
                break;
            }
        }
        // Idling the main looper lets the spinner's selection listener run before tvCode is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+" + dial, ((TextView) change.findViewById(R.id.tvCode)).getText().toString());
    }

    private static void type(Act_ChangeNumber change, String mobile) {
        ((EditText) change.findViewById(R.id.edtMobileNum)).setText(mobile);
    }

    private static void tapMethod(Act_ChangeNumber change, int index) {
        RecyclerView list = methods(change);
        // Robolectric runs no layout pass by itself, so the list is measured 1000 px wide and at
        // most 2000 px high and laid out; without this, findViewByPosition returns null, and rows
        // beyond 2000 px are never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        View item = list.getLayoutManager().findViewByPosition(index);
        assertNotNull(item);
        // The click goes to the row's llClick child rather than the row view itself.
        item.findViewById(R.id.llClick).performClick();
    }
}
