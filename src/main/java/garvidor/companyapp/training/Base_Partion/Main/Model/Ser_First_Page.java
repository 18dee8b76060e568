/*
 * Holds the first-page response as Gson reads it: server time, settings, user, three counters, a
 * popup, an is_capitan flag, a wallet string, dashboard buttons and education action types. It
 * ties together Obj_Settings, Obj_Dashboard and the inner action-type class from
 * Obj_Education_Action_Type_Store, each filled from its own JSON key. All members are plain fields
 * with getters and setters and no checks.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_User;

public class Ser_First_Page {

    /**
     * Kept as a long and reads 0 when the key is missing; this class never converts or compares
     * it.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;


    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;


    @SerializedName("user")
    @Expose
    private Obj_User user;



    /**
     * The three counters are ints that read 0 when their keys are absent, so a 0 cannot be told
     * apart from a missing count.
     */
    @SerializedName("forum_count")
    @Expose
    private int forum_count ;

    @SerializedName("message_count")
    @Expose
    private int message_count ;

    @SerializedName("channel_count")
    @Expose
    private int channel_count ;


    @SerializedName("popup")
    @Expose
    private Popup popup ;


    @SerializedName("is_capitan")
    @Expose
    private boolean is_capitan ;

    @SerializedName("wallet")
    @Expose
    private String wallet ;

    /**
     * Starts as an empty ArrayList, so callers can iterate without a null check when the key is
     * absent; a JSON null for this key would still replace it with null.
     */
    @SerializedName("dashboard_buttons")
    @Expose
    private List<Obj_Dashboard> dashboard_buttons = new ArrayList<>();

    /**
     * Has no initializer, so this list stays null when the key is missing, unlike
     * dashboard_buttons.
     */
    @SerializedName("education_action_types")
    @Expose
    private List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> education_action_types;

    public long getCurrent_time() {
        return current_time;
    }


    public Obj_Settings getSettings() {
        return settings;
    }

    public Obj_User getUser() {
        return user;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public int getForum_count() {
        return forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }


    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }


    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public List<Obj_Dashboard> getDashboard_buttons() {
        return dashboard_buttons;
    }

    public void setDashboard_buttons(List<Obj_Dashboard> dashboard_buttons) {
        this.dashboard_buttons = dashboard_buttons;
    }

    public boolean isIs_capitan() {
        return is_capitan;
    }

    public void setIs_capitan(boolean is_capitan) {
        this.is_capitan = is_capitan;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }


    public List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> getEducation_action_types() {
        return education_action_types;
    }

    public void setEducation_action_types(List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> education_action_types) {
        this.education_action_types = education_action_types;
    }
}
