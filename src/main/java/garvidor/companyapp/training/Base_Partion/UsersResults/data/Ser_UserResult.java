/*
 * Gson model of a paged response: the "data" key maps to the list of user results and "meta" to an
 * Obj_Meta. The @Expose marks only matter when Gson is built to exclude fields that lack them.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_UserResult {
    @SerializedName("data")
    @Expose
    public List<Obj_UserResult> data ;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_UserResult> getData() {
        return data;
    }

    public void setData(List<Obj_UserResult> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
