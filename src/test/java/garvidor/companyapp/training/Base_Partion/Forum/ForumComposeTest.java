/*
 * Covers Act_Forum_Create in three uses: asking a question, adding an answer and editing one. The
 * screen is reached from the forum list, from a thread or from a direct intent. Pickers it starts
 * for a result are built by hand, and their results are passed back through a map of the intents
 * that started them. Questions and answers are read back from forum_questions in the server state
 * after each submit. A "failures" object in that state makes a chosen path return an error status.
 * Further tests check the order of the local checks, a reference the server refuses and sign-out
 * after an edit with an ended session.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Rule;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J7: asking a question, answering and editing an answer, and the checks before each is sent. */
@RunWith(RobolectricTestRunner.class)
public class ForumComposeTest {

    private static final long WAIT_MS = 10000;
    /**
     * At least 20 characters long: its first 19 characters fail the title check and its first 20
     * pass.
     */
    private static final String TITLE = "دانلود جلسات روی کارت حافظه ممکن است؟";
    /**
     * At least 75 characters long: its first 74 characters fail the description check.
     */
    private static final String TEXT = "گوشی من حافظه کمی دارد و می خواهم جلسات دوره را روی کارت حافظه دانلود کنم تا جا کم نیاید؛ آیا برنامه این امکان را دارد؟";

