/*
 * Robolectric tests that check the screens the home opens by itself: the reminder popup, the learn
 * helper prompt, the PDF reader download dialog and the update dialog. Each test gets a fresh stub
 * API server and a signed-in user from setUp, which also clears the learn helper flag, and
 * tearDown stops the server. The helpers run Splash with its video played out, build Act_Main from
 * the intent Splash starts, wait for the async home reply, and drain Robolectric's queue of
 * started activities to see what a screen launched. Tests edit the server's JSON state or the
 * preferences before building the screen under test, because the home reads them while it is being
 * built.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.BaseModel.Obj_Setting_Believe;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Link;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Learn_Helper;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup_Dynamic;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** What the home shows by itself (the believe popup, the learn helper) and the PDF reader download. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {
    /**
     * Upper bound for polling background work such as network replies, Splash hand-off and file
     * downloads in waitUntil and nextScreen.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;
    /**
     * Server address without its trailing api/ part, so that page and file paths such as
     * pages/believe or files/pdfReader.apk can be added to it.
     */
    private String root;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9121234567");
        // Cleared so that Act_Main does not start Dialog_Learn_Helper in tests that look for other
        // started screens; the learn helper test sets it again itself.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
        // The pattern is anchored at the end, so only a final "api/" is removed and any earlier
        // "api/" in the address stays.
        root = server.apiUrl().replaceFirst("api/$", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent homeIntent() {
        // Runs a fresh Splash and returns the intent it starts next; tests reuse that one intent
        // to build several homes, each of which reads the current server state and preferences.
        return AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
    }

    /** Splash started with intent (as a link starts it), its video played out; returns its next screen. */
    private static Intent throughSplash(Intent intent) {
        // Firebase has to be initialized before Splash is built, and this check keeps it from
        // being initialized a second time when a test goes through Splash more than once.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // Robolectric does not play media, so the completion listener is fired by hand; Splash
        // moves on to its next screen only after this.
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        return AppTestSupport.nextScreen(splash, WAIT_MS);
    }

    /** The home built from the intent Splash gave, once its home reply (dashboard buttons) is in. */
    private static Act_Main openHome(Intent home) {
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        // Three dashboard buttons is the count the stub's home reply yields, so a filled adapter
        // shows that the reply has been handled and that the steps it triggers, such as the
        // popups, have had their chance to run.
        AppTestSupport.waitUntil(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() == 3, WAIT_MS);
        return main;
    }

    /** The classes of the screens started so far (Robolectric keeps one queue for the app). */
    private static List<String> startedBy(Activity screen) {
        List<String> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this loop empties the shared
        // queue and a later call sees only newer starts; an implicit intent has no component and
        // is recorded by its action.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            all.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName());
        }
        return all;
    }

    private void setBelieveLink(String link) {
        // Changes the stub's settings.general object, so every settings reply sent after this
        // carries the new believe_link.
        server.state.getAsJsonObject("settings").getAsJsonObject("general").addProperty("believe_link", link);
    }

    /** Reminder times in the future would not count; 00:00 and 00:01 are past from 00:02 on. */
    private static void assumeAfterFirstMinutes() {
        Calendar now = Calendar.getInstance();
        // assumeTrue skips rather than fails: at 00:01 the hour is 0 and the minute is 1, so the
        // test is skipped; at 00:02 or any later hour it runs, and both reminder times are then in
        // the past.
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) > 0 || now.get(Calendar.MINUTE) >= 2);
    }

    @Test
    public void theBelievePopupShowsOnceAfterTheLatestReminderAndOpensTheBelievePage() {
        assumeAfterFirstMinutes();
        String believe = root + "pages/believe";
        setBelieveLink(believe);
        // Makes the shadow AlarmManager report that exact alarms may be scheduled, for the
        // reminder times the page hands in below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The user opens the believe page (here from a link) and picks reminder times there.
        Activity link = Robolectric.buildActivity(Act_Callback_Link.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sookhtejet://link?type=webview&value=" + believe))).setup().get();
        // The link screen's intent goes through Splash into a home, and that home starts the
        // believe page in WebActivitySelectFile.
        Act_Main first = openHome(throughSplash(AppTestSupport.startedScreen(link)));
        // The page is built from the intent the home started, and its "Android" JavaScript
        // interface is called directly, as the page script would call it, with two times and the
        // popup and push settings.
        WebActivitySelectFile page = Robolectric.buildActivity(WebActivitySelectFile.class,
                AppTestSupport.started(first, WebActivitySelectFile.class)).setup().get();
        ((WebActivitySelectFile.WebAppInterface) shadowOf(page.mWebView).getJavascriptInterface("Android"))
                .handleManuallyNoticeTimes("[\"00:00\",\"00:01\"]",
                        "{\"has_popup\":true,\"has_push\":true,\"title\":\"باورساز\",\"description\":\"یادآور امروز\"}");

        // Read before any popup appears; since the popup intent carries dontUpdateTime, submitting
        // must leave this value as it is, which the later assertion checks.
        String popupShown = AppTestSupport.prefs().get_popup_Updated_at();
        Intent home = homeIntent();
        Act_Main main = openHome(home);
        Intent popupIntent = AppTestSupport.started(main, Dialog_Popup_Dynamic.class);
        assertTrue(popupIntent.getBooleanExtra("dontUpdateTime", false));
        Dialog_Popup_Dynamic popup = Robolectric.buildActivity(Dialog_Popup_Dynamic.class, popupIntent).setup().get();
        assertEquals("باورساز", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        // The latest past reminder time is added to the description: of 00:00 and 00:01 the later
        // one is 00:01, giving the expected text.
        assertEquals("یادآور امروز 00:01", ((TextView) popup.findViewById(R.id.txtDescription)).getText().toString());
        popup.findViewById(R.id.tv_submit).performClick();
        // Submitting opens the believe link from the settings in the web screen, passed as the
        // url_chat extra.
        assertEquals(believe, AppTestSupport.started(popup, WebActivitySelectFile.class).getStringExtra("url_chat"));
        assertEquals(popupShown, AppTestSupport.prefs().get_popup_Updated_at());

        // Shown after the latest reminder already: the next home shows nothing.
        Act_Main again = openHome(home);
        // startedBy drains the queue, so only what this second home started is checked for a
        // popup.
        assertFalse(startedBy(again).contains(Dialog_Popup_Dynamic.class.getName()));
    }

    @Test
    public void theBelievePopupReturnsAfterALaterReminderOnlyWhileSwitchedOn() {
        assumeAfterFirstMinutes();
        Intent home = homeIntent();
        // Reminders are written straight into the database here rather than through the believe
        // page.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        for (String time : new String[]{"00:00", "00:01"}) {
            Obj_PushList reminder = new Obj_PushList();
            // The id comes from the time string's hash, so the two times get different ids.
            reminder.setId(time.hashCode());
            reminder.setTime(time);
            reminder.setTitle("یادآور باور ساز");
            reminder.setDescription("برای نمایش کلیک کنید");
            reminder.setUuid_user(AppTestSupport.prefs().get_uuid());
            db.INSERT_OR_UPDATE_Push_item(reminder);
        }
        db.close();
        // last shown between the two reminders
        AppTestSupport.prefs().set_believe_show_Updated_at(
                Global.formatDateForSQLite(Global.removeHourFromDate(new Date())).replace("00:00:00", "00:00:30"));
        // The last-shown time set above is today's date with 00:00:00 replaced by 00:00:30, i.e.
        // today at 00:00:30: after the 00:00 reminder but before the 00:01 one.
        Obj_Setting_Believe setting = new Obj_Setting_Believe();
        setting.setTitle("باورساز");
        setting.setDescription("یادآور");
        // With the popup switched off, the home must start no popup even though the 00:01 reminder
        // is later than the last-shown time.
        setting.setHasPopup(false);
        AppTestSupport.prefs().setSettingBelieve(setting);

        assertFalse(startedBy(openHome(home)).contains(Dialog_Popup_Dynamic.class.getName()));

        // The same setting is switched on and saved again, and the same home intent now leads to
        // the popup, so only the switch differs between the two homes.
        setting.setHasPopup(true);
        AppTestSupport.prefs().setSettingBelieve(setting);
        assertTrue(startedBy(openHome(home)).contains(Dialog_Popup_Dynamic.class.getName()));
    }

    @Test
    public void theLearnHelperOpensUntilAnsweredAndItsYesOpensTheTutorial() {
        // With the flag on, the home starts the learn helper dialog without any tap.
        AppTestSupport.prefs().setStatusDialogLearnHelper(true);
        Intent home = homeIntent();
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        Dialog_Learn_Helper helper = Robolectric.buildActivity(Dialog_Learn_Helper.class,
                AppTestSupport.started(main, Dialog_Learn_Helper.class)).setup().get();
        // Answering no finishes the dialog, clears the flag and starts no tutorial.
        helper.findViewById(R.id.tvNo).performClick();
        assertTrue(helper.isFinishing());
        assertFalse(AppTestSupport.prefs().isStatusDialogLearnHelper());
        assertFalse(startedBy(helper).contains(Act_Learning_App.class.getName()));

        // answered: the next home opens nothing by itself
        assertFalse(startedBy(Robolectric.buildActivity(Act_Main.class, home).setup().get())
                .contains(Dialog_Learn_Helper.class.getName()));

        // The flag is set again so that the yes path starts from a home that offers the helper
        // once more.
        AppTestSupport.prefs().setStatusDialogLearnHelper(true);
        main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        helper = Robolectric.buildActivity(Dialog_Learn_Helper.class,
                AppTestSupport.started(main, Dialog_Learn_Helper.class)).setup().get();
        helper.findViewById(R.id.tvOk).performClick();
        // started checks that the tutorial screen was launched from the helper.
        AppTestSupport.started(helper, Act_Learning_App.class);
        assertTrue(helper.isFinishing());
        assertFalse(AppTestSupport.prefs().isStatusDialogLearnHelper());
    }

    /** The installer requests the screen has started, passing over other screens. */
    private static int installs(Activity from) {
        // Counts started intents whose type is an Android package archive, checking that each
        // one's data comes from the app's file provider authority; it drains the queue, so intents
        // for other screens are passed over and lost.
        int found = 0;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if ("application/vnd.android.package-archive".equals(next.getType())) {
                assertEquals("garvidor.companyapp.sookhtejet.provider", next.getData().getAuthority());
                found++;
            }
        }
        return found;
    }

    @Test
    public void withoutThePdfReaderItsDownloadIsOfferedAndInstalledOnceTheFileArrives() throws Exception {
        // BASE_GARVIDOR_PDF is a static field, so the original address is kept and put back in
        // finally, even when an assertion fails, to keep it from leaking into later tests.
        String address = Global.BASE_GARVIDOR_PDF;
        Global.BASE_GARVIDOR_PDF = root + "files/pdfReader.apk";
        try {
            Act_Main main = openHome(homeIntent());
            // a lesson's "open in the PDF reader" button, with no reader installed
            Global.openWithExternalPdfReaderGarvidor("files/book.pdf", main);
            assertEquals("ابتدا پی دی اف خوان را دانلود نمایید", ShadowToast.getTextOfLatestToast());
            Dialog_DownloadPdfReader dialog = Robolectric.buildActivity(Dialog_DownloadPdfReader.class,
                    AppTestSupport.started(main, Dialog_DownloadPdfReader.class)).setup().get();

            // The server lacks the file at first: nothing is installed and the dialog stays for another try.
            JsonElement apk = server.state.getAsJsonObject("home_files").remove("pdfReader.apk");
            // The removed entry is kept so that it can be put back for the second try.
            dialog.findViewById(R.id.tvGetApp).performClick();
            // The stub counts requests per path, so one request for the file shows the first tap
            // really tried the download.
            AppTestSupport.waitUntil(() -> server.requests("/files/pdfReader.apk") == 1, WAIT_MS);
            AppTestSupport.waitUntil(() -> true, 500);
            // No install intent may have been started by the failed download, and the dialog must
            // still be open.
            assertEquals(0, installs(dialog));
            assertFalse(dialog.isFinishing());

            // With the file back on the server, a second tap on the same dialog downloads it,
            // finishes the dialog and starts exactly one install.
            server.state.getAsJsonObject("home_files").add("pdfReader.apk", apk);
            dialog.findViewById(R.id.tvGetApp).performClick();
            AppTestSupport.waitUntil(dialog::isFinishing, WAIT_MS);
            assertEquals(1, installs(dialog));
            // The download is saved as pdfReader.apk in the folder the file provider finder gives,
            // and its bytes must equal the stub's file body.
            File saved = new File(Global.getProviderFindFile().getPathEnviroment(dialog).toString(), "pdfReader.apk");
            assertEquals("PK pdf reader", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

            // a reader older than version 4 is offered the download too
            PackageInfo old = new PackageInfo();
            // Registering the package in the shadow PackageManager makes the reader look
            // installed, so only its version code of 3 can lead to the second toast.
            old.packageName = Global.PACKAGE_PDFREADER;
            old.versionCode = 3;
            old.applicationInfo = new ApplicationInfo();
            old.applicationInfo.packageName = Global.PACKAGE_PDFREADER;
            shadowOf(main.getPackageManager()).installPackage(old);
            Global.openWithExternalPdfReaderGarvidor("files/book.pdf", main);
            assertEquals("ابتدا پی دی اف خوان نسخه آخر را دانلود نمایید", ShadowToast.getTextOfLatestToast());
            // The outdated reader leads to the download dialog again.
            AppTestSupport.started(main, Dialog_DownloadPdfReader.class);
        } finally {
            Global.BASE_GARVIDOR_PDF = address;
        }
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogByItselfAndItsDownloadIsInstalledOnce() throws Exception {
        JsonObject general = server.state.getAsJsonObject("settings").getAsJsonObject("general");
        // The server version is set to 61 with a download address, so the home opens
        // Dialog_UpdateApp without any tap and passes new_app_url as link_app.
        general.addProperty("version_app", "61");
        general.addProperty("new_app_url", root + "files/sookhtejet-61.apk");
        Act_Main main = openHome(homeIntent());
        Intent update = AppTestSupport.started(main, Dialog_UpdateApp.class);
        assertEquals(root + "files/sookhtejet-61.apk", update.getStringExtra("link_app"));
        Dialog_UpdateApp dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, update).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.tvUpdate)).getText().toString().contains("61"));

        dialog.findViewById(R.id.tvGetApp).performClick();
        // installs drains the queue on each call, so the counts are added up in this array, which
        // the lambda can change, rather than read once.
        int[] installed = {0};
        AppTestSupport.waitUntil(() -> (installed[0] += installs(dialog)) > 0, WAIT_MS);
        AppTestSupport.waitUntil(() -> true, 500);
        // Adds any install started after the wait ended; the total must be exactly one, so a
        // repeated download-and-install fails the test.
        assertEquals(1, installed[0] + installs(dialog));
        // The update is saved as update.apk in the provider folder, and its content must equal the
        // stub's file body for version 61.
        File saved = new File(Global.getProviderFindFile().getPathEnviroment(dialog).toString(), "update.apk");
        assertEquals("PK update 61", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUpdateLinkWithoutItsSchemeIsDownloadedInTheAppToo() {
        Intent update = new Intent(RuntimeEnvironment.getApplication(), Dialog_UpdateApp.class)
                .putExtra("link_app", root.replaceFirst("^http://", "") + "files/sookhtejet-61.apk")
                .putExtra("version_app", "61");
        Dialog_UpdateApp dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, update).setup().get();

        dialog.findViewById(R.id.tvGetApp).performClick();
        // The test passes once the download has led to an install intent.
        AppTestSupport.waitUntil(() -> installs(dialog) > 0, WAIT_MS);
    }
}
