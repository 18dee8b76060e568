/*
 * Wraps a response whose data key holds a list of Obj_ReadyAnswer; the list stays null when the
 * key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_ReadyAnswer {

    @SerializedName("data")
    @Expose
    private List<Obj_ReadyAnswer> data = null;

    public List<Obj_ReadyAnswer> getData() {
        return data;
    }

    public void setData(List<Obj_ReadyAnswer> data) {
        this.data = data;
    }

}
