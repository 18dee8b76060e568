package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the start-up config call: whether the app may run, the API URL and the feature switches.
 */
public class Ser_ApplicationConfig {
    /**
     * 1 lets the app start; any other value closes it after showing msg.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Base URL of the app API, used for every later call.
     */
    @SerializedName("api_url")
    @Expose
    private String api_url;
    /**
     * Message shown when status is not 1; may be empty.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The feature switches, ordered by type (entry i has type i + 1).
     */
    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApiUrl() {
        return api_url;
    }

    public void setApiUrl(String api_url) {
        this.api_url = api_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Obj_Configs> configs) {
        this.configs = configs;
    }
}
