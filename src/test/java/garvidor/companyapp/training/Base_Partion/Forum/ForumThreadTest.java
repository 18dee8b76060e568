/*
 * Checks that the forum thread screen, opened straight from a question's uuid, shows the
 * question's title and pages through its answers. Before each test, setUp starts the local
 * ApiServer, signs a user in and runs Splash through to its next screen; tearDown stops the server
 * afterwards. The test adds twelve answers to one question in the server's JSON state. It then
 * opens the thread, lays out the answer list and scrolls it to its end repeatedly until every
 * answer is bound. Finally it checks how many page requests were made and that the question's seen
 * count is unchanged.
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
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J5: a question's thread, opened as a list row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ForumThreadTest {

    /**
     * Time budget, in milliseconds, for each waitUntil poll in this class.
     */
    private static final long WAIT_MS = 10000;

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9120000033");
        Splash splash = AppTestSupport.launchSplash();
        AppTestSupport.nextScreen(splash, WAIT_MS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * RecyclerView binds no rows until it is measured and laid out, so without this fixed 480x800
     * pass the scrolling below would never reach the end that asks for a further page.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void threadShowsTheQuestionAndPagesThroughItsAnswers() {
        JsonObject question = null;
        // If no question has the uuid "fq-download", question stays null and the answers lookup
        // that follows throws NullPointerException.
        for (com.google.gson.JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals("fq-download")) {
                question = e.getAsJsonObject();
            }
        }
        JsonArray answers = question.getAsJsonArray("answers");
        // Twelve answers are more than the ten the first load is awaited to show, so at least one
        // further page is needed.
        for (int i = 1; i <= 12; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("uuid", "fa-" + i);
            a.addProperty("message_title_uuid", "fq-download");
            a.addProperty("description", "پاسخ شماره " + i);
            a.addProperty("full_name", "پشتیبان");
            a.addProperty("avatar", "");
            a.addProperty("date", "1403/02/13");
            a.addProperty("status", 1);
            a.addProperty("rejection_text", "");
            a.addProperty("likes_count", 0);
            a.addProperty("disLikes_count", 0);
            a.addProperty("vote_status", 0);
            a.addProperty("edit_visibility", 0);
            a.addProperty("cup_visibility", 0);
            a.addProperty("status_change_button_visibility", 0);
            a.addProperty("user_role", "user");
            a.add("answer", new JsonArray());
            answers.add(a);
        }
        // Keeps the question's answer_count in step with the twelve answers just added.
        question.addProperty("answer_count", 12);

        // The thread screen is given only the question uuid, under "message_uuid", the way a list
        // row starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_ForumSingle.class).putExtra("message_uuid", "fq-download");
        Act_ForumSingle thread = Robolectric.buildActivity(Act_ForumSingle.class, intent).setup().get();

        TextView title = thread.findViewById(R.id.tv_title_single);
        AppTestSupport.waitUntil(() -> title.getText().toString().equals("فایل های دوره بعد از دانلود کجا ذخیره می شوند؟"), WAIT_MS);
        // The server-side seen count must read 81 once the title has loaded; the same check at the
        // end shows that paging leaves it unchanged.
        assertEquals(81, question.get("seen_count").getAsInt());
        RecyclerView list = thread.findViewById(R.id.rv_list);
        // The first page counts as loaded once at least ten rows are bound.
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10, WAIT_MS);

        // Each poll lays out, scrolls to the last row and lays out again, so the list's end is on
        // screen and the next page is requested; polling stops only at exactly twelve rows.
        AppTestSupport.waitUntil(() -> {
            layOut(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(list);
            return list.getAdapter().getItemCount() == 12;
        }, WAIT_MS);
        // A wait whose condition already holds, with no time budget, run before the final counts
        // are read.
        AppTestSupport.waitUntil(() -> true, 0);
        // With ten rows a page, twelve answers take two requests, and a third request returns the
        // empty page, which makes three forum/question requests in all.
        assertEquals(12, list.getAdapter().getItemCount());
        // a page beyond the answers came back empty and ended the paging
        assertEquals(3, server.requests("forum/question"));
        assertEquals(81, question.get("seen_count").getAsInt());
    }
}
