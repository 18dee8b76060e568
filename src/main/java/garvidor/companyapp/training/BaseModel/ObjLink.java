package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link carried by a file entry (Obj_Data.Obj_File.link): what a tap on the file opens.
 */
public class ObjLink {
    /**
     * Action code handed to Global.IntentMain: 0 opens an item of kind target, 1 a URL, 2 Instagram,
     * 3 Telegram, 4 an image, 5 a shop product, 6 a web page, 80/81 the finance screens.
     */
    @SerializedName("action_type")
    @Expose
    private int action_type;
    /**
     * The kind opened by action 0: "category", "training" or "course".
     */
    @SerializedName("target")
    @Expose
    private String target;
    /**
     * The uuid, URL or user name the action opens.
     */
    @SerializedName("action_value")
    @Expose
    private String action_value;

    public int getActionType() {
        return action_type;
    }

    public void setActionType(int action_type) {
        this.action_type = action_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getActionValue() {
        return action_value;
    }

    public void setActionValue(String action_value) {
        this.action_value = action_value;
    }
}
