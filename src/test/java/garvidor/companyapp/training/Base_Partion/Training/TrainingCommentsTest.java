package garvidor.companyapp.training.Base_Partion.Training;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.support.AppTestSupport;

/** J1: the comments tab of the training page loads the training's comments once; its button writes one. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCommentsTest extends TrainingTestBase {

    @Test
    public void theCommentsTabLoadsOnceAndItsButtonOpensTheWriter() {
        Act_Training_Single page = openTraining("دوره آموزشی 1");
        page.findViewById(R.id.tv_comment).performClick();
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

        page.findViewById(R.id.tv_add_conversation).performClick();
        Intent write = AppTestSupport.started(page, Act_UploadMessage.class);
        assertEquals("training-1", write.getStringExtra("product_uuid"));
        assertEquals("text", write.getStringExtra("type"));
        assertEquals(1, write.getIntExtra("type_product", 0));
    }
}
