package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * A home popup: texts, the button's link and an optional picture. It travels to
 * Dialog_Popup_Dynamic as Gson JSON.
 */
public class Popup {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("button_text")
    @Expose
    private String button_text;
    /**
     * Link type handed to LinkIntentProvider.link_intent with action_value, e.g. "webview".
     */
    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("action_value")
    @Expose
    private String action_value;
    /**
     * null when the key is missing; only TRUE shows the popup.
     */
    @SerializedName("is_active")
    @Expose
    private Boolean is_active;
    /**
     * Compared with the stored value so a popup is shown once per change.
     */
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * Optional picture (its cover is shown); null when the popup has none.
     */
    @SerializedName("file")
    @Expose
    private Obj_Data.Obj_File file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return button_text;
    }

    public void setButtonText(String button_text) {
        this.button_text = button_text;
    }

    public String getActionType() {
        return action_type;
    }

    public void setActionType(String action_type) {
        this.action_type = action_type;
    }

    public String getActionValue() {
        return action_value;
    }

    public void setActionValue(String action_value) {
        this.action_value = action_value;
    }

    public Boolean getIsActive() {
        return is_active;
    }

    public void setIsActive(Boolean is_active) {
        this.is_active = is_active;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }
}
