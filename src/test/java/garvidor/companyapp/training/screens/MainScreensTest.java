package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

import garvidor.companyapp.training.Base_Partion.Act_Callback_Link;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Link_Http;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Peyment;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Learn_Helper;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup_Dynamic;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Rule;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts the launcher, the home page, the deep-link entries, the web page and the home page's
 * dialogs with the extras their callers give, and checks one visible thing on each.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static final long WAIT_MS = 10000;
    private MockWebServer server;

    @Before
    public void setUp() {
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
    }

    @After
    public void tearDown() throws IOException {
        if (server != null) {
            server.shutdown();
        }
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashShowsVersionAndVideoForGuest() {
        Splash splash = Robolectric.buildActivity(Splash.class, intent(Splash.class)).setup().get();

        assertEquals("V 1.7.3_b 60", text(splash, R.id.tv_version));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.clPicture).getVisibility());
    }

    /**
     * On a device FirebaseApp starts from the google-services values and finds its parts through
     * the component registrars that the Firebase libraries' manifests declare; a test has neither,
     * so both are given here before the home page asks for FirebaseMessaging.
     */
    private static void startFirebase() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.applicationInfo = app.getApplicationInfo();
        discovery.metaData = new Bundle();
        String[] registrars = {"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.iid.Registrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.datatransport.TransportRegistrar"};
        for (String registrar : registrars) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        // FirebaseApp keeps its instances in a static map, which outlives one test's application.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIzaTestKeyTestKeyTestKeyTestKeyTestKey")
                .setProjectId("test-project")
                .setGcmSenderId("123456789012")
                .build());
    }

    /**
     * What a signed-in user has when Splash opens the home page: the session, the feature switches
     * (all on) and the sort-and-settings reply (all 13 sections on, in their layout order).
     */
    private static void prepareHome() {
        AppTestSupport.signIn("main-test-uuid", "main-test-token");
        List<Obj_Configs> configs = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i);
            config.setStatus(1);
            configs.add(config);
        }
        Ser_ApplicationConfig applicationConfig = new Ser_ApplicationConfig();
        applicationConfig.setConfigs(configs);
        AppTestSupport.prefs().setListConfigs(applicationConfig);
        StringBuilder sort = new StringBuilder();
        for (int i = 0; i < 13; i++) {
            sort.append(i == 0 ? "" : ",").append("{\"type\":").append(i).append(",\"status\":1}");
        }
        Splash.ser_sortConfigs = new Gson().fromJson("{\"menu\":{\"our_contacts_url\":\"contacts.example\","
                + "\"submit_ticket_url\":\"ticket.example\"},\"settings\":{\"general\":{\"file_url\":\"http://files.example/\","
                + "\"version_app\":\"60\",\"new_app_url\":\"app.example/app.apk\",\"raychat_link\":\"chat.example\","
                + "\"version_text\":\"1.7.3\",\"believe_link\":\"believe.example\"}},\"sort_config\":[" + sort + "]}",
                Ser_SortConfigs.class);
        startFirebase();
    }

    @Test
    public void homeBuildsDrawerForSignedInUser() {
        prepareHome();

        Act_Main main = Robolectric.buildActivity(Act_Main.class, intent(Act_Main.class)).setup().get();

        assertEquals("Test User", text(main, R.id.tv_name_user));
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        // Eight groups for a signed-in user, the last one being sign out.
        assertEquals(8, drawer.getAdapter().getItemCount());
        assertEquals(13, ((ViewGroup) main.findViewById(R.id.ll_base)).getChildCount());
        // Until the replies come, each section shows its placeholders.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_train)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_story)).getAdapter().getItemCount());
        // The learn-helper prompt opens on the first start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Dialog_Learn_Helper.class.getName(), next.getComponent().getClassName());
    }

    /** Lays the list out so its first rows exist, then taps row 0. */
    private static void tapFirstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void homeListsOpenTheTappedCategoryAndTeacher() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("home/categories")) {
                    return new MockResponse().setBody("{\"data\":[{\"uuid\":\"cat-1\",\"title\":\"ریاضی\",\"image\":\"c.png\"}]}");
                }
                if (path.endsWith("home/teachers")) {
                    return new MockResponse().setBody("{\"data\":[{\"uuid\":\"teacher-1\",\"name\":\"استاد\",\"image\":\"t.png\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        AppTestSupport.useApiUrl(server.url("/").toString());
        prepareHome();

        Act_Main main = Robolectric.buildActivity(Act_Main.class, intent(Act_Main.class)).setup().get();
        RecyclerView categories = main.findViewById(R.id.rv_category);
        RecyclerView teachers = main.findViewById(R.id.rv_teachers);
        // The four and four placeholder rows give way to the one category and one teacher served.
        AppTestSupport.waitUntil(() -> categories.getAdapter().getItemCount() == 1
                && teachers.getAdapter().getItemCount() == 1, WAIT_MS);

        tapFirstRow(categories);
        Intent category = AppTestSupport.started(main, Act_Category_Single.class);
        assertEquals("cat-1", category.getStringExtra("product_uuid"));

        tapFirstRow(teachers);
        Intent teacher = AppTestSupport.started(main, Act_Teachers_Single.class);
        assertEquals("teacher-1", teacher.getStringExtra("teacher_uuid"));
    }

    @Test
    public void webPageLoadsTheGivenUrl() {
        Intent intent = intent(WebActivitySelectFile.class).putExtra("url_chat", "http://127.0.0.1:9/chat");
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, intent).setup().get();

        WebView webView = web.findViewById(R.id.web);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("http://127.0.0.1:9/chat", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void deepLinkEntriesStartSplash() {
        Intent http = intent(Act_Callback_Link_Http.class).setData(Uri.parse("https://site.example/training/detail/abc-123"));
        Act_Callback_Link_Http linkHttp = Robolectric.buildActivity(Act_Callback_Link_Http.class, http).setup().get();
        Intent started = shadowOf(linkHttp).getNextStartedActivity();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        assertEquals("training", started.getStringExtra("type_link"));
        assertEquals("abc-123", started.getStringExtra("value_link"));
        assertTrue(linkHttp.isFinishing());

        Intent link = intent(Act_Callback_Link.class).setData(Uri.parse("app://open?type=course&value=c1"));
        Act_Callback_Link callbackLink = Robolectric.buildActivity(Act_Callback_Link.class, link).setup().get();
        assertEquals(Splash.class.getName(), shadowOf(callbackLink).getNextStartedActivity().getComponent().getClassName());

        Intent payment = intent(Act_Callback_Peyment.class).setData(Uri.parse("app://payment?type=wallet&value=v1"));
        Act_Callback_Peyment callbackPayment = Robolectric.buildActivity(Act_Callback_Peyment.class, payment).setup().get();
        assertEquals(Splash.class.getName(), shadowOf(callbackPayment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionDialogsShowTheirButtons() {
        Intent newVersion = intent(Dialog_NewVersion.class)
                .putExtra("update_msg", "تغییرات نسخه جدید")
                .putExtra("link_app", "app.example/app.apk")
                .putExtra("version_app", "61");
        Dialog_NewVersion dialogNewVersion = Robolectric.buildActivity(Dialog_NewVersion.class, newVersion).setup().get();
        assertEquals(View.VISIBLE, dialogNewVersion.findViewById(R.id.tvUpdate).getVisibility());
        assertEquals(View.VISIBLE, dialogNewVersion.findViewById(R.id.tvGetApp).getVisibility());

        Intent updateApp = intent(Dialog_UpdateApp.class)
                .putExtra("link_app", "app.example/app.apk")
                .putExtra("version_app", "61");
        Dialog_UpdateApp dialogUpdateApp = Robolectric.buildActivity(Dialog_UpdateApp.class, updateApp).setup().get();
        assertTrue(text(dialogUpdateApp, R.id.tvUpdate).contains("61"));
        dialogUpdateApp.findViewById(R.id.tvNotdl).performClick();
        assertTrue(dialogUpdateApp.isFinishing());

        Dialog_DownloadPdfReader pdfReader = Robolectric.buildActivity(Dialog_DownloadPdfReader.class,
                intent(Dialog_DownloadPdfReader.class)).setup().get();
        assertEquals(View.VISIBLE, pdfReader.findViewById(R.id.tvGetApp_explorer).getVisibility());
    }

    @Test
    public void learnHelperNoClearsTheFlag() {
        Dialog_Learn_Helper helper = Robolectric.buildActivity(Dialog_Learn_Helper.class,
                intent(Dialog_Learn_Helper.class)).setup().get();
        assertEquals(View.VISIBLE, helper.findViewById(R.id.tvOk).getVisibility());

        helper.findViewById(R.id.tvNo).performClick();

        assertFalse(AppTestSupport.prefs().isStatusDialogLearnHelper());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void popupsShowTheirTexts() {
        Dialog_Popup dialogPopup = Robolectric.buildActivity(Dialog_Popup.class,
                intent(Dialog_Popup.class).putExtra("text", "متن راهنما")).setup().get();
        assertEquals(View.VISIBLE, dialogPopup.findViewById(R.id.txtDescription).getVisibility());

        Popup popup = new Popup();
        popup.setTitle("عنوان");
        popup.setDescription("توضیحات");
        popup.setButtonText("ورود");
        popup.setActionType("webview");
        popup.setActionValue("http://127.0.0.1:9/page");
        popup.setIsActive(true);
        popup.setUpdated_at("2024-01-01 10:00:00");
        Dialog_Popup_Dynamic dynamic = Robolectric.buildActivity(Dialog_Popup_Dynamic.class,
                intent(Dialog_Popup_Dynamic.class).putExtra("popup", new Gson().toJson(popup))).setup().get();
        assertEquals("عنوان", text(dynamic, R.id.txtTitle));
        assertEquals("ورود", text(dynamic, R.id.tv_submit));
        assertEquals(View.GONE, dynamic.findViewById(R.id.cv_image).getVisibility());

        Dialog_Rule rule = Robolectric.buildActivity(Dialog_Rule.class,
                intent(Dialog_Rule.class).putExtra("title", "<p>قوانین تالار</p>")).setup().get();
        assertEquals(View.VISIBLE, rule.findViewById(R.id.tv_submit).getVisibility());
    }
}
