/*
 * Drives the training page's heart icon through a full add-and-remove cycle. Each tap is checked
 * three ways: the icon resource, the toast, and the user's bookmarks array in test state. Between
 * the two taps the test walks from the main activity's navigation drawer to the favourites screen
 * and on to the training. The second tap is made on the original page object, so that page must
 * stay usable across those screens.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J3/J18: favouriting a training from its page, and the list of favourite trainings. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTrainingTest extends TrainingTestBase {

    /**
     * Reads the drawable resource id that the Robolectric shadow says the heart image was created
     * from. The test compares ids, not pixels, so this only works while the fragment sets the
     * heart from a resource id.
     */
    private static int icon(Act_Training_Single page) {
        return shadowOf(page.trainFragment.favImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHeartTogglesTheTrainingOnTheServerAndTheFavouritesListShowsIt() {
        Act_Training_Single page = openTraining("دوره آموزشی 1");
        assertEquals(R.drawable.ic_fav_gray_24dp, icon(page));
        page.trainFragment.favImage.performClick();
        // The toggle waits on a server reply, so the red icon appears asynchronously. Waiting for
        // the icon before reading the toast and the bookmarks keeps those checks from racing the
        // reply.
        AppTestSupport.waitUntil(() -> icon(page) == R.drawable.ic_fav_red_24dp, WAIT_MS);
        assertEquals("به لیست علاقه مندی ها اضافه شد", ShadowToast.getTextOfLatestToast());
        assertTrue(user.getAsJsonArray("bookmarks").contains(new JsonPrimitive("training-1")));

        // The drawer's favourites list shows it; its row leads back to the training page.
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        layOut(drawer);
        View row = find(drawer, "علاقه مندی ها");
        // The matched view is the label; the click listener sits on one of its ancestors. The loop
        // climbs parents until it finds one with a listener, and it relies on such an ancestor
        // existing inside the drawer row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric records started activities instead of launching them. The intent the drawer
        // row fired is taken from the main activity and used to build the favourites screen.
        Act_User_Favorite favourites = Robolectric.buildActivity(Act_User_Favorite.class,
                AppTestSupport.started(main, Act_User_Favorite.class)).setup().get();
        Fragment list = favourites.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView rows = list.getView().findViewById(R.id.rvList);
        // Exactly one favourite is expected: the training just added.
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1, WAIT_MS);
        tapRow(rows, "دوره آموزشی 1");
        // The favourites row leads back to the same training, identified by its product_uuid
        // extra.
        assertEquals("training-1", AppTestSupport.started(favourites, Act_Training_Single.class).getStringExtra("product_uuid"));

        // A second tap takes it off again.
        page.trainFragment.favImage.performClick();
        // The removal also goes through the server, so the gray icon is awaited before the toast
        // and bookmarks are checked.
        AppTestSupport.waitUntil(() -> icon(page) == R.drawable.ic_fav_gray_24dp, WAIT_MS);
        assertEquals("از لیست علاقه مندی ها حذف شد", ShadowToast.getTextOfLatestToast());
        assertFalse(user.getAsJsonArray("bookmarks").contains(new JsonPrimitive("training-1")));
    }
}
