/*
 * Shared setup and helpers for the course tests. setUp saves Global's file and token keys and
 * replaces them with KEY_FILE and KEY_TOKEN. It then starts the API server with the same keys and
 * signs a user in. tearDown stops the server and restores the saved keys, so each test starts from
 * fresh server state. openCourse walks the real screens from Splash through home and the training
 * page to the course page, building each activity from the intent its predecessor started. Row
 * helpers lay lists out at a fixed size so their view holders exist, and the download helpers tap
 * rows, wait on the media table's status and run DlResumService by hand.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.support.AppTestSupport;

/** What the course tests share: keys, the stand-in, the way in from Splash to the course page, rows, downloads. */
public abstract class CourseTestBase {
    /**
     * Upper bound in milliseconds for every waitUntil in these tests.
     */
    static final long WAIT_MS = 15000;
    /** Keys of a valid AES length, as a deployment fills Global's placeholders; the stand-in gets the same. */
    static final String KEY_FILE = "file-key-16bytes";
    /**
     * Both keys are 16 bytes long, which suits AES-128 as used by decrypt.
     */
    static final String KEY_TOKEN = "path-key-16bytes";
    // rows of course-1 in the seed
    static final int VIDEO = 0, AUDIO = 1, PDF = 2, IMAGE = 3, NOT_ALONE = 4, TIMED = 5, LINK = 6;

    ApiServer server;
    JsonObject user;
    Act_Main main;
    /**
     * Global's keys as they were before setUp, put back by tearDown.
     */
    private String keyFile, keyToken;

    @Before
    public void setUp() throws Exception {
        // Global's keys are static and outlive a test, so they are saved before being overwritten.
        keyFile = Global.key_file;
        keyToken = Global.key_token;
        Global.key_file = KEY_FILE;
        Global.key_token = KEY_TOKEN;
        server = AppTestSupport.startServer();
        // The server is given the same keys as the app, so files it serves can be read by the app
        // and by decrypt.
        server.state.getAsJsonObject("course_keys").addProperty("file", KEY_FILE);
        server.state.getAsJsonObject("course_keys").addProperty("token", KEY_TOKEN);
        user = AppTestSupport.signInWith(server, "9125550001");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
        Global.key_file = keyFile;
        Global.key_token = keyToken;
    }

    // ---------------------------------------------------------------- the way in

