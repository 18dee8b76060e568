/*
 * Follows the forum's category screen Act_Forum_Cat from the home drawer, through a nested
 * category, to a leaf that opens the question list Act_Forum. It runs against forum_categories in
 * the server state. Each screen sends its "category_uuid" extra, empty at the top level, and lists
 * that category's children in pages. A row opens another Act_Forum_Cat, opens Act_Forum, or shows
 * a toast when access is missing. Helpers lay the RecyclerView out in a fixed box so rows have
 * views, and scroll to the end to pull each page. The tests also check that paging stops at a
 * short page and that retry after an error starts over.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J1: the forum's category tree, from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ForumCategoryTest {

    private static final long WAIT_MS = 10000;

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Signs the user in; the returned user is not kept, since no test here changes it.
        AppTestSupport.signInWith(server, "9120000031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → home → drawer "تالار گفتمان": the intent the drawer sends. */
    private Intent drawerForum() {
        Splash splash = AppTestSupport.launchSplash();
        Intent home = AppTestSupport.nextScreen(splash, WAIT_MS);
        // Act_Main is built from the intent the splash started; OnclickListener with the drawer
        // item's title acts as tapping that item.
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        main.OnclickListener("تالار گفتمان");
        // The intent the drawer started is returned unopened, so callers can check its extras or
        // change them before building the screen.
        return AppTestSupport.nextScreen(main, WAIT_MS);
    }

    private static Act_Forum_Cat open(Intent intent) {
        return Robolectric.buildActivity(Act_Forum_Cat.class, intent).setup().get();
    }

    /**
     * Waits until the adapter holds exactly rows items, then lays the list out so those rows get
     * view holders.
     */
    private static RecyclerView listOf(Act_Forum_Cat screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, WAIT_MS);
        layOut(list);
        return list;
    }

    /**
     * A 480 by 800 box gives view holders only to the rows that fit. A row further down needs a
     * scroll and a new layout first, as is done before reading row 22.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Scrolls to the list's last row as each page arrives, until it holds rows rows. */
    private static RecyclerView scrollToEnd(Act_Forum_Cat screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Each poll lays out, scrolls to the last row and lays out again, so the end of the list
        // is shown and the screen can ask for the next page. An empty adapter is skipped because
        // position -1 is not a valid scroll target. The wait runs out if paging stops short of
        // rows.
        AppTestSupport.waitUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            layOut(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(list);
            return list.getAdapter().getItemCount() == rows;
        }, WAIT_MS);
        return list;
    }

    /**
     * Needs a laid-out view holder at that position; for a row outside the box the lookup returns
     * null and this throws.
     */
    private static String titleAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void drawerOpensTheTopCategoriesAndANestedOneLeadsToItsQuestionList() {
        Intent intent = drawerForum();
        assertEquals(Act_Forum_Cat.class.getName(), intent.getComponent().getClassName());
        // The top level is opened with an empty category_uuid, not a missing one.
        assertEquals("", intent.getStringExtra("category_uuid"));
        Act_Forum_Cat top = open(intent);

        RecyclerView list = listOf(top, 3);
        assertEquals("پرسش های عمومی", titleAt(list, 0));
        // cl_root is the row's clickable root; tapping it on a category with children opens
        // Act_Forum_Cat again for that child.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root).performClick();
        Intent nested = AppTestSupport.startedScreen(top);
        assertEquals(Act_Forum_Cat.class.getName(), nested.getComponent().getClassName());
        assertEquals("fcat-general", nested.getStringExtra("category_uuid"));

        Act_Forum_Cat general = open(nested);
        // The general category has two children; the one at position 1 is a leaf, so tapping it
        // starts Act_Forum with its uuid.
        RecyclerView children = listOf(general, 2);
        assertEquals("کار با برنامه", titleAt(children, 1));
        children.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_root).performClick();
        Intent questions = AppTestSupport.startedScreen(general);
        assertEquals(Act_Forum.class.getName(), questions.getComponent().getClassName());
        assertEquals("fcat-general-app", questions.getStringExtra("category_uuid"));
    }

    @Test
    public void aCategoryWithoutAccessShowsItsMessageAndOpensNothing() {
        Act_Forum_Cat top = open(drawerForum());
        RecyclerView list = listOf(top, 3);
        // Each call hands back one started intent and null when none are left, so this drains
        // them; the null check after the click then sees only what the click started.
        while (AppTestSupport.startedScreen(top) != null) {
            // screens the home started on its own
        }

        // Position 2 is the top category the user may not enter.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_root).performClick();

        assertEquals("برای ورود به این بخش باید یکی از دوره ها را تهیه کنید", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.startedScreen(top));
    }

    @Test
    public void everyPageLoadsOnceAndPagingStopsAtAShortPage() {
        JsonArray categories = server.state.getAsJsonArray("forum_categories");
        // Adds 22 children under fcat-courses, titled with numbers 1 to 22. The test expects 23
        // rows, one more than it adds.
        for (int i = 1; i <= 22; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("uuid", "fcat-extra-" + i);
            c.addProperty("parent_uuid", "fcat-courses");
            c.addProperty("title", "زیر دسته " + i);
            c.addProperty("image", "");
            categories.add(c);
        }
        // Copies the drawer's intent and replaces category_uuid, opening fcat-courses directly.
        Act_Forum_Cat courses = open(new Intent(drawerForum()).putExtra("category_uuid", "fcat-courses"));

        RecyclerView list = scrollToEnd(courses, 23);
        AppTestSupport.waitUntil(() -> true, 0);
        // Three requests for 23 rows fits pages of ten: 10, 10 and a short 3. After the short page
        // no fourth page is asked for, even though scrollToEnd kept scrolling to the end.
        assertEquals(3, server.requests("forum/categories"));
        assertEquals(23, list.getAdapter().getItemCount());
        // Position 22 is the last row, outside the 800-pixel box, so it is scrolled into view and
        // laid out before its title is read.
        list.scrollToPosition(22);
        layOut(list);
        assertEquals("زیر دسته 22", titleAt(list, 22));

        // a retry starts over from the first page, with one scroll listener still
        courses.clicktvAll_tryconnection();
        scrollToEnd(courses, 23);
        AppTestSupport.waitUntil(() -> true, 0);
        // The retry repeats the same three page requests, 3 + 3 = 6, and the list still holds 23
        // rows rather than 46.
        assertEquals(6, server.requests("forum/categories"));
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorShowsRetryWhichLoadsTheCategories() {
        Intent intent = drawerForum();
        // The failures object maps a request path to a status for the server to answer with. It is
        // added after the drawer step, so only the category screen's requests get the 500.
        server.state.add("failures", new JsonObject());
        server.state.getAsJsonObject("failures").addProperty("forum/categories", 500);
        Act_Forum_Cat top = open(intent);
        // retryLayout is the screen's own error view and becomes visible when the load fails.
        AppTestSupport.waitUntil(() -> top.retryLayout.getVisibility() == View.VISIBLE, WAIT_MS);

        // Removing the failures before tapping retry lets the repeated request succeed, and the
        // three top categories then load.
        server.state.remove("failures");
        top.findViewById(R.id.tvRetry).performClick();
        assertEquals("پرسش های عمومی", titleAt(listOf(top, 3), 0));
    }
}
