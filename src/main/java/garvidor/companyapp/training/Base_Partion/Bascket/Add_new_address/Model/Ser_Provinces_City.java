package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the province list and of the city list of one province.
 */
public class Ser_Provinces_City {
    @SerializedName("list_data")
    @Expose
    private List<Obj_Provinces> list_data;

    public List<Obj_Provinces> getList_data() {
        return list_data;
    }

    public void setList_data(List<Obj_Provinces> list_data) {
        this.list_data = list_data;
    }
}
