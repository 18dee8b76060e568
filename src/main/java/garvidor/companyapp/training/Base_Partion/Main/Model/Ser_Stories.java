package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stories shown at the top of the home page. data is null when the key is missing.
 */
public class Ser_Stories {
    @SerializedName("data")
    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }

    public void setData(List<Obj_Story> data) {
        this.data = data;
    }
}
