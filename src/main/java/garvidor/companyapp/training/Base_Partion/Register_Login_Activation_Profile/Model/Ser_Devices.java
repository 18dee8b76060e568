package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One device logged in to the user's account.
 */
public class Ser_Devices {
    @SerializedName("device_name")
    @Expose
    private String device_name;
    /**
     * Id of the device, shown under its name and used to remove it.
     */
    @SerializedName("device_uuid")
    @Expose
    private String device_uuid;

    public String getDeviceName() {
        return device_name;
    }

    public void setDeviceName(String device_name) {
        this.device_name = device_name;
    }

    public String getDeviceUuid() {
        return device_uuid;
    }

    public void setDeviceUuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }
}
