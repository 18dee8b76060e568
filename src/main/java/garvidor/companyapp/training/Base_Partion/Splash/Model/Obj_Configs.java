package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feature switch of the application config.
 */
public class Obj_Configs {
    /**
     * Feature number, 1 to 50. The list is kept in order, so the entry for type t sits at index t - 1.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * 1 when the feature is on, 0 when it is off.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
