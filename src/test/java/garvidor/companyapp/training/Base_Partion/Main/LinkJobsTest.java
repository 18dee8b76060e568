/*
 * Robolectric tests that follow links from their entry screens through Splash to Act_Main and
 * check what gets started, plus the home's top and footer banners. toSplash builds an entry
 * activity from a VIEW intent and checks that it hands the link on to Splash and finishes;
 * throughSplash plays Splash out; follow chains both with a home and collects everything started.
 * only then picks exactly one matching intent from such a list, by screen class or by VIEW
 * address. Banner tests write two banners into the stub's state before each home is built, and the
 * taps are also counted from the events the server records.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apistub.ApiServer;

import com.google.firebase.FirebaseApp;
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

import garvidor.companyapp.training.Base_Partion.Act_Callback_Link;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Link_Http;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Peyment;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Links: deep links through Splash to the home, which opens what LinkIntentProvider says for each type;
 * banners, which open what Global.IntentMain says for each file type and action.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {
    /**
     * Upper bound for polling Splash hand-off, home replies and the server's event count.
     */
    private static final long WAIT_MS = 15000;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signInWith(server, "9121234567");
        // Cleared so that the home does not start the learn helper, which would otherwise show up
        // among the collected intents.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The system hands uri to the entry screen, which hands it on to Splash; returns that intent. */
    private static Intent toSplash(Class<? extends Activity> entry, String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity screen = Robolectric.buildActivity(entry, link).setup().get();
        // startedScreen gives the intent the entry screen started, which must be Splash and
        // carries the link on as extras.
        Intent next = AppTestSupport.startedScreen(screen);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return next;
    }

    /** Splash started with intent, its video played out; returns the screen it starts next. */
    private static Intent throughSplash(Intent intent) {
        // Firebase has to be initialized before Splash is built, and this check keeps it from
        // being initialized twice within one test.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // Robolectric does not play media, so the completion listener is fired by hand to let
        // Splash move on.
        shadowOf(splash.videoPlayer).getOnCompletionListener().onCompletion(null);
        return AppTestSupport.nextScreen(splash, WAIT_MS);
    }

    /** Everything the screen (and the app, Robolectric keeps one queue) has started so far. */
    private static List<Intent> startedBy(Activity screen) {
        List<Intent> all = new ArrayList<>();
        // Each call removes the intent it returns, and Robolectric keeps one queue for the app, so
        // intents started by earlier screens in the same test show up here unless drained before.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            all.add(i);
        }
        return all;
    }

    /** The one started intent for screen (a class) or for a VIEW of the address; fails if none or more. */
    private static Intent only(List<Intent> started, Object target) {
        Intent found = null;
        for (Intent i : started) {
            boolean match = target instanceof Class
                    ? i.getComponent() != null && i.getComponent().getClassName().equals(((Class<?>) target).getName())
                    : Intent.ACTION_VIEW.equals(i.getAction()) && target.equals(String.valueOf(i.getData()));
            if (match) {
                // A second match fails the test and names the target.
                assertNull("started twice: " + target, found);
                found = i;
            }
        }
        // No match fails the test and lists everything that was started.
        assertTrue("not started: " + target + " in " + started, found != null);
        return found;
    }

    /** A deep link followed from the system to the home; returns what the home started. */
    private static List<Intent> follow(String uri) {
        // Act_Callback_Link is the entry for the custom-scheme links, and its hand-off goes
        // through Splash before the home is built.
        Intent home = throughSplash(toSplash(Act_Callback_Link.class, uri));
        // A signed-in user must reach the home; any other screen fails here, before the home's
        // starts are looked at.
        assertEquals(Act_Main.class.getName(), home.getComponent().getClassName());
        return startedBy(Robolectric.buildActivity(Act_Main.class, home).setup().get());
    }

    @Test
    public void deepLinksOfEachTypeOpenTheirScreenThroughSplashAndTheHome() {
        // The webview value is a full address under the server root, so the web screen gets a page
        // the stub serves.
        String page = server.apiUrl().replaceFirst("api/$", "") + "pages/offer";
        // type, value, screen opened, extra carrying the value
        Object[][] links = {
                {"category", "cat-1", Act_Category_Single.class, "product_uuid"},
                {"commentshopproduct", "shop-1", Act_CommentProduct.class, "product_uuid"},
                {"commentchannelpost", "post-1", Act_ChannelComment.class, "messageTitle_uuid"},
                {"training", "training-1", Act_Training_Single.class, "product_uuid"},
                {"comment", "training-2", Act_Training_Single.class, "product_uuid"},
                {"order", "order-1", Act_OrderList.class, "product_uuid"},
                {"shopproduct", "shop-2", Act_ShopProductSingle.class, "product_uuid"},
                {"forum", "msg-1", Act_ForumSingle.class, "message_uuid"},
                {"discuss", "msg-2", Act_DiscussSingle.class, "message_uuid"},
                {"singlechannel", "channel-1", Act_ChannelSingle.class, "uuid"},
                {"category_shop_list", "shopcat-1", Act_List_All_Shop.class, "product_uuid"},
                {"channel_list", "chcat-1", Act_List_All_Channel.class, "category_uuid"},
                {"forum_list", "training-3", Act_Forum.class, "product_uuid"},
                {"forum_category", "forumcat-1", Act_Forum_Cat.class, "category_uuid"},
                {"user_result", "training-4", Act_UsersResults.class, "product_uuid"},
                {"webview", page, WebActivitySelectFile.class, "url_chat"},
                {"message", "x", Act_Message.class, null},
                {"finance", "x", FM_HomeActivity.class, null},
                {"finance_profile", "x", FM_ProfileActivity.class, null},
                {"shop_list", "x", Act_List_All_Shop.class, null},
        };
        // Each row is followed on its own; the fourth column names the extra that must carry the
        // value, and rows with null there use a placeholder value that is not checked.
        for (Object[] link : links) {
            Intent opened = only(follow("sookhtejet://link?type=" + link[0] + "&value=" + link[1]), link[2]);
            if (link[3] != null) {
                assertEquals(link[0] + "", link[1], opened.getStringExtra((String) link[3]));
            }
            // Both shop list link types open the shop list screen, and each must pass action
            // single_category.
            if (link[2] == Act_List_All_Shop.class) {
                assertEquals("single_category", opened.getStringExtra("action"));
            }
        }

        // the social and site types leave the app: the app of the network first, else the browser
        Intent telegram = only(follow("sookhtejet://link?type=telegram&value=sookhte_channel"), "http://telegram.me/sookhte_channel");
        assertEquals("org.telegram.messenger", telegram.getPackage());
        Intent instagram = only(follow("sookhtejet://link?type=instagram&value=sookhte"), "http://instagram.com/_u/sookhte");
        assertEquals("com.instagram.android", instagram.getPackage());
        only(follow("sookhtejet://link?type=linksite&value=example.com"), "http://example.com");
    }

    @Test
    public void eachEntryTurnsItsAddressIntoALinkTypeAndValue() {
        // Each row is an address, the type_link and the value_link it must yield; an address
        // without an id, such as forum/categories, gives an empty value, and the web-app address
        // yields no type at all.
        String[][] addresses = {
                {"https://app.example/training/detail/training-5", "training", "training-5"},
                {"https://app.example/training/course/course-5", "course", "course-5"},
                {"https://app.example/forum/categories/forumcat-5", "forum_category", "forumcat-5"},
                {"https://app.example/forum/categories", "forum_category", ""},
                {"https://app.example/forum/list/training-6", "forum_list", "training-6"},
                {"https://app.example/forum/single/msg-5", "forum", "msg-5"},
                {"https://app.example/training/question/msg-6", "discuss", "msg-6"},
                {"https://app.example/user-experience/list/training-7", "user_result", "training-7"},
                {"https://app.example/finance-reports", "finance", ""},
                {"https://app.example/profile", "finance_profile", ""},
                {"https://app.example/web-app/home", null, ""},
        };
        for (String[] address : addresses) {
            // The address is the assertion message, so a failing row can be told apart from the
            // others.
            Intent splash = toSplash(Act_Callback_Link_Http.class, address[0]);
            assertEquals(address[0], address[1], splash.getStringExtra("type_link"));
            assertEquals(address[0], address[2], splash.getStringExtra("value_link"));
        }
        // a payment return whose fifth parameter reports a failure drops the link but keeps the wallet
        Intent failed = toSplash(Act_Callback_Peyment.class, "sookhtejet://payment?type=course&value=course-5&wallet=7000&status=0&result=-1");
        // A failed payment return sets type_link to an empty string rather than leaving it out,
        // while the wallet parameter 7000 still reaches the preferences.
        assertEquals("", failed.getStringExtra("type_link"));
        assertEquals("7000", AppTestSupport.prefs().getwallet());

        // A course address from the http entry ends at Act_Course_Single_New, with its last path
        // part as product_uuid.
        Intent home = throughSplash(toSplash(Act_Callback_Link_Http.class, "https://app.example/training/course/course-5"));
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        assertEquals("course-5", only(startedBy(main), Act_Course_Single_New.class).getStringExtra("product_uuid"));
    }

    @Test
    public void linksWithExtraPartsOpenTheirItemAndLinksWithoutAQueryOpenTheApp() {
        // The query and the fragment are dropped, so the value is only the last path part,
        // training-5.
        Intent shared = toSplash(Act_Callback_Link_Http.class, "https://app.example/training/detail/training-5?utm_source=share#top");
        assertEquals("training-5", shared.getStringExtra("value_link"));
        // Links with no query carry no type_link extra at all, for both the link and the payment
        // entry.
        assertNull(toSplash(Act_Callback_Link.class, "sookhtejet://link").getStringExtra("type_link"));
        assertNull(toSplash(Act_Callback_Peyment.class, "sookhtejet://payment").getStringExtra("type_link"));
        only(follow("sookhtejet://link?type=linksite&value=example.com/go/http://example.org"), "http://example.com/go/http://example.org");
    }

    @Test
    public void aGuestFollowingALinkIsSentToSignInAndTheLinkIsDropped() {
        // After logout, Splash sends the user to Act_Login, and the link extras must not be
        // carried along.
        AppTestSupport.prefs().logoutUser();
        Intent next = throughSplash(toSplash(Act_Callback_Link.class, "sookhtejet://link?type=course&value=course-1"));
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("type_link"));
        assertNull(next.getStringExtra("value_link"));
    }

    /**
     * Builds a banner object in the form the stub serves for the home: file.type and path describe
     * its media, action_type picks the job, target narrows action 0, and action_uuid is the value;
     * action 0 with target category gives the uuid banner-0-category.
     */
    private static JsonObject banner(int fileType, int action, String target, String actionUuid, String path) {
        JsonObject file = new JsonObject();
        file.addProperty("type", fileType);
        file.addProperty("path", path);
        JsonObject banner = new JsonObject();
        banner.addProperty("uuid", "banner-" + action + "-" + target);
        banner.addProperty("title", "بنر");
        banner.addProperty("cover", "images/banner.png");
        banner.add("file", file);
        banner.addProperty("action_type", action);
        banner.addProperty("target", target);
        banner.addProperty("action_uuid", actionUuid);
        return banner;
    }

    /** Opens the home (from the intent Splash gave) with these two banners and taps both. */
    private List<Intent> tapBanners(Intent home, JsonObject top, JsonObject footer) {
        JsonArray banners = new JsonArray();
        banners.add(top);
        banners.add(footer);
        // The banners array is replaced before the home is built, so the home reply carries these
        // two banners.
        server.state.getAsJsonObject("sections").add("banners", banners);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        // A click listener on the footer banner shows that the reply has been bound to the banner
        // views.
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.iv_banner_footer).hasOnClickListeners(), WAIT_MS);
        // Drains what the home started on its own, so the returned list holds only the results of
        // the two taps.
        startedBy(main);
        main.findViewById(R.id.iv_banner_top).performClick();
        main.findViewById(R.id.iv_banner_footer).performClick();
        return startedBy(main);
    }

    @Test
    public void bannersOpenWhatTheirFileTypeAndActionSay() {
        // A plain Splash intent with no link gives one home intent that every round reuses with
        // new banners.
        Intent home = throughSplash(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
        List<Intent> opened = tapBanners(home, banner(0, 0, "category", "cat-2", ""), banner(0, 0, "training", "training-8", ""));
        assertEquals("cat-2", only(opened, Act_Category_Single.class).getStringExtra("product_uuid"));
        assertEquals("training-8", only(opened, Act_Training_Single.class).getStringExtra("product_uuid"));

        // Action 0 with target course opens the new course screen, and action 5 opens the shop
        // product screen with action_uuid as product_uuid.
        opened = tapBanners(home, banner(0, 0, "course", "course-8", ""), banner(0, 5, "", "shop-8", ""));
        assertEquals("course-8", only(opened, Act_Course_Single_New.class).getStringExtra("product_uuid"));
        assertEquals("shop-8", only(opened, Act_ShopProductSingle.class).getStringExtra("product_uuid"));

        opened = tapBanners(home, banner(0, 1, "", "example.com/offer", ""), banner(0, 6, "", "action-8", ""));
        only(opened, "http://www.example.com/offer");
        assertEquals("action-8", only(opened, Act_WebView_Click.class).getStringExtra("action_uuid"));

        // Action 2 leads to the Instagram address and action 3 to the Telegram address, each aimed
        // at that network's app package.
        opened = tapBanners(home, banner(0, 2, "", "sookhte", ""), banner(0, 3, "", "sookhte_channel", ""));
        assertEquals("com.instagram.android", only(opened, "http://instagram.com/_u/sookhte").getPackage());
        assertEquals("org.telegram.messenger", only(opened, "http://telegram.me/sookhte_channel").getPackage());

        // Action 4 opens the picture viewer with the banner's file path as its only image, and a
        // file type of 1 opens the video player with the file path after the stored file URL and a
        // type extra of 1.
        opened = tapBanners(home, banner(0, 4, "", "", "images/poster.png"), banner(1, 0, "", "", "videos/intro.mp4"));
        Intent picture = only(opened, Act_ShowPic_adpter.class);
        assertEquals("images/poster.png", picture.getStringArrayListExtra("img_url").get(0));
        assertEquals(1, picture.getIntExtra("img_count", 0));
        Intent video = only(opened, Act_VideoPlayer.class);
        assertEquals(AppTestSupport.prefs().get_file_url() + "videos/intro.mp4", video.getStringExtra("file_name"));
        assertEquals(1, video.getIntExtra("type", 0));

        // Actions 80 and 81 open the finance home and the finance profile screens.
        opened = tapBanners(home, banner(0, 80, "", "", ""), banner(0, 81, "", "", ""));
        only(opened, FM_HomeActivity.class);
        only(opened, FM_ProfileActivity.class);

        // each tap is reported to the server
        AppTestSupport.waitUntil(() -> server.requests("user/event") == 12, WAIT_MS);
        // Six rounds of two taps each give twelve user/event requests, and all twelve stored
        // events must be banner_click events.
        int taps = 0;
        for (JsonElement event : server.state.getAsJsonArray("events")) {
            taps += "banner_click".equals(event.getAsJsonObject().get("event_type").getAsString()) ? 1 : 0;
        }
        assertEquals(12, taps);
    }

    @Test
    public void withPercentTrainingsSwitchedOnATrainingBannerOpensThePercentScreen() {
        // Sets status 1 on the config entry at index 24 of the stub's configs before Splash runs,
        // so the home reads it; a training banner then opens Act_Training_Single_Percent.
        server.state.getAsJsonArray("configs").get(24).getAsJsonObject().addProperty("status", 1);
        Intent home = throughSplash(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
        List<Intent> opened = tapBanners(home, banner(0, 0, "training", "training-9", ""), banner(0, 0, "category", "cat-9", ""));
        assertEquals("training-9", only(opened, Act_Training_Single_Percent.class).getStringExtra("product_uuid"));
    }
}
