/*
 * Drives the course page end to end under Robolectric, using helpers inherited from CourseTestBase
 * to open the page and reach rows by position constants. Outcomes are checked in views, in stored
 * download statuses, in files on disk and in the user JSON that the server object keeps.
 * Background work is awaited with AppTestSupport.waitUntil for up to WAIT_MS, not with fixed
 * sleeps. Screens the page launches are first checked through the intents it started, and built
 * with Robolectric only when a test follows them further.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Train;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FenteTro;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Act_Comments;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;
import garvidor.companyapp.training.support.AppTestSupport;

/** The course page's jobs, each run from Splash → home → the course, with a user the stand-in signed in. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends CourseTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void coursePageShowsEachFileByItsPriceCodeWithTheCourseAroundIt() {
        // Called before the page opens, so the page's only load of the file list already reflects
        // it.
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();

        Adapter_List_File_New files = adapter(page);
        int[] expected = {2, 0, 2, 2, 1, 1, 5}; // payed-or-free, buy, payed (bought), free, lock, lock (timed), link
        // View types are indexed by adapter position, so positions 0 to 6 must follow the order of
        // the seeded files.
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], files.getItemViewType(i));
        }
        assertEquals("-2", files.getData().get(PDF).getPrice());
        assertEquals("دانلود فایل", text(row(page, VIDEO), R.id.tv_download));
        // Only the price text's ending word is checked, so the number's formatting can vary.
        assertTrue(text(row(page, AUDIO), R.id.tv_price).endsWith("تومان"));
        assertEquals("صوت جلسه اول", text(row(page, AUDIO), R.id.tv_title));
        assertEquals("دوره یکم", text(page, R.id.tv_title_train));
        assertTrue(text(page, R.id.tv_price).endsWith("تومان"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_payment).getVisibility());
        // The course's own slider has exactly one page.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager_slider)).getAdapter().getCount());
        assertEquals("گفتگوی دوره", text(page, R.id.tvLinkButton));
        assertEquals("صفحه دوره", text(page, R.id.tvLinkButton2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_Discuss).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_desc).getVisibility());
        // Exactly one course/files request: building the page must not fetch the list twice.
        assertEquals(1, server.requests("course/files"));
    }

    @Test
    public void aFreeFileIsRegisteredQueuedAndOpensTheDownloadList() {
        Act_Course_Single_New page = openCourse().get();
        // A single tap is expected to cause three effects, checked below: the download list starts
        // for file-1, the user's free files gain it, and its stored status becomes 0.
        tap(row(page, VIDEO).findViewById(R.id.tv_download));

        // AppTestSupport.started returns the intent the page launched for that activity, so its
        // extras can be checked without running the screen.
        Intent toList = AppTestSupport.started(page, Act_ListDownload.class);
        assertEquals("file-1", toList.getStringExtra("id_file"));
        assertTrue(user.getAsJsonArray("free_files").contains(new JsonPrimitive("file-1")));
        // Status 0 is the queued state that the download service picks up.
        assertEquals(0, storedStatus("file-1"));
        assertEquals("صف دانلود", text(row(page, VIDEO), R.id.tv_download));
    }

    @Test
    public void aQueuedFileDownloadsEncryptedAndItsRowShowsItDownloaded() throws Exception {
        buy("file-3");
        ActivityController<Act_Course_Single_New> controller = openCourse();
        Act_Course_Single_New page = controller.get();
        // Slowing the served download keeps the file in status 3 long enough for the page to be
        // paused and resumed mid-download.
        server.state.addProperty("course_download_delay_ms", 2000);
        tap(row(page, PDF).findViewById(R.id.tv_download));
        Intent toList = AppTestSupport.started(page, Act_ListDownload.class);
        assertEquals("file-3", toList.getStringExtra("id_file"));
        // The download list screen is set up from the page's intent before the service runs, as
        // the app would show it.
        Robolectric.buildActivity(Act_ListDownload.class, toList).setup();
        // The service is built and given a start command by hand, using the intent the app asked
        // to start, because Robolectric only records started services.
        Robolectric.buildService(DlResumService.class, startedService(DlResumService.class)).create().startCommand(0, 1);

        // back on the page while the file downloads: it reads the statuses again
        AppTestSupport.waitUntil(() -> storedStatus("file-3") == 3, WAIT_MS);
        controller.pause().resume();
        assertEquals("در حال دانلود", text(row(page, PDF), R.id.tv_download));

        // The label is part of the wait because a wait on the status alone could pass before the
        // row is redrawn.
        AppTestSupport.waitUntil(() -> storedStatus("file-3") == 2 && "نمایش فایل".equals(text(row(page, PDF), R.id.tv_download)), WAIT_MS);
        // View type 3 is the row type a file has once it is downloaded.
        assertEquals(3, adapter(page).getItemViewType(PDF));
        byte[] stored = Files.readAllBytes(local("course-1/notes1.pdf", 3).toPath());
        // The stored bytes must differ from the served plaintext and decrypt back to it, which
        // shows the file is kept encrypted on disk.
        assertNotEquals(seedFile(server, "file-3").get("content").getAsString(), new String(stored, StandardCharsets.UTF_8));
        assertEquals(seedFile(server, "file-3").get("content").getAsString(), decrypt(stored));
    }

    @Test
    public void downloadAllQueuesAndDownloadsEveryFileTheUserMayHaveThatIsNotDownloaded() throws Exception {
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();
        download(page, VIDEO);
        // Download-all is tapped after the video is already downloaded, so the list is expected to
        // hold exactly the two remaining files, file-3 and file-4.
        page.findViewById(R.id.rl_click_download_all).performClick();

        Act_ListDownload list = runDownloads(page, "file-3", "file-4");
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // -1, the same value seen after a deletion, shows that file-2 has no download entry.
        assertEquals(-1, storedStatus("file-2"));
        assertEquals("PNG map", decrypt(Files.readAllBytes(local("course-1/map.png", 0).toPath())));
        // Registering the free file with the server finishes in the background, so it is awaited
        // rather than asserted at once.
        AppTestSupport.waitUntil(() -> user.getAsJsonArray("free_files").contains(new JsonPrimitive("file-4")), WAIT_MS);
    }

    @Test
    public void aFileDeletedFromTheDownloadListLeavesTheList() {
        Act_Course_Single_New page = openCourse().get();
        tap(row(page, VIDEO).findViewById(R.id.tv_download));
        Act_ListDownload list = runDownloads(page, "file-1");
        tapRow(list, "ویدیوی آشنایی");
        // The deletion is confirmed in the dialog that opens when the row is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();

        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.noItemText.getVisibility());
        // Deleting from the list removes the encrypted file from disk as well as its stored
        // status.
        assertFalse(local("course-1/intro.mp4", 1).exists());
        assertEquals(-1, storedStatus("file-1"));
    }

    @Test
    public void aDownloadedFileOpensByItsType() throws Exception {
        buy("file-2");
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();
        // All four rows are downloaded first, so each tap below opens its file instead of queueing
        // it.
        download(page, VIDEO, AUDIO, PDF, IMAGE);

        // video: the player decrypts its copy and plays it
        tap(row(page, VIDEO).findViewById(R.id.tv_download));
        Intent toVideo = AppTestSupport.started(page, Act_VideoPlayer.class);
        // The player gets the file's token as file_name, and favVisibility is true when it is
        // opened from the course page.
        assertEquals("course-1/intro.mp4", toVideo.getStringExtra("file_name"));
        assertTrue(toVideo.getBooleanExtra("favVisibility", false));
        Robolectric.buildActivity(Act_VideoPlayer.class, toVideo).setup();
        File played = new File(Global.getProviderFindFile().getDirVideoCache(), Global.namefileEncrtput_video("course-1/intro.mp4"));
        // 25 is the character count of "VIDEO intro of course one" (5+1+5+1+2+1+6+1+3). Waiting on
        // the length avoids reading a half-written copy.
        AppTestSupport.waitUntil(() -> played.length() == 25, WAIT_MS);
        assertEquals("VIDEO intro of course one", read(played));

        // audio: the player service plays it, Act_PlayFile shows and pauses it, the page hears the state
        tap(row(page, AUDIO).findViewById(R.id.tv_download));
        Intent toPlayer = startedService(PlayerServiceSokhtejet.class);
        // The audio row starts the player service with ACTION_START and the file's id, and also
        // opens Act_PlayFile for the controls.
        assertEquals(PlayerServiceSokhtejet.ACTION_START, toPlayer.getAction());
        assertEquals("file-2", toPlayer.getStringExtra("idfile"));
        Intent toControls = AppTestSupport.started(page, Act_PlayFile.class);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "play_file");
        // The shadow player needs media info registered for the cache path before it can prepare.
        // 60000 ms is the duration given and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerServiceSokhtejet player = Robolectric.buildService(PlayerServiceSokhtejet.class, toPlayer).create().startCommand(0, 1).get();
        // Waits until the page learns the playing id from the service's broadcasts, and until the
        // player has started after the background decryption and async preparation.
        AppTestSupport.waitUntil(() -> "file-2".equals(page.currentPlayFileId) && player.isPlaying(), WAIT_MS);
        assertEquals("AUDIO lesson one", read(cached));
        // Binding is wired by hand, so Act_PlayFile receives this same service instance when it
        // binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerServiceSokhtejet.class), player.onBind(null));
        Act_PlayFile controls = Robolectric.buildActivity(Act_PlayFile.class, toControls).setup().get();
        AppTestSupport.waitUntil(() -> "صوت جلسه اول".equals(text(controls, R.id.tv_title)), WAIT_MS);
        // Tapping the play button while the track plays pauses the service's player.
        controls.findViewById(R.id.iv_play).performClick();
        assertFalse(player.isPlaying());

        // PDF: the in-app reader gets the decrypted copy, and the view is recorded
        tap(row(page, PDF).findViewById(R.id.tv_download));
        // The PDF row's tap opens a dialog; tapping tvLocal in it leads to Pdfact.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLocal).performClick();
        AppTestSupport.started(page, Pdfact.class);
        // The reader works on a decrypted copy written under a fixed name in the local PDF folder.
        assertEquals("%PDF-1.4 notes of lesson one", read(new File(Global.getProviderFindFile().getLocalDirFilePdf(), "namePdfFile.pdf")));

        // image: the picture screen with the image's token
        tap(row(page, IMAGE).findViewById(R.id.tv_download));
        Intent toPicture = AppTestSupport.started(page, Act_ShowPic_adpter.class);
        assertEquals("course-1/map.png", toPicture.getStringExtra("token"));
    }

    @Test
    public void aLinkRowSavesTheDownloadedPdfItPointsAtToDownloads() throws Exception {
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();
        download(page, PDF);
        // The link row's current path is saved, so the wait below can tell when the list has
        // reloaded after the retry.
        String path = adapter(page).getData().get(LINK).getFile().getPath();
        // Giving file-7 the PDF's token makes the link row point at the PDF that was already
        // downloaded.
        seedFile(server, "file-7").addProperty("token", "course-1/notes1.pdf");
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.waitUntil(() -> !path.equals(adapter(page).getData().get(LINK).getFile().getPath()), WAIT_MS);

        tap(row(page, LINK).findViewById(R.id.fl_save));
        // The save ends with a toast that may come after the tap returns, so the toast text is
        // awaited.
        AppTestSupport.waitUntil(() -> page.getString(R.string.download).equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "پیوند تمرین.pdf");
        // The copy in the public Downloads folder holds the decrypted text, not the stored
        // encrypted bytes.
        assertEquals("%PDF-1.4 notes of lesson one", read(saved));
    }

    @Test
    public void buyingAFileOpensThePaySheetForTheTappedFileAndTheCourseAsACourse() {
        Act_Course_Single_New page = openCourse().get();
        tap(row(page, PDF).findViewById(R.id.tvBuy));
        // The first dialog is confirmed, then the online option is picked from the payment sheet;
        // the wallet option is tapped later on a sheet from the same flow.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        Intent online = AppTestSupport.started(page, Dialog_Codeoff.class);
        assertEquals("file-3", online.getStringExtra("uuid_value"));
        // The price is the file's own price as a string, while product_uuid names the course the
        // file belongs to.
        assertEquals("15000", online.getStringExtra("price"));
        assertEquals("file", online.getStringExtra("type_param"));
        assertEquals("course-1", online.getStringExtra("product_uuid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_bag).performClick();
        // The wallet option opens its own screen, carrying the same file uuid.
        assertEquals("file-3", AppTestSupport.started(page, Dialog_Codeoffe_wallet.class).getStringExtra("uuid_value"));
    }

    @Test
    public void withPricesOffAFileNotSoldAloneOffersTheCourse() {
        // Config entries of type 3 are given status 0 before the page opens, which changes what
        // tapping a file not sold alone offers.
        for (JsonElement config : server.state.getAsJsonArray("configs")) {
            if (config.getAsJsonObject().get("type").getAsInt() == 3) {
                config.getAsJsonObject().addProperty("status", 0);
            }
        }
        Act_Course_Single_New page = openCourse().get();
        tap(row(page, NOT_ALONE).findViewById(R.id.rl_item));
        assertEquals("آموزش به صورت تکی قابل خرید نیست!", ShadowToast.getTextOfLatestToast());
        // After the toast, the payment sheet that opens is for the whole course: its uuid, its
        // price of 90000 and the type course.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        Intent online = AppTestSupport.started(page, Dialog_Codeoff.class);
        assertEquals("course-1", online.getStringExtra("uuid_value"));
        assertEquals("90000", online.getStringExtra("price"));
        assertEquals("course", online.getStringExtra("type_param"));
    }

    @Test
    public void aDownloadedFileIsDeletedAfterThePlayerStops() throws Exception {
        Act_Course_Single_New page = openCourse().get();
        download(page, VIDEO);
        // The activity manager is made to list the player service as running, so the delete is
        // expected to stop it.
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo playing = new ActivityManager.RunningServiceInfo();
        playing.service = new ComponentName(RuntimeEnvironment.getApplication(), PlayerServiceSokhtejet.class);
        shadowOf(manager).setServices(Collections.singletonList(playing));

        tap(row(page, VIDEO).findViewById(R.id.iv_delete));
        // ACTION_STOP is sent when the delete icon is tapped, before the confirmation dialog is
        // answered.
        assertEquals(PlayerServiceSokhtejet.ACTION_STOP, startedService(PlayerServiceSokhtejet.class).getAction());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        assertEquals("فایل حذف شد", ShadowToast.getTextOfLatestToast());
        assertFalse(local("course-1/intro.mp4", 1).exists());
        assertEquals(-1, storedStatus("file-1"));
        // After deletion, the row returns to view type 2, the type it had before downloading.
        assertEquals(2, adapter(page).getItemViewType(VIDEO));
    }

    @Test
    public void theCourseAndAFileAreBookmarkedAndTheFileKeepsItsIcon() {
        Act_Course_Single_New page = openCourse().get();
        page.findViewById(R.id.iv_fav).performClick();
        // Bookmarking the course reaches the server in the background, so the count is awaited
        // before the first entry is read.
        AppTestSupport.waitUntil(() -> user.has("bookmarks") && user.getAsJsonArray("bookmarks").size() == 1, WAIT_MS);
        assertEquals("course-1", user.getAsJsonArray("bookmarks").get(0).getAsString());

        tap(row(page, LINK).findViewById(R.id.iv_fav));
        AppTestSupport.waitUntil(() -> user.getAsJsonArray("bookmarks").size() == 2, WAIT_MS);
        // Both the toast and the row data's bookmark flag are awaited, since the row data changes
        // only after the server's reply.
        AppTestSupport.waitUntil(() -> "به لیست علاقه مندی ها اضافه شد".equals(ShadowToast.getTextOfLatestToast())
                && adapter(page).getData().get(LINK).getBookmark() == 1, WAIT_MS);
        assertEquals("file-7", user.getAsJsonArray("bookmarks").get(1).getAsString());
        // Rebinding the rows makes the icon reflect the updated data before it is compared.
        adapter(page).notifyDataSetChanged();
        ImageView icon = row(page, LINK).findViewById(R.id.iv_fav);
        // Drawable instances differ, so comparing ConstantState checks that the icon comes from
        // the same drawable resource.
        assertEquals(page.getDrawable(R.drawable.ic_fav_red_24dp).getConstantState(), icon.getDrawable().getConstantState());
    }

    @Test
    public void theCommentsButtonListsTheCourseCommentsAndItsBackButtonCloses() {
        Act_Course_Single_New page = openCourse().get();
        page.findViewById(R.id.tvComment).performClick();
        Act_Comments comments = open(page, Act_Comments.class);
        RecyclerView list = comments.findViewById(R.id.rvList);
        // Comments load in the background; exactly one comment is expected for the course.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1, WAIT_MS);
        assertEquals("جلسه اول را دو بار دیدم", text(laidOut(list), R.id.tvText));

        comments.findViewById(R.id.iv_back).performClick();
        // The back button finishes the comments screen.
        assertTrue(comments.isFinishing());
    }

    /** The system recreates the comments screen: it opens again with the course's comments. */
    @Test
    public void aRecreatedCommentsScreenListsTheCourseComments() {
        Act_Course_Single_New page = openCourse().get();
        page.findViewById(R.id.tvComment).performClick();
        ActivityController<Act_Comments> comments = Robolectric.buildActivity(Act_Comments.class,
                AppTestSupport.started(page, Act_Comments.class)).setup();

        // recreate destroys the activity and builds a new one from the same intent and saved
        // state, so the new instance must fill the list again.
        comments.recreate();
        RecyclerView list = comments.get().findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1, WAIT_MS);
        assertEquals("جلسه اول را دو بار دیدم", text(laidOut(list), R.id.tvText));
    }

    @Test
    public void aDownloadedFileOpensFromTheOfflineLibraryAndItsViewIsSent() throws Exception {
        buy("file-3");
        Act_Course_Single_New page = openCourse().get();
        download(page, VIDEO, PDF);

        tapDrawer("دانلودهای من");
        Act_Offline_Train trains = open(main, Act_Offline_Train.class);
        tapRow(trains, "دوره آموزشی 1");
        Act_Offline_Course courses = open(trains, Act_Offline_Course.class);
        tapRow(courses, "دوره یکم");
        Act_Offline_File files = open(courses, Act_Offline_File.class);
        assertEquals("دوره یکم", text(files, R.id.tv_title));
        RecyclerView all = (RecyclerView) laidOut(files.allFragment.recyclerView);
        assertEquals(2, all.getAdapter().getItemCount());

        tap(find(all, "جزوه جلسه اول"));
        AppTestSupport.started(files, Pdfact.class);
        assertEquals("%PDF-1.4 notes of lesson one", read(new File(Global.getProviderFindFile().getLocalDirFilePdf(), "namePdfFile.pdf")));
        tap(find(laidOut(all), "ویدیوی آشنایی"));
        Robolectric.buildActivity(Act_VideoPlayer.class, AppTestSupport.started(files, Act_VideoPlayer.class)).setup();
        File played = new File(Global.getProviderFindFile().getDirVideoCache(), Global.namefileEncrtput_video("course-1/intro.mp4"));
        AppTestSupport.waitUntil(() -> played.length() == 25, WAIT_MS);

        // the PDF counts as watched; the course page sends it a second after it shows, and marks it sent
        Robolectric.buildActivity(Act_Course_Single_New.class, page.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> user.has("file_progress") && user.getAsJsonObject("file_progress").has("file-3"), WAIT_MS);
        // The progress is stored as a string; "100" is expected for the PDF that was opened.
        assertEquals("100", user.getAsJsonObject("file_progress").getAsJsonObject("file-3").get("percent").getAsString());
        AppTestSupport.waitUntil(() -> {
            DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
            // Rows still marked "0" are views not yet sent, and the wait ends when none remain.
            boolean sent = db.SELECT_ViewFile_BySend("0").isEmpty();
            db.close();
            return sent;
        }, WAIT_MS);

        // without a network, the app starts in the offline library, which still lists the training
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when Splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = AppTestSupport.launchSplash();
        Act_Offline_Train offline = Robolectric.buildActivity(Act_Offline_Train.class, AppTestSupport.started(splash, Act_Offline_Train.class)).setup().get();
        // A non-null result from find shows the training's row is present in the offline list.
        assertTrue(find(laidOut(offline.findViewById(R.id.rvList)), "دوره آموزشی 1") != null);
    }

    @Test
    public void aNoteOnAFileIsSavedFromThePlayerAndListed() {
        Act_Course_Single_New page = openCourse().get();
        download(page, VIDEO);
        tap(row(page, VIDEO).findViewById(R.id.tv_download));
        Act_VideoPlayer player = open(page, Act_VideoPlayer.class);
        player.findViewById(R.id.iv_fav).performClick();
        // The favourite button on the video player opens the note dialog, with the course name and
        // file name passed as extras.
        Intent toNote = AppTestSupport.started(player, Dialog_FenteTro.class);
        assertEquals("دوره یکم", toNote.getStringExtra("course_name"));
        assertEquals("ویدیوی آشنایی", toNote.getStringExtra("name_file"));
        Dialog_FenteTro note = Robolectric.buildActivity(Dialog_FenteTro.class, toNote).setup().get();

        ((EditText) note.findViewById(R.id.edt_title)).setText("نکته");
        note.findViewById(R.id.tvsubmitComment).performClick();
        // With only a title filled in, the dialog stays open; it closes only once both title and
        // content are given.
        assertFalse(note.isFinishing());
        ((EditText) note.findViewById(R.id.edt_content)).setText("این بخش را دوباره ببینم");
        note.findViewById(R.id.tvsubmitComment).performClick();
        assertTrue(note.isFinishing());

        tapDrawer("فایل های نشان شده");
        Act_FenteTro_Train trains = open(main, Act_FenteTro_Train.class);
        tapRow(trains, "دوره آموزشی 1");
        Act_FenteTro_Course courses = open(trains, Act_FenteTro_Course.class);
        tapRow(courses, "دوره یکم");
        Act_FenteTro_File notes = open(courses, Act_FenteTro_File.class);
        View list = laidOut(notes.findViewById(R.id.rvList));
        // Both the title and the content of the saved note must appear in the list of noted files.
        assertTrue(find(list, "نکته") != null && find(list, "این بخش را دوباره ببینم") != null);
    }
}
