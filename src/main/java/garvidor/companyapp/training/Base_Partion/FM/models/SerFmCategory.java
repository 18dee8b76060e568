/*
 * Wraps a category response: Gson reads the "data" key into a list of ObjFmCategory and the "meta"
 * key into an Obj_Meta.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class SerFmCategory {

    /**
     * Stays null, not an empty list, when the JSON has no "data" key, so check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ObjFmCategory> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<ObjFmCategory> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setData(List<ObjFmCategory> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
