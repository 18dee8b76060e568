/*
 * Opens each account-related screen under Robolectric with the extras its real callers pass, then
 * checks a label, a visibility, a pager position or a list size. setUp points the API at an
 * unreachable address before every test, so screens that load data show their retry or error state
 * instead. Tests that need a session call signIn first. The search test also stores feature
 * switches, and it must do so before the screen is built.
 */
package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Dialog_Show_Gift;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts the sign-in, change-number, profile, search, participants' results and gift screens and
 * their dialogs with the extras their callers give, and checks one visible thing on each. The API
 * points at a closed port, so every request fails at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        // Set before each test and ahead of building any screen, so every request in that test
        // goes to the unreachable address.
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
    }

    /**
     * Builds an explicit intent for the given screen class on the Robolectric application context.
     * Callers chain putExtra on the result to add what the real caller would pass.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Reads a view's text as a String. A view that is not a TextView throws ClassCastException,
     * and a missing id throws NullPointerException; either one fails the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses a fixed uuid and token. Tests call this before building any screen that needs a
     * session.
     */
    private static void signIn() {
        AppTestSupport.signIn("account-test-uuid", "account-test-token");
    }

    /** The feature switches Splash stores; Act_Search reads the shop switch (the 11th). */
    private static void storeConfigs() {
        // Builds thirty switches with types 1 to 30, all with status 1, so type 11 is present and
        // switched on.
        List<Obj_Configs> configs = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i);
            config.setStatus(1);
            configs.add(config);
        }
        Ser_ApplicationConfig applicationConfig = new Ser_ApplicationConfig();
        applicationConfig.setConfigs(configs);
        AppTestSupport.prefs().setListConfigs(applicationConfig);
    }

    @Test
    public void loginShowsNumberFormAndRetryWhenMethodsFail() {
        // setup() drives the activity through create, start, resume and visible, so the layout
        // exists and the first requests have been sent before the asserts run.
        Act_Login login = Robolectric.buildActivity(Act_Login.class, intent(Act_Login.class)).setup().get();

        assertEquals(View.VISIBLE, login.findViewById(R.id.edtMobileNum).getVisibility());
        // Only the leading plus is checked, not the country digits that follow it.
        assertTrue(text(login, R.id.tvCode).startsWith("+"));
        // The send-code methods cannot load from the closed port, so the retry link appears.
        AppTestSupport.waitUntil(() -> login.findViewById(R.id.tvRetry).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void activationShowsNumberAndReportsUnreachableServer() {
        Intent intent = intent(Act_Activation.class)
                .putExtra("mobile", "9121234567")
                .putExtra("code", "+98")
                .putExtra("sessionUuid", "session-1");
        Act_Activation activation = Robolectric.buildActivity(Act_Activation.class, intent).setup().get();

        // The screen joins the code and the mobile extras: "+98" plus "9121234567" gives
        // "+989121234567".
        assertEquals("+989121234567", text(activation, R.id.tv_user_mobile_activation));
        assertEquals(View.VISIBLE, activation.findViewById(R.id.cl_submit).getVisibility());

        ((EditText) activation.findViewById(R.id.et_code)).setText("12345");
        // Calls the submit handler directly after typing a five-digit code. The request fails, so
        // the expected toast is the server-error string, read from resources so the check holds in
        // any locale.
        activation.tv_submit();
        String serverError = activation.getString(R.string.errorserver);
        AppTestSupport.waitUntil(() -> serverError.equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Still signed out: only a verified code stores a session.
        assertTrue(!AppTestSupport.prefs().isLoggedIn());
    }

    @Test
    public void changeNumberScreensShowTheirForms() {
        signIn();
        Act_ChangeNumber changeNumber = Robolectric.buildActivity(Act_ChangeNumber.class, intent(Act_ChangeNumber.class)).setup().get();
        assertEquals(View.VISIBLE, changeNumber.findViewById(R.id.checkboxRule).getVisibility());
        // Compares the label against a literal string rather than a resource, so any change to
        // that wording breaks this assert.
        assertEquals("قوانین تغییر شماره را خواندم و میپذیرم", text(changeNumber, R.id.checkboxRule));

        Intent intent = intent(Act_ChangeNumber_Activation.class)
                .putExtra("request_uuid", "request-1")
                .putExtra("mobile", "9351234567")
                .putExtra("code", "98");
        Act_ChangeNumber_Activation activation = Robolectric.buildActivity(Act_ChangeNumber_Activation.class, intent).setup().get();
        // Here the code extra is "98" with no plus, yet the expected text starts with "+98". This
        // screen therefore adds the plus itself: "+" then "98" then "9351234567".
        assertEquals("+989351234567", text(activation, R.id.tv_user_mobile_activation));
    }

    @Test
    public void profileScreensOpenOnTheProfileTab() {
        signIn();
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class,
                intent(Act_Profile_with_fragment.class)).setup().get();
        // Waits for the profile fragment to inflate its name view; findViewById returns null until
        // then.
        AppTestSupport.waitUntil(() -> profile.findViewById(R.id.tv_name) != null, 5000);
        assertEquals(profile.getString(R.string.user_profie), text(profile, R.id.tv_title));
        // The profile pager opens on index 2, the third page.
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("Test User", text(profile, R.id.tv_name));
        assertEquals("+989120000000", text(profile, R.id.tv_mobile));

        Act_Profile_with_fragment_no_discuss noDiscuss = Robolectric.buildActivity(Act_Profile_with_fragment_no_discuss.class,
                intent(Act_Profile_with_fragment_no_discuss.class)).setup().get();
        // The no-discuss variant gets the same wait and is checked only for the name.
        AppTestSupport.waitUntil(() -> noDiscuss.findViewById(R.id.tv_name) != null, 5000);
        assertEquals("Test User", text(noDiscuss, R.id.tv_name));
    }

    @Test
    public void searchShowsFourTabs() {
        signIn();
        // Must run before buildActivity, because the screen reads the stored switches while it is
        // being set up.
        storeConfigs();
        Act_Search search = Robolectric.buildActivity(Act_Search.class, intent(Act_Search.class)).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        // The adapter is attached after setup, so the test polls for it before reading the page
        // count.
        AppTestSupport.waitUntil(() -> pager.getAdapter() != null, 5000);

        // The adapter has four pages, and the pager opens on index 3, the last one.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, search.findViewById(R.id.etSearch).getVisibility());
    }

    @Test
    public void usersResultsShowsTitle() {
        signIn();
        Intent intent = intent(Act_UsersResults.class).putExtra("product_uuid", "product-1");
        Act_UsersResults results = Robolectric.buildActivity(Act_UsersResults.class, intent).setup().get();

        // Compares against a literal title rather than a resource, so the check is tied to that
        // exact text.
        assertEquals("نظرات و تجربیات شرکت کننده های دوره", text(results, R.id.tv_title));
    }

    @Test
    public void giftScreensShowTheirContent() {
        signIn();
        Act_Gift_List list = Robolectric.buildActivity(Act_Gift_List.class, intent(Act_Gift_List.class)).setup().get();
        // The title comes from a string resource, so the check does not depend on locale.
        assertEquals(list.getString(R.string.giftText), text(list, R.id.tv_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.fabsubmit).getVisibility());

        Intent add = intent(Act_Gift_Add.class).putExtra("product_uuid", "product-1").putExtra("name", "Course");
        Act_Gift_Add giftAdd = Robolectric.buildActivity(Act_Gift_Add.class, add).setup().get();
        // The number is expected without a plus or country code, unlike the mobile shown on the
        // profile screen.
        assertEquals("9120000000", text(giftAdd, R.id.tvReagentCode));
        // Neither product list can load from the closed port, so both offer a retry.
        AppTestSupport.waitUntil(() -> giftAdd.findViewById(R.id.tvRetrytrain).getVisibility() == View.VISIBLE
                && giftAdd.findViewById(R.id.tvRetrycourse).getVisibility() == View.VISIBLE, 10000);

        Intent show = intent(Dialog_Show_Gift.class)
                .putExtra("value_body", "<p>gift</p>")
                .putExtra("value_btn", "Open course")
                .putExtra("product_uuid", "product-1");
        // The dialog is built as an activity, and its button takes its label from the value_btn
        // extra.
        Dialog_Show_Gift showGift = Robolectric.buildActivity(Dialog_Show_Gift.class, show).setup().get();
        assertEquals("Open course", text(showGift, R.id.tvSubmit));
    }

    @Test
    public void waySendCodeListsTheGivenMethods() {
        // Two methods as a JSON array. One icon is an unreachable URL and the other is a bare file
        // name; both still count as rows.
        String methods = "[{\"name\":\"SMS\",\"icon\":\"http://127.0.0.1:9/sms.png\",\"color\":\"#1565C0\",\"action\":\"sms\"},"
                + "{\"name\":\"Call\",\"icon\":\"call.png\",\"color\":\"#43A047\",\"action\":\"call\"}]";
        Intent intent = intent(Dialog_WaySendCode.class)
                .putExtra("mobile", "9121234567")
                .putExtra("counteryCode", "98")
                .putExtra("sessionUuid", "session-1")
                .putExtra("activation_methods", methods);
        Dialog_WaySendCode dialog = Robolectric.buildActivity(Dialog_WaySendCode.class, intent).setup().get();

        RecyclerView list = dialog.findViewById(R.id.rvList);
        assertNotNull(list.getAdapter());
        // The list has one row per array element, so 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
