/*
 * Receives the results of two separate requests. Each has its own pair of wait calls and three
 * outcomes: a reply, a server failure carrying the parsed body, or a failure with only a message.
 * Act_WalletCharge implements both halves.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * Callbacks of WalletPresenter: charging the wallet and the wallet history list.
 */
public interface WalletView {
    // charge
    void showWait();

    void removeWait();

    void Response(Ser_Submit_Payment response);

    void onServerFailure(Ser_Submit_Payment response);

    void onFailure(String message);

    // history list
    void showwaitList();

    void RemoveWaitList();

    void RessponseListHistoryWallet(Ser_History_Wallet response);

    void OnServerFailureList(Ser_History_Wallet response);

    void OnFailureList(String message);
}
