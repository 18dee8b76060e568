package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One channel as stored in the local channel table.
 */
public class Ser_Single_Channel {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * When the channel's latest post was made; sent back as "updated_at" so the
     * server can count newer posts.
     */
    @SerializedName("last_update_message")
    @Expose
    private String last_update_message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }
}
