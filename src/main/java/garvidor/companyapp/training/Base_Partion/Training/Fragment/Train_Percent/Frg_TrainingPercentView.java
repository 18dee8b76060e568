package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_TrainingPercentPresenter: the training page, its bookmark, and the tab pages
 * built by OnCreateOrders.
 */
public interface Frg_TrainingPercentView {
    // training page
    void showWait();

    void removeWait();

    void Response(Ser_Products_Single response);

    void onServerFailure(Ser_Products_Single response);

    void onFailure(String appErrorMessage);

    // bookmark
    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store response);

    void onServerFailureFav(Ser_Favorite_Store response);

    void onFailureFav(String appErrorMessage);

    // tab pages, on the main thread
    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModelList);
}
