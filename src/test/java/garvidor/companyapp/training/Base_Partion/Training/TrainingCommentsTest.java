/*
 * Opens a training, switches to its comments tab, and checks the tab loads its list once even
 * after switching tabs back and forth. It then writes a comment through the add-comment screen.
 * The stored message in the server's comment array must carry the training uuid, the text and the
 * user's uuid. Finally the test reopens the training from the home list and expects the new
 * message first of three.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/**
 * J1: the comments tab of the training page loads the training's comments once; its button writes one, which
 * the stand-in stores under the training and the tab lists when the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCommentsTest extends TrainingTestBase {

    @Test
    public void theCommentsTabLoadsOnceAndAMessageWrittenFromItIsListed() {
        Act_Training_Single page = openTraining("دوره آموزشی 1");
        page.findViewById(R.id.tv_comment).performClick();
        // The loading view going away marks the end of the first list request; two comments exist
        // before the test writes one.
        AppTestSupport.waitUntil(() -> server.requests("discuss/list") == 1
                && page.commentFragment.getView().findViewById(R.id.rlLoading).getVisibility() != android.view.View.VISIBLE, WAIT_MS);
        assertEquals(android.view.View.VISIBLE, page.commentsLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, page.addConversationLayout.getVisibility());
        assertEquals(2, page.commentFragment.recyclerView.getAdapter().getItemCount());

        // Back to the training tab and again to the comments: no second load.
        page.findViewById(R.id.tv_train).performClick();
        page.findViewById(R.id.tv_comment).performClick();
        AppTestSupport.waitUntil(() -> true, 300);
        assertEquals(1, server.requests("discuss/list"));

        // The add button starts the writing screen, which is built from the intent it recorded.
        page.findViewById(R.id.tv_add_conversation).performClick();
        Act_AddComment write = Robolectric.buildActivity(Act_AddComment.class,
                AppTestSupport.started(page, Act_AddComment.class)).setup().get();
        ((EditText) write.findViewById(R.id.et_description_upload_question)).setText("سوالی درباره جلسه دوم دارم");
        write.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the writer, and the ok dialog's intent is then read from the writer
        // to check that launch.
        AppTestSupport.waitUntil(write::isFinishing, WAIT_MS);
        AppTestSupport.started(write, Dialog_Ok.class);
        JsonArray stored = server.state.getAsJsonArray("training_comments");
        // The newest message is the last element of the stored array.
        JsonObject message = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("training-1", message.get("product_uuid").getAsString());
        assertEquals("سوالی درباره جلسه دوم دارم", message.get("description").getAsString());
        assertEquals(user.get("uuid"), message.get("user_uuid"));

        // The page opened again from the home lists it first in its comments tab.
        page.finish();
        tapRow(main.findViewById(R.id.rv_train), "دوره آموزشی 1");
        Act_Training_Single again = Robolectric.buildActivity(Act_Training_Single.class,
                AppTestSupport.started(main, Act_Training_Single.class)).setup().get();
        again.findViewById(R.id.tv_comment).performClick();
        RecyclerView list = again.commentFragment.recyclerView;
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3, WAIT_MS);
        layOut(list);
        assertEquals("سوالی درباره جلسه دوم دارم", text(list.getChildAt(0).findViewById(R.id.tvText)));
    }
}
