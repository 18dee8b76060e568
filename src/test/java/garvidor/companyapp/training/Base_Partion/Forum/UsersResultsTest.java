/*
 * Tests the users' results screen of a course, which the home screen opens when its launch intent
 * carries a "user_result" link. open() runs Splash and adds the link extras to the intent Splash
 * returned. It then builds the home, checks the results screen it started and builds that screen.
 * rows() keeps laying out the list, and scrolling it to the end when asked, until the adapter
 * holds an exact count. Failures are injected by putting a "failures" object into the server state
 * that maps an endpoint to the HTTP status it should return.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** Users' results of a course, opened by a "user_result" link. */
@RunWith(RobolectricTestRunner.class)
public class UsersResultsTest {

    private static final long WAIT_MS = 10000;

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9120000036");
        // Turns off the learn-helper prompt, so the home screen is not led to show it on top of
        // the link's target.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → home opened by a "user_result" link to training-1 → the results screen. */
    private Act_UsersResults open() {
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)
                .putExtra("type_link", "user_result").putExtra("value_link", "training-1");
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        // The home must have started the results screen for the linked course, passing its uuid as
        // "product_uuid".
        Intent intent = AppTestSupport.started(main, Act_UsersResults.class);
        assertEquals("training-1", intent.getStringExtra("product_uuid"));
        return Robolectric.buildActivity(Act_UsersResults.class, intent).setup().get();
    }

    /** Lays the list out, scrolled to its end when asked, until it holds count rows. */
    private static RecyclerView rows(Act_UsersResults screen, int count, boolean toEnd) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Each poll measures and lays out at 480x800. When toEnd is set, it also scrolls to the
        // last row and lays out again, which is what asks for the next page. The item-count guard
        // keeps an empty list from scrolling to position -1.
        AppTestSupport.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            if (toEnd && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                list.layout(0, 0, 480, 800);
            }
            // Equality, not at least: a list that passes the count keeps the poll going until the
            // time budget runs out.
            return list.getAdapter().getItemCount() == count;
        }, WAIT_MS);
        return list;
    }

    @Test
    public void theResultsOfTheCourseAreListedAndARowOpensItsThread() {
        Act_UsersResults results = open();
        // The server state starts with two results for this course, and both must show.
        RecyclerView list = rows(results, 2, false);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("سارا کریمی", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("نتیجه دوره مقدماتی", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the second row's item view must start the forum thread of that result's
        // question, "fq-login".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llItem).performClick();
        Intent thread = AppTestSupport.started(results, Act_ForumSingle.class);
        assertEquals("fq-login", thread.getStringExtra("message_uuid"));
    }

    @Test
    public void aRetryAfterAFailedPageStartsOverWithoutRepeatingRows() {
        // Copies the first result ten times as fr-3 to fr-12, giving twelve results, so a first
        // page of ten leaves two for a second page. Each copy is a deepCopy, so changing its uuid
        // and title leaves the original alone.
        JsonArray all = server.state.getAsJsonArray("forum_user_results");
        for (int i = 3; i <= 12; i++) {
            JsonObject r = all.get(0).getAsJsonObject().deepCopy();
            r.addProperty("uuid", "fr-" + i);
            r.addProperty("title", "نتیجه " + i);
            all.add(r);
        }
        Act_UsersResults results = open();
        // not laid out yet: a layout would ask for the next page before it is made to fail
        RecyclerView firstPage = results.findViewById(R.id.rvList);
        // Only the adapter count is polled, so the first page of ten arrives before the failure is
        // set up.
        AppTestSupport.waitUntil(() -> firstPage.getAdapter().getItemCount() == 10, WAIT_MS);

        // From here on, every product/user-results request gets HTTP 500.
        server.state.add("failures", new JsonObject());
        server.state.getAsJsonObject("failures").addProperty("product/user-results", 500);
        // Scrolling to the end asks for page two, which fails, and the retry bar must then become
        // visible.
        AppTestSupport.waitUntil(() -> {
            rows(results, 10, true);
            return results.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE;
        }, WAIT_MS);
        // Two requests so far: the first page, which succeeded, and the second page, which failed.
        assertEquals(2, server.requests("product/user-results"));

        // Removing the whole failures object lets the retry's requests succeed.
        server.state.remove("failures");
        results.findViewById(R.id.tvRetry).performClick();
        // the retry starts over at the first page; paging then goes on, once per page
        RecyclerView list = rows(results, 12, true);
        AppTestSupport.waitUntil(() -> true, 0);
        assertEquals(12, list.getAdapter().getItemCount());
        // Four requests in all: the two before the retry, then the first page again and one more
        // page for the last two rows. An exact count of twelve rows shows that nothing was added
        // twice.
        assertEquals(4, server.requests("product/user-results"));
    }

    @Test
    public void anEndedSessionSignsOutOnce() {
        // Both the results request and the logout call answer 401, so the session ends while the
        // sign-out request itself is refused.
        JsonObject ended = new JsonObject();
        ended.addProperty("product/user-results", 401);
        ended.addProperty("auth/logout", 401);
        server.state.add("failures", ended);
        AppTestSupport.signedOutOnce(open(), server, 1);
    }
}
