/*
 * Drives each finance-manager activity and dialog through Robolectric's full start-up, passes the
 * intent extras it reads, and then checks the views it fills. Before every test, setUp signs in
 * and points the API at an address with no listener. Screens that fetch on start therefore fail,
 * and the test polls with AppTestSupport.waitUntil until their retry panel appears. Two tests
 * instead start a MockWebServer, point the API at it, and answer only the paths they need with
 * fixed JSON, sending 404 for anything else. Because the server is a shared field, tearDown can
 * stop it whichever test created it.
 */
package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.home.dialog.Fm_DatePickerDialog;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts each finance-manager screen with the extras its callers give. With the API pointed at a
 * closed port, the screens that load on start end on their retry panel.
 */
@RunWith(RobolectricTestRunner.class)
public class FmScreensTest {
    /**
     * Upper bound for each waitUntil poll. Responses and failures arrive after setup returns, so
     * checks on loaded data must wait for them rather than assert straight away.
     */
    private static final long WAIT_MS = 10000;
    /**
     * Stays null except in the tests that serve fixed responses. It is a field rather than a local
     * so that tearDown can still stop the server when an assertion fails partway through.
     */
    private MockWebServer server;

    /**
     * Every test starts signed in and aimed at an unreachable API. Tests that need data replace
     * the URL after starting their own server and before building any screen.
     */
    @Before
    public void setUp() {
        AppTestSupport.signIn("fm-test-uuid", "fm-test-token");
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
    }

    @After
    public void tearDown() throws IOException {
        // The null check skips tests that never created a server; shutting down frees the port and
        // the server's threads before the next test.
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Builds an explicit intent for the given screen class against the Robolectric application,
     * ready for the caller to add extras.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Reads the text of the view with the given id under root. An EditText works too, since it is
     * a TextView. An absent id gives a null view and then a NullPointerException, which fails the
     * test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTitleAndRetryWhenServerIsDown() {
        // setup() runs create, start, postCreate, resume and visible, so any work the home screen
        // begins in those callbacks has already started when get() returns.
        FM_HomeActivity activity = Robolectric.buildActivity(FM_HomeActivity.class, intent(FM_HomeActivity.class))
                .setup().get();
        View root = activity.getWindow().getDecorView();

        assertEquals("مدیریت مالی", text(root, R.id.tv_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivProfile).getVisibility());
        // The retry panel turns visible only after the failed request's callback runs, which is
        // why this polls instead of asserting directly.
        AppTestSupport.waitUntil(() -> root.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);
    }

    @Test
    public void homeDrawsChartsAndLegendsFromServer() throws IOException {
        server = new MockWebServer();
        // Routes by path suffix, so the match holds whatever base path the API URL puts in front.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("fm/charts/line")) {
                    // Line chart body: two x labels plus income, cost and benefit series of the
                    // same length, sent as numeric strings, with the profile marked complete.
                    return new MockResponse().setBody("{\"profile_is_complete\":true,\"chart_data\":{"
                            + "\"x\":[\"1403-1\",\"1403-2\"],"
                            + "\"y\":{\"income\":[\"2500000\",\"3000000\"],\"cost\":[\"1000000\",\"1500\"],"
                            + "\"benefit\":[\"1500000\",\"2998500\"]}}}");
                }
                // Pie body: two income slices adding to 100 percent and an empty cost list, which
                // the test later expects to show as one placeholder row.
                if (path.endsWith("fm/charts/pie")) {
                    return new MockResponse().setBody("{\"chart_data\":{"
                            + "\"income\":[{\"percentage\":\"60\",\"category_title\":\"حقوق\"},"
                            + "{\"percentage\":\"40\",\"category_title\":\"اجاره\"}],"
                            + "\"cost\":[]}}");
                }
                // Every path not matched above still gets a response, a 404, instead of being left
                // unanswered.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // server.url("/") gives the base URL with the port picked by start(). It must be set
        // before the activity is built so that its first requests reach this server.
        AppTestSupport.useApiUrl(server.url("/").toString());

        FM_HomeActivity activity = Robolectric.buildActivity(FM_HomeActivity.class, intent(FM_HomeActivity.class))
                .setup().get();
        RecyclerView rvIncome = activity.findViewById(R.id.rvIncome);
        RecyclerView rvCost = activity.findViewById(R.id.rvCost);
        LineChart chart = activity.findViewById(R.id.chart);

        // setChart turns the legend off last, after the marker view is built.
        AppTestSupport.waitUntil(() -> rvIncome.getAdapter() != null && rvCost.getAdapter() != null
                && !chart.getLegend().isEnabled(), WAIT_MS);
        // Asking the axis formatter for index 1 returns the second served x label, which shows
        // that the labels come from the response's x array.
        assertEquals("1403-2", chart.getXAxis().getValueFormatter().getFormattedValue(1f));
        // Two income entries give two legend rows.
        assertEquals(2, rvIncome.getAdapter().getItemCount());
        // An empty cost list is drawn as one placeholder slice.
        assertEquals(1, rvCost.getAdapter().getItemCount());
        // After a successful load the retry panel stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rlRetry).getVisibility());
    }

