/*
 * Callbacks that FM_CategoryPresenter calls on the main thread, in two parallel sets: waiting,
 * failure and success for loading the list, and the same set keyed by category id for deleting
 * one.
 */
package garvidor.companyapp.training.Base_Partion.FM.category;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;

public interface FM_CategoryView {
     void showWait();
     void removeWait();
     void onFailure(String appErrorMessage);
     void onServerFailure(ResponseBody error);
     void getResponse(SerFmCategory response);
     void showWaitDelete(int id);
     void removeWaitDelete(int id);
     void onFailureDelete(String appErrorMessage);
     void onServerFailureDelete(ResponseBody error);
     void getResponseDelete(Ser_Submit_Payment response, int id);
}
