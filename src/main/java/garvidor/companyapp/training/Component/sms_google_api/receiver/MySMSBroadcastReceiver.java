package garvidor.companyapp.training.Component.sms_google_api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION: on success the verification code found in the SMS
 * goes to onOtpReceived, when the retriever timed out (5 minutes) onOtpTimeout is called.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /** Length of the app hash the SMS Retriever API requires at the end of the message. */
    private static final int APP_HASH_LENGTH = 11;
    /** Fewest digits in a row that count as the code. */
    private static final int MIN_CODE_LENGTH = 4;

    private OTPReceiveInterface otpReceiveInterface;

    public void setOnOtpListeners(OTPReceiveInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpReceiveInterface == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                String code = message == null ? null : findCode(message);
                if (code != null) {
                    otpReceiveInterface.onOtpReceived(code);
                }
                break;

            case CommonStatusCodes.TIMEOUT:
                otpReceiveInterface.onOtpTimeout();
                break;
        }
    }

    /**
     * The first run of at least four digits in the message, ahead of the app hash that ends it,
     * written with the digits 0-9 (Persian or Arabic-Indic digits are turned into them). Null
     * when the message holds no such run.
     */
    private static String findCode(String message) {
        String text = message.length() > APP_HASH_LENGTH
                ? message.substring(0, message.length() - APP_HASH_LENGTH) : message;
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                run.append(Character.forDigit(Character.digit(c, 10), 10));
            } else if (run.length() >= MIN_CODE_LENGTH) {
                break;
            } else {
                run.setLength(0);
            }
        }
        return run.length() >= MIN_CODE_LENGTH ? run.toString() : null;
    }
}
