/*
 * Robolectric tests for a forum thread in Act_ForumSingle: votes, changes of status by a captain,
 * a guest's sign-in prompt, sign-out on an ended session, and image, video and voice attachments.
 * setUp signs in, turns off the status dialog's learn helper, and adds one answer "fa-1" to
 * question "fq-download" in server.state. The tests then check both the thread's views and the
 * JSON that the server changes. openByLink goes from Splash to Act_Main with a "forum" link and
 * then to the started thread, while shown waits until the thread's title equals that question's
 * title on the server. question, attach and the answer setup all change the server's shared state
 * in place, so they must run before the thread is opened in order to be seen by it.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J5: a thread's votes, change of status and attachments, the thread opened by a "forum" link. */
@RunWith(RobolectricTestRunner.class)
public class ForumThreadActionsTest {

    /**
     * Upper limit, in milliseconds, for each polled wait and for nextScreen.
     */
    private static final long WAIT_MS = 10000;

    private ApiServer server;
    /**
     * The signed-in user's JSON; tests set is_capitan or remove api_token on it before or after
     * opening screens.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = AppTestSupport.signInWith(server, "9120000034");
        // Switched off before any screen opens, presumably so the status dialog opens without its
        // learn helper.
        AppTestSupport.prefs().setStatusDialogLearnHelper(false);
        // The answer is built with every field the thread's rows read, and answer_count is raised
        // to 1 so the question's seeded data matches its answers array.
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", "fa-1");
        answer.addProperty("message_title_uuid", "fq-download");
        answer.addProperty("user_uuid", "forum-author-2");
        answer.addProperty("description", "در پوشه دانلودهای برنامه");
        answer.addProperty("full_name", "پشتیبان");
        answer.addProperty("avatar", "");
        answer.addProperty("date", "1403/02/13");
        answer.addProperty("status", 1);
        answer.addProperty("rejection_text", "");
        answer.addProperty("likes_count", 0);
        answer.addProperty("disLikes_count", 0);
        answer.addProperty("cup_visibility", 0);
        answer.addProperty("user_role", "user");
        question("fq-download").getAsJsonArray("answers").add(answer);
        question("fq-download").addProperty("answer_count", 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Linear search of the server's forum_questions by uuid. It returns the live object, so writes
     * made through it change what the server answers, and an unknown uuid fails the test with an
     * AssertionError naming that uuid.
     */
    private JsonObject question(String uuid) {
        for (JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(uuid);
    }

    /** Splash → home opened by a "forum" link to the question → the thread, shown. */
    private Act_ForumSingle openByLink(String questionUuid) {
        // The link extras are added to the intent that Splash produced, so Act_Main starts with
        // the signed-in state and the link together.
        Intent home = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS)
                .putExtra("type_link", "forum").putExtra("value_link", questionUuid);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        // Act_Main must start Act_ForumSingle with message_uuid set to the linked question; that
        // intent is then built and shown.
        Intent intent = AppTestSupport.started(main, Act_ForumSingle.class);
        assertEquals(questionUuid, intent.getStringExtra("message_uuid"));
        return shown(Robolectric.buildActivity(Act_ForumSingle.class, intent).setup().get(), questionUuid);
    }

    private Act_ForumSingle shown(Act_ForumSingle thread, String questionUuid) {
        TextView title = thread.findViewById(R.id.tv_title_single);
        String expected = question(questionUuid).get("title").getAsString();
        // The title is polled because the thread fills it from the server's reply; it is compared
        // with the server's current title, not with a fixed string.
        AppTestSupport.waitUntil(() -> title.getText().toString().equals(expected), WAIT_MS);
        return thread;
    }

