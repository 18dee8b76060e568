/*
 * Holds the JSON reply to a user image upload: Gson fills each field from the key given in its
 * @SerializedName, and callers read the error code, file id, message, stored path and status flag
 * through the paired getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Upload_Image {

    @SerializedName("Error_code")
    @Expose
    private String Error_code;
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * A primitive, so a reply that lacks the "status" key leaves it false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public String getError_code() {
        return Error_code;
    }

    public void setError_code(String error_code) {
        Error_code = error_code;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
