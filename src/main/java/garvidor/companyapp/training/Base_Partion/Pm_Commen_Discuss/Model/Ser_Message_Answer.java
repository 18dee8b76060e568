/*
 * Wraps one Gson-read response holding a list of Obj_Answers under data, with count text and a
 * meta object. Unlike Ser_Message it has no links or pinned list.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Message_Answer
{
    @Expose
    @SerializedName("count_text")
    private String count_text;
    @Expose
    @SerializedName("meta")
    private Obj_Meta meta;
    /**
     * Each element may carry nested answers of its own; null if the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<Obj_Answers> data;

    public String getCount_text() {
        return count_text;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public List<Obj_Answers> getData() {
        return data;
    }

    public void setCount_text(String count_text) {
        this.count_text = count_text;
    }

    public void setData(List<Obj_Answers> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
