/*
 * Buys trainings through the pay sheet opened from the training page and checks the results in the
 * server's payment records. Online buying uses Dialog_Codeoff, where the server applies a discount
 * code and submit hands off to a gateway page while the payment stays unpaid. Wallet buying uses
 * Dialog_Codeoffe_wallet. It is refused when the wallet is short and otherwise records an unpaid
 * payment. The page reloads on resume only after a purchase is confirmed. In these tests that
 * happens only when the test marks the training bought and calls the sheet's result handler
 * itself.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J4/J5: buying a training through the pay sheet, online (with a discount code) or from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class TrainingBuyTest extends TrainingTestBase {

    /** Taps the page's pay button, then the sheet's online or wallet choice; returns the started sheet's intent. */
    private Intent paySheet(Act_Training_Single page, int choice, Class<?> sheet) {
        // The pay button opens a choice dialog. Clicking the chosen view in the latest dialog
        // starts the sheet activity, whose recorded intent is returned.
        page.trainFragment.getView().findViewById(R.id.tv_payment).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return AppTestSupport.started(page, sheet);
    }

    /**
     * Returns the server's payment array, or a new unattached empty array while no payment has
     * been stored.
     */
    private JsonArray payments() {
        return server.state.has("training_payments") ? server.state.getAsJsonArray("training_payments") : new JsonArray();
    }

    @Test
    public void buyingOnlineOpensTheGatewayAndLeavesTheTrainingUnpaid() {
        Act_Training_Single page = openTraining("دوره آموزشی 2");
        Intent intent = paySheet(page, R.id.tv_pay_online, Dialog_Codeoff.class);
        assertEquals("training-2", intent.getStringExtra("uuid_value"));
        // The full price travels as the string 200000, and the sheet shows it with Persian digits
        // and a thousands separator.
        assertEquals("200000", intent.getStringExtra("price"));
        Dialog_Codeoff sheet = Robolectric.buildActivity(Dialog_Codeoff.class, intent).setup().get();
        assertEquals("۲۰۰,۰۰۰ تومان", sheet.priceText.getText().toString());

        // Code OFF20 brings 200000 down to 160000, a 20 percent cut. The sheet shows the new price
        // once the apply request returns.
        sheet.codeInput.setText("OFF20");
        sheet.applyButton.performClick();
        AppTestSupport.waitUntil(() -> sheet.priceText.getText().toString().equals("۱۶۰,۰۰۰ تومان"), WAIT_MS);

        sheet.submitButton.performClick();
        Intent gateway = gateway(sheet);
        assertTrue(sheet.isFinishing());
        JsonObject payment = payments().get(0).getAsJsonObject();
        // The gateway address is the API base with its api/ segment replaced by pages/gateway-,
        // followed by the payment id pay-1.
        assertEquals(server.apiUrl().replace("api/", "pages/gateway-") + "pay-1", gateway.getDataString());
        assertEquals(160000, payment.get("amount").getAsLong());
        assertEquals("unpaid", payment.get("status").getAsString());

        // Back on the page: nothing confirmed the payment, so the page does not reload.
        int loads = server.requests("training/courses");
        pageController.pause().resume();
        AppTestSupport.waitUntil(() -> true, 300);
        assertEquals(loads, server.requests("training/courses"));
        assertEquals(View.VISIBLE, page.trainFragment.paymentLayout.getVisibility());
    }

    @Test
    public void theSheetSendsOnlyACodeTheServerAccepts() {
        Act_Training_Single page = openDirect("training-2");
        Dialog_Codeoff sheet = Robolectric.buildActivity(Dialog_Codeoff.class,
                paySheet(page, R.id.tv_pay_online, Dialog_Codeoff.class)).setup().get();
        // Applying with an empty field is refused locally with a toast, and no apply request is
        // sent.
        sheet.applyButton.performClick();
        assertEquals("لطفا کد تخفیف را وارد نمایید", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("payment/discount/apply"));

        // A code for another kind of product is refused: the price stays and the payment carries no code.
        server.state.getAsJsonArray("training_discounts").get(0).getAsJsonObject().addProperty("major", "course");
        sheet.codeInput.setText("OFF20");
        sheet.applyButton.performClick();
        AppTestSupport.waitUntil(() -> server.requests("payment/discount/apply") == 1
                && sheet.applyButton.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(sheet.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals("۲۰۰,۰۰۰ تومان", sheet.priceText.getText().toString());
        sheet.submitButton.performClick();
        AppTestSupport.waitUntil(() -> payments().size() == 1, WAIT_MS);
        assertEquals(200000, payments().get(0).getAsJsonObject().get("amount").getAsLong());
    }

    @Test
    public void aWalletPaymentIsRefusedWhenShortAndReloadsThePageOnlyOnceConfirmed() {
        addCourses("training-2", 1);
        Act_Training_Single page = openDirect("training-2");
        Intent intent = paySheet(page, R.id.tv_pay_bag, Dialog_Codeoffe_wallet.class);
        Dialog_Codeoffe_wallet sheet = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, intent).setup().get();
        // The user starts with no wallet balance, shown as zero.
        assertEquals("۰ تومان", sheet.walletText.getText().toString());

        // With an empty wallet the server refuses the payment. The test expects one wallet
        // request, the generic failure toast, no payment, and the sheet still open.
        sheet.submitButton.performClick();
        AppTestSupport.waitUntil(() -> server.requests("payment/wallet") == 1 && sheet.submitButton.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(sheet.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(0, payments().size());
        assertFalse(sheet.isFinishing());

        // With enough in the wallet the payment waits for the billing service; nothing is paid yet.
        user.addProperty("wallet", "500000");
        sheet.submitButton.performClick();
        AppTestSupport.waitUntil(() -> server.requests("payment/wallet") == 2 && sheet.submitButton.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals("پرداخت ثبت شد و پس از تایید انجام می شود", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", payments().get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("500000", user.get("wallet").getAsString());
        assertFalse(AppTestSupport.prefs().getBuycourse());

        // Test code alone confirms it (as the billing service would): the page then reloads and shows it paid.
        markBought("training-2");
        sheet.show_price_wallet(new Ser_Submit_Payment());
        assertTrue(sheet.isFinishing());
        int loads = server.requests("training/courses");
        pageController.pause().resume();
        AppTestSupport.waitUntil(() -> server.requests("training/courses") == loads + 1
                && page.trainFragment.priceText.getText().toString().equals("پرداخت شده"), WAIT_MS);
        assertEquals(View.GONE, page.trainFragment.paymentLayout.getVisibility());
    }

    @Test
    public void aRefusedSessionSignsOutOnce() {
        Act_Training_Single page = openDirect("training-2");
        Dialog_Codeoff sheet = Robolectric.buildActivity(Dialog_Codeoff.class,
                paySheet(page, R.id.tv_pay_online, Dialog_Codeoff.class)).setup().get();
        // The token is removed after the sheet is built, so only the submit request is refused.
        // The sheet finishes, exactly one logout request is sent, prefs show the user signed out,
        // and a sign-out toast appears.
        user.remove("api_token");
        sheet.submitButton.performClick();
        AppTestSupport.waitUntil(() -> sheet.isFinishing(), WAIT_MS);
        AppTestSupport.waitUntil(() -> true, 300);
        assertEquals(1, server.requests("auth/logout"));
        assertFalse(AppTestSupport.prefs().isLoggedIn());
        assertEquals("خارج شدید", ShadowToast.getTextOfLatestToast());
    }
}