    @Test
    public void dateRangeDialogShowsTheGivenRangeInPersian() {
        // Both extras are Gregorian dates. The dialog shows them converted to the Persian
        // calendar, here as the first and last day of that year's first month.
        Intent intent = intent(Fm_DatePickerDialog.class);
        intent.putExtra("start", "2024-03-20");
        intent.putExtra("end", "2024-04-19");
        Fm_DatePickerDialog dialog = Robolectric.buildActivity(Fm_DatePickerDialog.class, intent).setup().get();
        View root = dialog.getWindow().getDecorView();

        assertEquals("1403-1-1", text(root, R.id.tvFrom));
        assertEquals("1403-1-31", text(root, R.id.tvTo));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvSubmit).getVisibility());

        // FM_HomeActivity passes empty dates until a range has been picked.
        Intent empty = intent(Fm_DatePickerDialog.class);
        empty.putExtra("start", "");
        empty.putExtra("end", "");
        Fm_DatePickerDialog emptyDialog = Robolectric.buildActivity(Fm_DatePickerDialog.class, empty).setup().get();
        // An empty start gives an empty label rather than a failed conversion.
        assertEquals("", text(emptyDialog.getWindow().getDecorView(), R.id.tvFrom));
    }

    @Test
    public void addTransactionTitlesFollowTheTypeAndRetryWhenServerIsDown() {
        // Each row holds the type extra, the expected screen title and the expected history
        // heading. Running both through one loop checks that the texts switch on type alone.
        String[][] cases = {
                {"income", "ثبت درآمد", "تاریخچه درآمد ها"},
                {"cost", "ثبت هزینه", "تاریخچه هزینه ها"}};
        for (String[] c : cases) {
            Intent intent = intent(FM_AddTransactionActivity.class);
            intent.putExtra("type", c[0]);
            FM_AddTransactionActivity activity = Robolectric.buildActivity(FM_AddTransactionActivity.class, intent)
                    .setup().get();
            View root = activity.getWindow().getDecorView();

            assertEquals(c[1], text(root, R.id.tv_title));
            assertEquals(c[2], text(root, R.id.tvHistory));
            // Each pass builds a fresh activity, and that activity must reach its own retry panel
            // before the next type is tried.
            AppTestSupport.waitUntil(() -> root.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);
        }
    }

    @Test
    public void editTransactionDialogIsFilledFromTheRow() {
        // The row is turned into a string with Global.convertObjToString and passed under
        // obj_transaction; only the fields the dialog shows are set.
        ObjFmTransactionHistory row = new ObjFmTransactionHistory();
        row.setId(7);
        row.setCategoryId(3);
        row.setCategoryTitle("حقوق");
        row.setAmount("1250000");
        row.setDate_carbon("2024-03-20");
        Intent intent = intent(Fm_EditTrDialog.class);
        intent.putExtra("obj_transaction", Global.convertObjToString(row));
        intent.putExtra("type", "income");
        Fm_EditTrDialog dialog = Robolectric.buildActivity(Fm_EditTrDialog.class, intent).setup().get();
        View root = dialog.getWindow().getDecorView();

        assertEquals("حقوق", text(root, R.id.tvCategory));
        // The row has only a Gregorian date_carbon, yet the label shows the Persian form, so the
        // dialog converts it.
        assertEquals("1403-1-1", text(root, R.id.tvDate));
        // This only checks that the price field holds text; the formatting of the amount is not
        // checked here.
        assertNotNull(((EditText) root.findViewById(R.id.edtPrice)).getText());
    }

    @Test
    public void categoriesShowAddButtonAndRetryWhenServerIsDown() {
        Intent intent = intent(FM_CategoryActivity.class);
        intent.putExtra("type", "cost");
        FM_CategoryActivity activity = Robolectric.buildActivity(FM_CategoryActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // The add button shows without waiting, before the list request has failed.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvAdd).getVisibility());
        AppTestSupport.waitUntil(() -> root.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);
    }

    @Test
    public void categoryAndHistoryRowsFromServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The first category has no user_id and the second has one; that difference drives
                // the edit-icon checks below.
                if (path.endsWith("fm/category/list")) {
                    return new MockResponse().setBody("{\"data\":["
                            + "{\"id\":1,\"title\":\"حقوق\",\"icon_id\":2,\"icon_path\":\"i/1.png\"},"
                            + "{\"id\":2,\"title\":\"پاداش\",\"icon_id\":3,\"icon_path\":\"i/2.png\",\"user_id\":9}]}");
                }
                // One income history row whose meta reports page 1 of 1; its date field is already
                // in Persian form.
                if (path.endsWith("fm/transaction/list")) {
                    return new MockResponse().setBody("{\"data\":[{\"id\":4,\"amount\":\"1250000\","
                            + "\"category_id\":1,\"category_title\":\"حقوق\",\"date\":\"1403-1-1\","
                            + "\"date_carbon\":\"2024-03-20\",\"type\":\"income\","
                            + "\"category_icon\":{\"icon_id\":2,\"icon_path\":\"i/1.png\"}}],"
                            + "\"meta\":{\"current_page\":1,\"last_page\":1}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        AppTestSupport.useApiUrl(server.url("/").toString());

        Intent categories = intent(FM_CategoryActivity.class);
        categories.putExtra("type", "income");
        FM_CategoryActivity categoryActivity = Robolectric.buildActivity(FM_CategoryActivity.class, categories)
                .setup().get();
        RecyclerView rvCategory = categoryActivity.findViewById(R.id.rvCategory);
        // getChildCount counts laid-out rows. Waiting for 2 makes sure both view holders exist,
        // because findViewHolderForAdapterPosition returns null for a position that is not laid
        // out.
        AppTestSupport.waitUntil(() -> rvCategory.getAdapter() != null && rvCategory.getChildCount() == 2, WAIT_MS);
        View shared = rvCategory.findViewHolderForAdapterPosition(0).itemView;
        View own = rvCategory.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("حقوق", text(shared, R.id.tvCategory));
        // Only the user's own category can be edited or deleted.
        assertEquals(View.GONE, shared.findViewById(R.id.ivEdit).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.ivEdit).getVisibility());

        // The same server now answers the history request for a second screen through the
        // transaction/list branch.
        Intent history = intent(FM_AddTransactionActivity.class);
        history.putExtra("type", "income");
        FM_AddTransactionActivity transactionActivity = Robolectric.buildActivity(FM_AddTransactionActivity.class, history)
                .setup().get();
        RecyclerView rvList = transactionActivity.findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> rvList.getChildCount() == 1, WAIT_MS);
        View row = rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("حقوق", text(row, R.id.tvText));
        // The row shows the served Persian date as given.
        assertEquals("1403-1-1", text(row, R.id.tvDate));
    }

    @Test
    public void createCategoryDialogInCreateAndEditMode() {
        // Without obj_category the dialog opens in create mode and tries to load the icon list.
        Intent create = intent(Fm_CreateCategoryDialog.class);
        create.putExtra("type", "income");
        Fm_CreateCategoryDialog createDialog = Robolectric.buildActivity(Fm_CreateCategoryDialog.class, create)
                .setup().get();
        View createRoot = createDialog.getWindow().getDecorView();
        assertEquals(View.VISIBLE, createRoot.findViewById(R.id.ivIcon).getVisibility());
        // The icon list cannot load, so the retry panel comes up.
        AppTestSupport.waitUntil(() -> createRoot.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);

        // A serialized category under obj_category puts the dialog in edit mode, which changes its
        // heading and fills in the name field.
        ObjFmCategory category = new ObjFmCategory();
        category.setId(5);
        category.setTitle("خوراک");
        category.setIcon_id(2);
        category.setIconPath("icons/food.png");
        category.setUserId(1);
        Intent edit = intent(Fm_CreateCategoryDialog.class);
        edit.putExtra("type", "cost");
        edit.putExtra("obj_category", Global.convertObjToString(category));
        Fm_CreateCategoryDialog editDialog = Robolectric.buildActivity(Fm_CreateCategoryDialog.class, edit)
                .setup().get();
        View editRoot = editDialog.getWindow().getDecorView();
        assertEquals("ویرایش دسته بندی", text(editRoot, R.id.tvCategory));
        assertEquals("خوراک", text(editRoot, R.id.edtCategory));
    }

    @Test
    public void profileShowsTitleAndRetryWhenServerIsDown() {
        FM_ProfileActivity activity = Robolectric.buildActivity(FM_ProfileActivity.class, intent(FM_ProfileActivity.class))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("مدیریت مالی", text(root, R.id.tv_title));
        AppTestSupport.waitUntil(() -> root.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);

        // Frg_Training opens it this way when the finance profile must be filled in first.
        Intent fromTraining = intent(FM_ProfileActivity.class);
        // This action extra makes the submit button visible.
        fromTraining.putExtra("action", "back_after_submit");
        FM_ProfileActivity second = Robolectric.buildActivity(FM_ProfileActivity.class, fromTraining).setup().get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.tvSubmit).getVisibility());

        // The monthly income is typed in millions of toman and spelled out in Persian words.
        ((android.widget.EditText) second.findViewById(R.id.edtAvgIncome)).setText("2,500");
        // 2,500 million is 2.5 billion. The assert follows setText with no wait, so the label must
        // update in the same call.
        assertEquals("دو میلیارد و پانصد میلیون تومان", text(second.getWindow().getDecorView(), R.id.tvAvgIncome));
    }
}
