package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * Callbacks of ForumSinglePresenter: one page of a forum question with its answers, and the
 * like and dislike votes.
 */
public interface ForumSingleView {
    // question detail
    void showWait();

    void removeWait();

    void Responce_forum(Ser_Message_Detail response);

    void onServerFailure(Ser_Message_Detail response);

    void onFailure(String appErrorMessage);

    // like
    void showWait_like();

    void removeWait_like();

    void submit_like(Ser_Vote response);

    void onServerFailure_like(Ser_Vote response);

    void onFailure_like(String appErrorMessage);

    // dislike
    void showWait_dislike();

    void removeWait_dislike();

    void submit_dislike(Ser_Vote response);

    void onServerFailure_dislike(Ser_Vote response);

    void onFailure_dislike(String appErrorMessage);
}
