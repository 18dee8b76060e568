package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The delivery ways offered for an order. data is null when the key is missing.
 */
public class Ser_DeliveryWays {
    @SerializedName("data")
    @Expose
    private List<Obj_DeliveryWay> data;

    public List<Obj_DeliveryWay> getData() {
        return data;
    }

    public void setData(List<Obj_DeliveryWay> data) {
        this.data = data;
    }
}
