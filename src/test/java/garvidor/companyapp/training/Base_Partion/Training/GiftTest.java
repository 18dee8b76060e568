/*
 * Covers gifting a training against the test server's JSON state: the page's gift button, the
 * add-gift form's local and server checks, and paying for the gift through the online purchase
 * sheet. It also checks that the given-gifts list shows only gifts whose status is paid. Two
 * smaller tests follow. One opens a received-gift dialog and checks that it launches the gift's
 * training. The other builds the gift list with no api_token and checks that the user is signed
 * out once. Screens are chained by taking the last intent an activity started and building the
 * next activity from it.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Dialog_Show_Gift;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J5/J10–J12: gifting a training from its page, paying for it, the list of given gifts, a received gift. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends TrainingTestBase {

    /**
     * Returns the server's gift array, or a new empty array while no gift has been stored. This
     * lets size checks run before the first successful prepare request creates the key. The empty
     * array is not attached to state.
     */
    private JsonArray gifts() {
        return server.state.has("training_gifts") ? server.state.getAsJsonArray("training_gifts") : new JsonArray();
    }

    @Test
    public void aGiftIsCheckedThenPaidOnlineAndListedOnceConfirmed() {
        // The gift row appears only when the training's page data carries show_gift. The flag is
        // set before the page opens so that the first load sees it.
        pageOf("training-2").addProperty("show_gift", true);
        Act_Training_Single page = openTraining("دوره آموزشی 2");
        assertEquals(View.VISIBLE, page.trainFragment.giftLayout.getVisibility());
        page.trainFragment.getView().findViewById(R.id.tv_gift).performClick();
        Intent intent = AppTestSupport.started(page, Act_Gift_Add.class);
        assertEquals("training-2", intent.getStringExtra("product_uuid"));
        Act_Gift_Add gift = Robolectric.buildActivity(Act_Gift_Add.class, intent).setup().get();
        // the referral code is the user's number, as the home's reply gave it
        assertEquals("9121110001", gift.reagentCodeText.getText().toString());
        // Waits for the spinner's selection to move past position 0 before submitting, so the form
        // has a training chosen.
        AppTestSupport.waitUntil(() -> gift.trainSpinner.getSelectedItemPosition() > 0, WAIT_MS);

        // An empty form is refused locally with the enter-name message before any name is typed.
        gift.submitText.performClick();
        assertEquals(gift.getString(R.string.gift_enter_name), ShadowToast.getTextOfLatestToast());
        gift.nameEdit.setText("سارا");
        gift.familyEdit.setText("رضایی");
        // A five-digit mobile passes the local checks, but the server refuses it. The test expects
        // one prepare request, the generic server-failure toast and no stored gift.
        gift.mobileEdit.setText("12345");
        gift.submitText.performClick();
        // The submit button becoming visible again marks the end of the request. Waiting on both
        // the request count and the button keeps the toast check from running while the request is
        // still in flight.
        AppTestSupport.waitUntil(() -> server.requests("gift/prepare") == 1 && gift.submitText.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals(gift.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(0, gifts().size());

        // With a full mobile number the prepare succeeds, and the result layout shows the gift
        // code the server issued.
        gift.mobileEdit.setText("09121234567");
        gift.submitText.performClick();
        AppTestSupport.waitUntil(() -> gift.resultLayout.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals("GIFT-1", gift.giftCodeText.getText().toString());

        // The gift is paid as a purchase: the online sheet, with the receiver's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        // The gift reuses the purchase sheet: type_param marks the payment as a gift, and the
        // receiver's first name travels as an extra.
        Intent pay = AppTestSupport.started(gift, Dialog_Codeoff.class);
        assertEquals("gift", pay.getStringExtra("type_param"));
        assertEquals("سارا", pay.getStringExtra("first_name"));
        Dialog_Codeoff sheet = Robolectric.buildActivity(Dialog_Codeoff.class, pay).setup().get();
        sheet.submitButton.performClick();
        // gateway, from the base class, is given the sheet after submit. The first stored payment
        // is then read back to check what was recorded.
        gateway(sheet);
        // The payment's product is the gift code, not the training uuid. Its amount is the full
        // 200000, and the gift itself stays unpaid because nothing confirms it.
        JsonObject payment = server.state.getAsJsonArray("training_payments").get(0).getAsJsonObject();
        assertEquals("GIFT-1", payment.get("product").getAsString());
        assertEquals(200000, payment.get("amount").getAsLong());
        assertEquals("unpaid", gifts().get(0).getAsJsonObject().get("status").getAsString());

        // Unpaid, it is not listed; once test code confirms it, the list shows it.
        Act_Gift_List list = Robolectric.buildActivity(Act_Gift_List.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Gift_List.class)).setup().get();
        // With its only gift unpaid, the list shows its empty-state text.
        AppTestSupport.waitUntil(() -> list.textNoItem.getVisibility() == View.VISIBLE, WAIT_MS);
        // Changing the status in state is the only confirmation. A freshly built list is needed
        // because the first one has already loaded.
        gifts().get(0).getAsJsonObject().addProperty("status", "paid");
        Act_Gift_List paid = Robolectric.buildActivity(Act_Gift_List.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Gift_List.class)).setup().get();
        RecyclerView rows = paid.recyclerList;
        // The list's adapter is set asynchronously, so it is null-checked before its items are
        // counted.
        AppTestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, WAIT_MS);
        layOut(rows);
        // The row shows first name and family name joined by a space.
        assertEquals("سارا رضایی", ((android.widget.TextView) find(rows, "سارا رضایی")).getText().toString());
    }

    @Test
    public void aReceivedGiftOpensItsTraining() {
        // The dialog takes its body HTML, button label and target uuid from extras; no server call
        // is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dialog_Show_Gift.class)
                .putExtra("value_body", "<p>یک هدیه برای شما</p>")
                .putExtra("value_btn", "مشاهده دوره")
                .putExtra("product_uuid", "training-3");
        Dialog_Show_Gift dialog = Robolectric.buildActivity(Dialog_Show_Gift.class, intent).setup().get();
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals("training-3", AppTestSupport.started(dialog, Act_Training_Single.class).getStringExtra("product_uuid"));
    }

    @Test
    public void anEndedSessionOnTheGiftListSignsOutOnce() {
        // Running the splash through to its next screen sets up a signed-in session. Removing
        // api_token afterwards makes the server refuse the list's request.
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        user.remove("api_token");
        Act_Gift_List list = Robolectric.buildActivity(Act_Gift_List.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Gift_List.class)).setup().get();
        // signedOutOnce is given the list, the server and the count 1 for this screen's sign-out.
        AppTestSupport.signedOutOnce(list, server, 1);
    }
}
