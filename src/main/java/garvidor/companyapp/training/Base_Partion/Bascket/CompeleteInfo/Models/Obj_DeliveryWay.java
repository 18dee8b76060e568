package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery way offered when completing an order.
 */
public class Obj_DeliveryWay {
    /**
     * Sent as the chosen delivery way.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Price in toman as text; "0" is shown as free.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Shown in a dialog from the row's info icon.
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The row's radio button is selected: sent true for a way the server has already chosen, then
     * changed by the list as the user picks.
     */
    @SerializedName("checked")
    @Expose
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
