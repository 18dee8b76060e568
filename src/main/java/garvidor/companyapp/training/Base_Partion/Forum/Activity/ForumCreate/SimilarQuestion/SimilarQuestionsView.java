/*
 * Declares the callbacks a similar-question lookup reports through: a wait pair, a failure
 * message, and a Ser_SimilarQuestion for both success and server failure.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_SimilarQuestion;

/**
 * Callbacks of SimilarQuestionsPresenter, on the main thread.
 */
public interface SimilarQuestionsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_SimilarQuestion response);

    void onServerFailure(Ser_SimilarQuestion response);
}
