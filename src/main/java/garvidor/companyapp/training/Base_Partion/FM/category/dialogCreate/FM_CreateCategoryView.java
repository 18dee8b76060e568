/*
 * Callbacks the create-category presenter uses to report its work. There are two parallel sets:
 * the plain methods cover loading icons, and the Submit methods cover saving the category. Each
 * set has wait start and end, success, a server error body, and a failure message.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;

public interface FM_CreateCategoryView {
    void getResponse(SerFmCategory body);

    void getResponseSubmit(Ser_Submit_Payment body);

    void onServerFailure(ResponseBody body);

    void onServerFailureSubmit(ResponseBody body);

    void removeWait();

    void removeWaitSubmit();

    void showWait();

    void showWaitSubmit();

    void onFailure(String appErrorMessage);

    void onFailureSubmit(String appErrorMessage);
}
