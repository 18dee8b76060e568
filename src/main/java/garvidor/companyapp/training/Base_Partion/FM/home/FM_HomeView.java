/*
 * Callbacks the presenter drives: showWait before a request, removeWait when it ends, then a chart
 * response or one of two failure calls.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartLine;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartPie;

public interface FM_HomeView {
    void showWait();

    void removeWait();

    void onFailure(String failure);

    void onServerFailure(ResponseBody errorBody);

    void getResponse(SerFmChartLine response);

    void getResponsePie(SerFmChartPie response);
}
