package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home section in the order the server wants it shown.
 */
public class Obj_SortConfigs {
    /**
     * Index of the home section, in the home layout's original child order.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * 0 hides the section; any other value shows it.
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
