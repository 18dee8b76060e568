package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks for the logout request and for a 401 reply. Presenters call SetLogOut when the server
 * answers 401; the logout request itself reports through the *_logout methods.
 */
public interface UnauthorizedView {
    void showWait_logout();

    void removeWait_logout();

    void Responce_logout(Ser_Status_Change response);

    void onFailure_logout(String appErrorMessage);

    void onServerFailure_logout(Ser_Status_Change response);

    void SetLogOut();
}
