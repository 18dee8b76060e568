/*
 * Drives the app end to end under Robolectric against a local ApiServer and prints each screen's
 * class name and visible texts. Before each test, startServer starts the server and copies its
 * course keys into the static Global fields; this must happen before any screen launches. The
 * tests then follow the chain of started intents. nextScreen waits for the next intent that has a
 * component, open builds that activity, and show walks its view tree through collect. newUser goes
 * from login through activation and back to Splash, while userWithAStoredSession stores a session
 * first so that Splash moves straight on.
 */
package garvidor.companyapp.training.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README), not a test: starts the API stand-in and launches the app under Robolectric from
 * Splash, the class Android starts, printing each screen's class and visible texts as it goes; once
 * for a new user and once for a user with a stored session. Run only by name:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Upper bound for every wait here; nextScreen and waitUntil throw AssertionError once it
     * passes.
     */
    private static final long WAIT_MS = 15000;

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so each test gets a fresh server whose state it can read, such as
        // the codes sent.
        server = AppTestSupport.startServer();
        // the file keys a deployment fills in (the code's are placeholders); the stand-in encrypts with the same
        Global.key_file = server.state.getAsJsonObject("course_keys").get("file").getAsString();
        Global.key_token = server.state.getAsJsonObject("course_keys").get("token").getAsString();
        System.out.println("\n== API stand-in: config " + server.configUrl() + ", api " + server.apiUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newUser() {
        System.out.println("== a new user: signs in with +98 9121234567 and the code the stand-in prints");
        Splash splash = AppTestSupport.launchSplash();
        show(splash);
        // The cast expects Splash to open Act_Login for a user without a session; any other screen
        // throws ClassCastException.
        Act_Login login = (Act_Login) open(AppTestSupport.nextScreen(splash, WAIT_MS));
        RecyclerView ways = login.findViewById(R.id.rvList);
        // The sign-in ways come from a network reply, so the test waits for at least one row
        // before clicking.
        AppTestSupport.waitUntil(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() > 0, WAIT_MS);
        // Selects the entry whose country code is "98"; if several matched, the last would win,
        // and with none the spinner keeps its default.
        for (int i = 0; i < login.countrySpinner.getCount(); i++) {
            if (((CountriesListAdapter) login.countrySpinner.getAdapter()).getCountryCode(i).equals("98")) {
                login.countrySpinner.setSelection(i);
            }
        }
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("9121234567");
        show(login);
        // Measuring and laying out the list creates its row views; findViewByPosition returns only
        // attached rows, so without this step it would be null.
        ways.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        ways.layout(0, 0, 1000, ways.getMeasuredHeight());
        // Clicking the first sign-in way makes the app ask the server to send a code.
        ways.getLayoutManager().findViewByPosition(0).findViewById(R.id.llClick).performClick();
        Activity activation = open(AppTestSupport.nextScreen(login, WAIT_MS));
        // the user reads the code from the SMS; here the stand-in has printed it and keeps it
        String code = server.state.getAsJsonArray("account_codes").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) activation.findViewById(R.id.et_code)).setText(code);
        show(activation);
        activation.findViewById(R.id.tv_submit).performClick();
        Splash again = (Splash) open(AppTestSupport.nextScreen(activation, WAIT_MS));
        // The second Splash's video is ended by hand, as launchSplash does for the first, so that
        // Splash moves on.
        shadowOf(again.videoPlayer).getOnCompletionListener().onCompletion(null);
        show(open(AppTestSupport.nextScreen(again, WAIT_MS)));
    }

    @Test
    public void userWithAStoredSession() {
        System.out.println("== a user with a stored session");
        // Stores a server-issued session before launch, so Splash finds a signed-in user.
        AppTestSupport.signInWith(server, "9120000000");
        Splash splash = AppTestSupport.launchSplash();
        show(splash);
        Activity main = open(AppTestSupport.nextScreen(splash, WAIT_MS));
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        AppTestSupport.waitUntil(() -> trainings.getAdapter() != null && trainings.getAdapter().getItemCount() > 0, WAIT_MS);
        show(main);
    }

    private static Activity open(Intent intent) {
        try {
            // Needs an explicit component in the intent, which nextScreen ensures by skipping
            // intents without one.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        // With a zero timeout and an always-true condition, this idles the main looper once, so
        // pending posts run before the texts are read.
        AppTestSupport.waitUntil(() -> true, 0);
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("-- " + screen.getClass().getSimpleName() + (screen instanceof Act_Main ? " (home)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Newlines become spaces so each text prints on one line; empty texts were dropped
                // above.
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