    Act_Main openHome() {
        Splash splash = AppTestSupport.launchSplash();
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        // Splash must hand over to Act_Main. Any other next screen fails here, before the walk
        // goes on.
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Main.class, next).setup().get();
    }

    /** Home → the row of training-1 → its page → the row of course-1 → the course page, its files loaded. */
    ActivityController<Act_Course_Single_New> openCourse() {
        // Seven rows cover positions VIDEO through LINK, 0 to 6.
        return openCourse(7);
    }

    /** The course page with (at least) this many rows loaded. */
    ActivityController<Act_Course_Single_New> openCourse(int rows) {
        main = openHome();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // Waits until the training list has items, then lays it out so the row with the training's
        // title exists to be found.
        AppTestSupport.waitUntil(() -> trainings.getAdapter() != null && trainings.getAdapter().getItemCount() > 0, WAIT_MS);
        tap(find(laidOut(trainings), "دوره آموزشی 1"));
        // Builds the training page from the intent that the tap on home started.
        Act_Training_Single training = Robolectric.buildActivity(Act_Training_Single.class,
                AppTestSupport.started(main, Act_Training_Single.class)).setup().get();
        RecyclerView courses = training.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0, WAIT_MS);
        tap(find(laidOut(courses), "دوره یکم"));
        Intent toCourse = AppTestSupport.started(training, Act_Course_Single_New.class);
        ActivityController<Act_Course_Single_New> page = Robolectric.buildActivity(Act_Course_Single_New.class, toCourse).setup();
        // At least rows, not exactly, because a page with more files may still be loading later
        // pages.
        AppTestSupport.waitUntil(() -> adapter(page.get()) != null && adapter(page.get()).getItemCount() >= rows, WAIT_MS);
        return page;
    }

    static Adapter_List_File_New adapter(Act_Course_Single_New page) {
        return (Adapter_List_File_New) ((RecyclerView) page.findViewById(R.id.rvList)).getAdapter();
    }

    static View laidOut(View view) {
        // Measures the view at exactly 1080 × 20000 px and lays it out at that size. The large
        // height lets a RecyclerView bind holders for many positions. The view is returned for
        // chaining.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** The view of the page's file row at position, laid out afresh. */
    static View row(Act_Course_Single_New page, int position) {
        RecyclerView list = (RecyclerView) laidOut(page.findViewById(R.id.rvList));
        // findViewHolderForAdapterPosition returns null for a position that was not bound, and
        // this line would then throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        // Climbs from the view to the nearest ancestor that has a click listener, because the
        // listener often sits on a row's container. If none is found, the walk ends in an
        // exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // Searches depth-first and returns the first TextView whose text equals text exactly, or
        // null if none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the home drawer's row showing text. */
    void tapDrawer(String text) {
        View drawer = laidOut(main.findViewById(R.id.rv_navigation_drawer));
        tap(find(drawer, text));
    }

    /** Starts the screen that from started (passing over others) and returns it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, AppTestSupport.started(from, screen)).setup().get();
    }

    /** Taps the row of a screen's list (rvList) showing text. */
    static void tapRow(Activity screen, String text) {
        tap(find(laidOut(screen.findViewById(R.id.rvList)), text));
    }

    void buy(String uuid) {
        // The purchases array is created on first use. Repeated uuids are appended again without
        // any check.
        if (!user.has("purchases")) {
            user.add("purchases", new JsonArray());
        }
        user.getAsJsonArray("purchases").add(uuid);
    }

    static JsonObject seedFile(ApiServer server, String uuid) {
        // Returns the live object inside the server state, so edits to it change what the server
        // serves next. An unknown uuid fails with an AssertionError.
        for (JsonElement e : server.state.getAsJsonArray("course_files")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(uuid);
    }

    // ---------------------------------------------------------------- downloads and stored files

    static List<Obj_File> storedFiles() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        List<Obj_File> files = db.SELECT_LISTMEDIA("course-1");
        db.close();
        return files;
    }

    /**
     * Reads course-1's media rows. download waits for 0 after a tap and runDownloads waits for 2.
     * -1 means the file has no row.
     */
    static int storedStatus(String uuid) {
        for (Obj_File file : storedFiles()) {
            if (uuid.equals(file.getId())) {
                return file.getStatus();
            }
        }
        return -1;
    }

    /** The downloaded file of this token where the app keeps it. */
    static File local(String token, int type) {
        // The stored file name comes from Global.namefileEncrtput(token), not from the token
        // itself.
        return Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), type);
    }

    static String decrypt(byte[] stored) throws Exception {
        // CTR with no padding gives output as long as the input. The key is KEY_FILE with a fixed
        // IV.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY_FILE.getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        return new String(cipher.doFinal(stored), StandardCharsets.UTF_8);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The intent of the next started service of this class, passing over others. */
    static Intent startedService(Class<?> service) {
        Intent next;
        // Drains the started-service queue up to the first match, so services started before it
        // are passed over and removed.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(service.getName())) {
                return next;
            }
        }
        throw new AssertionError("no " + service.getSimpleName() + " started");
    }

    /** Opens the download list the page started, runs the download service it starts, and waits for every file. */
    static Act_ListDownload runDownloads(Activity from, String... uuids) {
        Intent toList = AppTestSupport.started(from, Act_ListDownload.class);
        Act_ListDownload list = Robolectric.buildActivity(Act_ListDownload.class, toList).setup().get();
        // Robolectric does not run started services by itself, so the service is built from the
        // page's intent, created, and given one start command with startId 1.
        Robolectric.buildService(DlResumService.class, startedService(DlResumService.class)).create().startCommand(0, 1);
        AppTestSupport.waitUntil(() -> {
            for (String uuid : uuids) {
                // Every uuid given must reach status 2 before the wait ends. With no uuids, it
                // ends at once.
                if (storedStatus(uuid) != 2) {
                    return false;
                }
            }
            return true;
        }, WAIT_MS);
        return list;
    }

    /** Taps the download button of each row (free files are registered first), then downloads them. */
    static void download(Act_Course_Single_New page, int... rows) {
        String[] uuids = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // The uuid is read from the adapter data before the tap, so the wait below can look up
            // the row's stored status.
            uuids[i] = adapter(page).getData().get(rows[i]).getUuid();
            tap(row(page, rows[i]).findViewById(R.id.tv_download));
            final int queued = i;
            // Each tapped file must be queued, with status 0, before the next row is tapped and
            // before the service runs.
            AppTestSupport.waitUntil(() -> storedStatus(uuids[queued]) == 0, WAIT_MS);
        }
        runDownloads(page, uuids);
    }
}
