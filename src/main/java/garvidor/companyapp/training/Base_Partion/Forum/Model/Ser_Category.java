/*
 * Wraps a category response: Gson fills a list of Obj_Category from data, a message string, and an
 * Obj_Meta from meta. Only plain accessors are provided.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Category {

    @SerializedName("data")
    @Expose
    private List<Obj_Category> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Category> getData() {
        return data;
    }

    public void setData(List<Obj_Category> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
