/*
 * Robolectric tests for the tabs of `Act_Profile_with_fragment` against a local ApiServer:
 * payments at 0, forum activity at 1 with answers (0) and questions (1) sub-pages, and the user's
 * data at 2. `setUp` starts the server, signs one user in and keeps that user's JSON.
 * `payments()`, `question()` and `answer()` then seed it, or `server.state`, before
 * `openProfile()` walks Splash → `Act_Main` → profile. `rowsOf` waits for a row count and lays the
 * list out so `cell()` can read view holders. `fail()` makes the server answer one path with a
 * code, and `settle()` waits for requests to stop. One test swaps in `LateFirstQuestions` to delay
 * the first questions reply.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.Frg_MyForumActivity;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4's tabs of the profile: my payments and my forum activity (questions and answers). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabsTest {

    private static final long WAIT_MS = 10000;

    private ApiServer server;
    /**
     * The signed-in user's record in the server state. Tests change what the server returns for
     * this user by writing into it, for example `wallet_history`, name and family.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9120000071");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPaymentsShowsTheUsersPaymentHistory() {
        // With three payments the newest row is i = 2: title with 2, tracking code A2, price
        // 150000 + 1000·2 = 152000, shown as 152,000.
        payments(3);
        Act_Profile_with_fragment profile = openProfile();

        profile.viewPager.setCurrentItem(0);
        RecyclerView rows = rowsOf(tab(profile, 0), 3);

        // Selecting tab 0 also sets the screen title to the payments string.
        assertEquals(profile.getString(R.string.mypayment), profile.titleView.getText().toString());
        assertEquals("۱", cell(rows, 0, R.id.tv_row_item));
        assertEquals("دوره 2", cell(rows, 0, R.id.tv_title_item));
        assertEquals("A2", cell(rows, 0, R.id.tv_trackingcode_item));
        assertEquals("152,000", cell(rows, 0, R.id.tv_price_item));
        assertEquals("1403/05/2", cell(rows, 0, R.id.tv_time_item));
        // Three rows are fewer than a full page of 20, so no second page is requested.
        assertEquals(1, server.requests("wallet/history"));
    }

    /** A full page (20) asks for the rows after it; no payments shows the no-item text; failures retry. */
    @Test
    public void myPaymentsPagesAndShowsEmptyAndFailedLists() {
        // 21 payments give a full first page of 20 and a second page holding the single oldest
        // one, i = 0.
        payments(21);
        Act_Profile_with_fragment profile = openProfile();
        profile.viewPager.setCurrentItem(0);
        // The first wait accepts 20 or 21 rows because laying out the full page may already have
        // asked for page two. The second waits for all 21.
        rowsOf(tab(profile, 0), 20, 21);
        RecyclerView rows = rowsOf(tab(profile, 0), 21);
        assertEquals("دوره 0", cell(rows, 20, R.id.tv_title_item));
        // One request per page.
        assertEquals(2, server.requests("wallet/history"));

        // Empties the history and makes the next request fail with 500. The retry then shows the
        // retry layout and the server-failure toast.
        user.add("wallet_history", new JsonArray());
        fail("wallet/history", 500);
        View page = tab(profile, 0).getView();
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(profile.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());

        // Removing the failures lets the next retry succeed with the now empty history, so the
        // no-item text shows and the adapter holds 0 rows.
        server.state.remove("failures");
        page.findViewById(R.id.tvRetry).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    @Test
    public void myForumActivityShowsMyQuestionsAndMyAnswers() {
        // Two questions by this user and one by another. Only this user's answer on the other
        // question should appear under my answers.
        question("fq-mine-1", user.get("uuid").getAsString(), "چطور فایل ها را دانلود کنم؟", 0);
        question("fq-mine-2", user.get("uuid").getAsString(), "پرداخت با کیف پول چطور است؟", 0);
        JsonObject other = question("fq-other", "someone-else", "پرسش دیگری از کاربر دیگر", 0);
        answer(other, "fa-mine", user.get("uuid").getAsString(), "پاسخ من به این پرسش", 1);
        answer(other, "fa-other", "someone-else", "پاسخ کاربر دیگر", 0);
        Act_Profile_with_fragment profile = openProfile();

        profile.viewPager.setCurrentItem(1);
        Frg_MyForumActivity activity = (Frg_MyForumActivity) tab(profile, 1);
        // Runs 150 ms of fake time on the main looper so the forum activity fragment's posted work
        // runs; after that its inner pager must be on page 1, the questions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1, activity.viewPager.getCurrentItem());

        // The questions list is in reverse of the order they were added, so the second one seeded
        // is row 0.
        RecyclerView questions = rowsOf(forumPage(activity, 1), 2);
        assertEquals("پرداخت با کیف پول چطور است؟", cell(questions, 0, R.id.tv_title));
        assertEquals("چطور فایل ها را دانلود کنم؟", cell(questions, 1, R.id.tv_title));
        assertEquals("2 سوال", ((TextView) forumPage(activity, 1).getView().findViewById(R.id.tvCount)).getText().toString());

        activity.viewPager.setCurrentItem(0);
        RecyclerView answers = rowsOf(forumPage(activity, 0), 1);
        assertEquals("پاسخ من به این پرسش", cell(answers, 0, R.id.tv_desc));
        // `cup_visibility` 1 on this answer shows the cup icon on its row.
        assertEquals(View.VISIBLE, answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCup).getVisibility());
    }

    /**
     * Search narrows the list, the filters pick liked posts or cupped answers, and 11 questions take two pages.
     * The page loads twice as it opens (its filter, then its tab); the first answer comes late and is dropped.
     */
    @Test
    public void myForumActivitySearchesFiltersAndPages() throws Exception {
        // Replaces the server with one that delays its first questions reply. The user must sign
        // in again because the new server starts with its own state.
        server.stop();
        server = AppTestSupport.startServer(new LateFirstQuestions());
        user = AppTestSupport.signInWith(server, "9120000071");
        String me = user.get("uuid").getAsString();
        // Eleven questions by this user: a first page of 10 and a second page of 1.
        for (int i = 1; i <= 11; i++) {
            question("fq-p" + i, me, "پرسش شماره " + i, 0);
        }
        JsonObject liked = question("fq-liked", "someone-else", "پرسشی که پسندیدم", 0);
        // A `votes` entry keyed by this user's uuid with value 1 marks the question as liked by
        // this user, which the liked filter looks for.
        liked.getAsJsonObject("votes").addProperty(me, 1);
        answer(liked, "fa-cup", me, "پاسخ برگزیده من", 1);
        answer(liked, "fa-plain", me, "پاسخ ساده من", 0);
        answer(liked, "fa-liked", "someone-else", "پاسخی که پسندیدم", 0)
                .getAsJsonObject("votes").addProperty(me, 1);
        Act_Profile_with_fragment profile = openProfile();
        profile.viewPager.setCurrentItem(1);
        Frg_MyForumActivity activity = (Frg_MyForumActivity) tab(profile, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        Fragment questions = forumPage(activity, 1);
        // 10 or 11 rows are accepted because the layout may already have asked for page two.
        rowsOf(questions, 10, 11);
        rowsOf(questions, 11);
        // Waits a full second of wall time, past the 500 ms body delay, so the late first reply
        // has surely arrived before the count is checked again.
        long late = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > late, WAIT_MS);
        // Still 11 rows after the late reply, so it added nothing.
        RecyclerView all = rowsOf(questions, 11);
        // Row 10 is question 1 because the newest questions come first.
        assertEquals("پرسش شماره 1", cell(all, 10, R.id.tv_title));
        assertEquals("11 سوال", ((TextView) questions.getView().findViewById(R.id.tvCount)).getText().toString());

        ((EditText) questions.getView().findViewById(R.id.etSearch)).setText("شماره 7");
        // The search runs on the icon click. Only question 7 contains this text among the 11
        // numbered questions and the liked one.
        questions.getView().findViewById(R.id.iv_Search).performClick();
        assertEquals("پرسش شماره 7", cell(rowsOf(questions, 1), 0, R.id.tv_title));

        ((EditText) questions.getView().findViewById(R.id.etSearch)).setText("");
        // The search text is cleared first so that filter 1 (liked posts) alone narrows the list,
        // leaving only the question this user voted on.
        select(questions, 1);
        assertEquals("پرسشی که پسندیدم", cell(rowsOf(questions, 1), 0, R.id.tv_title));

        activity.viewPager.setCurrentItem(0);
        Fragment answers = forumPage(activity, 0);
        // Two rows: this user's cupped and plain answers. The liked answer is by someone else and
        // only shows under a filter.
        rowsOf(answers, 2);
        // Filter 2 keeps answers with a cup and filter 1 keeps answers this user liked, one row
        // each.
        select(answers, 2);
        assertEquals("پاسخ برگزیده من", cell(rowsOf(answers, 1), 0, R.id.tv_desc));
        select(answers, 1);
        assertEquals("پاسخی که پسندیدم", cell(rowsOf(answers, 1), 0, R.id.tv_desc));
    }

    /**
     * Server whose first reply for the questions path has its body delayed by 500 ms. Every later
     * reply is left as is.
     */
    private static class LateFirstQuestions extends ApiServer {
        private boolean late = true;

        LateFirstQuestions() throws IOException {
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            MockResponse reply = super.dispatch(request);
            if (late && request.getPath().endsWith("forum/activities/questions")) {
                late = false;
                reply.setBodyDelay(500, TimeUnit.MILLISECONDS);
            }
            return reply;
        }
    }

    @Test
    public void theProfileTabShowsTheUsersDataFromTheServer() {
        // Name and family are set on the server record before the profile opens; the profile tab
        // shows them joined by a space.
        user.addProperty("name", "مریم");
        user.addProperty("family", "احمدی");
        Act_Profile_with_fragment profile = openProfile();

        View page = tab(profile, 2).getView();
        AppTestSupport.waitUntil(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().equals("مریم احمدی"), WAIT_MS);
        // The signed-in number, shown with its +98 dial prefix.
        assertEquals("+989120000071", ((TextView) page.findViewById(R.id.tv_mobile)).getText().toString());
        // Loading the profile also writes the family name and the API token from the server into
        // prefs.
        assertEquals("احمدی", AppTestSupport.prefs().getFamily());
        assertEquals(user.get("api_token").getAsString(), AppTestSupport.prefs().get_api_token());
    }

    /**
     * Job 5: a refused session on any of these tabs signs the user out and restarts from Splash: the
     * profile's own data as the profile opens, then the forum activity pages' search and my payments
     * once the profile has loaded.
     */
    @Test
    public void aRefusedSessionOnATabSignsTheUserOut() {
        // Each path is checked in its own pass with a newly signed-in number, because the previous
        // pass ended signed out.
        String[] paths = {"user/profile", "forum/activities/questions", "forum/activities/answers", "wallet/history"};
        for (int i = 0; i < paths.length; i++) {
            AppTestSupport.signInWith(server, "912000008" + i);
            // Drops the failure left by the previous pass, so the profile can open normally.
            server.state.remove("failures");
            if (i == 0) {
                // The profile's own data is requested as the screen opens, so its failure must be
                // set before `openProfile`.
                fail(paths[i], 401);
            }
            Act_Profile_with_fragment profile = openProfile();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            settle();
            // The other paths fail only after `settle()`, so their first loads succeed and only
            // the request triggered below gets the 401.
            if (i > 0) {
                fail(paths[i], 401);
            }
            // Pass 3 (payments) triggers its request by switching to tab 0. Passes 1 and 2 search
            // on the questions page or the answers page of the forum tab.
            if (i == 3) {
                profile.viewPager.setCurrentItem(0);
            } else if (i > 0) {
                profile.viewPager.setCurrentItem(1);
                Frg_MyForumActivity activity = (Frg_MyForumActivity) tab(profile, 1);
                forumPage(activity, i == 1 ? 1 : 0).getView().findViewById(R.id.iv_Search).performClick();
            }

            assertEquals(paths[i], Splash.class.getName(),
                    AppTestSupport.started(profile, Splash.class).getComponent().getClassName());
            // Lets the remaining replies be handled before the logged-in flag is checked.
            settle();
            assertFalse(paths[i], AppTestSupport.prefs().isLoggedIn());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Splash → home → the user's picture → the profile (with discussions, config 10 on), on its profile tab. */
    private Act_Profile_with_fragment openProfile() {
        Splash splash = AppTestSupport.launchSplash();
        // Unlike the avatar test, this uses the intent Splash started for `Act_Main` rather than
        // `nextScreen`.
        Intent home = AppTestSupport.started(splash, Act_Main.class);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        main.findViewById(R.id.iv_user).performClick();
        Intent intent = AppTestSupport.started(main, Act_Profile_with_fragment.class);
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class, intent).setup().get();
        // The tab adapter is attached after setup returns, so `tab()` would find no adapter
        // without this wait.
        AppTestSupport.waitUntil(() -> profile.viewPager.getAdapter() != null, WAIT_MS);
        return profile;
    }

    /** Waits until the profile's requests have stopped for half a second and their replies are handled. */
    private void settle() {
        String[] paths = {"user/profile", "forum/activities/questions", "forum/activities/answers", "wallet/history"};
        // `last[0]` is the last request total seen and `last[1]` the time it changed. An array
        // lets the lambda update them, and -1 makes the first poll count as a change.
        long[] last = {-1, System.currentTimeMillis()};
        AppTestSupport.waitUntil(() -> {
            long count = 0;
            for (String path : paths) {
                count += server.requests(path);
            }
            if (count != last[0]) {
                last[0] = count;
                last[1] = System.currentTimeMillis();
            }
            // True once the total has stayed the same for over 500 ms. For example, totals of 4, 4
            // and 4 polled across 600 ms end the wait.
            return System.currentTimeMillis() - last[1] > 500;
        }, WAIT_MS);
    }

    private static Fragment tab(Act_Profile_with_fragment profile, int position) {
        // Casts the pager's adapter to `ViewPager_Forum` and takes its fragment at that position.
        return ((ViewPager_Forum) profile.viewPager.getAdapter()).getItem(position);
    }

    private static Fragment forumPage(Frg_MyForumActivity activity, int position) {
        // The inner pager's adapter is attached later than the outer one's, so it is awaited
        // before use.
        AppTestSupport.waitUntil(() -> activity.viewPager.getAdapter() != null, WAIT_MS);
        return ((ViewPager_Forum) activity.viewPager.getAdapter()).getItem(position);
    }

    /** Waits for rows rows, then lays the list out (which also asks for the next page if there is one). */
    private static RecyclerView rowsOf(Fragment page, int rows) {
        return rowsOf(page, rows, rows);
    }

    /** The same for between least and most rows (the view system may have asked for the next page already). */
    private static RecyclerView rowsOf(Fragment page, int least, int most) {
        // The fragment's view is null until the fragment has been created, so it is awaited first.
        AppTestSupport.waitUntil(() -> page.getView() != null, WAIT_MS);
        RecyclerView list = page.getView().findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= least
                && list.getAdapter().getItemCount() <= most, WAIT_MS);
        // A 480×20000 exact measure and layout give every row a view holder; otherwise `cell()`
        // could get a null holder for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    /**
     * Picks a filter in the page's spinner as Android does: the spinner's layout reports the choice
     * with its shown row, which the listener colours (Robolectric's own spinner selection reports none).
     */
    private static void select(Fragment page, int position) {
        Spinner spinner = page.getView().findViewById(R.id.spinner);
        // The property is set only around `setSelection` and cleared in `finally`, so later
        // spinner use in any test keeps Robolectric's default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Measuring and laying out the spinner is what reports the chosen row to its listener.
        // Idling the looper then runs the reload this starts.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 480, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cell(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void fail(String path, int code) {
        JsonObject failures = new JsonObject();
        failures.addProperty(path, code);
        // Replaces any earlier failures map, so only one path fails at a time.
        server.state.add("failures", failures);
    }

    /** count payments, newest first: "دوره n-1" … "دوره 0", tracking code "An", price 150000+1000n. */
    private void payments(int count) {
        JsonArray history = new JsonArray();
        // Counts down so the highest i is first. For count 21 the rows run from i = 20 down to i =
        // 0, and the last row (index 20) is the oldest.
        for (int i = count - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("date", "1403/05/" + i);
            row.addProperty("product", "دوره " + i);
            row.addProperty("authority", "A" + i);
            // The price is stored as a string.
            row.addProperty("price", String.valueOf(150000 + 1000 * i));
            history.add(row);
        }
        user.add("wallet_history", history);
    }

    private JsonObject question(String uuid, String author, String title, int likes) {
        JsonObject q = new JsonObject();
        q.addProperty("uuid", uuid);
        // Fields the forum list expects on each question. Status 1, empty votes and an empty
        // answers array that `answer()` fills.
        q.addProperty("category_uuid", "fcat-general-app");
        q.addProperty("title", title);
        q.addProperty("description", title);
        q.addProperty("user_uuid", author);
        JsonObject shown = new JsonObject();
        shown.addProperty("uuid", author);
        shown.addProperty("firstName", "کاربر");
        shown.addProperty("lastName", "");
        shown.addProperty("image", "");
        q.add("user", shown);
        q.addProperty("author_type", "user");
        q.addProperty("category", "کار با برنامه");
        q.addProperty("created_at", "1403/02/10");
        q.add("tags", new JsonArray());
        q.addProperty("status", 1);
        q.addProperty("rejection_text", "");
        q.addProperty("seen_count", 0);
        q.addProperty("likes_count", likes);
        q.addProperty("disLikes_count", 0);
        q.addProperty("answer_count", 0);
        q.add("votes", new JsonObject());
        q.add("answers", new JsonArray());
        // Stored in the server's `forum_questions`, so the app sees it on its next request.
        server.state.getAsJsonArray("forum_questions").add(q);
        return q;
    }

    private static JsonObject answer(JsonObject question, String uuid, String author, String text, int cup) {
        JsonObject a = new JsonObject();
        a.addProperty("uuid", uuid);
        a.addProperty("message_title_uuid", question.get("uuid").getAsString());
        a.addProperty("user_uuid", author);
        a.addProperty("description", text);
        a.addProperty("full_name", "کاربر");
        a.addProperty("avatar", "");
        a.addProperty("date", "1403/02/13");
        a.addProperty("status", 1);
        a.addProperty("rejection_text", "");
        // 1 shows the cup icon on the row and matches the cupped-answers filter; 0 does neither.
        a.addProperty("cup_visibility", cup);
        a.addProperty("user_role", "user");
        a.add("votes", new JsonObject());
        question.getAsJsonArray("answers").add(a);
        return a;
    }
}
