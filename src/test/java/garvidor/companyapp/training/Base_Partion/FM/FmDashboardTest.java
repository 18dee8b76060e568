/*
 * End-to-end Robolectric tests of the finance dashboard, from the main screen's button through
 * charts, lists and the add, edit and date-range screens, against an ApiServer whose state each
 * test seeds. setUp signs in a user whose uuid owns the seeded profile and transactions.
 * tapDashboardButton finds the button by its title on the main screen, and openHome waits until
 * the dashboard's first fetch has drawn its chart. chartData reads the chart library's private
 * data by reflection, and lineSet, lastPoint and pieSet check numbers through it. The tests cover
 * an incomplete profile, refreshes after add, delete and edit, server failures before and after
 * the screen closes, and a custom date range.
 */
package garvidor.companyapp.training.Base_Partion.FM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.home.dialog.Fm_DatePickerDialog;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjCost;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** The finance dashboard and recording income and cost, from Splash against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FmDashboardTest {
    /**
     * Upper bound, 15 seconds, for every waitUntil on work that goes through the server.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;
    /**
     * The signed-in user's record; its uuid keys the profile and marks which transactions are the
     * user's own.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9120000077");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---------------------------------------------------------------- helpers

    /** Splash → Act_Main, then a tap on the dashboard button with this title; returns the started screen's intent. */
    static Intent tapDashboardButton(String title) {
        Intent mainIntent = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        assertEquals(Act_Main.class.getName(), mainIntent.getComponent().getClassName());
        Act_Main main = Robolectric.buildActivity(Act_Main.class, mainIntent).setup().get();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        // A one-element array, because the lambda can't assign a local variable but can fill an
        // array slot.
        View[] found = new View[1];
        AppTestSupport.waitUntil(() -> {
            RecyclerView.Adapter<?> adapter = buttons.getAdapter();
            // A missing adapter ends the loop at once, so the poll keeps returning false until the
            // list is attached.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Rows not yet laid out have no holder and are skipped until a later poll.
                RecyclerView.ViewHolder holder = buttons.findViewHolderForAdapterPosition(i);
                if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.tvTitle))
                        .getText().toString())) {
                    found[0] = holder.itemView.findViewById(R.id.llOnClick);
                    return true;
                }
            }
            return false;
        }, WAIT_MS);
        found[0].performClick();
        return AppTestSupport.started(main, FM_HomeActivity.class);
    }

    /** Gives the user a complete finance profile in the server's state. */
    void completeProfile() {
        // Without this profile the dashboard sends the user to the profile screen, as the first
        // test shows. It is stored under the user's uuid in fm_profiles.
        JsonObject p = new JsonObject();
        p.addProperty("first_name", "سارا");
        p.addProperty("last_name", "رضایی");
        p.addProperty("gender", "2");
        p.addProperty("lives_outside_iran", "0");
        p.addProperty("city_id", "11");
        p.addProperty("province_id", "1");
        // Dates are unpadded year-month-day, the same form the transaction helper uses for
        // date_carbon.
        p.addProperty("birthdate", "1990-5-1");
        p.addProperty("emp_status", "employee");
        p.addProperty("emp_duration", "1_5");
        p.addProperty("avg_income", "20");
        server.state.getAsJsonObject("fm_profiles").add(user.get("uuid").getAsString(), p);
    }

    /** Stores a transaction of a user in the server's state (category: one of the common ones). */
    void transaction(String uuid, String type, int categoryId, String title, long amount, LocalDate date) {
        // Appends straight to the server's state. The id is the array size plus 100, so the first
        // seeded row gets 100 and the next 101, and ids stay unique while the array only grows.
        JsonArray all = server.state.getAsJsonArray("fm_transactions");
        JsonObject t = new JsonObject();
        t.addProperty("id", all.size() + 100);
        t.addProperty("user_uuid", uuid);
        t.addProperty("type", type);
        t.addProperty("category_id", categoryId);
        t.addProperty("category_title", title);
        t.addProperty("amount", String.valueOf(amount));
        // The date is built unpadded, for example 2024-3-25, which is the same form the save check
        // at the end of the add flow compares against.
        t.addProperty("date_carbon", date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth());
        t.addProperty("date", "");
        JsonObject icon = new JsonObject();
        icon.addProperty("icon_id", 1);
        icon.addProperty("icon_path", "fm/icons/salary.png");
        // Each transaction gets the same fixed icon object, since only the category ids and titles
        // matter to the checks.
        t.add("category_icon", icon);
        all.add(t);
    }

    static FM_HomeActivity openHome(Intent intent) {
        // Waits for three things together: the income list's adapter, a first line data set, and
        // the chart's legend being turned off. Only then are the chart's values read.
        FM_HomeActivity home = Robolectric.buildActivity(FM_HomeActivity.class, intent).setup().get();
        RecyclerView rvIncome = home.findViewById(R.id.rvIncome);
        LineChart chart = home.findViewById(R.id.chart);
        AppTestSupport.waitUntil(() -> rvIncome.getAdapter() != null && lineSet(chart, 0) != null
                && !chart.getLegend().isEnabled(), WAIT_MS);
        return home;
    }

    /** The chart's data as last set (the chart library keeps it private here). */
    static Object chartData(View chart) {
        try {
            java.lang.reflect.Field field = chart.getClass().getDeclaredField("data");
            field.setAccessible(true);
            return field.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The index-th line (0 benefit, 1 income, 2 cost), or null before any data. */
    static LineDataSet lineSet(LineChart chart, int index) {
        LineData data = (LineData) chartData(chart);
        // Returns null while the chart has no data yet, which openHome's wait relies on.
        return data == null ? null : (LineDataSet) data.getDataSets().get(index);
    }

    static PieDataSet pieSet(PieChart chart) {
        return ((PieData) chartData(chart)).getDataSet();
    }

    /** The last point of the index-th line: 0 benefit, 1 income, 2 cost. */
    static float lastPoint(LineChart chart, int set) {
        LineDataSet data = lineSet(chart, set);
        // The last entry is the newest period on the line, which is the current month in the
        // default range.
        return data.getEntryForIndex(data.getEntryCount() - 1).getY();
    }

    static String rowText(RecyclerView rv, int position) {
        // Same forced layout as the category test, at 4000 px height, so that the holder at the
        // position exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvText))
                .getText().toString();
    }

    /**
     * Collects buttons depth-first in view-tree order, so index 0 is the first Button found under
     * the dialog's decor view.
     */
    static Button dialogButton(Dialog dialog, int index) {
        java.util.List<Button> buttons = new java.util.ArrayList<>();
        collectButtons(dialog.getWindow().getDecorView(), buttons);
        return buttons.get(index);
    }

    private static void collectButtons(View v, java.util.List<Button> out) {
        // A Button is added and not searched further, and only ViewGroups are descended into.
        if (v instanceof Button) {
            out.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectButtons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void dashboardSendsAnIncompleteProfileToTheProfileScreen() {
        Intent homeIntent = tapDashboardButton("مدیریت مالی");
        assertEquals(FM_HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        FM_HomeActivity home = Robolectric.buildActivity(FM_HomeActivity.class, homeIntent).setup().get();

        // An incomplete profile makes the dashboard start the profile screen and finish itself.
        assertNotNull(AppTestSupport.started(home, FM_ProfileActivity.class));
        assertTrue(home.isFinishing());
    }

    @Test
    public void dashboardDrawsTheUsersOwnTransactionsAndRefreshesWhenOneIsAdded() {
        completeProfile();
        String uuid = user.get("uuid").getAsString();
        LocalDate today = LocalDate.now();
        transaction(uuid, "income", 1, "حقوق", 3000000, today);
        transaction(uuid, "income", 2, "اجاره دریافتی", 1000000, today);
        // Another user's cost must be left out of this user's dashboard.
        transaction("someone-else", "cost", 3, "خوراک", 999, today);
        // This cost falls on the first day of the month two months back, outside the current
        // month, so the current month's cost is 0.
        transaction(uuid, "cost", 3, "خوراک", 500000, today.withDayOfMonth(1).minusMonths(2));

        FM_HomeActivity home = openHome(tapDashboardButton("مدیریت مالی"));
        LineChart chart = home.findViewById(R.id.chart);
        RecyclerView rvIncome = home.findViewById(R.id.rvIncome);
        RecyclerView rvCost = home.findViewById(R.id.rvCost);

        // This month: income 4,000,000 in two categories (75% and 25%); no cost of the user's own.
        assertEquals(4000000f, lastPoint(chart, 1), 0.5f);
        assertEquals(0f, lastPoint(chart, 2), 0.5f);
        assertEquals(4000000f, lastPoint(chart, 0), 0.5f);
        assertEquals(2, rvIncome.getAdapter().getItemCount());
        assertEquals("حقوق", rowText(rvIncome, 0));
        PieChart incomePie = home.findViewById(R.id.pieChartIncome);
        // The first slice is 3,000,000 / 4,000,000 = 75%.
        assertEquals(75f, pieSet(incomePie).getEntryForIndex(0).getValue(), 0.01f);
        // With no cost, the list shows a single placeholder row.
        assertEquals(1, rvCost.getAdapter().getItemCount());
        assertEquals("هزینه ای وجود ندارد", rowText(rvCost, 0));
        // Each pie starts with its line's colour: income green, cost red (the colour arrays' names
        // are crossed, the colours are not).
        assertEquals(lineSet(chart, 1).getColor(), pieSet(incomePie).getColor(0));
        PieChart costPie = home.findViewById(R.id.pieChartCost);
        assertEquals(ObjCost.INCOME_COLORS[0], pieSet(costPie).getColor(0));
        assertEquals(lineSet(chart, 2).getColor(), ObjCost.INCOME_COLORS[0]);

        // Record a cost of 1,250,000 for today through the app.
        home.findViewById(R.id.rlCost).performClick();
        Intent addIntent = AppTestSupport.started(home, FM_AddTransactionActivity.class);
        // The cost button opens the add screen with type "cost".
        assertEquals("cost", addIntent.getStringExtra("type"));
        FM_AddTransactionActivity add = Robolectric.buildActivity(FM_AddTransactionActivity.class, addIntent)
                .setup().get();

        add.findViewById(R.id.tvCategory).performClick();
        Intent categoryIntent = AppTestSupport.started(add, FM_CategoryActivity.class);
        FM_CategoryActivity categories = Robolectric.buildActivity(FM_CategoryActivity.class, categoryIntent)
                .setup().get();
        RecyclerView rvCategory = categories.findViewById(R.id.rvCategory);
        // Waits until both category rows are laid out as child views, then picks the first.
        AppTestSupport.waitUntil(() -> rvCategory.getAdapter() != null && rvCategory.getChildCount() == 2, WAIT_MS);
        rvCategory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem).performClick();
        assertTrue(categories.isFinishing());
        // The picked category is forwarded by hand, as in the category tests.
        shadowOf(add).receiveResult(categoryIntent, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("خوراک", ((TextView) add.findViewById(R.id.tvCategory)).getText().toString());

        add.findViewById(R.id.tvDate).performClick();
        // The first button of the date dialog is pressed; the saved date is checked below to be
        // today.
        dialogButton(ShadowDialog.getLatestDialog(), 0).performClick();
        ((EditText) add.findViewById(R.id.edtPrice)).setText("1250000");
        // The amount field shows thousands separators as it is typed, but the server receives the
        // plain digits.
        assertEquals("1,250,000", ((EditText) add.findViewById(R.id.edtPrice)).getText().toString());
        add.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(add::isFinishing, WAIT_MS);

        // Index 4 is the first entry after the four transactions seeded above.
        JsonObject saved = server.state.getAsJsonArray("fm_transactions").get(4).getAsJsonObject();
        assertEquals("1250000", saved.get("amount").getAsString());
        assertEquals(3, saved.get("category_id").getAsInt());
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(),
                saved.get("date_carbon").getAsString());

        // The dashboard has fetched again: the cost line and pie now hold the new cost.
        AppTestSupport.waitUntil(() -> lastPoint(chart, 2) > 0 && rvCost.getAdapter().getItemCount() == 1
                && "خوراک".equals(rowText(rvCost, 0)), WAIT_MS);
        assertEquals(1250000f, lastPoint(chart, 2), 0.5f);
        // 4,000,000 - 1,250,000 = 2,750,000.
        assertEquals(2750000f, lastPoint(chart, 0), 0.5f);
        // The pie endpoint has been called twice: once on the first load and once for the refresh.
        assertEquals(2, server.requests("fm/charts/pie"));
    }

    @Test
    public void deletingOrEditingATransactionRedrawsTheDashboard() {
        completeProfile();
        String uuid = user.get("uuid").getAsString();
        transaction(uuid, "income", 1, "حقوق", 3000000, LocalDate.now());
        transaction(uuid, "income", 2, "اجاره دریافتی", 1000000, LocalDate.now());
        FM_HomeActivity home = openHome(tapDashboardButton("مدیریت مالی"));
        LineChart chart = home.findViewById(R.id.chart);
        assertEquals(4000000f, lastPoint(chart, 1), 0.5f);
        home.findViewById(R.id.rlIncome).performClick();
        Intent addIntent = AppTestSupport.started(home, FM_AddTransactionActivity.class);
        FM_AddTransactionActivity add = Robolectric.buildActivity(FM_AddTransactionActivity.class, addIntent).setup().get();
        RecyclerView rvList = add.findViewById(R.id.rvList);
        // Both of today's incomes are listed on the income add screen.
        AppTestSupport.waitUntil(() -> rvList.getAdapter() != null && rvList.getAdapter().getItemCount() == 2, WAIT_MS);

        // The newest (1,000,000) is deleted: the month's income falls to 3,000,000.
        FmTransactionTest.row(rvList, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // The dashboard redraws while the add screen is still open.
        AppTestSupport.waitUntil(() -> lastPoint(chart, 1) == 3000000f, WAIT_MS);

        // The other is edited to 2,500,000, and so is the income.
        FmTransactionTest.row(rvList, 0).findViewById(R.id.ivEdit).performClick();
        Intent editIntent = AppTestSupport.started(add, Fm_EditTrDialog.class);
        Fm_EditTrDialog edit = Robolectric.buildActivity(Fm_EditTrDialog.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.edtPrice)).setText("2500000");
        edit.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(edit::isFinishing, WAIT_MS);
        // The edit dialog's result goes back to the add screen, and the dashboard then shows the
        // new 2,500,000.
        shadowOf(add).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        AppTestSupport.waitUntil(() -> lastPoint(chart, 1) == 2500000f, WAIT_MS);
    }

    @Test
    public void aFailedChartShowsTheServersMessage() {
        completeProfile();
        JsonObject failures = new JsonObject();
        // Makes ApiServer answer the line-chart path with HTTP 500.
        failures.addProperty("fm/charts/line", 500);
        server.state.add("failures", failures);
        FM_HomeActivity home = Robolectric.buildActivity(FM_HomeActivity.class, tapDashboardButton("مدیریت مالی")).setup().get();
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0, WAIT_MS);
        // The toast shows the message for a server error.
        assertEquals("خطا در سرور؛ کمی بعد دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChartThatFailsAfterTheDashboardIsClosedShowsNothing() throws InterruptedException {
        completeProfile();
        JsonObject failures = new JsonObject();
        failures.addProperty("fm/charts/line", 500);
        server.state.add("failures", failures);
        Intent homeIntent = tapDashboardButton("مدیریت مالی");
        // Toasts counted before the dashboard opens, so any new toast shows up as a difference.
        int shown = ShadowToast.shownToastCount();
        // The stand-in answers while holding its own lock, so the chart's answer waits until the
        // screen is gone.
        synchronized (server) {
            Robolectric.buildActivity(FM_HomeActivity.class, homeIntent).setup().destroy();
        }
        // The sleep lets the held answer arrive, and idling the main looper runs anything it
        // posted. An unchanged toast count means the closed screen showed nothing.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void customRangeFromThePickerDrawsThatRangeOnly() {
        completeProfile();
        String uuid = user.get("uuid").getAsString();
        // One income in March 2024 and one today; the chosen range must keep only the first.
        transaction(uuid, "income", 1, "حقوق", 1000, LocalDate.of(2024, 3, 25));
        transaction(uuid, "income", 1, "حقوق", 9000, LocalDate.now());
        FM_HomeActivity home = openHome(tapDashboardButton("مدیریت مالی"));
        LineChart chart = home.findViewById(R.id.chart);

        home.findViewById(R.id.tvFromTo).performClick();
        Intent pickIntent = AppTestSupport.started(home, Fm_DatePickerDialog.class);
        Fm_DatePickerDialog empty = Robolectric.buildActivity(Fm_DatePickerDialog.class, pickIntent).setup().get();
        // With no start or end extras, submitting shows a toast.
        empty.findViewById(R.id.tvSubmit).performClick();
        assertEquals("تاریخ شروع و پایان رو وارد نمایید", ShadowToast.getTextOfLatestToast());

        Fm_DatePickerDialog reversed = Robolectric.buildActivity(Fm_DatePickerDialog.class,
                new Intent(pickIntent).putExtra("start", "2024-3-31").putExtra("end", "2024-3-1")).setup().get();
        reversed.findViewById(R.id.tvSubmit).performClick();
        assertEquals("تاریخ شروع بزرگتر از تاریخ پایان می باشد", ShadowToast.getTextOfLatestToast());
        assertFalse(reversed.isFinishing());

        Fm_DatePickerDialog picked = Robolectric.buildActivity(Fm_DatePickerDialog.class,
                new Intent(pickIntent).putExtra("start", "2024-3-1").putExtra("end", "2024-3-31")).setup().get();
        picked.findViewById(R.id.tvSubmit).performClick();
        assertTrue(picked.isFinishing());
        shadowOf(home).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picked).getResultIntent());
        // Only March 2024's income is drawn, as one month.
        AppTestSupport.waitUntil(() -> server.requests("fm/charts/line") == 2 && lastPoint(chart, 1) == 1000f, WAIT_MS);
        assertEquals(1, lineSet(chart, 1).getEntryCount());
        // The label shows the range as the Solar Hijri dates of 2024-3-1 and 2024-3-31.
        assertEquals("از : 1402/12/11 تا 1403/1/12", ((TextView) home.findViewById(R.id.tvFromTo)).getText().toString());
    }
}
