/*
 * Gson fills both fields from the upload reply's JSON keys, and callers read them through the
 * getters.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a message file upload.
 */
public class Ser_Upload_File {
    /**
     * Stays false when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Stays null when the reply has no "message" key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
