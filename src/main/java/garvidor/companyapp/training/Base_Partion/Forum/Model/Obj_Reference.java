/*
 * Holds one forum reference entry that Gson fills from the JSON keys action_type, action_uuid,
 * answer_count, title and uuid. The accessors only read and write the fields, with no checks.
 * @Expose only matters when the Gson instance is built to exclude fields without that annotation.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Reference {

    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;
    @SerializedName("answer_count")
    @Expose
    private int answer_count;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    public void setAction_uuid(String action_uuid) {
        this.action_uuid = action_uuid;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getUuid() {
        return uuid;
    }
}
