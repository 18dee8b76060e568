/*
 * Drives the app's messaging service and alarm receivers as the platform would, after Splash has
 * run so that the API URL, configs and session are stored. Messages are built as data-only
 * RemoteMessages, turned into intents and handed to a newly created service. Each resulting
 * notification is read back by its id, and its tap intent is checked against the expected screen
 * or VIEW link. Other tests cover routing that depends on config or on being signed in, a new
 * process without the injected component, and token upload. The last tests cover reminder alarms
 * set through the web page bridge and set again after a boot.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import apistub.ApiServer;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.alarm_manager.AlarmBroadcastReceiver2;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** Push messages, the push token and the daily reminders, each after the app has started from Splash. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Timeout in milliseconds for each wait in this class.
     */
    private static final long WAIT_MS = 15000;
    /**
     * The Robolectric application of the current test, used for strings, the package manager and
     * broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The returned user is the server's record, and it is read back after the token upload.
        user = AppTestSupport.signInWith(server, "9121112233");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → its next screen, which stores the API URL, configs and session the rest reads. */
    private Intent startApp() {
        // Returns the intent Splash started. Callers that only need the stored state ignore it.
        return AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
    }

    private Act_Main openHome() {
        Intent next = startApp();
        // When a user is signed in, Splash moves on to the home. Any other screen fails the test
        // here, before a home is built.
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Main.class, next).setup().get();
    }

    /** Delivers a message as the platform does: its intent to a new instance of the app's messaging service. */
    private static void deliver(Intent intent) {
        // Each delivery creates a new service instance, so nothing carries over between messages.
        // handleIntent is FirebaseMessagingService's entry point, which parses the intent and
        // calls the message callbacks.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(intent);
    }

    /** A data message with these key/value pairs, shown under id. */
    private static Notification push(int id, String... keyValues) {
        // Every message carries id_push, which is also the id the notification is read back under,
        // plus a title and body under the gcm.notification keys. For example, push(3, ...) gives a
        // title and a body ending in 3.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("id_push", String.valueOf(id))
                .addData("gcm.notification.title", "عنوان " + id)
                .addData("gcm.notification.body", "متن " + id);
        // keyValues must hold an even count of alternating keys and values.
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        // The RECEIVE action marks the intent as an incoming message for the service's handling.
        deliver(message.build().toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));
        // Returns null if the service posted nothing under this id.
        return shadowOf(manager()).getNotification(id);
    }

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static Intent tap(Notification n) {
        // The saved intent of the PendingIntent is what a tap would start. Nothing is launched
        // here.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String screen(Intent i) {
        // Returns null for intents that name no component, such as the VIEW links.
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /**
     * Sets status on every config of this type in server.state. It is called before startApp so
     * that Splash stores the changed config.
     */
    private void setConfig(int type, int status) {
        for (JsonElement e : server.state.getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                e.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    @Test
    public void eachActionTypeNotifiesOnTheHighChannelAndOpensItsScreen() {
        // Splash runs first so the stored session and configs are present when the messages
        // arrive.
        startApp();
        // action_type, link, screen (null: a VIEW of the uri that follows), extra name
        Object[][] table = {
                {"webview", "http://127.0.0.1:9/page", WebActivitySelectFile.class, "url_chat"},
                {"course", "c-1", Act_Course_Single_New.class, "product_uuid"},
                {"openapp", "", Splash.class, null},
                {"training", "t-1", Act_Training_Single.class, "product_uuid"},
                {"comment", "t-2", Act_Training_Single.class, "product_uuid"},
                {"linksite", "example.org/a", null, "http://example.org/a"},
                {"telegram", "chan", null, "http://telegram.me/chan"},
                {"instagram", "page", null, "http://instagram.com/page"},
                {"shopproduct", "s-1", Act_ShopProductSingle.class, "product_uuid"},
                {"forum", "f-1", Act_ForumSingle.class, "message_uuid"},
                {"discuss", "d-1", Act_DiscussSingle.class, "message_uuid"},
                {"category", "cat-1", Act_Category_Single.class, "product_uuid"},
                {"finance", "", FM_HomeActivity.class, null},
                {"finance_profile", "", FM_ProfileActivity.class, null},
                {"message", "", Act_Message.class, null},
                {"commentshopproduct", "s-2", Act_CommentProduct.class, "product_uuid"},
                {"commentchannelpost", "p-1", Act_ChannelComment.class, "messageTitle_uuid"},
                {"singlechannel", "ch-1", Act_ChannelSingle.class, "uuid"},
                {"close", "", null, ""},
                {"survey", "", Splash.class, null},
                {"linksite", "https://example.org/b", null, "https://example.org/b"},
        };
        // The expected channel name is built from the app name, and every push in the table must
        // land on it.
        String channel = "اعلان " + app.getString(R.string.app_name);
        // one the Firebase library posted itself; the service clears it and posts its own
        manager().notify("FCM-Notification:99", 0, new Notification.Builder(app, "fcm_fallback_notification_channel").build());
        // Each notification's id is its row index plus one. The row at index 7 therefore becomes
        // id 8, which is read again after the loop.
        for (int row = 0; row < table.length; row++) {
            String type = (String) table[row][0];
            String link = (String) table[row][1];
            // Each push uses its own id so that none replaces another. The total count after the
            // loop relies on this.
            Notification n = push(row + 1, "action_type", type, "link", link);
            assertTrue(type, n != null);
            assertEquals(type, "عنوان " + (row + 1), n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(type, "متن " + (row + 1), n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(type, channel, n.getChannelId());
            Intent opens = tap(n);
            if (table[row][2] == null) {
                assertEquals(type, Intent.ACTION_VIEW, opens.getAction());
                assertEquals(type, table[row][3], opens.getData().toString());
            } else {
                assertEquals(type, ((Class<?>) table[row][2]).getName(), screen(opens));
                // A null extra name, as for openapp or finance, means only the screen is checked.
                if (table[row][3] != null) {
                    assertEquals(type, link, opens.getStringExtra((String) table[row][3]));
                }
            }
        }
        // without the Instagram app the tap opens the page in the browser; with it, in the app
        assertNull(tap(shadowOf(manager()).getNotification(8)).getPackage());
        // The importance is read from the channel the service created under the app-derived name.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager().getNotificationChannel(channel).getImportance());
        // There is one notification per table row, and the library's earlier one no longer counts,
        // so the total equals the table length.
        assertEquals(table.length, shadowOf(manager()).getAllNotifications().size());
        assertNull(shadowOf(manager()).getNotification("FCM-Notification:99", 0));
        // Registering a resolver for the VIEW intent limited to that package makes the package
        // manager report the app as installed. The same link then goes to that package, with _u/
        // put before the page name.
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "com.instagram.android.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/_u/page")).setPackage("com.instagram.android"), instagram);
        // Id 99 is not used by the table, so this is a new notification.
        Intent inApp = tap(push(99, "action_type", "instagram", "link", "page"));
        assertEquals("com.instagram.android", inApp.getPackage());
        assertEquals("http://instagram.com/_u/page", inApp.getDataString());
    }

    @Test
    public void trainingMessagesFollowConfig12AndSignedOutUsersGoToSplash() {
        // With config type 12 set to status 1 before Splash stores the configs, training and
        // comment taps open the percent variant of the training screen.
        setConfig(12, 1);
        startApp();
        assertEquals(Act_Training_Single_Percent.class.getName(), screen(tap(push(1, "action_type", "training", "link", "t-1"))));
        assertEquals(Act_Training_Single_Percent.class.getName(), screen(tap(push(2, "action_type", "comment", "link", "t-1"))));

        // Once signed out, each action that needs a session routes to Splash. Ids from 10 up keep
        // these notifications apart from the first two.
        AppTestSupport.prefs().logoutUser();
        String[] needSession = {"finance", "finance_profile", "message", "commentshopproduct", "commentchannelpost", "singlechannel"};
        for (int i = 0; i < needSession.length; i++) {
            assertEquals(needSession[i], Splash.class.getName(), screen(tap(push(10 + i, "action_type", needSession[i], "link", "x"))));
        }
    }

    @Test
    public void aMessageWithoutActionTypeOpensTheApp() {
        startApp();
        assertEquals(Splash.class.getName(), screen(tap(push(1, "link", "x"))));
    }

    @Test
    public void aScreenOpenedFromANotificationInAFreshProcessLoadsFromTheServer() {
        startApp();
        // a new process: the prefs are kept, the component Splash built is gone
        Global.applicationComponent = null;
        // fq-download is a question uuid in the server's seed data, and its title is the text the
        // wait expects.
        Intent opens = tap(push(1, "action_type", "forum", "link", "fq-download"));
        Act_ForumSingle thread = Robolectric.buildActivity(Act_ForumSingle.class, opens).setup().get();
        TextView title = thread.findViewById(R.id.tv_title_single);
        AppTestSupport.waitUntil(() -> title.getText().toString().equals("فایل های دوره بعد از دانلود کجا ذخیره می شوند؟"), WAIT_MS);
        assertEquals(1, server.requests("forum/question"));
    }

    @Test
    public void aNewTokenIsSentToTheServerWhichKeepsIt() {
        Act_Main main = openHome();
        // Waits until the home has made its first request before the token message is delivered.
        AppTestSupport.waitUntil(() -> server.requests("home") == 1, WAIT_MS);

        // A NEW_TOKEN intent reaches the service's new-token callback. The token is sent to the
        // server and no notification is posted.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-from-service"));
        AppTestSupport.waitUntil(() -> server.requests("user/push-token") == 1, WAIT_MS);
        assertEquals("token-from-service", user.get("push_token").getAsString());
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());

        // the home's own token request completes
        Global.refreshedToken = "token-from-home";
        main.setPushToken();
        AppTestSupport.waitUntil(() -> server.requests("user/push-token") == 2, WAIT_MS);
        // The second upload replaces the stored token, so the server keeps the latest one.
        assertEquals("token-from-home", user.get("push_token").getAsString());
    }

    /** The web page (the believe link) with its bridge, as the home stored it. */
    private WebActivitySelectFile.WebAppInterface openBelievePage(String page) {
        // The page is opened with the believe link the home stored, passed as the url_chat extra
        // that the web screen loads.
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class,
                new Intent(app, WebActivitySelectFile.class).putExtra("url_chat", AppTestSupport.prefs().getBelieveLink()))
                .setup().get();
        WebView view = web.findViewById(R.id.web);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The bridge is the object registered under the name Android, which the page's script
        // calls.
        return (WebActivitySelectFile.WebAppInterface) shadowOf(view).getJavascriptInterface("Android");
    }

    /**
     * Reminder settings as the web page passes them: push on, popup off, plus the title and
     * description the notification shows.
     */
    private static final String SETTING_ON = "{\"has_popup\":false,\"has_push\":true,\"title\":\"یادآور\",\"description\":\"باور امروز\"}";

    /**
     * All alarms currently scheduled on the app's AlarmManager, as Robolectric records them.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void storedReminderTimesBecomeExactAlarmsWhoseReminderOpensTheWebPage() {
        // Lets the AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The believe page address is derived from the API URL by dropping the trailing api/ and
        // adding pages/believe.
        String page = server.apiUrl().replaceFirst("api/$", "") + "pages/believe";
        server.state.getAsJsonObject("settings").getAsJsonObject("general").addProperty("believe_link", page);
        openHome();
        AppTestSupport.waitUntil(() -> page.equals(AppTestSupport.prefs().getBelieveLink()), WAIT_MS);

        // Two times in the JSON array give two alarms, and the toast confirms they were stored.
        openBelievePage(page).handleManuallyNoticeTimes("[\"07:30\",\"21:15\"]", SETTING_ON);
        assertEquals("ثبت شد", ShadowToast.getTextOfLatestToast());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        List<String> times = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertTrue(alarm.isAllowWhileIdle());
            // Each trigger falls within the next 24 hours and on a whole minute. For example,
            // 07:30 stored later in the day triggers at 07:30 the next morning.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 24 * 3600_000L);
            assertEquals(0, alarm.getTriggerAtMs() % 60_000L);
            // The local HH:mm of each trigger must match one of the stored times, in either order.
            times.add(new SimpleDateFormat("HH:mm").format(new Date(alarm.getTriggerAtMs())));
        }
        assertTrue(times.contains("07:30") && times.contains("21:15"));

        ShadowAlarmManager.ScheduledAlarm fired = alarms.get(0);
        String firedTime = new SimpleDateFormat("HH:mm").format(new Date(fired.getTriggerAtMs()));
        // The PUSH_ID extra on the alarm's intent is the id the receiver posts its notification
        // under.
        int id = shadowOf(fired.operation).getSavedIntent().getIntExtra(AlarmBroadcastReceiver2.PUSH_ID, -1);
        // Firing delivers the alarm's broadcast to the receiver.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).fireAlarm(fired);
        AppTestSupport.waitUntil(() -> shadowOf(manager()).getNotification(id) != null, WAIT_MS);
        Notification n = shadowOf(manager()).getNotification(id);
        // The title is the setting's title, a dash and the fired time, so an alarm at 07:30 is
        // titled with the reminder title followed by - 07:30.
        assertEquals("یادآور - " + firedTime, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("باور امروز", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AlarmBroadcastReceiver2.CHANNEL_ID, n.getChannelId());
        // the fired reminder is set again for its next day
        assertEquals(2, alarms().size());

        Intent opens = tap(n);
        assertEquals(WebActivitySelectFile.class.getName(), screen(opens));
        // Built from the tap intent, the web screen loads the same believe link.
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, opens).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    private static void reminders(boolean on) {
        // Stores the reminder setting in prefs. Only hasPush differs between calls.
        Obj_Setting_Believe setting = new Obj_Setting_Believe();
        setting.setHasPopup(false);
        setting.setHasPush(on);
        setting.setTitle("یادآور");
        setting.setDescription("باور امروز");
        AppTestSupport.prefs().setSettingBelieve(setting);
    }

    @Test
    public void aBootSetsTheStoredRemindersAgainAndRemindersSwitchedOffPostNothing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        startApp();
        // a reminder the web page stored before the device restarted
        Obj_PushList stored = new Obj_PushList();
        // Id 77 becomes the alarm's PUSH_ID, and the row is tied to the signed-in user's uuid.
        stored.setId(77);
        stored.setTime("06:45");
        stored.setTitle("یادآور باور ساز");
        stored.setDescription("برای نمایش کلیک کنید");
        stored.setUuid_user(AppTestSupport.prefs().get_uuid());
        DbAdapter db = new DbAdapter(app);
        db.open();
        // The row is written to the database directly, so the boot path depends only on the
        // database and prefs, with no web page involved.
        db.INSERT_OR_UPDATE_Push_item(stored);
        db.close();
        reminders(true);

        // The boot broadcast schedules the signed-in user's stored reminders again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.waitUntil(() -> alarms().size() == 1, WAIT_MS);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals("06:45", new SimpleDateFormat("HH:mm").format(new Date(alarm.getTriggerAtMs())));
        assertEquals(77, shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmBroadcastReceiver2.PUSH_ID, -1));

        // With push switched off, firing the alarm posts nothing, and the next boot leaves no
        // alarms scheduled.
        reminders(false);
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.waitUntil(() -> true, 0);
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
        assertEquals(0, alarms().size());

        // signed out, a boot sets no reminder of the stored user
        reminders(true);
        // After sign-out the stored row belongs to no current user, so the boot schedules nothing.
        AppTestSupport.prefs().logoutUser();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.waitUntil(() -> true, 0);
        assertEquals(0, alarms().size());
    }
}
