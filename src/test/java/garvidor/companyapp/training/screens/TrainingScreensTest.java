package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts the training pages, the payment dialogs, the wallet, favourites, tutorials and basket
 * screens with the extras their callers give (signed in, API at an unreachable address), and
 * checks one visible thing on each.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingScreensTest {

    @Before
    public void setUp() {
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
        AppTestSupport.signIn("training-test-uuid", "training-test-token");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent payment(Class<?> dialog) {
        // As the training page's payment sheet starts them.
        return intent(dialog)
                .putExtra("uuid_value", "training-uuid")
                .putExtra("price", "150000")
                .putExtra("type_param", "training");
    }

    @Test
    public void trainingPageHostsTrainingAndCommentTabs() {
        Intent intent = intent(Act_Training_Single.class).putExtra("product_uuid", "training-uuid");
        Act_Training_Single page = Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();

        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_train).getVisibility());
        assertEquals(page.getString(R.string.training), text(page, R.id.tv_train));
        assertNotNull(page.trainFragment.getView());
        assertNotNull(page.trainFragment.getView().findViewById(R.id.rvList));
    }

    @Test
    public void percentPageHostsPercentTraining() {
        Intent intent = intent(Act_Training_Single_Percent.class).putExtra("product_uuid", "training-uuid");
        Act_Training_Single_Percent page = Robolectric.buildActivity(Act_Training_Single_Percent.class, intent).setup().get();

        Fragment training = page.trainFragment;
        assertTrue(training instanceof Frg_Training_Percent);
        assertNotNull(training.getView());
        assertNotNull(training.getView().findViewById(R.id.tablayout_frg_train_percent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_comment).getVisibility());
    }

    @Test
    public void paymentDialogsShowPriceAndAskForACode() {
        Dialog_Codeoff online = Robolectric.buildActivity(Dialog_Codeoff.class, payment(Dialog_Codeoff.class)).setup().get();
        assertEquals(online.getString(R.string.payment_online), text(online, R.id.tv_title));
        assertEquals(View.GONE, online.findViewById(R.id.ll_wallet).getVisibility());
        assertTrue(text(online, R.id.tv_price).endsWith("تومان"));
        online.findViewById(R.id.tv_apply).performClick();
        assertEquals("لطفا کد تخفیف را وارد نمایید", ShadowToast.getTextOfLatestToast());

        Dialog_Codeoffe_wallet wallet = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class,
                payment(Dialog_Codeoffe_wallet.class)).setup().get();
        assertEquals(wallet.getString(R.string.payment_wallet), text(wallet, R.id.tv_title));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_wallet).getVisibility());
    }

    @Test
    public void walletChargeRejectsAnEmptyAmount() {
        Act_WalletCharge charge = Robolectric.buildActivity(Act_WalletCharge.class, intent(Act_WalletCharge.class)).setup().get();

        assertTrue(text(charge, R.id.tv_wallet).endsWith("تومان"));
        charge.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا مبلغ را وارد نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addCommentShowsItsTitle() {
        Intent intent = intent(Act_AddComment.class).putExtra("product_uuid", "shop-product-uuid");
        Act_AddComment comment = Robolectric.buildActivity(Act_AddComment.class, intent).setup().get();

        assertEquals(comment.getString(R.string.insertcomment), text(comment, R.id.tv_title));
        assertEquals(View.GONE, comment.findViewById(R.id.cl_file).getVisibility());
    }

    @Test
    public void favouriteScreensShowTheirLists() {
        Act_FavProduct products = Robolectric.buildActivity(Act_FavProduct.class, intent(Act_FavProduct.class)).setup().get();
        assertEquals(products.getString(R.string.Favoriteproduct), text(products, R.id.tv_title));
        assertNotNull(products.findViewById(R.id.rvList));

        Act_User_Favorite favourites = Robolectric.buildActivity(Act_User_Favorite.class, intent(Act_User_Favorite.class)).setup().get();
        Fragment list = favourites.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(list instanceof Frg_User_Favorite);
        assertNotNull(list.getView().findViewById(R.id.rvList));
    }

    @Test
    public void tutorialsShowTheirTitle() {
        Intent intent = intent(Act_Learning_App.class).putExtra("type", "forum");
        Act_Learning_App learning = Robolectric.buildActivity(Act_Learning_App.class, intent).setup().get();

        assertEquals(learning.getString(R.string.education_app), text(learning, R.id.tv_title));
    }

    @Test
    public void basketScreensNeedTheirChoices() {
        Act_add_new_address address = Robolectric.buildActivity(Act_add_new_address.class, intent(Act_add_new_address.class)).setup().get();
        Spinner cities = address.findViewById(R.id.sp_city);
        assertEquals("انتخاب شهر", ((Obj_Provinces) cities.getAdapter().getItem(0)).getName());
        address.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا استان را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        Act_CompeleteInfo info = Robolectric.buildActivity(Act_CompeleteInfo.class, intent(Act_CompeleteInfo.class)).setup().get();
        info.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا روش ارسال را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
    }
}
