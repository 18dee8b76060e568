/*
 * Gson holder for the reply of a discount check: a status flag, a message and the price after the
 * discount.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a discount code check.
 */
public class Ser_applyDiscountCode {
    /**
     * False when the key is absent, since a boolean field defaults to false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Price after the discount, in toman as text.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Text that is null when the key is absent; it must be parsed before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
