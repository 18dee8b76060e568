package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_TrainingPresenter: the training page with its courses, the training bookmark
 * and the "watched" mark.
 */
public interface Frg_TrainingView {
    // training page
    void showWait();

    void removeWait();

    void Response(Ser_Products_Single response);

    void onServerFailure(Ser_Products_Single response);

    void onFailure(String message);

    // bookmark
    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store response);

    void onServerFailureFav(Ser_Favorite_Store response);

    void onFailureFav(String message);

    // watched mark
    void showWait_setwatch();

    void removeWait_setwatch();

    void Response_setwatch(Ser_Status_Change response);

    void onServerFailure_setwatch(Ser_Status_Change response);

    void onFailure_setwatch(String message);
}
