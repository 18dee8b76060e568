/*
 * Checks the wallet charge screen reached from the home drawer. The user record is seeded with a
 * balance and two history rows, the home is started through Splash, and the test waits until the
 * balance is stored in prefs. Then the drawer row is tapped and the charge screen is built from
 * the intent it started. Amounts outside the limits only raise a toast and send no payment
 * request. An amount inside them opens a VIEW intent to the gateway page and creates an unpaid
 * wallet payment on the server, leaving the balance unchanged.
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
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J17: the wallet, from the home drawer: balance, history, and a charge within the home's limits. */
@RunWith(RobolectricTestRunner.class)
public class WalletChargeTest extends TrainingTestBase {

    /**
     * Appends one row to the user's wallet history, creating the array on the first call. The
     * authority comes from the price, so 50000 gives A-50000.
     */
    private void history(String product, String price) {
        if (!user.has("wallet_history")) {
            user.add("wallet_history", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("date", "1403/02/10");
        row.addProperty("product", product);
        row.addProperty("authority", "A-" + price);
        row.addProperty("price", price);
        user.getAsJsonArray("wallet_history").add(row);
    }

    @Test
    public void theWalletShowsBalanceAndHistoryAndChargesOnlyWithinTheLimits() {
        user.addProperty("wallet", "75000");
        history("شارژ کیف پول", "50000");
        history("دوره آموزشی 1", "25000");
        Act_Main main = Robolectric.buildActivity(Act_Main.class,
                AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)).setup().get();
        // Waiting here keeps the later balance check from running before the home's reply has been
        // stored.
        AppTestSupport.waitUntil(() -> "75000".equals(AppTestSupport.prefs().getwallet()), WAIT_MS);
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        // The drawer is laid out 20000 pixels tall so that its charge row is bound before find
        // searches for it.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 20000);
        View row = find(drawer, "شارژ کیف پول");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Act_WalletCharge wallet = Robolectric.buildActivity(Act_WalletCharge.class,
                AppTestSupport.started(main, Act_WalletCharge.class)).setup().get();

        // The stored 75000 is shown grouped by thousands, in Persian digits and followed by the
        // currency word.
        assertEquals("۷۵,۰۰۰ تومان", wallet.walletText.getText().toString());
        AppTestSupport.waitUntil(() -> wallet.recyclerList.getAdapter().getItemCount() == 2, WAIT_MS);

        // Amounts below 10,000 or above 10,000,000 are refused with a toast naming the limit. The
        // latest toast is read after each click.
        wallet.priceInput.setText("5000");
        wallet.submitButton.performClick();
        assertEquals("حداقل مبلغ شارژ 10,000 تومان است", ShadowToast.getTextOfLatestToast());
        wallet.priceInput.setText("20000000");
        wallet.submitButton.performClick();
        assertEquals("حداکثر مبلغ شارژ 10,000,000 تومان است", ShadowToast.getTextOfLatestToast());
        // Neither refused amount reached the server.
        assertEquals(0, server.requests("payment/online"));

        // A charge within the limits opens the gateway; no gateway confirms it, so the balance stays.
        wallet.priceInput.setText("50000");
        wallet.submitButton.performClick();
        Intent gateway = gateway(wallet);
        // The first recorded payment is this charge, since no other payment is made in this test.
        JsonObject payment = server.state.getAsJsonArray("training_payments").get(0).getAsJsonObject();
        // The gateway address is derived from the API URL by replacing api/ with pages/gateway-
        // and adding the payment id, giving an address ending in pages/gateway-pay-1.
        assertEquals(server.apiUrl().replace("api/", "pages/gateway-") + "pay-1", gateway.getDataString());
        assertEquals("wallet", payment.get("product_type").getAsString());
        assertEquals(50000, payment.get("amount").getAsLong());
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals("75000", user.get("wallet").getAsString());
    }
}
