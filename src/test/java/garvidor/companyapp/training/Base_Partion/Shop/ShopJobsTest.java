/*
 * Drives the app's shop-side screens under Robolectric against a stub API server, from Splash
 * through the home to search, learning videos, favourites, the comment screen, delivery choice and
 * address entry. Each test gets a fresh server and a signed-in user in setUp, may change
 * server.state or the user record first, then opens screens from the intents the previous screen
 * started. The test then checks views, toasts and what the server stored or counted. The helpers
 * lay lists out at a fixed size so rows are bound before being searched and tapped. They also poll
 * for replies that arrive asynchronously, re-pick spinner rows that a late refill resets, and cut
 * the network for a single action.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Learn_Helper;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_SearchTab;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** Search, learning videos, favourite products, the shop comment, address and delivery, from Splash. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Ceiling passed to every waitUntil and nextScreen call in this class, so every poll here
     * gives up after 15 seconds.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;
    /**
     * The server's own record of the signed-in user: tests edit it in place (bookmarks, api_token)
     * and compare stored user_uuid values against its uuid.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9121239876");
        // Cleared so the home does not open the learn-helper prompt; the learning-video test sets
        // it back to true before opening the home.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts Splash hands off to Act_Main, which holds only because setUp signed a user in, and
     * builds the home from that same intent so its extras reach the activity.
     */
    private Act_Main openHome() {
        Splash splash = AppTestSupport.launchSplash();
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Main.class, next).setup().get();
    }

    /** A screen nothing in the app starts yet, opened over the home. */
    private static <T extends android.app.Activity> T openOver(Act_Main main, Class<T> screen, String product) {
        // The uuid goes under "product_uuid", the key the comment screen is opened with here; a
        // null product leaves the intent bare, as the delivery and address screens are opened.
        Intent intent = new Intent(main, screen);
        if (product != null) {
            intent.putExtra("product_uuid", product);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tapDrawer(Act_Main main, String text) {
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        // The drawer is laid out 20000 px tall so RecyclerView binds every menu row; with a
        // screen-sized height, lower entries would have no views and find would miss them.
        tap(drawer, text, 20000);
    }

    /** Lays the list out tall enough and taps the row showing text. */
    private static void tap(ViewGroup list, String text, int height) {
        // Lays the list out first, since a RecyclerView holds no row views until it has been
        // measured and laid out.
        View row = find(layOut(list, height), text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        // The matching view is usually an inner TextView without a listener, so the walk climbs
        // parents until it reaches the view that handles the tap, normally the row itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static ViewGroup layOut(ViewGroup list, int height) {
        // Exact 1080 px width and exact caller height, so the rows bound are those covering that
        // height; the list is returned so calls chain as find(layOut(list, h), text).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private static View find(View view, String text) {
        // Depth-first, children in order, returning the first TextView whose whole text equals the
        // target and null when none does; the match is exact, so " حجم:16بایت" must keep its
        // leading space.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Picks a spinner row and lets its listener run; a reply that lands later and refills the spinner (a
     * province's cities) drops the pick, so the row is picked again until it has held for 300 ms.
     */
    private static void pick(Spinner spinner, int position) {
        // One-element array so the lambda can update it; 0 means no selection has been made yet,
        // so the condition cannot pass before the first setSelection.
        long[] picked = {0};
        AppTestSupport.waitUntil(() -> {
            if (spinner.getSelectedItemPosition() != position) {
                spinner.setSelection(position);
                picked[0] = System.currentTimeMillis();
            }
            // Passes only when more than 300 ms have gone by since the last pick without the
            // spinner drifting off. For example, a pick at t=1000 that a refill resets at t=1200
            // is picked again at the next poll, and the wait can then end no sooner than about
            // t=1500.
            return picked[0] > 0 && System.currentTimeMillis() - picked[0] > 300;
        }, WAIT_MS);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for a row count, even 0, cannot pass
        // before the list is wired.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Runs action with the device offline. */
    private static void offline(Runnable action) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved and put back after the action, so only that one action
        // sees the device offline.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        action.run();
        shadowOf(cm).setActiveNetworkInfo(connected);
    }

    // ---------------------------------------------------------------- search

    private Act_Search openSearch(Act_Main main) {
        // The search icon makes the home start Act_Search; the test builds the screen from that
        // started intent.
        main.findViewById(R.id.ivSearch).performClick();
        Act_Search search = Robolectric.buildActivity(Act_Search.class, AppTestSupport.started(main, Act_Search.class))
                .setup().get();
        return search;
    }

    private static Frg_SearchTab tab(Act_Search search, int position) {
        // Tabs come from the pager's adapter by index. In the four-tab layout, index 0 lists
        // products, 1 files and 3 trainings.
        return (Frg_SearchTab) ((ViewPager_Forum) search.viewPager.getAdapter()).getItem(position);
    }

    @Test
    public void typingSearchesTheShownTabAndListsWhatTheServerFinds() {
        Act_Search search = openSearch(openHome());
        // Tab 3's recyclerView is only non-null once that fragment's view exists, so typing before
        // that could not be checked.
        AppTestSupport.waitUntil(() -> search.viewPager.getAdapter() != null
                && tab(search, 3).recyclerView != null, WAIT_MS);
        assertEquals(4, search.viewPager.getAdapter().getCount());

        // The screen opens on the trainings tab: trainings 1, 10, 11 and 12 hold "آموزشی 1".
        search.searchEditText.setText("آموزشی 1");
        AppTestSupport.waitUntil(() -> rows(tab(search, 3).recyclerView) == 4, WAIT_MS);
        search.searchEditText.setText("آموزشی 12");
        AppTestSupport.waitUntil(() -> rows(tab(search, 3).recyclerView) == 1, WAIT_MS);
        // Two texts typed gave two search requests, so each change of text on the shown tab sends
        // exactly one request.
        assertEquals(2, server.requests("search"));

        // The products tab searches the same text when chosen: nothing found, and it says so.
        search.viewPager.setCurrentItem(0);
        // Switching to the products tab sends a third request with the text already typed, without
        // any new typing.
        AppTestSupport.waitUntil(() -> server.requests("search") == 3, WAIT_MS);
        Frg_SearchTab products = tab(search, 0);
        AppTestSupport.waitUntil(() -> products.noItemText.getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals("موردی یافت نشد", products.noItemText.getText().toString());
        assertEquals(0, rows(products.recyclerView));
        search.searchEditText.setText("محصول");
        AppTestSupport.waitUntil(() -> rows(products.recyclerView) == 4, WAIT_MS);
        assertEquals(View.GONE, products.noItemText.getVisibility());
        // The products list is laid out 4000 px tall so the row carrying the formatted price is
        // bound and can be found.
        assertNotNull(find(layOut(products.recyclerView, 4000), "۵۰,۰۰۰ تومان"));
    }

    @Test
    public void theFilesTabListsTheFilesFoundWithTheirSizeAndARowOpensItsCourse() {
        Act_Search search = openSearch(openHome());
        AppTestSupport.waitUntil(() -> search.viewPager.getAdapter() != null, WAIT_MS);
        // Choosing the files tab sends the first search on its own, before any text is typed.
        search.viewPager.setCurrentItem(1);
        AppTestSupport.waitUntil(() -> server.requests("search") == 1, WAIT_MS);
        search.searchEditText.setText("جلسه");
        RecyclerView files = tab(search, 1).recyclerView;
        AppTestSupport.waitUntil(() -> rows(files) == 3, WAIT_MS);
        assertNotNull(find(layOut(files, 6000), " حجم:16بایت"));
        tap(files, "صوت جلسه اول", 6000);
        // The tapped file row starts the course screen with the course's uuid under
        // "product_uuid".
        assertEquals("course-1", AppTestSupport.started(search, Act_Course_Single_New.class).getStringExtra("product_uuid"));
    }

    @Test
    public void withTheShopOffTheProductTabIsDroppedAndTypingBeforeAnyTabsIsKept() {
        // Every config entry of type 11 in the server state gets status 0 before Splash fetches
        // it. The search screen then builds three tabs, opens on index 2, and typing there finds
        // one row.
        for (JsonElement c : server.state.getAsJsonArray("configs")) {
            if (c.getAsJsonObject().get("type").getAsInt() == 11) {
                c.getAsJsonObject().addProperty("status", 0);
            }
        }
        Act_Main main = openHome();
        Act_Search search = openSearch(main);
        AppTestSupport.waitUntil(() -> search.viewPager.getAdapter() != null, WAIT_MS);
        assertEquals(3, search.viewPager.getAdapter().getCount());
        assertEquals(2, search.viewPager.getCurrentItem());
        search.searchEditText.setText("آموزشی 7");
        AppTestSupport.waitUntil(() -> rows(tab(search, 2).recyclerView) == 1, WAIT_MS);

        // A config list too short for the shop switch leaves the screen without tabs: typing must not crash.
        List<Obj_Configs> configs = new ArrayList<>();
        // Five configs, types 1 to 5, all status 1, are written straight into prefs over what
        // Splash saved; the second search screen reads this shorter list.
        for (int i = 1; i <= 5; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i);
            config.setStatus(1);
            configs.add(config);
        }
        Ser_ApplicationConfig applicationConfig = new Ser_ApplicationConfig();
        applicationConfig.setConfigs(configs);
        AppTestSupport.prefs().setListConfigs(applicationConfig);
        Act_Search bare = openSearch(main);
        bare.searchEditText.setText("دوره");
        AppTestSupport.waitUntil(() -> true, 200);
        assertEquals(null, bare.viewPager.getAdapter());
        // Still one request: the count from the first screen, so the bare screen's typing sent no
        // search.
        assertEquals(1, server.requests("search"));
    }

    // ---------------------------------------------------------------- learning videos

    @Test
    public void theLearnHelperOpensTheGuideVideosAndARowPlaysItsVideo() {
        // A user who has not answered the learn-helper prompt gets it on the home; yes opens the guide.
        AppTestSupport.prefs().setStatusDialogLearnHelper(true);
        Act_Main main = openHome();
        Dialog_Learn_Helper helper = Robolectric.buildActivity(Dialog_Learn_Helper.class,
                AppTestSupport.started(main, Dialog_Learn_Helper.class)).setup().get();
        // Answering yes clears the prompt flag, which the next line checks, and starts
        // Act_Learning_App from the dialog.
        helper.findViewById(R.id.tvOk).performClick();
        assertFalse(AppTestSupport.prefs().isStatusDialogLearnHelper());
        Act_Learning_App learning = Robolectric.buildActivity(Act_Learning_App.class,
                AppTestSupport.started(helper, Act_Learning_App.class)).setup().get();
        RecyclerView list = learning.findViewById(R.id.rvList);
        // With no "type" extra the general guide list holds two videos.
        AppTestSupport.waitUntil(() -> rows(list) == 2, WAIT_MS);

        tap(list, "خرید دوره", 4000);
        Intent video = AppTestSupport.started(learning, Act_VideoPlayer.class);
        // The player gets the app's file base URL with the video's path appended, plus a type
        // extra of 1.
        assertEquals(AppTestSupport.prefs().get_file_url() + "education/buy.mp4", video.getStringExtra("file_name"));
        assertEquals(1, video.getIntExtra("type", 0));

        tapDrawer(main, "آموزش اپلیکیشن");
        // The drawer entry opens the same screen without a "type" extra, so it shows the general
        // list.
        assertEquals(null, AppTestSupport.started(main, Act_Learning_App.class).getStringExtra("type"));

        // A page's help icon asks with its type and gets that page's videos.
        Intent forumHelp = new Intent(main, Act_Learning_App.class).putExtra("type", "forum");
        Act_Learning_App forum = Robolectric.buildActivity(Act_Learning_App.class, forumHelp).setup().get();
        RecyclerView forumList = forum.findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> rows(forumList) == 1, WAIT_MS);
    }

    // ---------------------------------------------------------------- favourite products

    @Test
    public void theDrawerListsTheFavouriteProductsWithRetryAndBack() {
        // Three bookmarks, one of them a training uuid; the list that finally shows has two rows.
        JsonArray bookmarks = new JsonArray();
        bookmarks.add("product-2");
        bookmarks.add("training-1");
        bookmarks.add("product-4");
        user.add("bookmarks", bookmarks);
        // The failures object maps a request path to the status the stub answers with;
        // favorite/list failing with 500 makes the screen show its retry panel.
        server.state.add("failures", new JsonObject());
        server.state.getAsJsonObject("failures").addProperty("favorite/list", 500);
        Act_Main main = openHome();
        tapDrawer(main, "محصولات مورد علاقه");
        Act_FavProduct fav = Robolectric.buildActivity(Act_FavProduct.class,
                AppTestSupport.started(main, Act_FavProduct.class)).setup().get();
        AppTestSupport.waitUntil(() -> fav.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE, WAIT_MS);

        // With the failure entry removed, the retry's request succeeds.
        server.state.getAsJsonObject("failures").remove("favorite/list");
        fav.findViewById(R.id.tvRetry).performClick();
        RecyclerView list = fav.findViewById(R.id.rvList);
        AppTestSupport.waitUntil(() -> rows(list) == 2, WAIT_MS);
        // On success both the retry panel and the empty-list text are hidden.
        assertEquals(View.GONE, fav.findViewById(R.id.rlRetry).getVisibility());
        assertEquals(View.GONE, fav.findViewById(R.id.tvNoitem).getVisibility());

        fav.findViewById(R.id.iv_back).performClick();
        assertTrue(fav.isFinishing());
    }

    // ---------------------------------------------------------------- shop comment

    private static void write(Act_AddComment comment, String text) {
        ((EditText) comment.findViewById(R.id.et_description_upload_question)).setText(text);
    }

    @Test
    public void aCommentIsSentAndTheScreenClosesWithTheOkDialog() {
        Act_AddComment comment = openOver(openHome(), Act_AddComment.class, "product-3");
        write(comment, "کیفیت خوبی داشت");
        comment.findViewById(R.id.tv_submit).performClick();

        // The screen finishes only after the send completes; it then starts Dialog_Ok with type 3.
        AppTestSupport.waitUntil(comment::isFinishing, WAIT_MS);
        Intent ok = AppTestSupport.started(comment, Dialog_Ok.class);
        assertEquals(3, ok.getIntExtra("type", 0));
        // Exactly one comment was stored, carrying the product uuid, the typed text and the
        // signed-in user's uuid.
        JsonArray comments = server.state.getAsJsonArray("shop_comments");
        assertEquals(1, comments.size());
        assertEquals("product-3", comments.get(0).getAsJsonObject().get("product_uuid").getAsString());
        assertEquals("کیفیت خوبی داشت", comments.get(0).getAsJsonObject().get("description").getAsString());
        assertEquals(user.get("uuid"), comments.get(0).getAsJsonObject().get("user_uuid"));
    }

    @Test
    public void anEmptyCommentOrNoNetworkIsRefusedAndBackSendsNothing() {
        Act_AddComment comment = openOver(openHome(), Act_AddComment.class, "product-3");
        // Submitting with no text only toasts; nothing is sent and the screen stays open.
        comment.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا متن پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());

        write(comment, "ارسال سریع بود");
        // The network is cut just for this click: the screen toasts the connection message and
        // stays open.
        offline(() -> comment.findViewById(R.id.tv_submit).performClick());
        assertEquals("اتصال اینترنت را بررسی کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());

        comment.findViewById(R.id.iv_back).performClick();
        assertTrue(comment.isFinishing());
        // After back closes the screen, a 300 ms wait passes before checking that
        // channel/message/create was never requested.
        AppTestSupport.waitUntil(() -> true, 300);
        assertEquals(0, server.requests("channel/message/create"));
    }

    // ---------------------------------------------------------------- address and delivery

    @Test
    public void theChosenDeliveryWayGoesToTheInvoiceAndANewAddressIsStored() {
        Act_CompeleteInfo info = openOver(openHome(), Act_CompeleteInfo.class, null);
        RecyclerView ways = info.findViewById(R.id.rvList);
        // The server offers three delivery ways.
        AppTestSupport.waitUntil(() -> rows(ways) == 3, WAIT_MS);
        // Laid out by hand at 4000 px so the three rows are bound as children 0 to 2; child 1 is
        // the second way.
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 1080, 4000);

        // The server has chosen the courier (id 2): it starts chosen and goes to the invoice as is.
        assertTrue(((RadioButton) ways.getChildAt(1).findViewById(R.id.rb_check)).isChecked());
        info.findViewById(R.id.tv_submit).performClick();
        // Submitting unchanged passes the preselected way, id 2, as "delivery_id".
        assertEquals(2, AppTestSupport.started(info, Act_CreateFactor.class).getIntExtra("delivery_id", -1));

        // Tapping the free pick-up row chooses it instead.
        tap(ways, "تحویل حضوری", 4000);
        // Tapping another row unchecks the previous one, so only one way is chosen at a time.
        assertFalse(((RadioButton) ways.getChildAt(1).findViewById(R.id.rb_check)).isChecked());
        info.findViewById(R.id.tv_submit).performClick();
        assertEquals(3, AppTestSupport.started(info, Act_CreateFactor.class).getIntExtra("delivery_id", -1));

        // The add-address button starts Act_add_new_address from the delivery screen.
        info.findViewById(R.id.tv_add_address).performClick();
        Act_add_new_address address = Robolectric.buildActivity(Act_add_new_address.class,
                AppTestSupport.started(info, Act_add_new_address.class)).setup().get();
        Spinner provinces = address.findViewById(R.id.sp_state);
        Spinner cities = address.findViewById(R.id.sp_city);
        // The provinces spinner has its four entries only once the server's reply has been
        // applied.
        AppTestSupport.waitUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 4, WAIT_MS);
        // Picking a province requests its cities, and that reply refills the cities spinner; pick
        // re-selects until the choice holds.
        pick(provinces, 2);
        AppTestSupport.waitUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3, WAIT_MS);
        // Index 2 in the refilled city list is stored on the server as city_id 22.
        pick(cities, 2);
        ((EditText) address.findViewById(R.id.et_address)).setText("خیابان چهارباغ، پلاک ۱۲");
        // Ticking the main-address box makes the stored address carry is_main 1.
        address.findViewById(R.id.cb_main).performClick();
        address.findViewById(R.id.tv_submit).performClick();

        AppTestSupport.waitUntil(address::isFinishing, WAIT_MS);
        assertEquals("آدرس ثبت شد", ShadowToast.getTextOfLatestToast());
        // The first stored address holds the province and city picked, the main flag and the
        // signed-in user's uuid.
        JsonObject stored = server.state.getAsJsonArray("shop_addresses").get(0).getAsJsonObject();
        assertEquals(2, stored.get("province_id").getAsInt());
        assertEquals(22, stored.get("city_id").getAsInt());
        assertEquals(1, stored.get("is_main").getAsInt());
        assertEquals(user.get("uuid"), stored.get("user_uuid"));
    }

    @Test
    public void anAddressNeedsProvinceCityAndText() {
        Act_add_new_address address = openOver(openHome(), Act_add_new_address.class, null);
        Spinner provinces = address.findViewById(R.id.sp_state);
        AppTestSupport.waitUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 4, WAIT_MS);
        // The screen checks the province, then the city, then the address text; each missing field
        // gives its own toast and sends nothing.
        address.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا استان را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        pick(provinces, 1);
        Spinner cities = address.findViewById(R.id.sp_city);
        AppTestSupport.waitUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3, WAIT_MS);
        address.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا شهر را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        pick(cities, 1);
        address.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا آدرس را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits reached address/store.
        assertEquals(0, server.requests("address/store"));
    }

    @Test
    public void anAddressSentWithAnEndedSessionSignsOutOnce() {
        Act_add_new_address address = openOver(openHome(), Act_add_new_address.class, null);
        Spinner provinces = address.findViewById(R.id.sp_state);
        AppTestSupport.waitUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 4, WAIT_MS);
        pick(provinces, 1);
        Spinner cities = address.findViewById(R.id.sp_city);
        AppTestSupport.waitUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3, WAIT_MS);
        pick(cities, 1);
        ((EditText) address.findViewById(R.id.et_address)).setText("خیابان چهارباغ، پلاک ۱۲");
        // With its api_token removed from the server's user record, the token the app holds no
        // longer matches. signedOutOnce is then given the count 1.
        user.remove("api_token");
        address.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.signedOutOnce(address, server, 1);
    }
}
