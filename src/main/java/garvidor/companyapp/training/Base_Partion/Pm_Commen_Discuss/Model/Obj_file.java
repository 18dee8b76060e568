package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * File attached to a forum answer (Obj_Answers.file).
 */
public class Obj_file {
    /**
     * 0 picture, 1 video, 2 voice, as for a message's file.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Path under the file URL; "" when the answer has no file.
     */
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * Play length of a video or voice.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
