/*
 * Gson fills one wallet-history row from the reply's date, product, authority and price keys.
 * Every field is a string, so any formatting of dates or amounts is left to whatever displays the
 * row.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment in the wallet history.
 */
public class Obj_History_Wallet {
    /**
     * Kept exactly as the server's text; nothing here parses or checks it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * What the payment was for.
     */
    @SerializedName("product")
    @Expose
    private String product;
    /**
     * Tracking code of the payment.
     */
    @SerializedName("authority")
    @Expose
    private String authority;
    /**
     * Amount in toman as text.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
