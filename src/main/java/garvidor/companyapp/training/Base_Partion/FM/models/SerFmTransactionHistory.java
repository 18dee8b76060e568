/*
 * Wraps a transaction-history response: Gson reads a "data" list of ObjFmTransactionHistory and an
 * Obj_Meta from "meta".
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class SerFmTransactionHistory {

    /**
     * Null rather than an empty list when "data" is absent from the JSON.
     */
    @SerializedName("data")
    @Expose
    private List<ObjFmTransactionHistory> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<ObjFmTransactionHistory> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setData(List<ObjFmTransactionHistory> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
