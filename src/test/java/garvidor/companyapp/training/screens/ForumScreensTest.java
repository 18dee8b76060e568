/*
 * Starts each forum screen, picker dialog and the hashtag post fragment with the extras their
 * callers pass, then reads the views those classes expose as fields. setUp signs in and aims the
 * API at an address with no listener, so list screens are polled until their retry layout shows
 * and picker dialogs until isFinishing is true. Compose and status screens are also driven by
 * clicks, and the test checks the next activity started for result or the latest toast. The
 * hashtag tests host the fragment in a bare AppCompatActivity, and one of them recreates that host
 * to see what the restored fragment shows.
 */
package garvidor.companyapp.training.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_One_Page;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * Starts each forum and hashtag screen with the extras its callers give. The API points at a port
 * nothing listens on, so every request fails at once and each screen shows its failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest {

    /**
     * Upper bound for each waitUntil poll on a failure state that appears after setup returns.
     */
    private static final long WAIT_MS = 10000;

    /**
     * The Robolectric application, used as the intent context and to look up expected resource
     * strings.
     */
    private Application app;

    @Before
    public void setUp() {
        // Taken fresh for each test, together with a new sign-in and the unreachable API address.
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("user-1", "token-1");
        AppTestSupport.useApiUrl("http://127.0.0.1:9/");
    }

    /**
     * Treats a null view as not shown, so a missing view makes assertTrue fail instead of
     * throwing.
     */
    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Drawer "تالار گفتمان": the top level of the category tree. */
    @Test
    public void categoryListShowsForumTitleAndRetryWhenServerIsDown() {
        // An empty category_uuid opens the top of the category tree.
        Intent intent = new Intent(app, Act_Forum_Cat.class).putExtra("category_uuid", "");
        Act_Forum_Cat activity = Robolectric.buildActivity(Act_Forum_Cat.class, intent).setup().get();

        assertEquals(app.getString(R.string.talar), activity.titleText.getText().toString());
        View retry = activity.findViewById(R.id.rlRetry);
        AppTestSupport.waitUntil(() -> shown(retry), WAIT_MS);
    }

    /** Act_Forum_Cat's row tap: the four list pages, opened on the newest questions. */
    @Test
    public void forumShowsFourPagesAndEachPageLoadsWhenSelected() {
        // The send-message flag is stored before start; with "1", the add-conversation button is
        // expected to be visible.
        AppTestSupport.prefs().setForum_send_message_ability("1");
        Intent intent = new Intent(app, Act_Forum.class).putExtra("category_uuid", "cat-1");
        Act_Forum activity = Robolectric.buildActivity(Act_Forum.class, intent).setup().get();

        // Polled rather than asserted, because the adapter may be attached after setup returns.
        AppTestSupport.waitUntil(() -> activity.viewPager.getAdapter() != null, WAIT_MS);
        ViewPager_Forum pager = (ViewPager_Forum) activity.viewPager.getAdapter();
        // Page 0 holds the user's own questions and page 3 holds the first page's title. The pager
        // opens on position 3, and the tab adapter has the same four entries.
        assertEquals(4, pager.getCount());
        assertEquals("سوالات من", pager.getPageTitle(0).toString());
        assertEquals(app.getString(R.string.forum_page_one), pager.getPageTitle(3).toString());
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertTrue(shown(activity.addConversationView));
        assertEquals(4, activity.tabLayout.getAdapter().getItemCount());

        // The first page loads at once; the others load when they are selected.
        Frg_Forum_First first = (Frg_Forum_First) pager.getItem(3);
        AppTestSupport.waitUntil(() -> shown(first.retryLayout), WAIT_MS);

        // Selecting each remaining position starts that page's load. The walk goes from 2 down to
        // 0, and each fragment names its retry view differently.
        activity.viewPager.setCurrentItem(2);
        Frg_Forum_Second second = (Frg_Forum_Second) pager.getItem(2);
        AppTestSupport.waitUntil(() -> shown(second.retryLayout), WAIT_MS);

        activity.viewPager.setCurrentItem(1);
        Frg_Forum_Third third = (Frg_Forum_Third) pager.getItem(1);
        AppTestSupport.waitUntil(() -> shown(third.rlRetry), WAIT_MS);

        activity.viewPager.setCurrentItem(0);
        Frg_Forum_Four four = (Frg_Forum_Four) pager.getItem(0);
        // The fourth fragment's search bar is visible before its load has failed.
        assertTrue(shown(four.rlSearch));
        AppTestSupport.waitUntil(() -> shown(four.rlRetry), WAIT_MS);
    }

    /** Drawer "سوالات پر تکرار": one list page with its order and title. */
    @Test
    public void onePageShowsTitleAndItsList() {
        // orderBy and title come straight from the caller; the title is shown exactly as given.
        Intent intent = new Intent(app, Act_Forum_One_Page.class)
                .putExtra("orderBy", 13)
                .putExtra("title", "سوالات پر تکرار");
        Act_Forum_One_Page activity = Robolectric.buildActivity(Act_Forum_One_Page.class, intent).setup().get();

        assertEquals("سوالات پر تکرار", activity.titleView.getText().toString());
        // The single list is a Frg_Forum_First placed in fl_view, and it fails like the pager's
        // page does.
        Frg_Forum_First page = (Frg_Forum_First) activity.getSupportFragmentManager().findFragmentById(R.id.fl_view);
        assertNotNull(page);
        AppTestSupport.waitUntil(() -> shown(page.retryLayout), WAIT_MS);
    }

    /** A question row's tap: the question thread. */
    @Test
    public void questionThreadShowsRetryWhenServerIsDown() {
        // message_uuid names the thread to load. The question block is visible before the load
        // fails.
        Intent intent = new Intent(app, Act_ForumSingle.class).putExtra("message_uuid", "msg-1");
        Act_ForumSingle activity = Robolectric.buildActivity(Act_ForumSingle.class, intent).setup().get();

        assertEquals(app.getString(R.string.talar), activity.titleText.getText().toString());
        assertTrue(shown(activity.topLayout));
        AppTestSupport.waitUntil(() -> shown(activity.retryLayout), WAIT_MS);
    }

    /** tvAnswers: the same thread opened on its answers only. */
    @Test
    public void answersPageHidesTheQuestion() {
        // typePage "answers" hides the question block and the add button, and changes the answers
        // section title.
        Intent intent = new Intent(app, Act_ForumSingle.class)
                .putExtra("message_uuid", "msg-1")
                .putExtra("typePage", "answers");
        Act_ForumSingle activity = Robolectric.buildActivity(Act_ForumSingle.class, intent).setup().get();

        assertEquals(View.GONE, activity.topLayout.getVisibility());
        assertEquals(View.GONE, activity.addConversationView.getVisibility());
        assertEquals("پاسخ دهندگان", activity.answersTitleText.getText().toString());
    }

    /** Act_Forum's add button: a new question in the forum's category. */
    @Test
    public void composeQuestionNeedsTheRules() {
        // Without a type extra the screen opens in question mode with a title input.
        Intent intent = new Intent(app, Act_Forum_Create.class).putExtra("category_uuid", "cat-1");
        Act_Forum_Create activity = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();

        assertEquals("افزودن سوال", activity.titleText.getText().toString());
        assertTrue(shown(activity.titleEditText));
        // The hashtag list starts with one item.
        assertEquals(1, activity.hashtagRecycler.getAdapter().getItemCount());

        // Submitting before accepting the rules stops at this toast.
        activity.submitText.performClick();
        assertEquals("پذیرش قوانین الزامیست", ShadowToast.getTextOfLatestToast());

        // The category label starts the picker for result with request code 1. The shadow records
        // the launch instead of running it.
        activity.categoryText.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Dialog_SelectCategory.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
    }

    /** Act_ForumSingle's add-answer button: an answer with ready answers and a reference. */
    @Test
    public void composeAnswerShowsQuestionTextAndPickers() {
        // With type answer and messageTitle_uuid, the question text is shown in place of the title
        // input, and ready_answer_visibility 1 shows the ready-answers link.
        Intent intent = new Intent(app, Act_Forum_Create.class)
                .putExtra("type", "answer")
                .putExtra("text", "متن سوال")
                .putExtra("messageTitle_uuid", "msg-1")
                .putExtra("ready_answer_visibility", 1);
        Act_Forum_Create activity = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();

        assertEquals("افزودن پاسخ", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.titleEditText.getVisibility());
        assertEquals("متن سوال", activity.messageText.getText().toString());
        assertTrue(shown(activity.readyAnswersText));
        assertTrue(shown(activity.referenceText));

        activity.readyAnswersText.performClick();
        // getNextStartedActivityForResult takes the recorded launches in order, so each click is
        // checked before the next one.
        ShadowActivity.IntentForResult ready = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Dialog_ReadyAnswers.class.getName(), ready.intent.getComponent().getClassName());

        activity.referenceText.performClick();
        ShadowActivity.IntentForResult similar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Dialog_SimilarQuestions.class.getName(), similar.intent.getComponent().getClassName());
        // The question's id is passed on to the reference picker.
        assertEquals("msg-1", similar.intent.getStringExtra("messageTitle_uuid"));
    }

    /** An answer row's edit button: the answer's text ready to edit. */
    @Test
    public void composeEditPrefillsTheAnswer() {
        // With answer_uuid instead of messageTitle_uuid the screen is in edit mode. The earlier
        // text fills the description, and ready_answer_visibility 0 hides the ready-answers link.
        Intent intent = new Intent(app, Act_Forum_Create.class)
                .putExtra("type", "answer")
                .putExtra("text", "پاسخ قبلی")
                .putExtra("answer_uuid", "ans-1")
                .putExtra("ready_answer_visibility", 0);
        Act_Forum_Create activity = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();

        assertEquals("ویرایش پاسخ", activity.titleText.getText().toString());
        assertEquals("پاسخ قبلی", activity.descriptionEditText.getText().toString());
        assertEquals(View.GONE, activity.readyAnswersText.getVisibility());
    }

    /** Act_Forum_Create's ready-answer picker: closes with the server's error. */
    @Test
    public void readyAnswersClosesWhenServerIsDown() {
        // Needs no extras; its list request fails straight away.
        Dialog_ReadyAnswers activity = Robolectric.buildActivity(Dialog_ReadyAnswers.class, new Intent(app, Dialog_ReadyAnswers.class)).setup().get();

        assertNotNull(activity.recyclerView);
        // The dialog finishes itself after the failure and shows the general server error toast.
        AppTestSupport.waitUntil(activity::isFinishing, WAIT_MS);
        assertEquals(app.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());
    }

    /** Act_Forum_Create's category picker. */
    @Test
    public void selectCategoryShowsTitleAndClosesWhenServerIsDown() {
        // Needs no extras; the title is set before the load fails.
        Dialog_SelectCategory activity = Robolectric.buildActivity(Dialog_SelectCategory.class, new Intent(app, Dialog_SelectCategory.class)).setup().get();

        assertEquals("انتخاب دسته بندی", activity.titleText.getText().toString());
        AppTestSupport.waitUntil(activity::isFinishing, WAIT_MS);
    }

    /** Act_Forum_Create's reference picker. */
    @Test
    public void similarQuestionsClosesWhenServerIsDown() {
        // The question id goes to the dialog, which closes once its request fails.
        Intent intent = new Intent(app, Dialog_SimilarQuestions.class).putExtra("messageTitle_uuid", "msg-1");
        Dialog_SimilarQuestions activity = Robolectric.buildActivity(Dialog_SimilarQuestions.class, intent).setup().get();

        assertNotNull(activity.recyclerView);
        AppTestSupport.waitUntil(activity::isFinishing, WAIT_MS);
    }

    /** An answer row's change-status button: a rejected answer with its reason. */
    @Test
    public void changeStatusOfAnswerShowsRejectionReason() {
        // With message_uuid the target is an answer. Status 4 checks the reject button and shows
        // the reason box filled with the given text.
        Intent intent = new Intent(app, Dialog_Change_Status.class)
                .putExtra("message_uuid", "ans-1")
                .putExtra("status", 4)
                .putExtra("text", "پاسخ نامرتبط");
        Dialog_Change_Status activity = Robolectric.buildActivity(Dialog_Change_Status.class, intent).setup().get();

        assertEquals(R.id.rb_reject, activity.statusGroup.getCheckedRadioButtonId());
        assertTrue(shown(activity.reasonEdit));
        assertEquals("پاسخ نامرتبط", activity.reasonEdit.getText().toString());

        // Submitting sends the change, and the server error toast is then awaited because nothing
        // answers.
        activity.submitText.performClick();
        AppTestSupport.waitUntil(() -> app.getString(R.string.errorserver).equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
    }

    /** The question screen's change-status button: a question awaiting approval. */
    @Test
    public void changeStatusOfQuestionHidesReasonUntilRejecting() {
        // With messageTitle_uuid the target is a question, status 3 checks the await button, and
        // the empty text leaves the reason box hidden.
        Intent intent = new Intent(app, Dialog_Change_Status.class)
                .putExtra("messageTitle_uuid", "msg-1")
                .putExtra("status", 3)
                .putExtra("text", "");
        Dialog_Change_Status activity = Robolectric.buildActivity(Dialog_Change_Status.class, intent).setup().get();

        RadioGroup group = activity.statusGroup;
        assertEquals(R.id.rb_await, group.getCheckedRadioButtonId());
        assertEquals(View.GONE, activity.reasonEdit.getVisibility());
        // Checking reject shows the reason box within the same call, since the next line asserts
        // without waiting.
        group.check(R.id.rb_reject);
        assertTrue(shown(activity.reasonEdit));
    }

    /** A hashtag post: its title and body. */
    @Test
    public void hashtagPostShowsItsTitle() {
        // A plain AppCompatActivity hosts the fragment, so no app screen takes part in this test.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Obj_Message message = new Obj_Message();
        message.setTitle("عنوان پست");
        message.setDescription("متن پست");
        Fragment_SingleTextPostHashtag fragment = Fragment_SingleTextPostHashtag.newInstance();
        // The message is set on this instance rather than passed as arguments, so it lives only in
        // this object.
        fragment.setMessage(message);
        // commitNow attaches the fragment synchronously, so postTitle is bound when the next lines
        // read it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView title = fragment.postTitle;
        assertEquals("عنوان پست", title.getText().toString());
        RecyclerView tags = fragment.getView().findViewById(R.id.rv_hashtag);
        assertNotNull(tags);
    }

    /** The system recreates the host: the restored post fragment, which has no post, opens empty. */
    @Test
    public void aRecreatedHashtagPostOpensWithoutItsPost() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Obj_Message message = new Obj_Message();
        message.setDescription("متن پست");
        Fragment_SingleTextPostHashtag fragment = Fragment_SingleTextPostHashtag.newInstance();
        fragment.setMessage(message);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // recreate destroys and rebuilds the activity. The fragment manager restores a new
        // fragment instance that never had setMessage called, so its title is empty.
        host.recreate();
        Fragment_SingleTextPostHashtag restored = (Fragment_SingleTextPostHashtag)
                host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("", restored.postTitle.getText().toString());
    }
}
