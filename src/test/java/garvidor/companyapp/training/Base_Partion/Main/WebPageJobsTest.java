/*
 * Drives the in-app web page screen under Robolectric against a stub API server that is started
 * and signed into before each test and stopped after it. Three tests reach the screen as a deep
 * link would, through the callback-link screen, Splash and the home, while others build it
 * straight from an intent carrying "url_chat". The tests act on the page's JavaScript bridge, its
 * WebViewClient and its WebChromeClient, then check the intents started, the reminder times in the
 * local database, the alarms held by the shadow AlarmManager and the toasts. The last two tests
 * make the home's calls fail on the stub and check the error page and the retry.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Act_Callback_Link;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** The web page screen: the page's bridge to the app, its links by type; and the home's server-error page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {
    /**
     * The limit passed to every waitUntil and nextScreen call here, since server replies and
     * screen starts arrive asynchronously.
     */
    private static final long WAIT_MS = 15000;
    /**
     * Sent with each reminder request; its has_push true is what getSettingBelieve must report
     * once the times are stored.
     */
    private static final String SETTING = "{\"has_popup\":true,\"has_push\":true,\"title\":\"باورساز\",\"description\":\"یادآور\"}";
    private ApiServer server;
    private String root;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9121234567");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
        root = server.apiUrl().replaceFirst("api/$", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A webview link followed from the system through Splash and the home; returns the page's intent. */
    private static Intent pageIntent(String page) {
        // The custom-scheme link carries type=webview and the page address as its value, and the
        // callback-link screen passes it on towards Splash.
        Activity link = Robolectric.buildActivity(Act_Callback_Link.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sookhtejet://link?type=webview&value=" + page))).setup().get();
        // Guarded by getApps because initialising the default FirebaseApp a second time throws;
        // this runs before Splash is built.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Splash splash = Robolectric.buildActivity(Splash.class, AppTestSupport.startedScreen(link)).setup().get();
        // Robolectric's VideoView never plays to the end, so the splash video's completion is
        // triggered by calling its registered listener directly.
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, AppTestSupport.nextScreen(splash, WAIT_MS)).setup().get();
        // The intent is returned unbuilt so a test can build the page screen itself, and even
        // build it twice from the same intent, as the first test does.
        return AppTestSupport.started(main, WebActivitySelectFile.class);
    }

    private static WebActivitySelectFile.WebAppInterface bridge(WebActivitySelectFile page) {
        // The object the page's script calls is looked up under the name "Android" on the shadow
        // WebView; the cast fails if another type was registered under that name.
        return (WebActivitySelectFile.WebAppInterface) shadowOf(page.mWebView).getJavascriptInterface("Android");
    }

    /**
     * Opens a fresh DbAdapter on each call and closes it afterwards, so every call reads the push
     * list as currently stored for the uuid in prefs.
     */
    private static List<String> reminderTimes() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        List<String> times = new ArrayList<>();
        for (Obj_PushList p : db.SELECT_PUSH_LIST(AppTestSupport.prefs().get_uuid())) {
            times.add(p.getTime());
        }
        db.close();
        return times;
    }

    private static int alarms(Activity page) {
        // Counts the alarms the shadow AlarmManager holds, which shows whether each stored time
        // got its own alarm.
        return shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    @Test
    public void thePageBridgeOpensScreensVibratesAndSchedulesTheRemindersItSends() {
        String page = root + "pages/believe";
        Intent pageIntent = pageIntent(page);
        ActivityController<WebActivitySelectFile> controller = Robolectric.buildActivity(WebActivitySelectFile.class, pageIntent).setup();
        WebActivitySelectFile web = controller.get();
        // The page loads the link's value exactly as it was given.
        assertEquals(page, shadowOf(web.mWebView).getLastLoadedUrl());
        WebActivitySelectFile.WebAppInterface android = bridge(web);

        android.onClickVideo(root + "files/videos/lesson.mp4");
        Intent video = AppTestSupport.started(web, Act_VideoPlayer.class);
        assertEquals(root + "files/videos/lesson.mp4", video.getStringExtra("file_name"));
        // Reading with default 0 means a missing extra also fails the check for 1.
        assertEquals(1, video.getIntExtra("type", 0));
        android.onClickImage(root + "files/images/chart.png");
        Intent image = AppTestSupport.started(web, Act_ShowPic_adpter.class);
        assertEquals(root + "files/images/chart.png", image.getStringArrayListExtra("img_url").get(0));
        android.goToLearnPage("firstpage");
        assertEquals("firstpage", AppTestSupport.started(web, Act_Learning_App.class).getStringExtra("type"));
        android.playVibration();
        // In a Vibrator pattern the first value is a delay and the second an on-time, so this is
        // no wait and then one 1000 ms vibration.
        assertArrayEquals(new long[]{0, 1000}, shadowOf((Vibrator) web.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // The reminders wait for the exact-alarm permission: the page asks for it and stores nothing yet.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        android.handleManuallyNoticeTimes("[\"07:30\",\"21:00\"]", SETTING);
        // The bridge call shows a dialog asking for the exact-alarm permission; its positive
        // button must open the system settings.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, WAIT_MS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals and getNextStartedActivity removes the intent it
        // returns.
        Intent[] settings = new Intent[1];
        AppTestSupport.waitUntil(() -> (settings[0] = shadowOf(web).getNextStartedActivity()) != null, WAIT_MS);
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings[0].getAction());
        assertTrue(reminderTimes().isEmpty());
        assertNull(AppTestSupport.prefs().getSettingBelieve());

        // Back from the settings with the permission: the times are stored and each gets its alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Pausing then resuming stands for the return from the settings screen; the pending times
        // are only stored once permission is granted on resume.
        controller.pause().resume();
        // Two times sent, so two rows and two alarms are expected.
        assertEquals(2, reminderTimes().size());
        assertTrue(reminderTimes().containsAll(java.util.Arrays.asList("07:30", "21:00")));
        assertEquals(2, alarms(web));
        assertEquals("ثبت شد", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.prefs().getSettingBelieve().getHasPush());

        // New times replace the old ones and their alarms.
        android.handleManuallyNoticeTimes("[\"08:15\"]", SETTING);
        // The list is exactly ["08:15"], not three entries, which shows the earlier rows were
        // removed before the new one was stored.
        assertEquals(java.util.Collections.singletonList("08:15"), reminderTimes());

        // Starts the single training screen with the given product_uuid and finishes the page.
        android.returnToAppSingleProduct("training-3");
        assertEquals("training-3", AppTestSupport.started(web, Act_Training_Single.class).getStringExtra("product_uuid"));
        assertTrue(web.isFinishing());

        // A second screen from the same intent, because the first one is already finishing, to
        // check that plain returnToApp also finishes.
        WebActivitySelectFile again = Robolectric.buildActivity(WebActivitySelectFile.class, pageIntent).setup().get();
        bridge(again).returnToApp();
        assertTrue(again.isFinishing());
    }

    @Test
    public void linksOnThePageOpenByTheirType() {
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, pageIntent(root + "pages/library")).setup().get();
        WebView view = web.mWebView;
        WebViewClient client = shadowOf(view).getWebViewClient();

        // A link ending in .pdf goes to an outside viewer as ACTION_VIEW typed application/pdf.
        client.shouldOverrideUrlLoading(view, root + "files/book.pdf");
        Intent pdf = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertEquals(root + "files/book.pdf", pdf.getDataString());

        client.shouldOverrideUrlLoading(view, root + "files/lesson.mkv");
        Intent outsideVideo = shadowOf(web).getNextStartedActivity();
        assertEquals("video/*", outsideVideo.getType());
        assertEquals(root + "files/lesson.mkv", outsideVideo.getDataString());

        // A .mp4 file instead stays in the app's own video player; startedScreen is used here
        // rather than getNextStartedActivity.
        client.shouldOverrideUrlLoading(view, root + "files/lesson.mp4");
        Intent player = AppTestSupport.startedScreen(web);
        assertEquals(Act_VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(root + "files/lesson.mp4", player.getStringExtra("file_name"));

        // any other address goes to the browser and the page stays
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/about"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/about", browser.getDataString());
        assertFalse(web.isFinishing());
    }

    @Test
    public void fileLinksOpenOutsideAndThePageStays() {
        // Built directly from a "url_chat" extra, as a notification would open it, without the
        // link chain.
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, new Intent(RuntimeEnvironment.getApplication(),
                WebActivitySelectFile.class).putExtra("url_chat", root + "pages/library")).setup().get();
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        for (String file : new String[]{"files/book.pdf", "files/lesson.mp4", "files/lesson.mkv"}) {
            // Returning true means the WebView does not load the file itself, so the page stays
            // where it was for all three kinds.
            assertTrue(file, client.shouldOverrideUrlLoading(web.mWebView, root + file));
        }
    }

    @Test
    public void thePagesFileInputOpensTheChooserAlsoWhenStorageIsDenied() {
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, new Intent(RuntimeEnvironment.getApplication(),
                WebActivitySelectFile.class).putExtra("url_chat", root + "pages/upload")).setup().get();
        // The file chooser is requested with a no-op callback and null parameters; the page first
        // starts Dexter's permission screen.
        shadowOf(web.mWebView).getWebChromeClient().onShowFileChooser(web.mWebView, files -> { }, null);
        // asked twice, the user refuses both times
        for (int ask = 0; ask < 2; ask++) {
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                    AppTestSupport.started(web, DexterActivity.class)).setup().get();
            String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
            // Both requested permissions are refused in each of the two rounds.
            dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            // Lets tasks posted up to 3 s ahead run, so the next request or the chooser can start
            // before the loop goes on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        }
        // The chooser is still started for a result after both refusals.
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void thePagesFileInputAsksForStorageThenOpensTheChooser() {
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, pageIntent(root + "pages/upload")).setup().get();
        // as on a device, starting a screen that the manifest doesn't declare fails
        shadowOf(web.getApplication()).checkActivities(true);
        shadowOf(web.mWebView).getWebChromeClient().onShowFileChooser(web.mWebView, files -> { }, null);
        shadowOf(web.getApplication()).checkActivities(false);
        // Dexter asks through its own screen; the user allows both permissions
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                AppTestSupport.started(web, DexterActivity.class)).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Granted in the shadow application first, so later permission checks see them as held.
        shadowOf(web.getApplication()).grantPermissions(asked);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_GET_CONTENT intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }

    @Test
    public void aGuestOpeningTheReminderPageStoresTheTimesButGetsNoAlarm() {
        // A reminder notification opens the page; the user has signed out meanwhile.
        AppTestSupport.prefs().logoutUser();
        // The permission is allowed, so the missing alarm can only come from the signed-out state.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), WebActivitySelectFile.class)
                .putExtra("url_chat", root + "pages/believe");
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, fromNotification).setup().get();
        bridge(web).handleManuallyNoticeTimes("[\"07:30\"]", SETTING);
        // The times are stored although there is no signed-in user.
        assertEquals(java.util.Collections.singletonList("07:30"), reminderTimes());
        assertEquals(0, alarms(web));
    }

    @Test
    public void aHomeServerErrorOpensTheErrorPage() {
        JsonObject failures = new JsonObject();
        // Each entry maps a request path to the HTTP status the stub answers with; here the home
        // call gets 500.
        server.state.add("failures", failures);
        failures.addProperty("home", 500);
        Act_Main main = Robolectric.buildActivity(Act_Main.class,
                AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)).setup().get();
        // The error page address is root plus "pages/" plus the status, here root + "pages/500".
        assertEquals(root + "pages/500", AppTestSupport.started(main, WebActivitySelectFile.class).getStringExtra("url_chat"));
    }

    @Test
    public void aRetryAfterAFailedHomeCallCompletes() {
        // another failure with failed sections: the retry sends the home call again, and completes
        JsonObject failures = new JsonObject();
        server.state.add("failures", failures);
        failures.addProperty("home", 503);
        failures.addProperty("home/blogs", 500);
        failures.addProperty("home/teachers", 500);
        Act_Main main = Robolectric.buildActivity(Act_Main.class,
                AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)).setup().get();
        // every reply in: the loading bar is gone (whether the retry bar shows depends on the replies' order)
        AppTestSupport.waitUntil(() -> server.requests("home") == 1 && server.requests("home/blogs") == 1
                && server.requests("home/teachers") == 1 && !snackbar(main, "snackbarLoading").isShownOrQueued(), WAIT_MS);
        // Cleared before the tap so the retry's calls succeed.
        server.state.remove("failures");
        snackbar(main, "snackbarRetry").getView().findViewById(R.id.tv_retry).performClick();

        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        // Only the home call is sent again (count 2), and the button list fills with three items
        // from its reply.
        AppTestSupport.waitUntil(() -> server.requests("home") == 2 && buttons.getAdapter() != null
                && buttons.getAdapter().getItemCount() == 3, WAIT_MS);
        // time passes, so that a bar being dismissed finishes its animation
        AppTestSupport.waitUntil(() -> {
            // Each poll advances the main looper by 500 ms, so a dismiss animation can end before
            // the loading bar is checked again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return !snackbar(main, "snackbarLoading").isShownOrQueued();
        }, WAIT_MS);
    }

    /**
     * Reads the private Snackbar fields of Act_Main by name; a missing or renamed field fails the
     * test with an AssertionError.
     */
    private static com.google.android.material.snackbar.Snackbar snackbar(Act_Main main, String name) {
        try {
            java.lang.reflect.Field field = Act_Main.class.getDeclaredField(name);
            field.setAccessible(true);
            return (com.google.android.material.snackbar.Snackbar) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
