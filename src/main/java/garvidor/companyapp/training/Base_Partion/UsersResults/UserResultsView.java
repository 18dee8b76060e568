/*
 * Callbacks that UsersResultsPresenter calls for each list request: showWait and removeWait, then
 * a page, a server failure or an error.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import garvidor.companyapp.training.Base_Partion.UsersResults.data.Ser_UserResult;

public interface UserResultsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_UserResult ser_userResult);

    void Response(Ser_UserResult ser_userResult);

}
