/*
 * Exercises the plain training page: its header texts, its course list loaded ten at a time with a
 * second page on scrolling to the bottom, and opening a course. Other tests cover four cases
 * through reload: price 0, price -1, a plain price, and a bought training. They also check the
 * per-row progress shown only for free or bought courses, and a link_button with action open that
 * launches once and then takes over course taps. Switches 4, 21 and 19, when off, hide the
 * favourite, introduce and reminder controls. The last tests cut the stored config list to five
 * entries, while the page and rows read the twelfth, and check that both still render.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J1: the training page, opened from a home training row, with its courses a page at a time. */
/** J1: the training page, opened from a home training row, with its courses a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPageTest extends TrainingTestBase {

    @Test
    public void trainingPageShowsTheTrainingAndPagesThroughItsCourses() throws Exception {
        // Eleven added courses plus the one training-1 already has make twelve: ten on the first
        // page and two on the second.
        addCourses("training-1", 11);
        Act_Training_Single page = openTraining("دوره آموزشی 1");
        RecyclerView courses = page.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 10, WAIT_MS);

        assertEquals("دوره آموزشی 1", text(page.trainFragment.titleText));
        // The participant count from the data appears inside the sentence shown under the title.
        assertEquals("25 نفر در این دوره شرکت کرده است", text(page.trainFragment.userAccessCountText));
        assertEquals(View.VISIBLE, page.trainFragment.paymentLayout.getVisibility());
        assertEquals(View.VISIBLE, page.trainFragment.linkButton2Layout.getVisibility());
        assertEquals("صفحه آموزش", text(page.trainFragment.linkButton2Text));
        assertEquals(View.GONE, page.trainFragment.linkButtonLayout.getVisibility());

        // The bottom of the page brings the second page of courses; the slider is not set up again.
        androidx.viewpager.widget.PagerAdapter slider = page.sliderPager.getAdapter();
        // Scrolling the fragment's scroll view to its end triggers the second course request. The
        // slider adapter was captured beforehand, so assertSame shows it is the same instance
        // afterwards.
        scrollToBottom(page.trainFragment.scrollView);
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 12, WAIT_MS);
        assertEquals(2, server.requests("training/courses"));
        assertSame(slider, page.sliderPager.getAdapter());

        // Tapping the first course row opens the new course screen with that course's uuid.
        tapRow(courses, "دوره یکم");
        Intent course = AppTestSupport.started(page, Act_Course_Single_New.class);
        assertEquals("course-1", course.getStringExtra("product_uuid"));
    }

    @Test
    public void thePriceCodesDecideThePriceAndThePayButton() {
        // Switch 12 on lets the progress box show once the training is bought.
        setConfig(12, 1);
        Act_Training_Single page = openDirect("training-2");
        assertEquals("۲۰۰,۰۰۰ تومان", text(page.trainFragment.priceText));
        assertEquals(View.VISIBLE, page.trainFragment.paymentLayout.getVisibility());

        // Each price is set in the training data and applied by reload. Price 0 shows as free with
        // no pay layout, and -1 hides both the price and the pay layout.
        training("training-2").addProperty("price", "0");
        reload(page);
        assertEquals("رایگان", text(page.trainFragment.priceText));
        assertEquals(View.GONE, page.trainFragment.paymentLayout.getVisibility());

        training("training-2").addProperty("price", "-1");
        reload(page);
        assertEquals(View.GONE, page.trainFragment.priceText.getVisibility());
        assertEquals(View.GONE, page.trainFragment.paymentLayout.getVisibility());

        // Bought (only a test marks it so): paid, and with switch 12 on, the progress shows.
        training("training-2").addProperty("price", "200000");
        markBought("training-2");
        // progress_percent 40 in the page data is shown as 40% in the progress layout.
        pageOf("training-2").addProperty("progress_percent", 40);
        reload(page);
        assertEquals("پرداخت شده", text(page.trainFragment.priceText));
        assertEquals(View.GONE, page.trainFragment.paymentLayout.getVisibility());
        assertEquals(View.VISIBLE, page.trainFragment.presentLayout.getVisibility());
        assertEquals("40%", text(page.trainFragment.presentText));
    }

    @Test
    public void aCourseRowShowsItsProgressOnlyWhenFreeOrBought() {
        setConfig(12, 1);
        addCourses("training-3", 2);
        JsonArray rows = server.state.getAsJsonArray("course_courses");
        // Two courses each get 30 percent progress, and only the last gets price 50000. The free
        // one shows its progress box and the priced, unbought one hides it. Rows are picked from
        // the end of the array because other courses come before them.
        rows.get(rows.size() - 2).getAsJsonObject().addProperty("progress_percent", 30);
        rows.get(rows.size() - 1).getAsJsonObject().addProperty("progress_percent", 30);
        rows.get(rows.size() - 1).getAsJsonObject().addProperty("price", "50000");
        Act_Training_Single page = openDirect("training-3");
        RecyclerView courses = page.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 2, WAIT_MS);
        layOut(courses);

        assertEquals(View.VISIBLE, courses.findContainingItemView(find(courses, "درس 1")).findViewById(R.id.ll_present).getVisibility());
        assertEquals(View.GONE, courses.findContainingItemView(find(courses, "درس 2")).findViewById(R.id.ll_present).getVisibility());
    }

    @Test
    public void anOpenLinkOpensOnceAndTakesEveryCourseRow() throws Exception {
        // Twelve courses make the list page. The link_button with btn_action open launches
        // WebActivitySelectFile with its link as soon as the page loads.
        addCourses("training-3", 12);
        JsonObject link = new JsonObject();
        link.addProperty("btn_title", "کلاس آنلاین");
        link.addProperty("btn_link", "https://example.com/live");
        link.addProperty("btn_action", "open");
        pageOf("training-3").add("link_button", link);
        Act_Training_Single page = openDirect("training-3");
        RecyclerView courses = page.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 10, WAIT_MS);
        assertEquals("https://example.com/live",
                AppTestSupport.started(page, WebActivitySelectFile.class).getStringExtra("url_chat"));

        scrollToBottom(page.trainFragment.scrollView);
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 12, WAIT_MS);
        // Loading the second page must not start anything new, so the link is not relaunched.
        assertNull(AppTestSupport.startedScreen(page));

        // Tapping a course row opens the link, not the course screen.
        tapRow(courses, "درس 2");
        assertEquals("https://example.com/live",
                AppTestSupport.started(page, WebActivitySelectFile.class).getStringExtra("url_chat"));
    }

    @Test
    public void theConfigSwitchesHideTheirControls() {
        // All three switches are set off before the page opens.
        setConfig(4, 0);
        setConfig(21, 0);
        setConfig(19, 0);
        Act_Training_Single page = openDirect("training-1");
        assertEquals(View.GONE, page.trainFragment.favLayout.getVisibility());
        assertEquals(View.GONE, page.trainFragment.addLayout.getVisibility());
        assertEquals(View.GONE, page.trainFragment.reminderImage.getVisibility());
    }

    @Test
    public void aShortConfigListStillShowsThePage() {
        // The page still loads its title and single course, and keeps the favourite layout
        // visible, with the shortened config list.
        Act_Training_Single page = openWithFiveConfigs("training-1");
        RecyclerView courses = page.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 1, WAIT_MS);
        assertEquals("دوره آموزشی 1", text(page.trainFragment.titleText));
        assertEquals(View.VISIBLE, page.trainFragment.favLayout.getVisibility());
    }

    @Test
    public void aBoughtTrainingWithAShortConfigListStillListsItsCourses() {
        // The bought case reaches the paid label and still lists its one course with five config
        // entries.
        markBought("training-1");
        Act_Training_Single page = openWithFiveConfigs("training-1");
        AppTestSupport.waitUntil(() -> text(page.trainFragment.priceText).equals("پرداخت شده"), WAIT_MS);
        assertEquals(1, page.trainFragment.recyclerList.getAdapter().getItemCount());
    }

    /**
     * Runs the splash so prefs hold the full config list, then stores only its first five entries.
     * The page is then built straight from an intent, so it starts with a list shorter than the
     * index it reads.
     */
    private Act_Training_Single openWithFiveConfigs(String uuid) {
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        // A config reply of five switches (the page reads the twelfth).
        garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig config =
                new garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig();
        config.setConfigs(AppTestSupport.prefs().getListConfigs().subList(0, 5));
        AppTestSupport.prefs().setListConfigs(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Training_Single.class).putExtra("product_uuid", uuid);
        return Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();
    }

    @Test
    public void boughtRowsStillShowWithAShortConfigList() {
        // A bought training (price code -2) in my trainings, and a config list of five switches
        // stored after the start (the rows read the twelfth).
        training("training-1").addProperty("price", "-2");
        markBought("training-1");
        JsonArray owned = new JsonArray();
        owned.add("training-1");
        user.add("trainings", owned);
        // The splash runs first and the config is shortened afterwards, so the home rows read the
        // short list.
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Ser_ApplicationConfig config = new Ser_ApplicationConfig();
        config.setConfigs(AppTestSupport.prefs().getListConfigs().subList(0, 5));
        AppTestSupport.prefs().setListConfigs(config);
        main = Robolectric.buildActivity(Act_Main.class, home).setup().get();

        RecyclerView mine = main.myTrainList;
        // My trainings holds one row, from the trainings array on the user; its tap must open the
        // page and list the training's one course.
        AppTestSupport.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1, WAIT_MS);
        tapRow(mine, "دوره آموزشی 1");
        Intent intent = AppTestSupport.started(main, Act_Training_Single.class);
        Act_Training_Single page = Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();
        RecyclerView courses = page.trainFragment.recyclerList;
        AppTestSupport.waitUntil(() -> courses.getAdapter().getItemCount() == 1, WAIT_MS);
        layOut(courses);
        assertNotNull(find(courses, "دوره یکم"));
    }
}
