/*
 * Exercises FM_ProfileActivity under Robolectric against an ApiServer started per test. Tests seed
 * the server's JSON state before opening the screen and read it back after saving. Each test signs
 * in and runs the splash to its next screen. It then builds the profile activity, with an "action"
 * extra when one is given, and waits for the province request and for the loading layout to clear.
 * Assertions cover how stored fields bind to views, the order of the submit checks shown as
 * toasts, where the screen goes after saving, the avatar upload and sign-out when the token is
 * gone.
 */
package garvidor.companyapp.training.Base_Partion.FM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import apistub.ApiServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** The finance profile: load, provinces and cities, checks, income in words, save. */
@RunWith(RobolectricTestRunner.class)
public class FmProfileTest {
    /**
     * Upper bound in milliseconds for every waitUntil in this class; the splash, location and save
     * steps all poll against it.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;
    /**
     * Kept so a test can change the signed-in user after setUp; anEndedSessionSignsOutOnce removes
     * its api_token before building the screen.
     */
    private JsonObject user;
    /**
     * Keys this user's entry under fm_profiles in the server state, both when seeding and when
     * reading a saved profile back.
     */
    private String uuid;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown, so each test seeds its own profile
        // rows.
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9120000080");
        uuid = user.get("uuid").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the profile screen after start-up has run, adding "action" only when it is non-null,
     * so null exercises the screen's default path. It returns once exactly one provinces request
     * has reached the server and rlLoading is no longer visible. If a second provinces request
     * arrived, the == 1 test would stay false and the wait would run out.
     */
    FM_ProfileActivity openProfile(String action) {
        // Running the splash first leaves the app signed in and past start-up; the intent it
        // returns is not used here.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FM_ProfileActivity.class);
        if (action != null) {
            intent.putExtra("action", action);
        }
        FM_ProfileActivity profile = Robolectric.buildActivity(FM_ProfileActivity.class, intent).setup().get();
        // Both conditions are needed: the request count shows loading began, and the hidden
        // overlay shows its result has been bound to the views the tests read.
        AppTestSupport.waitUntil(() -> server.requests("location/provinces") == 1
                && profile.findViewById(R.id.rlLoading).getVisibility() != View.VISIBLE, WAIT_MS);
        return profile;
    }

    /**
     * Writes, into the given fm_profiles object, a profile for this user whose names, income and
     * job title are JSON null and whose birthdate is empty. The screen must turn this into blank
     * fields rather than the text "null".
     */
    void storePartialProfile(JsonObject all) {
        JsonObject p = new JsonObject();
        p.add("first_name", com.google.gson.JsonNull.INSTANCE);
        p.add("last_name", com.google.gson.JsonNull.INSTANCE);
        p.add("avg_income", com.google.gson.JsonNull.INSTANCE);
        p.add("job_title", com.google.gson.JsonNull.INSTANCE);
        p.addProperty("birthdate", "");
        p.addProperty("lives_outside_iran", 0);
        all.add(uuid, p);
    }

    /**
     * Stores a full profile for this user with province 2, city 22 and avg_income "20". The screen
     * shows that income in words as twenty million toman, and the save test expects these ids back
     * unchanged.
     */
    void storeCompleteProfile() {
        JsonObject p = new JsonObject();
        p.addProperty("first_name", "سارا");
        p.addProperty("last_name", "رضایی");
        p.addProperty("gender", "2");
        p.addProperty("lives_outside_iran", 0);
        p.addProperty("province_id", "2");
        p.addProperty("city_id", "22");
        p.addProperty("birthdate", "1990-5-1");
        p.addProperty("emp_status", "employee");
        p.addProperty("emp_duration", "1_5");
        p.addProperty("avg_income", "20");
        server.state.getAsJsonObject("fm_profiles").add(uuid, p);
    }

    /**
     * Works for both labels and input fields, since EditText is a TextView; it returns the current
     * text, so typed changes show at once.
     */
    static String text(FM_ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void savedProfileLoadsWithItsCityAndIsSavedAgain() {
        storeCompleteProfile();
        // The "back_after_submit" action makes a successful save return to the caller; the end of
        // this test checks that no FM_HomeActivity is started.
        FM_ProfileActivity profile = openProfile("back_after_submit");

        Spinner city = profile.findViewById(R.id.sp_city);
        // Cities arrive after the provinces, so this waits until the adapter holds the placeholder
        // plus this province's two cities before checking which one is selected.
        AppTestSupport.waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 3, WAIT_MS);
        // Position 0 is the placeholder; کاشان (22), the stored city, follows اصفهان (21).
        assertEquals(2, city.getSelectedItemPosition());
        // The city progress bar must be hidden once the list is in.
        assertEquals(View.GONE, profile.findViewById(R.id.pb_city).getVisibility());
        assertEquals("سارا", text(profile, R.id.edtName));
        // Stored "20" is shown as twenty million toman, so the field's unit is millions of toman.
        assertEquals("بیست میلیون تومان", text(profile, R.id.tvAvgIncome));

        ((EditText) profile.findViewById(R.id.edtAvgIncome)).setText("35");
        // The words follow the field as it is typed, without a submit: 35 becomes thirty-five
        // million toman.
        assertEquals("سی و پنج میلیون تومان", text(profile, R.id.tvAvgIncome));
        profile.findViewById(R.id.tvSubmit).performClick();
        // The activity finishes only after the save succeeds, so waiting on isFinishing keeps the
        // following reads from seeing the old server state.
        AppTestSupport.waitUntil(profile::isFinishing, WAIT_MS);

        // The saved entry must carry the new income together with the untouched location and name,
        // showing the whole form is sent and not only the changed field.
        JsonObject saved = server.state.getAsJsonObject("fm_profiles").getAsJsonObject(uuid);
        assertEquals("35", saved.get("avg_income").getAsString());
        assertEquals("22", saved.get("city_id").getAsString());
        assertEquals("2", saved.get("province_id").getAsString());
        assertEquals("سارا", saved.get("first_name").getAsString());
        assertEquals("تغییرات با موفقیت ثبت گردید", ShadowToast.getTextOfLatestToast());
        // back_after_submit: back to the caller, no fresh dashboard.
        Intent after = AppTestSupport.startedScreen(profile);
        // startedScreen may return null when nothing was started; either null or any screen other
        // than the dashboard passes.
        assertTrue(after == null || !after.getComponent().getClassName().equals(FM_HomeActivity.class.getName()));
    }

