/*
 * Maps a number-check reply from JSON through Gson into status, message, session and timing fields
 * plus a list of activation methods. Gson fills the annotated fields by key. The nested
 * ActivationMethods entries carry JSON fields and also two local flags that other code toggles
 * through setters. Boxed Boolean and Integer fields stay null when their key is absent.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Check_Number {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("session_uuid")
    @Expose
    private String sessionUuid;
    /**
     * active_duration arrives as a String while expire_time is an Integer, so callers must parse
     * the former themselves if they need a number.
     */
    @SerializedName("active_duration")
    @Expose
    private String activeDuration;
    @SerializedName("expire_time")
    @Expose
    private Integer expireTime;
    @SerializedName("show_activation_methods")
    @Expose
    private Boolean showActivationMethods;
    /**
     * Starts as null, and Gson leaves it null when the reply has no activation_methods key, so
     * check for null before iterating.
     */
    @SerializedName("activation_methods")
    @Expose
    private List<ActivationMethods> activationMethods = null;

    public List<ActivationMethods> getActivationMethods() {
        return activationMethods;
    }

    public String getActiveDuration() {
        return activeDuration;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public Boolean getShowActivationMethods() {
        return showActivationMethods;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setActivationMethods(List<ActivationMethods> activationMethods) {
        this.activationMethods = activationMethods;
    }

    public void setActiveDuration(String activeDuration) {
        this.activeDuration = activeDuration;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public void setShowActivationMethods(Boolean showActivationMethods) {
        this.showActivationMethods = showActivationMethods;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Describes one activation method entry. Name, icon, color and action come from JSON; the two
     * boolean flags below do not.
     */
    public class ActivationMethods {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("action")
        @Expose
        private String action;
        private boolean isLoading;
        private boolean isNotClickable;

        public String getAction() {
            return action;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public boolean isLoading() {
            return isLoading;
        }

        public boolean isNotClickable() {
            return isNotClickable;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotClickable(boolean notClickable) {
            isNotClickable = notClickable;
        }
    }


}
