/*
 * Opens the course, offline, bookmark, download and file-viewer screens under Robolectric and
 * checks what each one shows. Every test runs signed in as USER, with the API at an unreachable
 * address. The offline and download tests first write file rows through storeFile, and the screens
 * read them back, so the stored training and course ids must match the ids the intents pass. The
 * bookmark test writes through the dialog itself, then opens the three bookmark lists with the
 * same ids. The viewer tests check a pager position, a button's visibility, a started service, or
 * that the watermark thread ends when the player is destroyed.
 */
package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Train;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FenteTro;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts the course page, the offline (downloaded) and bookmarked-file lists, the bookmark
 * dialog, the download list and the file viewers with the extras their callers give (signed in,
 * API at an unreachable address), and checks one visible thing on each.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    /**
     * Used both for the session and as the user id of every stored file, so the rows storeFile
     * writes carry the same user as the session.
     */
    private static final String USER = "course-test-uuid";

    @Before
    public void setUp() {
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
        // Runs before every test, so each screen here opens with a session.
        AppTestSupport.signIn(USER, "course-test-token");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the row count of the screen's rvList. It throws if the view or its adapter is
     * missing, which fails the test.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter().getItemCount();
    }

    /** A file row as the course page stores it. */
    private static void storeFile(String uuid, String token, int type, int status) {
        // Every row gets the same training and course ids and names, so the lists group all stored
        // files under one training and one course.
        Obj_File file = new Obj_File();
        file.setId(uuid);
        file.setToken(token);
        file.setName("file " + uuid);
        file.setStatus(status);
        file.setName_course("Course one");
        file.setName_train("Training one");
        file.setId_course("course-uuid");
        file.setId_train("training-uuid");
        file.setSize("1000");
        file.setTime("10:00");
        file.setType(type);
        file.setUser_id(USER);
        // Opens, inserts and closes a fresh adapter for each row, so the write is complete before
        // any screen reads the database.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        db.INSERT_Files(file);
        db.close();
    }

    @Test
    public void coursePageAsksForItsFilesAndOffersRetry() {
        Intent intent = intent(Act_Course_Single_New.class)
                .putExtra("product_uuid", "course-uuid")
                .putExtra("source", "main");
        Act_Course_Single_New page = Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup().get();

        // The file request cannot succeed, so the test waits for the retry layout to become
        // visible, with a limit of 10000.
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, 10000);
        assertNotNull(page.findViewById(R.id.rvList));
        // The retry text comes from a string resource, so the check holds in any locale.
        assertEquals(page.getString(R.string.course_retry), text(page, R.id.tvRetry));
    }

    @Test
    public void offlineListsShowTheDownloadedTrainingCourseAndFiles() {
        // Stores two rows, of types 1 and 2, both with status 2, under the same training and
        // course.
        storeFile("file-1", "files/video-one.mp4", 1, 2);
        storeFile("file-2", "files/voice-one.mp3", 2, 2);

        Act_Offline_Train trains = Robolectric.buildActivity(Act_Offline_Train.class, intent(Act_Offline_Train.class)).setup().get();
        assertEquals(trains.getString(R.string.list_offline_train), text(trains, R.id.tv_title));
        // Both files share one training, so the training list has one row.
        assertEquals(1, rows(trains));

        Intent courseIntent = intent(Act_Offline_Course.class)
                .putExtra("uuid_training", "training-uuid")
                .putExtra("train_name", "Training one");
        Act_Offline_Course courses = Robolectric.buildActivity(Act_Offline_Course.class, courseIntent).setup().get();
        assertEquals("Training one", text(courses, R.id.tv_title));
        // Both files also share one course, so the course list has one row.
        assertEquals(1, rows(courses));

        Intent fileIntent = intent(Act_Offline_File.class)
                .putExtra("uuid_course", "course-uuid")
                .putExtra("course_name", "Course one");
        Act_Offline_File files = Robolectric.buildActivity(Act_Offline_File.class, fileIntent).setup().get();
        assertEquals("Course one", text(files, R.id.tv_title));
        // Four tabs, with the pager opening on index 3. The list held in allFragment shows both
        // stored files, so its count is 2.
        assertEquals(4, ((TabLayout) files.findViewById(R.id.tablayout)).getTabCount());
        assertEquals(3, ((ViewPager) files.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, files.allFragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void bookmarkDialogStoresANoteShownInTheBookmarkLists() {
        // The extras give the file's position and length as strings, plus the training, course and
        // file ids that the bookmark lists are later opened with.
        Intent intent = intent(Dialog_FenteTro.class)
                .putExtra("time_file", "1000")
                .putExtra("final_time_file", "60000")
                .putExtra("name_file", "Lesson one")
                .putExtra("link_file", "files/video-one.mp4")
                .putExtra("train_name", "Training one")
                .putExtra("course_name", "Course one")
                .putExtra("type_file", 1)
                .putExtra("id_file", "file-1")
                .putExtra("id_course", "course-uuid")
                .putExtra("id_train", "training-uuid");
        Dialog_FenteTro dialog = Robolectric.buildActivity(Dialog_FenteTro.class, intent).setup().get();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvsubmitComment).getVisibility());

        ((EditText) dialog.findViewById(R.id.edt_title)).setText("Key point");
        ((EditText) dialog.findViewById(R.id.edt_content)).setText("Remember this");
        // Clicking submit saves the note and closes the dialog; isFinishing confirms that finish()
        // was called.
        dialog.findViewById(R.id.tvsubmitComment).performClick();
        assertTrue(dialog.isFinishing());

        Act_FenteTro_Train trains = Robolectric.buildActivity(Act_FenteTro_Train.class, intent(Act_FenteTro_Train.class)).setup().get();
        assertEquals(trains.getString(R.string.fav_file_title), text(trains, R.id.tv_title));
        // One saved bookmark gives one row at each level: training, course and file.
        assertEquals(1, rows(trains));

        Intent courseIntent = intent(Act_FenteTro_Course.class)
                .putExtra("uuid_training", "training-uuid")
                .putExtra("train_name", "Training one");
        Act_FenteTro_Course courses = Robolectric.buildActivity(Act_FenteTro_Course.class, courseIntent).setup().get();
        assertEquals("Training one", text(courses, R.id.tv_title));
        assertEquals(1, rows(courses));

        Intent fileIntent = intent(Act_FenteTro_File.class)
                .putExtra("uuid_course", "course-uuid")
                .putExtra("course_name", "Course one");
        Act_FenteTro_File files = Robolectric.buildActivity(Act_FenteTro_File.class, fileIntent).setup().get();
        assertEquals(1, rows(files));
        // The empty-list message stays hidden because one row exists.
        assertEquals(View.GONE, files.findViewById(R.id.tvNoitem).getVisibility());
    }

    @Test
    public void downloadListShowsTheQueueAndStartsTheDownloadService() {
        // Stores one row of type 3 with status 0.
        storeFile("file-3", "files/queued.pdf", 3, 0);

        Intent intent = intent(Act_ListDownload.class).putExtra("id_file", "file-3");
        Act_ListDownload list = Robolectric.buildActivity(Act_ListDownload.class, intent).setup().get();

        assertEquals(list.getString(R.string.list_download), text(list, R.id.tv_title));
        assertEquals(1, rows(list));
        // getNextStartedService returns the earliest started-service intent not yet read. Here
        // that is the one the list sent when it opened.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DlResumService.class.getName(), service.getComponent().getClassName());
        // The screen publishes itself through a static getInstance, and it must be this same
        // object.
        assertTrue(Act_ListDownload.getInstance() == list);
    }

    @Test
    public void videoPlayerShowsTheBookmarkButtonOnlyForDownloadedFiles() {
        // A remote URL with favVisibility false, so the bookmark icon is expected to be hidden.
        Intent online = intent(Act_VideoPlayer.class)
                .putExtra("file_name", "http://127.0.0.1:9/files/video.mp4")
                .putExtra("type", 1)
                .putExtra("favVisibility", false)
                .putExtra("id_file", "file-1")
                .putExtra("watermarkable", 0);
        Act_VideoPlayer onlinePlayer = Robolectric.buildActivity(Act_VideoPlayer.class, online).setup().get();
        assertEquals(View.VISIBLE, onlinePlayer.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, onlinePlayer.findViewById(R.id.iv_fav).getVisibility());

        // A local path with favVisibility true, so the bookmark icon is expected to be shown.
        Intent local = intent(Act_VideoPlayer.class)
                .putExtra("file_name", "files/video-one.mp4")
                .putExtra("name_course", "Course one")
                .putExtra("name_train", "Training one")
                .putExtra("name_file", "Lesson one")
                .putExtra("id_file", "file-1")
                .putExtra("id_train", "training-uuid")
                .putExtra("id_course", "course-uuid")
                .putExtra("downloadable", 0)
                .putExtra("watermarkable", 1)
                .putExtra("favVisibility", true);
        Act_VideoPlayer localPlayer = Robolectric.buildActivity(Act_VideoPlayer.class, local).setup().get();
        assertEquals(View.VISIBLE, localPlayer.findViewById(R.id.iv_fav).getVisibility());
    }

    @Test
    public void videoPlayerTakesANameWithoutExtensionAndClosesWhileItsWatermarkMoves() throws Exception {
        // The watermark colour and position are stored before the player is built, because
        // watermarkable 1 asks it to draw a watermark.
        AppTestSupport.prefs().set_wm_color("#000000");
        AppTestSupport.prefs().set_wm_position(1);
        ActivityController<Act_VideoPlayer> player = Robolectric.buildActivity(Act_VideoPlayer.class,
                intent(Act_VideoPlayer.class).putExtra("file_name", "files/video-one").putExtra("watermarkable", 1)).setup();
        // Runs the main-looper tasks due within the next second, so delayed setup has happened
        // before the view tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FrameLayout root = player.get().rootLayout;
        // The watermark view is expected as the last child of rootLayout, and its thread field is
        // the thread that moves it.
        Thread moving = ((WaterMarkMovable) root.getChildAt(root.getChildCount() - 1)).thread;

        // Tears the activity down in lifecycle order. join waits up to 5000 ms, and the thread
        // must have ended by then.
        player.pause().stop().destroy();
        moving.join(5000);
        assertFalse(moving.isAlive());
    }

    @Test
    public void imageViewerOpensAtTheGivenImage() {
        // Two image URLs, opened at zero-based index 1.
        Intent intent = intent(Act_ShowPic_adpter.class)
                .putExtra("img_count", 2)
                .putExtra("img_position", 1)
                .putStringArrayListExtra("img_url", new ArrayList<>(Arrays.asList(
                        "http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg")));
        Act_ShowPic_adpter viewer = Robolectric.buildActivity(Act_ShowPic_adpter.class, intent).setup().get();

        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        // The counter shows position plus one over the count: 1 + 1 = 2, so "2 / 2".
        assertEquals("2 / 2", text(viewer, R.id.tv_count));
    }

    @Test
    public void audioControlsAndPdfViewerOpen() {
        // The controls bind to the running player service.
        PlayerServiceSokhtejet service = Robolectric.buildService(PlayerServiceSokhtejet.class).create().get();
        // Registers this service's binder, so a bindService call for this component connects to
        // the service built above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerServiceSokhtejet.class), service.onBind(null));
        Act_PlayFile player = Robolectric.buildActivity(Act_PlayFile.class,
                intent(Act_PlayFile.class).putExtra("downloadable", 1)).setup().get();
        // Nothing has played yet, so the elapsed time reads zero.
        assertEquals("00:00", text(player, R.id.tv_time_current));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play).getVisibility());

        // Opened with no extras at all. The viewer still shows its next button, and the latest
        // toast must match the exact literal checked below.
        Pdfact pdf = Robolectric.buildActivity(Pdfact.class, intent(Pdfact.class)).setup().get();
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.iv_next).getVisibility());
        assertEquals("اشکال در اجرای فایل", ShadowToast.getTextOfLatestToast());
    }
}
