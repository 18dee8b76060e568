/*
 * Wraps the similar-question response: the data list of Obj_SimilarQuestion items plus a status
 * flag, both set by Gson.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_SimilarQuestion {


    @SerializedName("data")
    @Expose
    private List<Obj_SimilarQuestion> data = null;
    @SerializedName("status")
    @Expose
    private boolean status;

    public void setData(List<Obj_SimilarQuestion> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Obj_SimilarQuestion> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
