/*
 * Robolectric tests of the finance category screen, run against an ApiServer that is started and
 * signed in before each test and stopped after it. openCategories runs the splash to its next
 * screen, builds the category activity with a type extra and waits until its list has rows. row
 * forces a layout so that view holders exist, stored reads the server's fm_categories state back
 * by title, and openDialog builds the create/edit dialog from the intent the screen started. Each
 * test drives clicks, forwards activity results by hand, and checks both the views and the server
 * state.
 */
package garvidor.companyapp.training.Base_Partion.FM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** Categories: list, pick, create with an icon from the server, edit and delete the user's own. */
@RunWith(RobolectricTestRunner.class)
public class FmCategoryTest {
    /**
     * Upper bound, 15 seconds, for each waitUntil on work that goes through the server.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps categories created or deleted in one test out of the
        // next.
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9120000079");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measures and lays out the list at a fixed 1080x8000 px so Robolectric binds view holders.
     * Without a layout, findViewHolderForAdapterPosition returns null and the itemView lookup
     * throws a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    FM_CategoryActivity openCategories(String type) {
        // The splash is run to its next screen first, and only then is the category screen built
        // on its own intent.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FM_CategoryActivity.class);
        // The "type" extra picks the list: the tests pass "cost" and "income", and a category
        // created from the income list is stored with type income.
        intent.putExtra("type", type);
        FM_CategoryActivity categories = Robolectric.buildActivity(FM_CategoryActivity.class, intent).setup().get();
        RecyclerView rv = categories.findViewById(R.id.rvCategory);
        // Waits for at least one row, so an empty list times out here.
        AppTestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, WAIT_MS);
        return categories;
    }

    /**
     * Scans the server's categories for an exact title match and returns the first one, or null;
     * the delete check relies on that null.
     */
    JsonObject stored(String title) {
        for (JsonElement e : server.state.getAsJsonArray("fm_categories")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the create/edit dialog the categories screen started, waiting for the server's icons. */
    static Fm_CreateCategoryDialog openDialog(Intent intent) {
        Fm_CreateCategoryDialog dialog = Robolectric.buildActivity(Fm_CreateCategoryDialog.class, intent).setup().get();
        // The loading overlay going away is the sign that the server's icons have arrived.
        AppTestSupport.waitUntil(() -> dialog.findViewById(R.id.rlLoading).getVisibility() != View.VISIBLE, WAIT_MS);
        return dialog;
    }

    @Test
    public void pickingACategoryReturnsIt() {
        FM_CategoryActivity categories = openCategories("cost");
        RecyclerView rv = categories.findViewById(R.id.rvCategory);
        // The cost list shows two rows; the one at position 1 is picked.
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, 1).findViewById(R.id.llItem).performClick();

        // Picking finishes the screen with a result intent that carries the picked category's id
        // (4 here) and its title.
        assertTrue(categories.isFinishing());
        Intent result = shadowOf(categories).getResultIntent();
        assertEquals(4, result.getIntExtra("id", 0));
        assertEquals("حمل و نقل", result.getStringExtra("title"));
    }

    @Test
    public void createWithAnIconThenEditAndDeleteTheUsersOwn() {
        FM_CategoryActivity categories = openCategories("income");
        RecyclerView rv = categories.findViewById(R.id.rvCategory);
        // Row 0 of the income list is not the user's own, so its edit icon is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ivEdit).getVisibility());

        categories.findViewById(R.id.tvAdd).performClick();
        Intent addIntent = AppTestSupport.started(categories, Fm_CreateCategoryDialog.class);
        Fm_CreateCategoryDialog add = openDialog(addIntent);
        ((EditText) add.findViewById(R.id.edtCategory)).setText("پاداش");
        add.findViewById(R.id.tvSubmit).performClick();
        // A title without an icon is rejected with a toast, and nothing is sent to the server.
        assertEquals("انتخاب عنوان و آیکون الزامیست", ShadowToast.getTextOfLatestToast());

        // The icon comes from the popup of the server's icons: the fifth is the gift.
        add.findViewById(R.id.ivIcon).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView icons = popup.getContentView().findViewById(R.id.rvList);
        // The popup lists all 5 server icons; position 4 is the fifth, which is stored as icon_id
        // 5.
        assertEquals(5, icons.getAdapter().getItemCount());
        row(icons, 4).findViewById(R.id.ivIcon).performClick();
        add.findViewById(R.id.tvSubmit).performClick();
        // Submitting is asynchronous, so the test waits for the dialog to finish before reading
        // the server state.
        AppTestSupport.waitUntil(add::isFinishing, WAIT_MS);
        JsonObject created = stored("پاداش");
        assertEquals(5, created.get("icon_id").getAsInt());
        assertEquals("income", created.get("type").getAsString());

        // Any RESULT_OK reloads the list, which now holds the user's own category, editable.
        shadowOf(categories).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The income list grows from 2 rows to 3, and the new category sits at position 2.
        AppTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3, WAIT_MS);
        View own = row(rv, 2);
        assertEquals("پاداش", ((TextView) own.findViewById(R.id.tvCategory)).getText().toString());

        own.findViewById(R.id.ivEdit).performClick();
        Intent editIntent = AppTestSupport.started(categories, Fm_CreateCategoryDialog.class);
        Fm_CreateCategoryDialog edit = openDialog(editIntent);
        EditText title = edit.findViewById(R.id.edtCategory);
        // The edit dialog opens already filled with the category's current title.
        assertEquals("پاداش", title.getText().toString());
        title.setText("پاداش سالانه");
        edit.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(edit::isFinishing, WAIT_MS);
        // Only the title changed, so the icon chosen at creation (5) is kept.
        assertEquals(5, stored("پاداش سالانه").get("icon_id").getAsInt());

        row(rv, 2).findViewById(R.id.ivDelete).performClick();
        // Deleting asks for confirmation first; the dialog's OK button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2, WAIT_MS);
        assertEquals(null, stored("پاداش سالانه"));
        JsonArray all = server.state.getAsJsonArray("fm_categories");
        // The server keeps 4 categories in all, more than the 2 income rows left, so the stored
        // list also holds categories this list does not show.
        assertEquals(4, all.size());
    }
}
