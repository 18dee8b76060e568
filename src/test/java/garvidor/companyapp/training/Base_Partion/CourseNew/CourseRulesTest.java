/*
 * Drives the course page through its rules with Robolectric and the API server set up by
 * CourseTestBase. Each test reaches the course page with openCourse, then edits the server's JSON
 * state (prices, configs, failure codes, extra files) or the signed-in user's record, taps views,
 * and checks toasts, started screens, request counts and the local database. Started activities
 * are read from the application shadow's queue. anyStarted and started drain that queue, so each
 * check sees only screens started since the previous check. Progress tests count rows of the
 * viewed-file table that are still marked unsent.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.support.AppTestSupport;

/** The rules the course jobs rest on: price codes, sign-in, download-all refusals, paging, error replies, progress. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest extends CourseTestBase {

    /** Whether any screen of this class was started since the last look (the queue is emptied). */
    static boolean anyStarted(Class<?> screen) {
        // Delegates to started, so the whole queue is drained even after the first match, and a
        // second call straight after returns false.
        return started(screen) > 0;
    }

    /** How many screens of this class were started since the last look (the queue is emptied). */
    static int started(Class<?> screen) {
        // Polls getNextStartedActivity until it returns null. Each intent is removed from the
        // queue, and intents with no component are skipped without being counted.
        int found = 0;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found += next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? 1 : 0;
        }
        return found;
    }

    /**
     * Replaces the ActivityManager shadow's list of running services with one entry per class
     * given. Called with no arguments, it empties the list, so the page sees no service running.
     */
    static void setRunning(Class<?>... services) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningServiceInfo> running = new java.util.ArrayList<>();
        for (Class<?> service : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(RuntimeEnvironment.getApplication(), service);
            running.add(info);
        }
        // setServices replaces the earlier list rather than adding to it, so each call fully
        // states what is running.
        shadowOf(manager).setServices(running);
    }

    @Test
    public void filesNotSoldAloneOrOutOfTimeShowTheirMessageAndAGuestIsAskedToSignIn() {
        Act_Course_Single_New page = openCourse().get();
        // Tapping the NOT_ALONE row anywhere gives the not-sold-alone toast. The TIMED row refuses
        // only at its download button.
        tap(row(page, NOT_ALONE).findViewById(R.id.rl_item));
        assertEquals("فایل به صورت تکی قابل خرید نیست", ShadowToast.getTextOfLatestToast());
        tap(row(page, TIMED).findViewById(R.id.tv_download));
        assertEquals("دسترسی به این جلسه تمام شده است", ShadowToast.getTextOfLatestToast());
        // Neither refusal may open the download list.
        assertFalse(anyStarted(Act_ListDownload.class));

        // From here the user is a guest. Tapping a download shows a dialog whose OK button leads
        // to login.
        AppTestSupport.prefs().logoutUser();
        tap(row(page, VIDEO).findViewById(R.id.tv_download));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(anyStarted(Act_Login.class));
        // No free-file request may reach the server for a guest.
        assertEquals(0, server.requests("file/free"));
    }

    @Test
    public void theAppsSwitchesHideDiscussionAndBookmarksThatTheCourseAllows() {
        // Each config entry of type 10 or 4 is given status 0 before the page loads, so the page
        // reads those switches as off even though the course allows both features.
        for (com.google.gson.JsonElement config : server.state.getAsJsonArray("configs")) {
            int type = config.getAsJsonObject().get("type").getAsInt();
            if (type == 10 || type == 4) {
                config.getAsJsonObject().addProperty("status", 0);
            }
        }
        Act_Course_Single_New page = openCourse().get();
        assertEquals(View.GONE, page.discussLayout.getVisibility());
        assertEquals(View.GONE, page.favImageView.getVisibility());
    }

    @Test
    public void aFileTheServerNoLongerGivesFreeIsNotQueued() {
        Act_Course_Single_New page = openCourse().get();
        // The seeded file-1 gets a price after the page has loaded it, so the row still looks free
        // while the server's file/free check sees the price.
        seedFile(server, "file-1").addProperty("price", "15000");
        tap(row(page, VIDEO).findViewById(R.id.tv_download));
        AppTestSupport.waitUntil(() -> server.requests("file/free") == 1, WAIT_MS);
        AppTestSupport.waitUntil(() -> true, 300);
        assertFalse(anyStarted(Act_ListDownload.class));
        // A result of -1 means file-1 never got a row in the media table, which means it was not
        // queued.
        assertEquals(-1, storedStatus("file-1"));
        // The server-side user record gains no free_files entry.
        assertFalse(user.has("free_files"));
    }

    @Test
    public void downloadAllIsRefusedWhileADownloadRunsAndForACourseThatNeedsEarlierOnes() {
        Act_Course_Single_New page = openCourse().get();
        // With DlResumService listed as running, download-all stops at a toast and sends nothing.
        setRunning(DlResumService.class);
        page.findViewById(R.id.rl_click_download_all).performClick();
        assertEquals("بعد از اتمام دانلود فعلی این قابلیت فعال می شود", ShadowToast.getTextOfLatestToast());

        setRunning();
        page.findViewById(R.id.rl_click_download_all).performClick();
        // With no service running, the same tap starts the download list and asks once for all the
        // course's files.
        AppTestSupport.started(page, Act_ListDownload.class);
        assertEquals(1, server.requests("course/files/all"));

        ((JsonObject) server.state.getAsJsonArray("course_courses").get(0)).addProperty("price", "-3");
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.waitUntil(() -> "غیر قابل خرید".equals(text(page, R.id.tv_payment)), WAIT_MS);
        page.findViewById(R.id.rl_click_download_all).performClick();
        assertEquals("بعد از خرید کلاس قادر به دانلود فایل ها هستید", ShadowToast.getTextOfLatestToast());
        // The count is still 1, so the refusal on the reloaded page sends no request.
        assertEquals(1, server.requests("course/files/all"));
    }

    @Test
    public void downloadAllWithEveryFileDownloadedSaysThereIsNothingToGet() {
        // Buying course-1 makes every file downloadable. The download on the next line covers the
        // five rows with a download button, leaving TIMED and LINK.
        buy("course-1");
        Act_Course_Single_New page = openCourse().get();
        download(page, VIDEO, AUDIO, PDF, IMAGE, NOT_ALONE);
        page.findViewById(R.id.rl_click_download_all).performClick();
        AppTestSupport.waitUntil(() -> "فایلی برای دانلود وجود ندارد!".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
    }

    @Test
    public void theFilesComeInPagesAsTheListIsScrolled() {
        // Adds six copies of the seeded file-4 as file-8 to file-13, each with its own title and
        // token, for 13 files in all.
        for (int i = 8; i <= 13; i++) {
            JsonObject more = seedFile(server, "file-4").deepCopy();
            more.addProperty("uuid", "file-" + i);
            more.addProperty("title", "فایل " + i);
            more.addProperty("token", "course-1/more" + i + ".png");
            server.state.getAsJsonArray("course_files").add(more);
        }
        // openCourse(10) returns once at least 10 rows exist, before the full list may be in.
        Act_Course_Single_New page = openCourse(10).get();
        // Laying out the list at full height binds rows down to its end, which is what leads the
        // page to ask for the next page. Two course/files requests means the first page plus one
        // more.
        AppTestSupport.waitUntil(() -> laidOut(page.findViewById(R.id.rvList)) != null && adapter(page).getItemCount() == 13, WAIT_MS);
        assertEquals(2, server.requests("course/files"));
        // The last row, index 12, is the last added file, so the second page arrived in order.
        assertEquals("فایل 13", adapter(page).getData().get(12).getTitle());
    }

    @Test
    public void aReloadedCourseGetsItsNextPageOnceAndOpensItsChatOnlyWithTheFirstPage() throws Exception {
        JsonArray files = server.state.getAsJsonArray("course_files");
        for (int i = 8; i <= 13; i++) {
            // Copies the fourth seeded file six times and gives each copy a new uuid, file-8 to
            // file-13.
            files.add(files.get(3).deepCopy());
            files.get(files.size() - 1).getAsJsonObject().addProperty("uuid", "file-" + i);
        }
        // Setting btn_action to "open" on the course's link_button makes the page start
        // WebActivitySelectFile on its own.
        server.state.getAsJsonArray("course_courses").get(0).getAsJsonObject().getAsJsonObject("link_button").addProperty("btn_action", "open");
        Act_Course_Single_New page = openCourse(10).get();
        AppTestSupport.waitUntil(() -> laidOut(page.findViewById(R.id.rvList)) != null && adapter(page).getItemCount() == 13, WAIT_MS);
        // This call drains the queue, so the count at the end covers only screens started by the
        // reload.
        assertEquals(1, started(WebActivitySelectFile.class));

        page.findViewById(R.id.tvRetry).performClick();
        // The first load and the reload each make two course/files requests, hence at least 4.
        AppTestSupport.waitUntil(() -> laidOut(page.findViewById(R.id.rvList)) != null && server.requests("course/files") >= 4
                && adapter(page).getItemCount() == 13, WAIT_MS);
        // The pause and the looper idle give any extra page request or chat start time to appear
        // before the exact counts are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, server.requests("course/files"));
        assertEquals(13, adapter(page).getItemCount());
        // The reload opens the chat once, with its first page, and not again when its second page
        // comes in.
        assertEquals(1, started(WebActivitySelectFile.class));
    }

    @Test
    public void aFailedLoadOffersRetryAndAnEndedSessionSignsOut() {
        Act_Course_Single_New page = openCourse().get();
        JsonObject failures = new JsonObject();
        // The failures map tells the server to answer course/files with status 500.
        failures.addProperty("course/files", 500);
        server.state.add("failures", failures);
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.waitUntil(() -> page.getString(R.string.error_server_Failure).equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        // After the failure, the server-failure toast is shown and the retry bar stays visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlRetry).getVisibility());

        failures.remove("course/files");
        // With the user's api_token removed, the server no longer accepts the session, so the next
        // reload must sign the app out.
        user.remove("api_token");
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.signedOutOnce(page, server, 1);
    }

    @Test
    public void viewingProgressStaysUnsentUntilTheServerTakesIt() {
        Act_Course_Single_New page = openCourse().get();
        // Records a viewed-PDF row for file-3 in the local table, not yet marked sent.
        new ProviderSetPercent(page).setWatchPdf(page, "file-3");
        JsonObject failures = new JsonObject();
        failures.addProperty("file/percent", 500);
        server.state.add("failures", failures);
        // A new page built with the same intent sends stored progress as it starts up. The 500 on
        // file/percent keeps the row unsent.
        Robolectric.buildActivity(Act_Course_Single_New.class, page.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> server.requests("file/percent") >= 1, WAIT_MS);
        AppTestSupport.waitUntil(() -> true, 300);
        // After the failed upload, one unsent row remains.
        assertEquals(1, unsent());

        failures.remove("file/percent");
        // A third page, with the failure lifted, sends the row. The server then stores percent
        // "100" for file-3.
        Robolectric.buildActivity(Act_Course_Single_New.class, page.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> unsent() == 0, WAIT_MS);
        assertEquals("100", user.getAsJsonObject("file_progress").getAsJsonObject("file-3").get("percent").getAsString());
    }

    @Test
    public void progressStoredWhileAnUploadIsOnItsWayStaysUnsent() throws Exception {
        Act_Course_Single_New page = openCourse().get();
        // Passes the page's apiInterface in, so reqData below sends through the page's connection.
        ProviderSetPercent percent = new ProviderSetPercent(page, page.apiInterface);
        percent.setWatchPdf(page, "file-3");
        percent.reqData();
        // the reply waits on the main looper, which runs again only below
        for (int i = 0; i < 3000 && server.requests("file/percent") == 0; i++) {
            // Waits at most 3000 × 5 ms = 15 s for the request to reach the server.
            Thread.sleep(5);
        }
        // file-4 is stored while file-3's upload is still on its way. When the reply is handled,
        // only rows from before the upload may be marked sent.
        percent.setWatchPdf(page, "file-4");
        AppTestSupport.waitUntil(() -> unsent() < 2, WAIT_MS);
        // Exactly one unsent row remains, which is file-4's.
        assertEquals(1, unsent());
    }

    /**
     * Counts viewed-file rows whose send flag is "0". A fresh DbAdapter is opened and closed on
     * each call.
     */
    static int unsent() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        int count = db.SELECT_ViewFile_BySend("0").size();
        db.close();
        return count;
    }

    @Test
    public void helpAndBackOfTheOfflineCourseAndFileScreensDoWhatTheySay() {
        Act_Offline_Course courses = Robolectric.buildActivity(Act_Offline_Course.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Offline_Course.class)
                        .putExtra("uuid_training", "training-1").putExtra("train_name", "دوره آموزشی 1")).setup().get();
        // Help starts Act_Learning_App but leaves the offline course screen open. Only back
        // finishes it.
        courses.findViewById(R.id.tivHelp).performClick();
        assertTrue(anyStarted(Act_Learning_App.class));
        assertFalse(courses.isFinishing());
        courses.findViewById(R.id.iv_back).performClick();
        assertTrue(courses.isFinishing());

        // The same checks run on the offline file screen.
        Act_Offline_File files = Robolectric.buildActivity(Act_Offline_File.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Offline_File.class)
                        .putExtra("uuid_course", "course-1").putExtra("course_name", "دوره یکم")).setup().get();
        files.findViewById(R.id.tivHelp).performClick();
        assertTrue(anyStarted(Act_Learning_App.class));
        assertFalse(files.isFinishing());
        files.findViewById(R.id.iv_back).performClick();
        assertTrue(files.isFinishing());
    }

    @Test
    public void aPdfGoesEncryptedWithItsKeyToTheOutsideReaderWhenARecentOneIsInstalled() {
        // Only file-3, the PDF, is bought, so only its row is downloaded.
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();
        download(page, PDF);
        // Tapping download on an already-downloaded row opens the open-with dialog. With no reader
        // installed, the external choice gives the install-first toast.
        tap(row(page, PDF).findViewById(R.id.tv_download));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExternal).performClick();
        assertEquals("ابتدا پی دی اف خوان را دانلود نمایید", ShadowToast.getTextOfLatestToast());

        PackageInfo reader = new PackageInfo();
        reader.packageName = Global.PACKAGE_PDFREADER;
        // Gives the installed reader exactly the version the app checks against,
        // Global.BASE_GARVIDOR_PDF_VERSION.
        reader.versionCode = Global.BASE_GARVIDOR_PDF_VERSION;
        reader.applicationInfo = new ApplicationInfo();
        reader.applicationInfo.packageName = Global.PACKAGE_PDFREADER;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(reader);
        ComponentName readerScreen = new ComponentName(Global.PACKAGE_PDFREADER, Global.PACKAGE_PDFREADER + ".Reader");
        packages.addActivityIfNotPresent(readerScreen);
        // The reader screen must accept ACTION_SEND of application/pdf in the default category, or
        // the handoff intent would not resolve to it.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        try {
            send.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception. It is turned into an AssertionError so the
            // test fails outright.
            throw new AssertionError(e);
        }
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(readerScreen, send);
        anyStarted(Act_Login.class); // empties the queue of started screens

        ShadowDialog.getLatestDialog().findViewById(R.id.tvExternal).performClick();
        // The first intent started after the queue was emptied is the handoff to the reader.
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Global.PACKAGE_PDFREADER, handed.getPackage());
        // The file goes in its encrypted form, with KEY_FILE as the key, for the reader to
        // decrypt.
        assertEquals("encrypte", handed.getStringExtra(Global.PACKAGE_PDFREADER_TYPEFile));
        assertEquals(KEY_FILE, handed.getStringExtra("key"));
        // Opening the PDF also records one unsent viewing row.
        assertEquals(1, unsent());
    }
}
