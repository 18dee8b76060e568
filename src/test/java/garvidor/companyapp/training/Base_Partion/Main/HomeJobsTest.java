/*
 * Tests the home screen's jobs from start to finish. Each test signs a user in on a local
 * ApiServer and edits that server's JSON state: configs, general settings, dashboard buttons, the
 * popup and injected failures. It then opens the home through Splash and checks which sections
 * fill, which endpoints were called and how often, and which screens or dialogs the home starts.
 * Helpers read list and pager adapter counts, with -1 while no adapter is set. Other helpers reach
 * private snackbars by reflection, lay lists out so their rows exist, tap the row that shows a
 * given text, and drain started-activity intents. Robolectric shadows supply network state, the
 * main looper's clock, toasts, dialogs and web view loads.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Act_Callback_Peyment;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup_Dynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** The home screen's jobs, each run from Splash with a user the stand-in signed in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Time budget, in milliseconds, for each waitUntil poll here.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9121234567");
        // The user has answered the learn-helper prompt before, so the home opens nothing by itself.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → its next screen (Act_Main) started with the intent Splash gave. */
    private Act_Main openHome() {
        // Splash's next intent must name Act_Main, otherwise the assertion fails before the home
        // is built from that intent.
        Splash splash = AppTestSupport.launchSplash();
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Main.class, next).setup().get();
    }

    private static int rows(Act_Main main, int id) {
        RecyclerView list = main.findViewById(id);
        // -1 stands for no adapter yet, so a wait comparing against a count keeps polling instead
        // of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static int pages(Act_Main main, int id) {
        ViewPager pager = main.findViewById(id);
        // Like rows(), returns -1 until the pager has an adapter.
        return pager.getAdapter() == null ? -1 : pager.getAdapter().getCount();
    }

    private static Snackbar snackbar(Act_Main main, String name) {
        // Reads a private Snackbar field of the home by name. Any reflective failure, such as a
        // renamed field, becomes an AssertionError. A field that was never set yields null, and
        // the caller's getView() then throws.
        try {
            Field field = Act_Main.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Snackbar) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void setConfig(int type, int status) {
        // Sets status on every config whose type matches; if no config has that type, the state is
        // left unchanged.
        for (JsonElement e : server.state.getAsJsonArray("configs")) {
            JsonObject config = e.getAsJsonObject();
            if (config.get("type").getAsInt() == type) {
                config.addProperty("status", status);
            }
        }
    }

    @Test
    public void homeFillsEachSwitchedOnSectionFromTheServer() {
        setConfig(2, 0); // teachers switched off
        Act_Main main = openHome();

        // Every switched-on section must reach the count the server state holds, for example ten
        // trainings, four categories and three top slider pages.
        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_train) == 10 && rows(main, R.id.rv_category) == 4
                && rows(main, R.id.rv_story) == 3 && rows(main, R.id.rv_Blog) == 3 && rows(main, R.id.rv_shop) == 4
                && rows(main, R.id.rv_tags) == 4 && rows(main, R.id.rv_Ads) == 2
                && pages(main, R.id.viewpagerTop) == 3 && pages(main, R.id.viewpagerOffer) == 2, WAIT_MS);
        assertEquals(1, server.requests("home"));
        assertEquals(1, server.requests("home/banners"));
        assertEquals(1, server.requests("training/mine"));
        // A switched-off config means its section is never requested, and both its list and its
        // heading stay hidden.
        assertEquals(0, server.requests("home/teachers"));
        assertEquals(View.GONE, main.findViewById(R.id.rv_teachers).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_teachers).getVisibility());
    }

    @Test
    public void withoutNetworkTheSnackbarRetryRunsTheRequests() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Splash splash = AppTestSupport.launchSplash();
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        // The connected network info is kept so it can be restored later. It is removed only after
        // Splash has passed and before the home is built.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, next).setup().get();
        // Gives the home a short time to act before checking that it held back its requests.
        AppTestSupport.waitUntil(() -> true, 200);
        // With no network, the main scroll view stays hidden and the home endpoint gets no
        // request.
        assertEquals(View.GONE, main.findViewById(R.id.sv_Main).getVisibility());
        assertEquals(0, server.requests("home"));

        shadowOf(cm).setActiveNetworkInfo(connected);
        // The try-again button is looked up from the window's decor view and clicked once the
        // network is back.
        main.getWindow().getDecorView().findViewById(R.id.tvAll_tryconnection).performClick();

        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_category) == 4 && server.requests("home") == 1, WAIT_MS);
    }

    @Test
    public void aRetryAfterFailedSectionsCompletes() {
        server.state.add("failures", new JsonObject());
        // The teachers and blogs endpoints answer 500 on the first load; the other sections still
        // load.
        server.state.getAsJsonObject("failures").addProperty("home/teachers", 500);
        server.state.getAsJsonObject("failures").addProperty("home/blogs", 500);
        Act_Main main = openHome();
        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_category) == 4 && server.requests("home/teachers") == 1
                && server.requests("home/blogs") == 1, WAIT_MS);

        // The teachers come back; the blogs still fail. The retry round ends with the loading bar gone.
        server.state.getAsJsonObject("failures").remove("home/teachers");
        // The retry button sits inside the retry snackbar, which is reached through its private
        // field.
        snackbar(main, "snackbarRetry").getView().findViewById(R.id.tv_retry).performClick();

        // The teachers list now fills with three rows, and blogs is asked a second time and fails
        // again.
        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_teachers) == 3 && server.requests("home/blogs") == 2, WAIT_MS);
        // time passes, so that a bar being dismissed finishes its animation
        AppTestSupport.waitUntil(() -> {
            // Each poll moves the main looper on by 500 ms, so a dismissed loading snackbar can
            // finish its animation before isShownOrQueued is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return !snackbar(main, "snackbarLoading").isShownOrQueued();
        }, WAIT_MS);
        // Teachers were asked exactly twice: the failed first load and the one retry.
        assertEquals(2, server.requests("home/teachers"));
    }

    @Test
    public void aRetryOfTheTrainingsAsksForThemAlone() {
        server.state.add("failures", new JsonObject());
        // Only the trainings endpoint fails, so the retry has just one failed section to redo.
        server.state.getAsJsonObject("failures").addProperty("home/trainings", 500);
        Act_Main main = openHome();
        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_category) == 4 && server.requests("home/trainings") == 1
                && server.requests("training/mine") == 1, WAIT_MS);

        server.state.getAsJsonObject("failures").remove("home/trainings");
        snackbar(main, "snackbarRetry").getView().findViewById(R.id.tv_retry).performClick();
        AppTestSupport.waitUntil(() -> rows(main, R.id.rv_train) == 10, WAIT_MS);
        // A further 500 ms lets any late request show up before the count is read.
        AppTestSupport.waitUntil(() -> true, 500);
        // training/mine is still at one request, so the retry asked for the trainings alone.
        assertEquals(1, server.requests("training/mine"));
    }

    @Test
    public void aTapOnTheSliderLeavesOneAutoAdvance() {
        Act_Main main = openHome();
        AppTestSupport.waitUntil(() -> pages(main, R.id.viewpagerTop) == 3, WAIT_MS);
        ViewPager pager = main.findViewById(R.id.viewpagerTop);
        // A one-element array, so the anonymous listener can count page changes.
        int[] moves = {0};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moves[0]++;
            }
        });
        // A press and release on the pager; how the home's slider handles the touch is then
        // measured by its page changes.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        // 10 s after the release, then every 5 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(22));
        // 22 seconds of looper time hold moves at 10, 15 and 20 seconds after the release, which
        // makes three. A second auto-advance left running would add more.
        assertEquals(3, moves[0]);
    }

    /** Lays the drawer list out tall enough for every group and taps the row showing text. */
    private static void tapDrawer(Act_Main main, String text) {
        // A 20000-pixel height lets every group and sub-item be bound, since find searches only
        // views that exist.
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 20000);
        View row = find(drawer, text);
        if (row == null) {
            throw new AssertionError("no drawer row " + text);
        }
        // Walks up from the matched text to the nearest ancestor that has a click listener; some
        // ancestor must have one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first view, in child order, whose whole text equals
        // text.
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

    private static List<String> drawerTitles(Act_Main main) {
        // Reads the adapter's data rather than its views, so every group title is listed, followed
        // by its sub-item titles, whether or not they are laid out.
        List<String> titles = new ArrayList<>();
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        for (Obj_Navigation_Drawer_Item group : ((Adapter_Navigation_Drawer) drawer.getAdapter()).getData()) {
            titles.add(group.getTitle());
            for (Obj_SubItem_NavigationDrawer sub : group.getSubItems()) {
                titles.add(sub.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Act_Main main = openHome();
        List<String> titles = drawerTitles(main);
        // These three titles come from configs that are on by default; a later test turns one
        // config off.
        assertTrue(titles.contains("علاقه مندی ها"));
        assertTrue(titles.contains("مقالات برگزیده"));
        assertTrue(titles.contains("خروج از حساب کاربری"));

        // Each tap must start the screen that belongs to the item; the started intent's class name
        // is compared.
        tapDrawer(main, "علاقه مندی ها");
        assertEquals(Act_User_Favorite.class.getName(), AppTestSupport.startedScreen(main).getComponent().getClassName());
        tapDrawer(main, "تماس با ما");
        assertEquals(Act_contact.class.getName(), AppTestSupport.startedScreen(main).getComponent().getClassName());
    }

    @Test
    public void theOnlineSupportRowOpensTheStoredChatOfTheUserAndItsBackButtonCloses() {
        // Removes the trailing "api/" from the API URL, so the chat page is served from the
        // server's root; the home reads it from the raychat_link setting.
        String chat = server.apiUrl().replaceFirst("api/$", "") + "pages/chat";
        server.state.getAsJsonObject("settings").getAsJsonObject("general").addProperty("raychat_link", chat);
        Act_Main main = openHome();
        main.findViewById(R.id.rl_reyChat).performClick();
        Act_WebView page = Robolectric.buildActivity(Act_WebView.class, AppTestSupport.started(main, Act_WebView.class)).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The web view loads the stored link with "/" and the signed-in user's uuid appended, with
        // JavaScript enabled.
        assertEquals(chat + "/" + AppTestSupport.prefs().get_uuid(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        page.findViewById(R.id.iv_back).performClick();
        // The back icon finishes the web page screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDrawerRulesItemOpensTheRulesPage() {
        Act_Main main = openHome();
        tapDrawer(main, "قوانین");
        Act_WebView page = Robolectric.buildActivity(Act_WebView.class, AppTestSupport.started(main, Act_WebView.class)).setup().get();
        // The rules item loads Global.RULES_URL rather than a server setting.
        assertEquals(Global.RULES_URL, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aSwitchedOffConfigRemovesEveryItsDrawerItem() {
        // Config type 4 off must remove each of its three drawer items, while an item from another
        // config stays.
        setConfig(4, 0);
        Act_Main main = openHome();
        List<String> titles = drawerTitles(main);
        assertFalse(titles.contains("علاقه مندی ها"));
        assertFalse(titles.contains("مقالات برگزیده"));
        assertFalse(titles.contains("محصولات مورد علاقه"));
        assertTrue(titles.contains("دوره های من"));
    }

    @Test
    public void signOutFromTheDrawerEndsTheSessionAndRestartsSplash() {
        Act_Main main = openHome();
        tapDrawer(main, "خروج از حساب کاربری");
        // Confirms sign-out in the dialog that the drawer tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        // After confirming, the home restarts Splash and makes one logout request. It also clears
        // the local signed-in flag, and the server holds no api_token for any user.
        Intent next = AppTestSupport.nextScreen(main, WAIT_MS);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertEquals(1, server.requests("auth/logout"));
        assertFalse(AppTestSupport.prefs().isLoggedIn());
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            assertFalse(u.getAsJsonObject().has("api_token"));
        }
    }

    private void addButton(String title, String action, String value) {
        // Appends one dashboard button with a fixed icon and colours; only its title, click action
        // and value vary.
        JsonObject button = new JsonObject();
        button.addProperty("btn_title", title);
        button.addProperty("btn_click_action", action);
        button.addProperty("btn_value", value);
        button.addProperty("btn_icon", "images/btn.png");
        button.addProperty("btn_background_color", "#1565C0");
        button.addProperty("btn_color_light", "#FFFFFF");
        button.addProperty("btn_color_dark", "#0D47A1");
        server.state.getAsJsonArray("dashboard_buttons").add(button);
    }

    /** Lays the list out and taps the row showing text. */
    private static void tapRow(RecyclerView list, String text) {
        // Lays the list out 4000 pixels tall so its rows are bound. Unlike tapDrawer, it has no
        // null check, so the text must be on some row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = find(list, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void dashboardButtonsOpenWhatTheirActionSays() {
        addButton("دوره ویژه", "PRODUCT_COURSE_SINGLE", "course-7");
        addButton("اطلاعیه", "TOAST", "به زودی می آید");
        Act_Main main = openHome();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        // The server state already has three buttons, and two were added, which makes five.
        AppTestSupport.waitUntil(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() == 5, WAIT_MS);

        // A button already in the server state, which opens the full training list.
        tapRow(buttons, "همه دوره ها");
        AppTestSupport.started(main, Act_List_All_Train.class);
        tapRow(buttons, "دوره ویژه");
        // A PRODUCT_COURSE_SINGLE button opens the course screen with its value as "product_uuid".
        assertEquals("course-7", AppTestSupport.started(main, Act_Course_Single_New.class).getStringExtra("product_uuid"));
        tapRow(buttons, "اطلاعیه");
        // A TOAST button shows its value as the toast text.
        assertEquals("به زودی می آید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaymentReturnLinkReachesItsScreenThroughSplash() {
        // A payment return link whose query carries type, value, wallet, status and result.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Act_Callback_Peyment.class)
                .setData(Uri.parse("app://sookhtejet/pay?type=course&value=course-9&wallet=25000&status=1&result=ok"));
        Act_Callback_Peyment payment = Robolectric.buildActivity(Act_Callback_Peyment.class, link).setup().get();
        Intent toSplash = AppTestSupport.startedScreen(payment);
        assertEquals("course", toSplash.getStringExtra("type_link"));
        // The wallet value from the query is stored in prefs as the string "25000".
        assertEquals("25000", AppTestSupport.prefs().getwallet());

        // Firebase may be initialised only once in a process, so it is set up only when no app
        // exists yet.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Splash splash = Robolectric.buildActivity(Splash.class, toSplash).setup().get();
        // Completes Splash's video through its shadow, so Splash goes on to pick its next screen.
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        // The link's extras travel through Splash to the home, which must open course-9.
        Intent next = AppTestSupport.nextScreen(splash, WAIT_MS);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, next).setup().get();
        assertEquals("course-9", AppTestSupport.started(main, Act_Course_Single_New.class).getStringExtra("product_uuid"));
    }

    /** The installer requests the screen has started, passing over other screens. */
    private static List<Intent> installs(android.app.Activity from) {
        // Drains every started intent and keeps those with the APK MIME type. Draining empties the
        // queue, so a later read sees nothing.
        List<Intent> found = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(next.getType())) {
                found.add(next);
            }
        }
        return found;
    }

    @Test
    public void theNewVersionBannerDownloadsTheUpdateAndInstallsItOnce() throws Exception {
        JsonObject general = server.state.getAsJsonObject("settings").getAsJsonObject("general");
        // update_status 1 together with new_app_url makes the new-version banner show.
        general.addProperty("update_status", 1);
        general.addProperty("new_app_url", server.apiUrl().replaceFirst("api/$", "") + "files/sookhtejet-61.apk");
        Act_Main main = openHome();
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.tv_newverion).isShown(), WAIT_MS);

        main.findViewById(R.id.tv_newverion).performClick();
        Intent dialogIntent = AppTestSupport.started(main, Dialog_NewVersion.class);
        Dialog_NewVersion dialog = Robolectric.buildActivity(Dialog_NewVersion.class, dialogIntent).setup().get();
        dialog.findViewById(R.id.tvGetApp).performClick();

        // The dialog finishes once the download is saved and the install is started.
        AppTestSupport.waitUntil(dialog::isFinishing, WAIT_MS);
        List<Intent> installs = installs(dialog);
        assertEquals(1, installs.size());
        // The download must land under the provider's directory with the fixed file name, and its
        // contents must be the bytes the server serves for that path.
        File apk = new File(Global.getProviderFindFile().getPathEnviroment(dialog).toString(), "sookhtejet.apk");
        assertEquals("PK update 61", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedUpdateDownloadStartsNoInstall() {
        JsonObject general = server.state.getAsJsonObject("settings").getAsJsonObject("general");
        general.addProperty("update_status", 1);
        // A path the server has no file for, so the download fails.
        general.addProperty("new_app_url", server.apiUrl().replaceFirst("api/$", "") + "files/missing.apk");
        Act_Main main = openHome();
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.tv_newverion).isShown(), WAIT_MS);

        main.findViewById(R.id.tv_newverion).performClick();
        Dialog_NewVersion dialog = Robolectric.buildActivity(Dialog_NewVersion.class,
                AppTestSupport.started(main, Dialog_NewVersion.class)).setup().get();
        dialog.findViewById(R.id.tvGetApp).performClick();

        // The download request is counted under its path, with the leading slash.
        AppTestSupport.waitUntil(() -> server.requests("/files/missing.apk") == 1, WAIT_MS);
        AppTestSupport.waitUntil(() -> true, 500);
        assertEquals(0, installs(dialog).size());
        // After the failed download, the dialog is not finishing and no install was started.
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void aWebPageButtonOpensThePageAndAnEmptyChoiceEndsTheFileChooser() {
        String page = server.apiUrl().replaceFirst("api/$", "") + "pages/help";
        // A WEBVIEW button passes its value to the web screen as "url_chat".
        addButton("راهنما", "WEBVIEW", page);
        Act_Main main = openHome();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        AppTestSupport.waitUntil(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() == 4, WAIT_MS);
        tapRow(buttons, "راهنما");
        Intent webIntent = AppTestSupport.started(main, WebActivitySelectFile.class);
        assertEquals(page, webIntent.getStringExtra("url_chat"));

        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, webIntent).setup().get();
        WebView webView = web.findViewById(R.id.web);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // The holder starts with an empty array, so a null afterwards shows that the callback ran
        // with null.
        Uri[][] chosen = {new Uri[0]};
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        // RESULT_OK with no data must hand the file chooser's callback null, which ends the
        // choice.
        web.onActivityResult(1, android.app.Activity.RESULT_OK, null);
        assertEquals(null, chosen[0]);
    }

    /** Whether the screen has started the given class, passing over the rest. */
    private static boolean hasStarted(Act_Main main, Class<?> screen) {
        // Drains started intents until one names the class, skipping those with no component. It
        // consumes what it reads, and returns false once the queue is empty.
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theActivePopupShowsOncePerUpdateAndItsButtonFollowsItsAction() {
        // An active popup whose action opens course-3.
        JsonObject popup = server.state.getAsJsonObject("popup");
        popup.addProperty("title", "دوره تازه");
        popup.addProperty("description", "ثبت نام آغاز شد");
        popup.addProperty("button_text", "مشاهده");
        popup.addProperty("action_type", "course");
        popup.addProperty("action_value", "course-3");
        popup.addProperty("is_active", true);
        popup.addProperty("updated_at", "2026-12-01 10:00:00");
        Act_Main main = openHome();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        // Three buttons means the home data has loaded, and that load is what starts the popup.
        AppTestSupport.waitUntil(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() == 3, WAIT_MS);

        Intent popupIntent = AppTestSupport.started(main, Dialog_Popup_Dynamic.class);
        Dialog_Popup_Dynamic dialog = Robolectric.buildActivity(Dialog_Popup_Dynamic.class, popupIntent).setup().get();
        assertEquals("دوره تازه", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // The popup's button follows its action and opens the course screen with "product_uuid"
        // set to course-3.
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent course = AppTestSupport.startedScreen(dialog);
        assertEquals(Act_Course_Single_New.class.getName(), course.getComponent().getClassName());
        assertEquals("course-3", course.getStringExtra("product_uuid"));

        // A second home with the same popup data, including updated_at, loads again but must not
        // start the popup a second time.
        Act_Main again = openHome();
        RecyclerView buttonsAgain = again.findViewById(R.id.rvBtn);
        AppTestSupport.waitUntil(() -> server.requests("home") == 2 && buttonsAgain.getAdapter() != null
                && buttonsAgain.getAdapter().getItemCount() == 3, WAIT_MS);
        assertFalse(hasStarted(again, Dialog_Popup_Dynamic.class));
    }
}