    private ApiServer server;
    /**
     * Kept so tests can mark the user a captain or remove its api_token after sign-in.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9120000035");
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches forum_questions by uuid and returns the object held in server state, not a copy, so
     * later reads see changes the server makes. A missing uuid fails the test with that uuid as
     * the message.
     */
    private JsonObject question(String uuid) {
        for (JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(uuid);
    }

    /**
     * Each poll lays the list out in a 480 by 4000 box. It succeeds once the count matches and the
     * last row has a view holder, so row() works for any position below count. A count of 0 skips
     * the holder check.
     */
    private static RecyclerView rows(RecyclerView list, int count) {
        AppTestSupport.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null);
        }, WAIT_MS);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The picker that caller started for a result, opened; its answer goes back to caller. */
    private static <T extends Activity> T picker(Activity caller, Class<T> screen) {
        // The intent caller started for this class is kept against the picker, so answer can
        // return the result through the same request.
        Intent request = AppTestSupport.started(caller, screen);
        T picker = Robolectric.buildActivity(screen, request).setup().get();
        pickers.put(picker, request);
        return picker;
    }

    /**
     * Static, so it is shared by every test in the class; lookups are by picker instance, so
     * entries from one test do not match another's pickers.
     */
    private static final java.util.Map<Activity, Intent> pickers = new java.util.HashMap<>();

    /**
     * Waits for the picker to finish, then delivers its result code and intent to the caller, as
     * the system would on return.
     */
    private static void answer(Activity caller, Activity picker) {
        AppTestSupport.waitUntil(picker::isFinishing, WAIT_MS);
        shadowOf(caller).receiveResult(pickers.get(picker), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Splash → home opened by a "forum" link to the question → the thread, shown. */
    private Act_ForumSingle thread(String questionUuid) {
        // The "forum" link type with the question uuid makes Act_Main start Act_ForumSingle for
        // that question. The wait ends when the thread shows the title stored for it.
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)
                .putExtra("type_link", "forum").putExtra("value_link", questionUuid);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        Act_ForumSingle thread = Robolectric.buildActivity(Act_ForumSingle.class, AppTestSupport.started(main, Act_ForumSingle.class)).setup().get();
        TextView title = thread.findViewById(R.id.tv_title_single);
        AppTestSupport.waitUntil(() -> title.getText().toString().equals(question(questionUuid).get("title").getAsString()), WAIT_MS);
        return thread;
    }

    private static String confirmation(Dialog_Ok dialog) {
        return ((TextView) dialog.findViewById(R.id.tvText)).getText().toString();
    }

    /**
     * Builds the Act_Forum_Create that from started, using the intent it started with its extras.
     */
    private static Act_Forum_Create compose(Activity from) {
        return Robolectric.buildActivity(Act_Forum_Create.class, AppTestSupport.started(from, Act_Forum_Create.class)).setup().get();
    }

    private static void submit(Act_Forum_Create create) {
        create.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void aQuestionAskedInTheAppAppearsInItsCategoryListAndThread() {
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Robolectric.buildActivity(Act_Main.class, home).setup();
        // Waits until Act_Main has stored the forum rules in prefs, before any forum screen opens.
        AppTestSupport.waitUntil(() -> !AppTestSupport.prefs().getRuleForum().isEmpty(), WAIT_MS);
        // the category's leaf row opens its list
        Intent toForum = new Intent(RuntimeEnvironment.getApplication(), Act_Forum.class).putExtra("category_uuid", "fcat-general-app");
        // The controller is kept so the list can be paused and resumed later, which reloads it.
        ActivityController<Act_Forum> forumScreen = Robolectric.buildActivity(Act_Forum.class, toForum).setup();
        Act_Forum forum = forumScreen.get();
        AppTestSupport.waitUntil(() -> forum.viewPager.getAdapter() != null, WAIT_MS);
        ViewPager_Forum pages = (ViewPager_Forum) forum.viewPager.getAdapter();
        // Page 3 of the pager holds this category's questions; it shows four before the question
        // is asked and five after.
        AppTestSupport.waitUntil(() -> pages.getItem(3).getView() != null, WAIT_MS);
        rows(pages.getItem(3).getView().findViewById(R.id.rvList), 4);
        forum.addConversationView.findViewById(R.id.tv_add_conversation).performClick();
        Act_Forum_Create create = compose(forum);
        assertEquals("افزودن سوال", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());

        create.findViewById(R.id.tv_category).performClick();
        Dialog_SelectCategory categories = picker(create, Dialog_SelectCategory.class);
        // The category picker shows three top categories. Row 0 opens its two children, and row 1
        // of those is the leaf fcat-general-app.
        row(rows(categories.findViewById(R.id.rv_category), 3), 0).performClick();
        row(rows(categories.findViewById(R.id.rv_category), 2), 1).performClick();
        answer(create, categories);
        assertEquals("کار با برنامه", ((TextView) create.findViewById(R.id.tv_category)).getText().toString());

        // The hashtag list starts with one empty row; iv_add appends a second, which is filled in
        // next.
        RecyclerView hashtags = create.findViewById(R.id.rv_hashtag);
        ((EditText) row(rows(hashtags, 1), 0).findViewById(R.id.et_hashtag)).setText("دانلود");
        row(hashtags, 0).findViewById(R.id.iv_add).performClick();
        ((EditText) row(rows(hashtags, 2), 1).findViewById(R.id.et_hashtag)).setText("حافظه");

        create.findViewById(R.id.tvRule).performClick();
        // The rule link starts Dialog_Rule with the forum rules' title as its "title" extra.
        assertEquals("قوانین تالار", AppTestSupport.started(create, Dialog_Rule.class).getStringExtra("title"));
        ((CheckBox) create.findViewById(R.id.checkboxRule)).setChecked(true);
        type(create, R.id.et_title, TITLE);
        type(create, R.id.et_description, TEXT);

        // the server refuses the first try; the second sends the hashtags once
        server.state.add("failures", new JsonObject());
        server.state.getAsJsonObject("failures").addProperty("forum/question/create", 500);
        submit(create);
        // The button is hidden while sending and shows again after the failure. Waiting for both
        // one request and a visible button ensures the second submit is not sent while the first
        // is still in flight.
        AppTestSupport.waitUntil(() -> server.requests("forum/question/create") == 1
                && create.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE, WAIT_MS);
        server.state.remove("failures");
        submit(create);
        Intent ok = AppTestSupport.started(create, Dialog_Ok.class);
        // Type 1 marks a question's confirmation; an answer's uses 2 below.
        assertEquals(1, ok.getIntExtra("type", 0));
        assertTrue(create.isFinishing());
        // without the server's text the confirmation shows the line for a new message; its button closes it
        Dialog_Ok confirmation = Robolectric.buildActivity(Dialog_Ok.class, ok).setup().get();
        assertEquals("پیام شما با موفقیت ثبت شد", confirmation(confirmation));
        confirmation.findViewById(R.id.tvOk).performClick();
        assertTrue(confirmation.isFinishing());
        JsonArray all = server.state.getAsJsonArray("forum_questions");
        JsonObject asked = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(TITLE, asked.get("title").getAsString());
        assertEquals("fcat-general-app", asked.get("category_uuid").getAsString());
        // Two tags after two submits shows the failed first try did not leave the hashtags added
        // twice.
        assertEquals(2, asked.getAsJsonArray("tags").size());
        assertEquals("حافظه", asked.getAsJsonArray("tags").get(1).getAsJsonObject().get("title").getAsString());

        // back on the list, which reloads: the new question (awaiting approval) opens its thread
        forumScreen.pause().resume();
        RecyclerView newest = rows(pages.getItem(3).getView().findViewById(R.id.rvList), 5);
        assertEquals(TITLE, ((TextView) row(newest, 1).findViewById(R.id.tv_title)).getText().toString());
        row(newest, 1).performClick();
        Intent toThread = AppTestSupport.started(forum, Act_ForumSingle.class);
        // The thread is opened by the question's uuid in "message_uuid".
        assertEquals(asked.get("uuid").getAsString(), toThread.getStringExtra("message_uuid"));
        Act_ForumSingle thread = Robolectric.buildActivity(Act_ForumSingle.class, toThread).setup().get();
        AppTestSupport.waitUntil(() -> ((TextView) thread.findViewById(R.id.tv_dec)).getText().toString().equals(TEXT), WAIT_MS);
    }

    @Test
    public void aCaptainAnswersWithAReadyAnswerAndAReferenceThenEditsTheAnswer() {
        // The user is marked captain before the thread opens; the ready-answer and reference
        // pickers below are used under that flag.
        user.addProperty("is_capitan", true);
        Act_ForumSingle thread = thread("fq-download");
        thread.findViewById(R.id.tv_add_conversation).performClick();
        Act_Forum_Create create = compose(thread);
        assertEquals("افزودن پاسخ", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());
        // In answer mode the title field is hidden, so only the description is sent.
        assertEquals(View.GONE, create.findViewById(R.id.et_title).getVisibility());

        create.findViewById(R.id.tvReadyAnswers).performClick();
        Dialog_ReadyAnswers ready = picker(create, Dialog_ReadyAnswers.class);
        // The ready-answer picker lists two texts; choosing row 1 fills the description with its
        // text.
        row(rows(ready.findViewById(R.id.rv_category), 2), 1).performClick();
        answer(create, ready);
        assertEquals("سلام، لطفا برنامه را به آخرین نسخه به روز کنید و دوباره امتحان کنید.",
                ((EditText) create.findViewById(R.id.et_description)).getText().toString());

        create.findViewById(R.id.tvReference).performClick();
        Dialog_SimilarQuestions similar = picker(create, Dialog_SimilarQuestions.class);
        // Three similar questions are offered; picking row 2 attaches it as the reference, whose
        // title then shows in tvSelectedReference.
        RecyclerView others = rows(similar.findViewById(R.id.rv_list), 3);
        assertEquals("آیا دوره ها بدون اینترنت قابل مشاهده هستند؟", ((TextView) row(others, 2).findViewById(R.id.tv_title)).getText().toString());
        row(others, 2).performClick();
        answer(create, similar);
        assertEquals("آیا دوره ها بدون اینترنت قابل مشاهده هستند؟", ((TextView) create.findViewById(R.id.tvSelectedReference)).getText().toString());

        ((CheckBox) create.findViewById(R.id.checkboxRule)).setChecked(true);
        submit(create);
        Intent ok = AppTestSupport.started(create, Dialog_Ok.class);
        assertEquals(2, ok.getIntExtra("type", 0));
        assertEquals("پاسخ شما ثبت شد", confirmation(Robolectric.buildActivity(Dialog_Ok.class, ok).setup().get()));
        JsonObject answer = question("fq-download").getAsJsonArray("answers").get(0).getAsJsonObject();
        // The stored answer links to fq-offline, the question picked as the reference.
        assertEquals("fq-offline", answer.getAsJsonObject("reference").get("uuid").getAsString());

        // the thread, shown again, offers the captain's own answer for editing
        thread.tvAll_tryconnection();
        RecyclerView answers = rows(thread.findViewById(R.id.rv_list), 1);
        row(answers, 0).findViewById(R.id.ivEdit).performClick();
        Act_Forum_Create edit = compose(thread);
        assertEquals("ویرایش پاسخ", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The edit screen opens filled with the answer's stored description.
        assertEquals(answer.get("description").getAsString(), ((EditText) edit.findViewById(R.id.et_description)).getText().toString());
        type(edit, R.id.et_description, "فایل ها در پوشه برنامه هستند.");
        ((CheckBox) edit.findViewById(R.id.checkboxRule)).setChecked(true);
        submit(edit);
        AppTestSupport.started(edit, Dialog_Ok.class);
        // This reads the answer object fetched before the edit, so it passes only if the server
        // changed that same object in place.
        assertEquals("فایل ها در پوشه برنامه هستند.", answer.get("description").getAsString());
    }

    @Test
    public void eachCheckStopsTheSubmitWithItsToast() {
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), Act_Forum_Create.class).putExtra("category_uuid", "fcat-general-app");
        Act_Forum_Create create = Robolectric.buildActivity(Act_Forum_Create.class, ask).setup().get();
        type(create, R.id.et_title, TITLE);
        type(create, R.id.et_description, TEXT);
        // With the rules unaccepted, that check fires first, before title and text lengths are
        // looked at.
        submit(create);
        assertEquals("پذیرش قوانین الزامیست", ShadowToast.getTextOfLatestToast());

        ((CheckBox) create.findViewById(R.id.checkboxRule)).setChecked(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored. A null active network makes the
        // connection check fail with the check_net text.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(create);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(connected);

        // A 19-character title fails the title check; at 20 characters it passes and the
        // 74-character text fails next.
        type(create, R.id.et_title, TITLE.substring(0, 19));
        submit(create);
        assertEquals("لطفا در عنوان جزئیات بیشتری را وارد نمایید(حداقل ۲۰ کاراکتر)", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_title, TITLE.substring(0, 20));
        type(create, R.id.et_description, TEXT.substring(0, 74));
        submit(create);
        assertEquals("لطفا در متن جزئیات بیشتری را وارد نمایید(حداقل ۷۵ کاراکتر)", ShadowToast.getTextOfLatestToast());

        // "type" answer with a question uuid opens answer mode; the two-character description then
        // fails the answer's text check.
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), Act_Forum_Create.class)
                .putExtra("type", "answer").putExtra("messageTitle_uuid", "fq-download").putExtra("text", "سوال");
        Act_Forum_Create answer = Robolectric.buildActivity(Act_Forum_Create.class, reply).setup().get();
        ((CheckBox) answer.findViewById(R.id.checkboxRule)).setChecked(true);
        type(answer, R.id.et_description, "با");
        submit(answer);
        assertEquals("لطفا متن خود را بررسی کنید", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitUntil(() -> true, 0);
        // No failed check sent a request of either kind.
        assertEquals(0, server.requests("forum/question/create") + server.requests("forum/answer/create"));
    }

    @Test
    public void aRefusedReferenceShowsTheServersMessageAndIsDropped() {
        user.addProperty("is_capitan", true);
        Act_ForumSingle thread = thread("fq-download");
        thread.findViewById(R.id.tv_add_conversation).performClick();
        Act_Forum_Create create = compose(thread);
        create.findViewById(R.id.tvReference).performClick();
        Dialog_SimilarQuestions similar = picker(create, Dialog_SimilarQuestions.class);
        // Row 1 of the similar questions is fq-login; it is removed from state after being picked,
        // so the reference no longer exists when the answer is sent.
        row(rows(similar.findViewById(R.id.rv_list), 3), 1).performClick();
        answer(create, similar);
        // the referenced question is gone before the answer is sent
        server.state.getAsJsonArray("forum_questions").remove(question("fq-login"));
        ((CheckBox) create.findViewById(R.id.checkboxRule)).setChecked(true);

        submit(create);
        // The toast is the server's message; afterwards the reference is cleared from the form and
        // no answer was stored.
        AppTestSupport.waitUntil(() -> "پرسش ارجاع داده شده معتبر نیست".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertEquals(View.GONE, create.findViewById(R.id.llSelectedReference).getVisibility());
        assertEquals(0, question("fq-download").getAsJsonArray("answers").size());

        // The second submit goes out without the cleared reference and is stored with no reference
        // field.
        submit(create);
        AppTestSupport.started(create, Dialog_Ok.class);
        JsonObject answer = question("fq-download").getAsJsonArray("answers").get(0).getAsJsonObject();
        assertTrue(!answer.has("reference"));
    }

    @Test
    public void anAnswerEditedWithAnEndedSessionSignsOutOnce() {
        AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        // The "answer_uuid" extra makes this an edit of answer fa-1 rather than a new answer.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Act_Forum_Create.class).putExtra("type", "answer")
                .putExtra("messageTitle_uuid", "fq-download").putExtra("answer_uuid", "fa-1").putExtra("text", "در پوشه برنامه");
        Act_Forum_Create create = Robolectric.buildActivity(Act_Forum_Create.class, edit).setup().get();
        ((CheckBox) create.findViewById(R.id.checkboxRule)).setChecked(true);
        // The token is removed after the screen is built, so only the submit meets the ended
        // session.
        user.remove("api_token");
        submit(create);
        AppTestSupport.signedOutOnce(create, server, 1);
    }
}
