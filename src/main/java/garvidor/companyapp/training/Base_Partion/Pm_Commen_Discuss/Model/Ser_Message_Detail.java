package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a single forum message or discussion.
 */
public class Ser_Message_Detail {
    /**
     * The message with one page of its answers.
     */
    @SerializedName("data")
    @Expose
    private Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }
}
