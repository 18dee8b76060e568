package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * Callbacks of Dialog_PaymentOnlinePresenter: the discount code, the online payment and the
 * wallet payment.
 */
public interface Dialog_PaymentView {
    // discount code
    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode response);

    void onServerFailure_OkOff(Ser_applyDiscountCode response);

    void onFailure_OkOff(String message);

    // online payment: 200 goes to submit_payment, 201 to submit_payment_code
    void showWait_payment();

    void removeWait_payment();

    void submit_payment(Ser_Submit_Payment response);

    void submit_payment_code(Ser_Submit_Payment response);

    void onServerFailure_payment(Ser_Submit_Payment response);

    void onFailure_payment(String message);

    // wallet payment
    void showWait_wallet();

    void removeWait_wallet();

    void show_price_wallet(Ser_Submit_Payment response);

    void onServerFailure_wallet(Ser_Submit_Payment response);

    void onFailure_wallet(String message);
}
