/*
 * Drives FM_AddTransactionActivity, the screen for recording income or cost chosen by its "type"
 * extra. It runs against a per-test ApiServer whose fm_transactions array the tests seed and
 * inspect. The history list under the form arrives in pages: with twelve rows stored, the first
 * request shows ten, and scrolling the NestedScrollView to the bottom asks for the rest. Each row
 * offers delete, which waits for a confirm dialog, and edit, which starts Fm_EditTrDialog for a
 * result. The list shows the new amount once that result is handed back to the screen.
 */
package garvidor.companyapp.training.Base_Partion.FM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** Income and cost: recording checks, the history with paging, delete and edit, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FmTransactionTest {
    private static final long WAIT_MS = 15000;
    private ApiServer server;
    /**
     * Owner written into each seeded transaction, so the list request for this signed-in user
     * returns them.
     */
    private String uuid;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        uuid = AppTestSupport.signInWith(server, "9120000078").get("uuid").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → Act_Main, then the screen the dashboard's income or cost button opens. */
    FM_AddTransactionActivity openAdd(String type) {
        // The splash runs first so the app is signed in; both tests pass "income" as the type.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FM_AddTransactionActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(FM_AddTransactionActivity.class, intent).setup().get();
    }

    /**
     * Appends to server state one income with id n and amount n as a string. Callers add ids 1 to
     * 12 in order, so id 12 sits last in the array. The list shows it first, as the delete step
     * relies on.
     */
    void income(int n, long amount) {
        JsonArray all = server.state.getAsJsonArray("fm_transactions");
        JsonObject t = new JsonObject();
        t.addProperty("id", n);
        t.addProperty("user_uuid", uuid);
        t.addProperty("type", "income");
        t.addProperty("category_id", 1);
        t.addProperty("category_title", "حقوق");
        t.addProperty("amount", String.valueOf(amount));
        t.addProperty("date_carbon", "2024-3-20");
        // Two forms of the date are stored; the list's tvDate shows the "date" value.
        t.addProperty("date", "1403-1-1");
        JsonObject icon = new JsonObject();
        icon.addProperty("icon_id", 1);
        icon.addProperty("icon_path", "fm/icons/salary.png");
        t.add("category_icon", icon);
        all.add(t);
    }

    /**
     * Measures and lays the RecyclerView out in a fixed 1080 by 20000 box so all twelve rows get
     * view holders. findViewHolderForAdapterPosition returns null for a row that has not been laid
     * out, and reading itemView would then throw.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void submitChecksShowOnlyTheirOwnToast() {
        FM_AddTransactionActivity add = openAdd("income");
        // Waits for the first list request, so the submit below is not racing the history load.
        AppTestSupport.waitUntil(() -> server.requests("fm/transaction/list") == 1, WAIT_MS);

        // With no category picked, submit fails at the category check.
        add.findViewById(R.id.tvSubmit).performClick();
        assertEquals("دسته بندی را وارد کنید", ShadowToast.getTextOfLatestToast());
        // Exactly one toast: the failed check raises only its own message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, server.requests("fm/transaction/create"));
    }

    @Test
    public void historyPagesDeleteAfterConfirmingAndEditThroughTheDialog() throws Exception {
        // Twelve incomes with amounts 1,000 to 12,000, two more than fit on the first page.
        for (int i = 1; i <= 12; i++) {
            income(i, i * 1000L);
        }
        FM_AddTransactionActivity add = openAdd("income");
        RecyclerView rvList = add.findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> rvList.getAdapter() != null && rvList.getAdapter().getItemCount() == 10, WAIT_MS);

        // Scrolling to the bottom fetches page 2, whose two rows join the list.
        NestedScrollView nested = add.findViewById(R.id.nested);
        // The scroll listener is a private field of NestedScrollView, read by reflection. Calling
        // it with scrollY 100000, far past the content, acts as a scroll to the bottom.
        java.lang.reflect.Field listener = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        listener.setAccessible(true);
        ((NestedScrollView.OnScrollChangeListener) listener.get(nested)).onScrollChange(nested, 0, 100000, 0, 0);
        AppTestSupport.waitUntil(() -> rvList.getAdapter().getItemCount() == 12, WAIT_MS);
        // A second list request shows the next page was fetched once.
        assertEquals(2, server.requests("fm/transaction/list"));
        // The last row, position 11, is the oldest (id 1), which came with page 2.
        assertEquals("1403-1-1", ((TextView) row(rvList, 11).findViewById(R.id.tvDate)).getText().toString());

        // Delete the newest (id 12) after confirming.
        row(rvList, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppTestSupport.waitUntil(() -> rvList.getAdapter().getItemCount() == 11, WAIT_MS);
        // The server array shrinks from 12 to 11, so the row was deleted on the server as well as
        // in the list.
        assertEquals(11, server.state.getAsJsonArray("fm_transactions").size());

        // Edit the next one (id 11): an empty amount is refused, then 7,500 is saved.
        row(rvList, 0).findViewById(R.id.ivEdit).performClick();
        // The intent the row started for a result carries that transaction. It is used both to
        // build the dialog and, at the end, to route the dialog's result back to add.
        Intent editIntent = AppTestSupport.started(add, Fm_EditTrDialog.class);
        Fm_EditTrDialog edit = Robolectric.buildActivity(Fm_EditTrDialog.class, editIntent).setup().get();
        EditText price = edit.findViewById(R.id.edtPrice);
        price.setText("");
        edit.findViewById(R.id.tvSubmit).performClick();
        assertEquals("مبلغ را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // The empty amount is refused before any edit request is made.
        assertEquals(0, server.requests("fm/transaction/edit"));
        price.setText("7500");
        edit.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(edit::isFinishing, WAIT_MS);
        // With id 12 gone from index 11, id 11 now sits at index 10. Its amount is replaced and
        // its date is left as it was.
        JsonObject saved = server.state.getAsJsonArray("fm_transactions").get(10).getAsJsonObject();
        assertEquals(11, saved.get("id").getAsInt());
        assertEquals("7500", saved.get("amount").getAsString());
        assertEquals("1403-1-1", saved.get("date").getAsString());

        // Handing the dialog's result to add makes the list refresh; the row then shows 7500 with
        // a thousands separator as "7,500".
        shadowOf(add).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        AppTestSupport.waitUntil(() -> ((TextView) row(rvList, 0).findViewById(R.id.tvPrice)).getText().toString()
                .contains("7,500"), WAIT_MS);
        assertFalse(add.isFinishing());
    }
}