    private static View firstAnswer(Act_ForumSingle thread) {
        RecyclerView list = thread.findViewById(R.id.rv_list);
        // Measure and layout are redone on each poll, because the answers arrive after the list is
        // created. Without a fresh layout at 480×800, position 0 would have no view holder.
        AppTestSupport.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(0) != null;
        }, WAIT_MS);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(Act_ForumSingle thread, int id) {
        return ((TextView) thread.findViewById(id)).getText().toString();
    }

    @Test
    public void votesShowTheCountsTheServerReturns() {
        Act_ForumSingle thread = openByLink("fq-download");
        // The header starts at the seeded like count, 12.
        assertEquals("12", text(thread, R.id.tv_count_like));
        // a page that brought answers is followed by the next one, whose reply sets the header's vote too
        AppTestSupport.waitUntil(() -> server.requests("forum/question") == 2
                && thread.findViewById(R.id.pv_loadingbt).getVisibility() == View.GONE, WAIT_MS);

        // Before this click, the test waits for the second forum/question request and for
        // pv_loadingbt to be gone, because that second reply also sets the header's vote. A like
        // then shows 13 with the success toast, and the server's votes map records +1 under the
        // user's uuid.
        thread.findViewById(R.id.tv_count_like).performClick();
        AppTestSupport.waitUntil(() -> text(thread, R.id.tv_count_like).equals("13")
                && ShadowToast.showedToast("نظر شما با موفقیت ثبت شد"), WAIT_MS);
        String me = user.get("uuid").getAsString();
        assertEquals(1, question("fq-download").getAsJsonObject("votes").get(me).getAsInt());

        // a dislike replaces the like: both counts come from the server
        thread.findViewById(R.id.tv_count_dislike).performClick();
        // The dislike replaces the like: the dislike count shows 1, the like count goes back to
        // 12, and the map holds −1.
        AppTestSupport.waitUntil(() -> text(thread, R.id.tv_count_dislike).equals("1"), WAIT_MS);
        assertEquals("12", text(thread, R.id.tv_count_like));
        assertEquals(-1, question("fq-download").getAsJsonObject("votes").get(me).getAsInt());

        // The answer's like is its own vote. Its count shows 1 and the answer's likes_count
        // becomes 1, giving three forum/vote requests in all: like, dislike and answer like.
        firstAnswer(thread).findViewById(R.id.tv_like).performClick();
        AppTestSupport.waitUntil(() -> ((TextView) firstAnswer(thread).findViewById(R.id.tv_like)).getText().toString().equals("1"), WAIT_MS);
        JsonObject answer = question("fq-download").getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals(1, answer.get("likes_count").getAsInt());
        assertEquals(3, server.requests("forum/vote"));

        // the answer's vote leaves the question's: a second dislike takes the question's back
        thread.findViewById(R.id.tv_count_dislike).performClick();
        // A second dislike on the question takes the vote back: the count shows 0, the map holds
        // 0, and the dislike text is back to gray_d6d6d6. This shows that voting on the answer
        // left the question's dislike in place.
        AppTestSupport.waitUntil(() -> text(thread, R.id.tv_count_dislike).equals("0"), WAIT_MS);
        assertEquals(0, question("fq-download").getAsJsonObject("votes").get(me).getAsInt());
        assertEquals(thread.getColor(R.color.gray_d6d6d6), ((TextView) thread.findViewById(R.id.tv_count_dislike)).getCurrentTextColor());
    }

    @Test
    public void aGuestWhoVotesOnAnAnswerIsAskedToSignIn() {
        // Signing out first makes Splash lead to Act_Login, which is checked before the thread is
        // opened directly by message_uuid, without a link.
        AppTestSupport.prefs().logoutUser();
        Intent login = AppTestSupport.nextScreen(AppTestSupport.launchSplash(), WAIT_MS);
        assertEquals(Act_Login.class.getName(), login.getComponent().getClassName());
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Act_ForumSingle.class).putExtra("message_uuid", "fq-download");
        Act_ForumSingle thread = shown(Robolectric.buildActivity(Act_ForumSingle.class, link).setup().get(), "fq-download");

        // A guest's vote on an answer must show the sign-in prompt, its OK button must start
        // Act_Login, and no forum/vote request may be sent.
        firstAnswer(thread).findViewById(R.id.tv_like).performClick();

        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید",
                ((TextView) prompt.findViewById(R.id.tvDialogc_desc)).getText().toString());
        prompt.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(Act_Login.class.getName(), AppTestSupport.startedScreen(thread).getComponent().getClassName());
        assertEquals(0, server.requests("forum/vote"));
    }

    @Test
    public void aCaptainChangesTheStatusOfTheQuestionAndOfAnAnswer() {
        // With is_capitan on the user, the thread shows rl_change_status.
        user.addProperty("is_capitan", true);
        Act_ForumSingle thread = openByLink("fq-download");
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rl_change_status).getVisibility());

        thread.findViewById(R.id.tv_change_status).performClick();
        Intent ofQuestion = AppTestSupport.started(thread, Dialog_Change_Status.class);
        // A question's status dialog gets messageTitle_uuid, while an answer's dialog gets
        // message_uuid (as checked further down); the extra's key is what tells the two apart.
        assertEquals("fq-download", ofQuestion.getStringExtra("messageTitle_uuid"));
        Dialog_Change_Status dialog = Robolectric.buildActivity(Dialog_Change_Status.class, ofQuestion).setup().get();
        // The dialog opens with rb_published checked. Choosing rb_reject with a reason must set
        // the question's status to 4 and store the reason as rejection_text.
        assertEquals(R.id.rb_published, ((RadioGroup) dialog.findViewById(R.id.rg_status)).getCheckedRadioButtonId());
        ((RadioGroup) dialog.findViewById(R.id.rg_status)).check(R.id.rb_reject);
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("عنوان روشن نیست");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The dialog finishes only after submitting, so the server state is read after that.
        AppTestSupport.waitUntil(dialog::isFinishing, WAIT_MS);
        assertEquals(4, question("fq-download").get("status").getAsInt());
        assertEquals("عنوان روشن نیست", question("fq-download").get("rejection_text").getAsString());

        firstAnswer(thread).findViewById(R.id.tv_change_status).performClick();
        Intent ofAnswer = AppTestSupport.started(thread, Dialog_Change_Status.class);
        assertEquals("fa-1", ofAnswer.getStringExtra("message_uuid"));
        Dialog_Change_Status answerDialog = Robolectric.buildActivity(Dialog_Change_Status.class, ofAnswer).setup().get();
        ((RadioGroup) answerDialog.findViewById(R.id.rg_status)).check(R.id.rb_await);
        answerDialog.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.waitUntil(answerDialog::isFinishing, WAIT_MS);
        assertEquals(3, question("fq-download").getAsJsonArray("answers").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(4, question("fq-download").get("status").getAsInt());
    }

    /** An ended session on the thread, its status dialog and its answer form signs out once each. */
    @Test
    public void anEndedSessionSignsOutOnceFromTheThreadItsStatusDialogAndItsAnswer() {
        user.addProperty("is_capitan", true);
        Act_ForumSingle thread = openByLink("fq-download");
        thread.findViewById(R.id.tv_change_status).performClick();
        // The status dialog and the answer form are both opened while the session is still valid;
        // only then is the token removed, so each of the three screens meets the ended session on
        // its next request.
        Dialog_Change_Status dialog = Robolectric.buildActivity(Dialog_Change_Status.class,
                AppTestSupport.started(thread, Dialog_Change_Status.class)).setup().get();
        thread.findViewById(R.id.tv_add_conversation).performClick();
        Act_Forum_Create answer = Robolectric.buildActivity(Act_Forum_Create.class,
                AppTestSupport.started(thread, Act_Forum_Create.class)).setup().get();
        user.remove("api_token");

        // tvAll_tryconnection is called directly to make the thread request again.
        thread.tvAll_tryconnection();
        // The counts 1, 2 and 3 build up across the three screens, each of which must sign out
        // exactly once.
        AppTestSupport.signedOutOnce(thread, server, 1);
        dialog.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.signedOutOnce(dialog, server, 2);
        ((EditText) answer.findViewById(R.id.et_description)).setText("در پوشه برنامه");
        ((CheckBox) answer.findViewById(R.id.checkboxRule)).setChecked(true);
        // The description and checkboxRule are filled in before submit so that the form sends its
        // request instead of stopping at its own checks.
        answer.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.signedOutOnce(answer, server, 3);
    }

    @Test
    public void anImageOfANestedAnswerOpensTheViewerAmongItsImagesOnly() {
        JsonObject answer = question("fq-download").getAsJsonArray("answers").get(0).getAsJsonObject();
        // A copy of fa-1, with a new uuid and HTML holding two images and a video between them, is
        // nested under fa-1's "answer" array so it appears in the answer's rv_answer list.
        JsonObject reply = answer.deepCopy();
        reply.addProperty("uuid", "fa-2");
        reply.addProperty("description", "<img src=\"a.png\"><video src=\"v.mp4\"></video><img src=\"b.png\">");
        answer.add("answer", new JsonArray());
        answer.getAsJsonArray("answer").add(reply);
        Act_ForumSingle thread = openByLink("fq-download");
        RecyclerView nested = firstAnswer(thread).findViewById(R.id.rv_answer);
        AppTestSupport.waitUntil(() -> nested.findViewHolderForAdapterPosition(0) != null, WAIT_MS);
        TextView description = nested.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc);

        Spanned text = (Spanned) description.getText();
        ClickableSpan[] media = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans returns spans in no set order, so they are sorted by start. media then runs
        // a.png, v.mp4, b.png, and media[2] is b.png.
        Arrays.sort(media, Comparator.comparingInt(text::getSpanStart));
        media[2].onClick(description);
        // The viewer gets the images only, without the video: a.png and b.png, count 2, and
        // position 1 for b.png. Its position among the spans would have been 2.
        Intent viewer = AppTestSupport.started(thread, Act_ShowPic_adpter.class);
        assertEquals(Arrays.asList("a.png", "b.png"), viewer.getStringArrayListExtra("img_url"));
        assertEquals(2, viewer.getIntExtra("img_count", 0));
        assertEquals(1, viewer.getIntExtra("img_position", 0));
    }

    /**
     * Sets a single "file" object on the question, replacing any previous one. The tests use type
     * 0 for an image, 1 for a video and 2 for a voice, and path is relative to the file address.
     */
    private void attach(String questionUuid, int type, String path) {
        JsonObject file = new JsonObject();
        file.addProperty("type", type);
        file.addProperty("path", path);
        question(questionUuid).add("file", file);
    }

    @Test
    public void attachmentsOpenByTheirTypeWithTheFileAddress() {
        attach("fq-download", 0, "forum/where.png");
        Act_ForumSingle image = openByLink("fq-download");
        // The file address comes from prefs and ends with "/files/", so each attachment's URL is
        // that address with the path appended directly.
        String fileUrl = AppTestSupport.prefs().get_file_url();
        assertTrue(fileUrl, fileUrl.endsWith("/files/"));
        image.findViewById(R.id.cl_show_image).performClick();
        Intent viewer = AppTestSupport.started(image, Act_ShowPic_adpter.class);
        assertEquals(fileUrl + "forum/where.png", viewer.getStringArrayListExtra("img_url").get(0));
        assertEquals(1, viewer.getIntExtra("img_count", 0));

        attach("fq-login", 1, "forum/how.mp4");
        Intent toVideo = new Intent(RuntimeEnvironment.getApplication(), Act_ForumSingle.class).putExtra("message_uuid", "fq-login");
        Act_ForumSingle video = shown(Robolectric.buildActivity(Act_ForumSingle.class, toVideo).setup().get(), "fq-login");
        // A type-1 file hides cl_show_image, and cl_play_video opens Act_VideoPlayer with the full
        // URL as file_name and type 1.
        assertEquals(View.GONE, video.findViewById(R.id.cl_show_image).getVisibility());
        video.findViewById(R.id.cl_play_video).performClick();
        Intent player = AppTestSupport.started(video, Act_VideoPlayer.class);
        assertEquals(fileUrl + "forum/how.mp4", player.getStringExtra("file_name"));
        assertEquals(1, player.getIntExtra("type", 0));
    }

    @Test
    public void aVoiceAttachmentPlaysInItsDialogUntilItIsClosed() {
        attach("fq-offline", 2, "forum/voice.mp3");
        Act_ForumSingle thread = openByLink("fq-offline");
        DataSource voice = DataSource.toDataSource(AppTestSupport.prefs().get_file_url() + "forum/voice.mp3");
        // Robolectric's ShadowMediaPlayer needs media info for a data source before it can play
        // it. This registers a 60000 ms duration with no preparation delay for the voice's full
        // URL.
        ShadowMediaPlayer.addMediaInfo(voice, new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-element array lets the create listener hand out the player that the dialog builds.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        thread.findViewById(R.id.cl_play_voice).performClick();
        ActivityController<Dialog_Play_Voice> dialog = Robolectric.buildActivity(Dialog_Play_Voice.class,
                AppTestSupport.started(thread, Dialog_Play_Voice.class)).setup();
        // The dialog starts playing by itself; the player's data source must be the attachment's
        // full URL.
        AppTestSupport.waitUntil(() -> created[0].isPlaying(), WAIT_MS);
        assertEquals(voice, shadowOf(created[0]).getDataSource());
        // tvPlay toggles playback, so one click leaves the player PAUSED.
        dialog.get().findViewById(R.id.tvPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(created[0]).getState());

        // tvClose finishes the dialog. Taking it through pause, stop and destroy must then leave
        // the player in the END state.
        dialog.get().findViewById(R.id.tvClose).performClick();
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
    }
}
