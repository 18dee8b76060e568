package garvidor.companyapp.training.Base_Partion.Gift.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's gifts. data is null when the key is missing.
 */
public class Ser_Gift_List {
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One gift the user gave.
     */
    public static class Datum {
        /**
         * Date of the gift, shown before time.
         */
        @SerializedName("created_at")
        @Expose
        private String created_at;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * Name of the user who received the gift.
         */
        @SerializedName("user")
        @Expose
        private String user;
        /**
         * Amount in toman.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * Title of the gifted product.
         */
        @SerializedName("product")
        @Expose
        private String product;

        public String getCreatedAt() {
            return created_at;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
