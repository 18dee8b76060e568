/*
 * Robolectric tests for the forum's question lists, run against an ApiServer that setUp starts and
 * signs a user into, after which it moves the app past Splash. The tests drive either Act_Forum's
 * four-page ViewPager or Act_Forum_One_Page, read rows with rowsOf and cell, and count
 * "discuss/list" requests on the server to check when each page loads. rowsOf must run before
 * cell, because only its measure and layout bind the view holders that cell reads. One test swaps
 * in LatePageTwo, whose page-2 replies arrive half a second late. tearDown stops whichever server
 * is current.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_One_Page;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J2, J3, J4: a category's question lists, and the drawer's filtered lists. */
@RunWith(RobolectricTestRunner.class)
public class ForumListTest {

    /**
     * Upper limit, in milliseconds, passed to every polled wait and to nextScreen in this class.
     */
    private static final long WAIT_MS = 10000;

    /**
     * Replaced by aSearchOutlivesTheOldQuerysLatePage, so tearDown stops the LatePageTwo instance
     * in that test rather than the first server.
     */
    private ApiServer server;
    /**
     * The signed-in user's JSON as returned by signInWith; anEndedSessionStartsSplashOnce removes
     * its api_token to end the session.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Sign-in happens before Splash is launched, so the launch sees a signed-in user.
        user = AppTestSupport.signInWith(server, "9120000032");
        Splash splash = AppTestSupport.launchSplash();
        AppTestSupport.nextScreen(splash, WAIT_MS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the fragment's view and then for an adapter holding exactly the given number of
     * rows, so a list that is still growing or still empty keeps the wait going until WAIT_MS. It
     * then measures and lays the list out at 480×4000 so that view holders exist for the rows read
     * afterwards. For example, rowsOf(page, 0) returns once the adapter exists and reports 0
     * items.
     */
    private static RecyclerView rowsOf(Fragment page, int rows) {
        AppTestSupport.waitUntil(() -> page.getView() != null, WAIT_MS);
        RecyclerView list = page.getView().findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, WAIT_MS);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static TextView cell(RecyclerView list, int position, int id) {
        // Returns null for an unbound position and throws if the holder itself is missing, so it
        // only works on a list that rowsOf has just laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Act_Forum_Cat's leaf row: the category's four pages, each loaded once when first shown. */
    @Test
    public void eachPageLoadsOnceWithPinnedQuestionsFirstAndSearches() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_Forum.class)
                .putExtra("category_uuid", "fcat-general-app");
        // Act_Forum's adapter appears only after setup, so it is polled for before pager.getItem
        // is used.
        Act_Forum forum = Robolectric.buildActivity(Act_Forum.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> forum.viewPager.getAdapter() != null, WAIT_MS);
        ViewPager_Forum pager = (ViewPager_Forum) forum.viewPager.getAdapter();

