/*
 * Turns on config switch 25, gives training-1 one course and marks seven files as fully watched.
 * It then opens the training from the home list and checks that it lands on the percent activity
 * rather than the plain training page. That page holds a pager with three Frg_Training_Type tabs.
 * The test waits for row counts in tabs 2, 0 and 1, then looks for a known title in each of the
 * first two.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J13: with the percent switch (config 25) on, a training opens as the percent page with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class PercentPageTest extends TrainingTestBase {

    /**
     * Returns the row count of the given tab's list, or -1 while that fragment's RecyclerView or
     * adapter is not yet set. The -1 lets wait conditions poll it without failing. The casts
     * assume the pager adapter is a ViewPager_Forum whose items are Frg_Training_Type pages.
     */
    private static int rows(Frg_Training_Percent page, int tab) {
        RecyclerView list = ((Frg_Training_Type) ((ViewPager_Forum) page.viewPager.getAdapter()).getItem(tab)).recyclerList;
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void thePercentPageListsAllCompletedAndRemainingCoursesInItsTabs() {
        // Switch 25 is set before the splash runs below.
        setConfig(25, 1);
        addCourses("training-1", 1);
        // The user has watched every file of course-1 to the end.
        JsonObject progress = new JsonObject();
        // Keys file-1 to file-7, each at percent 100 with counter 1, record the user's progress.
        // The tab counts below expect the completed tab to hold one course.
        for (int i = 1; i <= 7; i++) {
            JsonObject watched = new JsonObject();
            watched.addProperty("percent", 100);
            watched.addProperty("counter", 1);
            progress.add("file-" + i, watched);
        }
        user.add("file_progress", progress);

        main = Robolectric.buildActivity(Act_Main.class,
                AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)).setup().get();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // Ten rows on the home list show the trainings have loaded; tapping earlier could miss the
        // row.
        AppTestSupport.waitUntil(() -> trainings.getAdapter() != null && trainings.getAdapter().getItemCount() == 10, WAIT_MS);
        tapRow(trainings, "دوره آموزشی 1");
        Intent intent = AppTestSupport.started(main, Act_Training_Single_Percent.class);
        assertEquals("training-1", intent.getStringExtra("product_uuid"));
        Act_Training_Single_Percent activity = Robolectric.buildActivity(Act_Training_Single_Percent.class, intent).setup().get();
        Frg_Training_Percent page = activity.trainFragment;

        // Tab 2 is awaited first, with two rows. The pager adapter's existence is also part of
        // this wait, which the checks that follow rely on.
        AppTestSupport.waitUntil(() -> page.viewPager.getAdapter() != null && rows(page, 2) == 2, WAIT_MS);
        assertEquals("دوره آموزشی 1", page.titleView.getText().toString());
        assertEquals(3, page.viewPager.getAdapter().getCount());

        // Each tab is selected before its count is awaited; tab 0 and tab 1 each end with one row.
        page.viewPager.setCurrentItem(0);
        AppTestSupport.waitUntil(() -> rows(page, 0) == 1, WAIT_MS);
        page.viewPager.setCurrentItem(1);
        AppTestSupport.waitUntil(() -> rows(page, 1) == 1, WAIT_MS);
        RecyclerView done = ((Frg_Training_Type) ((ViewPager_Forum) page.viewPager.getAdapter()).getItem(0)).recyclerList;
        layOut(done);
        // The course title shows in the first tab, and a lesson row in the second.
        assertNotNull(find(done, "دوره یکم"));
        RecyclerView todo = ((Frg_Training_Type) ((ViewPager_Forum) page.viewPager.getAdapter()).getItem(1)).recyclerList;
        layOut(todo);
        assertNotNull(find(todo, "درس 1"));
    }
}
