package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * Callbacks of DiscussPresenter for the discussion and forum lists: a page of messages, a search
 * result page, and the like and dislike votes.
 */
public interface DiscussView {
    // message list
    void showWait();

    void removeWait();

    void Response(Ser_Message response);

    void onServerFailure(Ser_Message response);

    void onFailure(String message);

    // search
    void showWaitserch();

    void removeWaitserch();

    void Responseserch(Ser_Message response);

    void onServerFailureserch(Ser_Message response);

    void onFailureserch(String message);

    // like
    void showWaitLike();

    void removeWaitLike();

    void submit_vote(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);

    void onFailureLike(String message);

    // dislike
    void showWait_dislike();

    void removeWait_dislike();

    void submit_dislike(Ser_Vote response);

    void onServerFailure_dislike(Ser_Vote response);

    void onFailure_dislike(String message);
}
