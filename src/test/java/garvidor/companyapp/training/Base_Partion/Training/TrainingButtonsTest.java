/*
 * Checks where each of the training page's secondary buttons leads by clicking it and reading the
 * intent Robolectric recorded. The destinations are the introduce list, the reminder list after a
 * battery-optimisation request, the help popup, users' results, and the second link button's
 * outside page. A second test covers the introduce button's two different refusals, before and
 * after the training is bought. It also checks that a page flagged redirect_finance_profile starts
 * the finance profile and finishes itself on reload.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J6–J11: the training page's other buttons: introduce, reminder, help, users' results, link button 2, the finance gate. */
@RunWith(RobolectricTestRunner.class)
public class TrainingButtonsTest extends TrainingTestBase {

    /**
     * Looks the id up inside the training fragment's own view, so the id must belong to that
     * fragment's layout.
     */
    private static void tap(Act_Training_Single page, int id) {
        page.trainFragment.getView().findViewById(id).performClick();
    }

    @Test
    public void theButtonsOpenTheirScreensWithTheTraining() {
        Act_Training_Single page = openTraining("دوره آموزشی 1");

        tap(page, R.id.tv_add);
        assertEquals("training-1", AppTestSupport.started(page, Act_Introduce_List.class).getStringExtra("product_uuid"));

        // The reminder first asks to be let off battery optimisation, then lists the reminders.
        tap(page, R.id.iv_reminder);
        Intent exemption = null;
        Intent reminders = null;
        // The reminder tap starts two activities. Draining the whole started queue picks out the
        // battery request by its action and the reminder list by its class, in whatever order they
        // were started. Both must be found for the checks below.
        for (Intent next = shadowOf(page).getNextStartedActivity(); next != null; next = shadowOf(page).getNextStartedActivity()) {
            if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(next.getAction())) {
                exemption = next;
            } else if (next.getComponent() != null && next.getComponent().getClassName().equals(Act_ReminderList.class.getName())) {
                reminders = next;
            }
        }
        // The exemption request names this app's package as a package: URI.
        assertEquals("package:" + page.getPackageName(), exemption.getDataString());
        assertEquals("training-1", reminders.getStringExtra("tarin_uuid"));
        assertEquals("دوره آموزشی 1", reminders.getStringExtra("train_name"));

        // The help icon opens the popup with its text passed as an extra.
        tap(page, R.id.ivHelpProgressPercent);
        assertEquals("پیشرفت شما", AppTestSupport.started(page, Dialog_Popup.class).getStringExtra("text"));

        tap(page, R.id.tvForum);
        assertEquals("training-1", AppTestSupport.started(page, Act_UsersResults.class).getStringExtra("product_uuid"));

        // The second link button (action 1) opens its web page outside the app.
        page.trainFragment.linkButton2Text.performClick();
        // gateway, from the base class, returns the intent that leaves the app; its data is the
        // training-specific link from the test data.
        assertEquals("https://example.com/training-1", gateway(page).getDataString());
    }

    @Test
    public void introducingNeedsTheRightAndTheFinanceGateLeavesThePage() {
        // introduce_status 2 in the page data makes the introduce button show a toast instead of
        // opening the list.
        pageOf("training-2").addProperty("introduce_status", 2);
        Act_Training_Single page = openDirect("training-2");
        tap(page, R.id.tv_add);
        assertEquals("\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f",
                ShadowToast.getTextOfLatestToast());
        // After the training is bought and the page reloads, the same button gives a different
        // toast. The refusal therefore depends on both the status and the purchase.
        markBought("training-2");
        reload(page);
        tap(page, R.id.tv_add);
        assertEquals("\u0627\u06cc\u0646 \u062f\u0648\u0631\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",
                ShadowToast.getTextOfLatestToast());

        // The redirect flag takes effect on reload: the page starts the finance profile with the
        // back_after_submit action and finishes.
        pageOf("training-2").addProperty("redirect_finance_profile", true);
        reload(page);
        assertEquals("back_after_submit", AppTestSupport.started(page, FM_ProfileActivity.class).getStringExtra("action"));
        assertTrue(page.isFinishing());
    }
}