    @Test
    public void emptyProfileShowsNoNullAndIsCheckedInOrder() {
        // A profile the server has only partly: names, income and job title missing (null).
        JsonObject p = server.state.getAsJsonObject("fm_profiles");
        // Seeded into the live fm_profiles object from server state, before the screen opens and
        // reads it.
        storePartialProfile(p);
        FM_ProfileActivity profile = openProfile(null);
        // Each null field must bind as empty text.
        assertEquals("", text(profile, R.id.edtName));
        assertEquals("", text(profile, R.id.edtFamily));
        assertEquals("", text(profile, R.id.edtAvgIncome));
        assertFalse(text(profile, R.id.edtEmployTitle).contains("null"));

        // Submit checks run in a fixed order: first name, then family name, then province. Each
        // stops with its own toast, so filling one field brings the next check to light.
        profile.findViewById(R.id.tvSubmit).performClick();
        assertEquals("نام خود را بررسی کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.edtName)).setText("سارا");
        profile.findViewById(R.id.tvSubmit).performClick();
        assertEquals("نام خانوادگی خود را بررسی کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.edtFamily)).setText("رضایی");
        profile.findViewById(R.id.tvSubmit).performClick();
        assertEquals("استان خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        // No edit request went out, because each failed check stops the submit before any call to
        // the server.
        assertEquals(0, server.requests("fm/profile/edit"));
    }

    @Test
    public void savingFromTheDashboardOpensAFreshDashboard() {
        storeCompleteProfile();
        // With no action extra, a successful save starts a fresh FM_HomeActivity and finishes the
        // profile.
        FM_ProfileActivity profile = openProfile(null);
        Spinner city = profile.findViewById(R.id.sp_city);
        // Submitting before city 22 is selected at position 2 would fail the location check, so
        // the test waits for the stored selection first.
        AppTestSupport.waitUntil(() -> city.getAdapter() != null && city.getSelectedItemPosition() == 2, WAIT_MS);
        profile.findViewById(R.id.tvSubmit).performClick();
        assertNotNull(AppTestSupport.started(profile, FM_HomeActivity.class));
        assertTrue(profile.isFinishing());
        // Exactly one edit request, so the save is not repeated.
        assertEquals(1, server.requests("fm/profile/edit"));
    }

    @Test
    public void aPickedAvatarIsUploadedWithTheSession() {
        FM_ProfileActivity profile = openProfile(null);
        // Camera and storage permissions are granted up front, so the photo flow reaches its
        // chooser dialog.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        profile.getImageforUpload();
        // Idling the main looper lets the chooser dialog show before getLatestDialog looks it up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Choosing the gallery starts an activity for result, which is captured on the next line
        // so its result can be returned by hand.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick =
                org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult();
        android.net.Uri picture = android.net.Uri.parse("content://gallery/fm-avatar");
        // The shadow content resolver serves 4096 zero bytes for this Uri, giving the screen a
        // readable file for the picked picture.
        org.robolectric.Shadows.shadowOf(profile.getContentResolver()).registerInputStream(picture,
                new java.io.ByteArrayInputStream(new byte[4096]));
        // Returns the picked Uri with RESULT_OK through the same intent the screen started, as the
        // gallery would.
        org.robolectric.Shadows.shadowOf(profile).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(picture));

        // The delete icon appears once the photo is in place. Then exactly one photo request must
        // have been made, and the user must still be logged in, so the upload did not end the
        // session.
        AppTestSupport.waitUntil(() -> profile.findViewById(R.id.iv_delete_pic).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(1, server.requests("fm/profile/photo"));
        assertTrue(AppTestSupport.prefs().isLoggedIn());
    }

    @Test
    public void anEndedSessionSignsOutOnce() {
        // The splash runs before the token is removed, so start-up itself still sees a valid
        // session.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        // Removing api_token from the server's user object ends the session without signing out in
        // the app; only the profile's own requests meet it.
        user.remove("api_token");
        FM_ProfileActivity profile = Robolectric.buildActivity(FM_ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FM_ProfileActivity.class)).setup().get();
        // signedOutOnce is given the count 1, matching the test's aim that the app signs out a
        // single time even when the screen makes several requests.
        AppTestSupport.signedOutOnce(profile, server, 1);
    }
}
