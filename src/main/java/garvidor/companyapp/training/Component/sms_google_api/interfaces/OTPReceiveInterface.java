package garvidor.companyapp.training.Component.sms_google_api.interfaces;

/**
 * Result of waiting for the verification SMS through the SMS Retriever API.
 */
public interface OTPReceiveInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
