package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the payment, gift and finance-manager submit calls: the server message and, for an
 * online payment, the payment page to open.
 */
public class Ser_Submit_Payment {
    /**
     * Shown as a toast, also when the body is read from an error reply.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The payment page address for an online payment; null for replies without one.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