        // Page 3 is the page shown first: it must load 4 rows, with the pinned question at
        // position 0 showing its ivPin icon.
        RecyclerView newest = rowsOf(pager.getItem(3), 4);
        assertEquals("قوانین تالار گفتمان را پیش از پرسیدن بخوانید", cell(newest, 0, R.id.tv_title).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPin).getVisibility());
        assertEquals("آیا دوره ها بدون اینترنت قابل مشاهده هستند؟", cell(newest, 1, R.id.tv_title).getText().toString());
        // Exactly one list request so far, so the other three pages have not loaded before being
        // shown.
        assertEquals(1, server.requests("discuss/list"));

        forum.viewPager.setCurrentItem(2);
        // Showing page 2 triggers the second request, and that page loads 3 rows in a different
        // order from page 3.
        RecyclerView mostViewed = rowsOf(pager.getItem(2), 3);
        assertEquals("آیا دوره ها بدون اینترنت قابل مشاهده هستند؟", cell(mostViewed, 0, R.id.tv_title).getText().toString());
        assertEquals("چطور با شماره دیگری وارد برنامه شوم؟", cell(mostViewed, 1, R.id.tv_title).getText().toString());
        // Going back to page 3 and then to page 2 again must not reload either page; the count
        // checked below stays at 2.
        forum.viewPager.setCurrentItem(3);
        forum.viewPager.setCurrentItem(2);
        AppTestSupport.waitUntil(() -> true, 0);
        assertEquals(2, server.requests("discuss/list"));

        forum.viewPager.setCurrentItem(1);
        RecyclerView mostLiked = rowsOf(pager.getItem(1), 3);
        assertEquals("فایل های دوره بعد از دانلود کجا ذخیره می شوند؟", cell(mostLiked, 0, R.id.tv_title).getText().toString());
        forum.viewPager.setCurrentItem(0);
        // Page 1 brought the count to 3 and page 0 to 4; page 0's category has nothing for it, so
        // its tvNoitem view becomes visible.
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 4, WAIT_MS);
        AppTestSupport.waitUntil(() -> pager.getItem(0).getView() != null
                && pager.getItem(0).getView().findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, WAIT_MS);

        forum.viewPager.setCurrentItem(3);
        View page = pager.getItem(3).getView();
        ((EditText) page.findViewById(R.id.etSearch)).setText("ذخیره");
        page.findViewById(R.id.iv_Search).performClick();
        RecyclerView found = rowsOf(pager.getItem(3), 2);
        assertEquals("فایل های دوره بعد از دانلود کجا ذخیره می شوند؟", cell(found, 1, R.id.tv_title).getText().toString());
    }

    /** A search while page 2 of the old query is on its way: the late page 2 leaves the found rows as they are. */
    @Test
    public void aSearchOutlivesTheOldQuerysLatePage() throws Exception {
        // a fresh stand-in that answers page 2 late, with the session moved to it
        server.stop();
        // A fresh LatePageTwo replaces the default server, so the API address and the sign-in must
        // both be redone against it before any screen opens.
        server = new LatePageTwo().start(0);
        AppTestSupport.useApiUrl(server.apiUrl());
        AppTestSupport.signInWith(server, "9120000032");
        // Ten copies of the second seeded question, each with its own uuid and title, are appended
        // so that the most-viewed list fills a first page of 10 rows and asks for a second page.
        JsonArray all = server.state.getAsJsonArray("forum_questions");
        for (int i = 1; i <= 10; i++) {
            JsonObject q = all.get(1).getAsJsonObject().deepCopy();
            q.addProperty("uuid", "fq-more-" + i);
            q.addProperty("title", "پرسش " + i);
            q.addProperty("description", "");
            all.add(q);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_Forum.class)
                .putExtra("category_uuid", "fcat-general-app");
        Act_Forum forum = Robolectric.buildActivity(Act_Forum.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> forum.viewPager.getAdapter() != null, WAIT_MS);
        Fragment mostViewed = ((ViewPager_Forum) forum.viewPager.getAdapter()).getItem(2);
        forum.viewPager.setCurrentItem(2);
        // Three requests are expected here: newest page 1, most-viewed page 1, and most-viewed
        // page 2, whose reply LatePageTwo holds back.
        rowsOf(mostViewed, 10);
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 3, WAIT_MS);

        View page = mostViewed.getView();
        ((EditText) page.findViewById(R.id.etSearch)).setText("ذخیره");
        // The search is sent while page 2 is still pending; the found list has to show exactly the
        // one matching row.
        page.findViewById(R.id.iv_Search).performClick();
        RecyclerView found = rowsOf(mostViewed, 1);
        // Waiting one second, twice the 500 ms body delay, gives the late page 2 time to arrive
        // before the row count is checked again.
        long answered = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > answered, WAIT_MS);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("فایل های دوره بعد از دانلود کجا ذخیره می شوند؟", cell(found, 0, R.id.tv_title).getText().toString());
    }

    /** The stand-in, with the body of each page 2 half a second late. */
    private static class LatePageTwo extends ApiServer {
        LatePageTwo() throws IOException {
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // The body is read from a clone so that super.dispatch still gets the whole body. Only
            // a body containing "&page=2&" is delayed, so a page=2 parameter with no "&" on both
            // sides would get an undelayed reply.
            boolean pageTwo = request.getBody().clone().readUtf8().contains("&page=2&");
            MockResponse reply = super.dispatch(request);
            // setBodyDelay delays only the body, so the request is counted and answered at once
            // while its contents arrive 500 ms later.
            return pageTwo ? reply.setBodyDelay(500, TimeUnit.MILLISECONDS) : reply;
        }
    }

    /** The system recreates a category's pages: the restored newest page asks for the same, empty, category. */
    @Test
    public void aRecreatedForumKeepsItsCategory() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_Forum.class)
                .putExtra("category_uuid", "fcat-general-start");
        ActivityController<Act_Forum> forum = Robolectric.buildActivity(Act_Forum.class, intent).setup();
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 1, WAIT_MS);

        // After recreate the pager's pages are the restored fragments, so the newest page is
        // looked up in the fragment manager. findFirst().get() throws if no Frg_Forum_First was
        // restored.
        forum.recreate();
        Fragment page = forum.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Frg_Forum_First).findFirst().get();
        // The restored page must make its own request (count 2) and show the empty state, which
        // shows the category survived recreation.
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 2 && page.getView() != null
                && page.getView().findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(0, rowsOf(page, 0).getAdapter().getItemCount());

        // Another tab loads through the restored page too.
        forum.get().viewPager.setCurrentItem(2);
        // Switching to tab 2 must still produce a request (count 3) after recreation.
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 3, WAIT_MS);
    }

    /** Drawer "سوالات پر تکرار": the questions the server marks as frequent. */
    @Test
    public void frequentQuestionsFromTheDrawer() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_Forum_One_Page.class)
                .putExtra("orderBy", 13)
                .putExtra("title", "سوالات پر تکرار");
        // Act_Forum_One_Page takes its list order from the orderBy extra and holds one list
        // fragment in fl_view.
        Act_Forum_One_Page onePage = Robolectric.buildActivity(Act_Forum_One_Page.class, intent).setup().get();

        Fragment page = onePage.getSupportFragmentManager().findFragmentById(R.id.fl_view);
        // The frequent list loads 2 rows, with the expected title at position 1.
        RecyclerView rows = rowsOf(page, 2);
        assertEquals("چطور با شماره دیگری وارد برنامه شوم؟", cell(rows, 1, R.id.tv_title).getText().toString());
    }

    /** An ended session on a list page signs out once: the refused logout starts no second Splash. */
    @Test
    public void anEndedSessionStartsSplashOnce() {
        // Removing the token before the screen opens makes the very first list request fail for an
        // ended session.
        user.remove("api_token");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_Forum_One_Page.class)
                .putExtra("orderBy", 13)
                .putExtra("title", "سوالات پر تکرار");
        Act_Forum_One_Page onePage = Robolectric.buildActivity(Act_Forum_One_Page.class, intent).setup().get();

        // Waits for both the sign-out toast and exactly one auth/logout request; a second logout
        // request would break the count.
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast("خارج شدید") && server.requests("auth/logout") == 1, WAIT_MS);
        AppTestSupport.started(onePage, Splash.class);
        // After the Splash launch checked above, no further screen may have been started, so the
        // refused logout did not start Splash again.
        assertNull(AppTestSupport.startedScreen(onePage));
    }
}
