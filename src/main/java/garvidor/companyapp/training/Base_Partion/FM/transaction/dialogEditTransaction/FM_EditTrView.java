/*
 * Callbacks FM_EditTrPresenter uses to drive the edit screen: toggling the wait state and
 * reporting success, a server error body or a request failure.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.FM.models.SerFmSubmitEdit;

public interface FM_EditTrView {
    void onFailureSubmit(String strMessage);

    void onServerFailureSubmit(ResponseBody responseBody);

    void removeWaitSubmit();

    void showWaitSubmit();

    void getResponseSubmit(SerFmSubmitEdit body);
}
