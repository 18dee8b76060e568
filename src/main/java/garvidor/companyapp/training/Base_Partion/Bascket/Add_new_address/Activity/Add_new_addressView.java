package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;

/**
 * Callbacks of Add_new_address_Presenter: the province list, the city list of a province and
 * saving the address.
 */
public interface Add_new_addressView {
    // provinces
    void showWaitProvinces();

    void removeWaitProvinces();

    void GetProvinces(Ser_Provinces_City response);

    void onServerFailureProvinces(Ser_Provinces_City response);

    void onFailureProvinces(String message);

    // cities
    void showWaitCities();

    void removeWaitCities();

    void GetCities(Ser_Provinces_City response);

    void onServerFailureCities(Ser_Provinces_City response);

    void onFailureCities(String message);

    // save address
    void showWait();

    void removeWait();

    void Response(Ser_Status_Change response);

    void onServerFailure(Ser_Status_Change response);

    void onFailure(String message);
}
