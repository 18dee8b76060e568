/*
 * Holds one dashboard button as Gson reads it from JSON: an icon, a click action, a title and a
 * value, plus three colour strings and a local badge flag. Gson fills the annotated fields through
 * their serialized keys. The four-argument constructor lets code build a button directly and
 * leaves the colours at their declared starting values. All state is plain fields read and
 * replaced through getters and setters, with no checks on any value.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Dashboard {
    @SerializedName("btn_icon")
    @Expose
    private String btn_icon ;
    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action ;
    @SerializedName("btn_title")
    @Expose
    private String btn_title ;
    @SerializedName("btn_value")
    @Expose
    private String btn_value ;
    /**
     * The three colour fields start with fixed hex strings, so a button made with the constructor
     * has colours even though the constructor never sets them.
     */
    @SerializedName("btn_background_color")
    @Expose
    private String btn_background_color="#ffffff" ;
    @SerializedName("btn_color_light")
    @Expose
    private String btn_color_light="#ff0000" ;
    @SerializedName("btn_color_dark")
    @Expose
    private String btn_color_dark="#e25000" ;
    /**
     * Has no Gson annotations and no JSON key of its own; it starts false and changes only through
     * setBadge.
     */
    private boolean badge =false;
    //region Constructor
    public Obj_Dashboard(String btn_icon, String btn_click_action, String btn_title, String btn_value) {
        this.btn_icon = btn_icon;
        this.btn_click_action = btn_click_action;
        this.btn_title = btn_title;
        this.btn_value = btn_value;
    }
    //endregion
    //region Getter
    public String getBtn_background_color() {
        return btn_background_color;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public String getBtn_color_dark() {
        return btn_color_dark;
    }

    public String getBtn_color_light() {
        return btn_color_light;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_value() {
        return btn_value;
    }

    public boolean isBadge() {
        return badge;
    }
    //endregion
    //region Setter
    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setBtn_background_color(String btn_background_color) {
        this.btn_background_color = btn_background_color;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public void setBtn_color_dark(String btn_color_dark) {
        this.btn_color_dark = btn_color_dark;
    }

    public void setBtn_color_light(String btn_color_light) {
        this.btn_color_light = btn_color_light;
    }

    public void setBtn_icon(String btn_icon) {
        this.btn_icon = btn_icon;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setBtn_value(String btn_value) {
        this.btn_value = btn_value;
    }
    //endregion
}
