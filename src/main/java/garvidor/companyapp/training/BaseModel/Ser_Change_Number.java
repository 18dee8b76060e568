/*
 * Holds the JSON reply of a number-change request as read by Gson. Each field is bound to its JSON
 * key by @SerializedName and marked @Expose, so an Expose-only Gson instance includes it. The
 * fields are boxed types, so a key missing from the reply leaves its getter returning null rather
 * than false or 0.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Change_Number {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("validity_duration")
    @Expose
    private Integer validity_duration;
    @SerializedName("request_uuid")
    @Expose
    private String request_uuid;

    public String getMessage() {
        return message;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public Boolean getStatus() {
        return status;
    }

    public Integer getValidity_duration() {
        return validity_duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setValidity_duration(Integer validity_duration) {
        this.validity_duration = validity_duration;
    }
}
