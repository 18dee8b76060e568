/*
 * Shared setup for the training screen tests. Before each test a new API server is started, a user
 * is signed in with a fixed phone number and the stored learn-helper dialog status is set to
 * false; after the test the server is stopped. The open helpers follow the real launch path from
 * Splash and then build the training page. They keep its controller in pageController for later
 * lifecycle steps. The other helpers edit the JSON in server.state, or the signed-in user's
 * record, so the tests can seed data and check it.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** What the training area's tests share: the stand-in, a signed-in user, and opening the training page. */
public abstract class TrainingTestBase {
    /**
     * Timeout in milliseconds passed to each wait in these tests and their subclasses.
     */
    static final long WAIT_MS = 15000;
    ApiServer server;
    JsonObject user;
    /** The home that openTraining went through. */
    Act_Main main;
    /** The training page last opened, to pause and resume it. */
    org.robolectric.android.controller.ActivityController<Act_Training_Single> pageController;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown, so each test works on its own
        // server.state.
        server = AppTestSupport.startServer();
        // The returned object is the user record the server holds. Tests such as markBought change
        // it directly, and later checks read it back.
        user = AppTestSupport.signInWith(server, "9121110001");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → home → the row of this training → its page, loaded. */
    Act_Training_Single openTraining(String title) {
        Splash splash = AppTestSupport.launchSplash();
        // nextScreen waits for Splash to start its next activity and returns that intent, and the
        // home is built from it. setup() runs create, start and resume in order.
        main = Robolectric.buildActivity(Act_Main.class, AppTestSupport.nextScreen(splash, WAIT_MS)).setup().get();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // The row list fills in after the home's reply. Waiting for exactly 10 rows matches the
        // seeded trainings, so a seed with any other number of rows never satisfies this wait.
        AppTestSupport.waitUntil(() -> trainings.getAdapter() != null && trainings.getAdapter().getItemCount() == 10, WAIT_MS);
        tapRow(trainings, title);
        // Robolectric records a start request but launches nothing, so the page must be built by
        // hand from the intent the home asked for.
        Intent intent = AppTestSupport.started(main, Act_Training_Single.class);
        pageController = Robolectric.buildActivity(Act_Training_Single.class, intent).setup();
        Act_Training_Single page = pageController.get();
        // A non-empty title is taken as the sign that the page has bound its first reply.
        AppTestSupport.waitUntil(() -> page.trainFragment.titleText.getText().length() > 0, WAIT_MS);
        return page;
    }

    /** Splash (which stores the config), then the page of this training as a link opens it. */
    Act_Training_Single openDirect(String uuid) {
        // The next-screen intent is dropped and no home is built, so this path leaves main unset.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        // The training is named by the product_uuid extra, the same extra a training notification
        // carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Training_Single.class).putExtra("product_uuid", uuid);
        pageController = Robolectric.buildActivity(Act_Training_Single.class, intent).setup();
        Act_Training_Single page = pageController.get();
        AppTestSupport.waitUntil(() -> page.trainFragment.titleText.getText().length() > 0, WAIT_MS);
        return page;
    }

    /** Reloads the page from page one (as its retry button does) and waits for the reply. */
    void reload(Act_Training_Single page) {
        // Counting before the tap lets the wait require exactly one new courses request, so an
        // earlier request cannot satisfy it.
        int before = server.requests("training/courses");
        page.trainFragment.getView().findViewById(R.id.tvRetry).performClick();
        // Both parts are needed. The count shows that the request went out, and the hidden loading
        // layout shows that its reply was handled.
        AppTestSupport.waitUntil(() -> server.requests("training/courses") == before + 1
                && page.trainFragment.loadingLayout.getVisibility() == View.GONE, WAIT_MS);
    }

    /**
     * Finds a training by uuid in the sections list. An unknown uuid fails the test with the uuid
     * as its message instead of returning null.
     */
    JsonObject training(String uuid) {
        for (com.google.gson.JsonElement e : server.state.getAsJsonObject("sections").getAsJsonArray("trainings")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(uuid);
    }

    /**
     * Returns the page object for a training, adding an empty one on first use so callers can add
     * properties without a null check.
     */
    JsonObject pageOf(String uuid) {
        JsonObject pages = server.state.getAsJsonObject("training_pages");
        if (!pages.has(uuid)) {
            pages.add(uuid, new JsonObject());
        }
        return pages.getAsJsonObject(uuid);
    }

    /**
     * Sets status on every config entry of this type. A type with no entry changes nothing.
     */
    void setConfig(int type, int status) {
        for (com.google.gson.JsonElement e : server.state.getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                e.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    /**
     * Until the list is measured and laid out it has no child rows for find to reach. The fixed
     * 1080 by 4000 box gives the rows room to bind.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Lays the list out and taps the row showing text. */
    static void tapRow(RecyclerView list, String text) {
        layOut(list);
        View row = find(list, text);
        // The matching TextView usually has no click listener of its own, so the loop climbs the
        // parents to the first view that has one, the row item. If no view shows the text, find
        // returns null and this loop throws.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals
     * text, or null if none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the scroll listener from NestedScrollView's declared field by reflection and calls it
     * with a vertical scroll of 100000 pixels, so no real scrolling or layout is needed. If no
     * listener is set, the value read is null and the call throws.
     */
    static void scrollToBottom(NestedScrollView nested) throws Exception {
        java.lang.reflect.Field listener = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        listener.setAccessible(true);
        ((NestedScrollView.OnScrollChangeListener) listener.get(nested)).onScrollChange(nested, 0, 100000, 0, 0);
    }

    /** Adds courses to a training (course-t1..), beside the seed's. */
    void addCourses(String training, int count) {
        // Each course gets price 0 and an image path built from its uuid. For example, count 2
        // appends course-t1 and course-t2 to the list.
        JsonArray courses = server.state.getAsJsonArray("course_courses");
        for (int i = 1; i <= count; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("uuid", "course-t" + i);
            course.addProperty("training", training);
            course.addProperty("title", "درس " + i);
            course.addProperty("image", "images/course-t" + i + ".png");
            course.addProperty("price", "0");
            courses.add(course);
        }
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Marks a purchase paid on the server, as only the gateway or billing service would (test code alone does). */
    void markBought(String uuid) {
        // The purchases array is created on first use, then the uuid is appended. Marking the same
        // uuid twice appends it twice.
        if (!user.has("purchases")) {
            user.add("purchases", new JsonArray());
        }
        user.getAsJsonArray("purchases").add(uuid);
    }

    /** Waits for the gateway page (a VIEW intent) that from opens, passing over other starts. */
    static Intent gateway(android.app.Activity from) {
        // A one-element array lets the lambda pass its result out, because a local captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            // Each poll drains the recorded starts in order. Starts that are not VIEW are used up
            // and lost to later checks, and the first VIEW intent ends the wait.
            for (Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity(); next != null;
                    next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, WAIT_MS);
        return found[0];
    }
}
