/*
 * Defines the callbacks FM_AddTransactionPresenter drives, in three groups for history loading,
 * submitting and deleting; each group has a show and remove wait pair, a success method, a failure
 * method for a thrown error's message and one for a non-200 error body.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmTransactionHistory;

public interface FM_AddTransactionView {

    void getResponse(SerFmTransactionHistory response) ;

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage) ;

    void onServerFailure(ResponseBody response) ;



    void getResponseSubmit(Ser_Submit_Payment response) ;

    void showWaitSubmit();

    void removeWaitSubmit();

    void onFailureSubmit(String appErrorMessage) ;

    void onServerFailureSubmit(ResponseBody response) ;


    void getResponseDelete(Ser_Submit_Payment response,int id) ;

    void showWaitDelete(int id);

    void removeWaitDelete(int id);

    void onFailureDelete(String appErrorMessage) ;

    void onServerFailureDelete(ResponseBody response) ;
}
