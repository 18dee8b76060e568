/*
 * Holds one file's viewing record, mapped field by field to JSON keys through Gson's
 * SerializedName and Expose. Only count_view is an int, so it reads 0 when its key is missing;
 * every other field is a String and reads null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Viewing progress of one file for one user (a row of DbAdapter's view_file table). isSend is
 * "0" until the progress has been uploaded and "1" after. id_file is null on the empty object
 * DbAdapter.SELECT_ViewFile returns when no row matches.
 */
public class Obj_ViewFile {
    @SerializedName("id_file")
    @Expose
    private String id_file;
    @SerializedName("id_user")
    @Expose
    private String id_user;
    /**
     * An int, so it is 0 on the empty object and whenever the key is absent.
     */
    @SerializedName("count_view")
    @Expose
    private int count_view;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("type_file")
    @Expose
    private String type_file;
    /**
     * Kept as text; nothing here checks that it is numeric.
     */
    @SerializedName("count_complete")
    @Expose
    private String count_complete;
    /**
     * Kept as text, like count_complete; any number parsing is left to whoever reads it.
     */
    @SerializedName("percent_watch")
    @Expose
    private String percent_watch;
    /**
     * The JSON key is array_watch_time while the field is arrayWatchTime; SerializedName keeps the
     * key, so renaming the field does not change the JSON.
     */
    @SerializedName("array_watch_time")
    @Expose
    private String arrayWatchTime;
    /**
     * Maps the is_send key onto isSend, so the Java name can differ from the stored key.
     */
    @SerializedName("is_send")
    @Expose
    private String isSend;

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public int getCount_view() {
        return count_view;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType_file() {
        return type_file;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public String getCount_complete() {
        return count_complete;
    }

    public void setCount_complete(String count_complete) {
        this.count_complete = count_complete;
    }

    public String getPercent_watch() {
        return percent_watch;
    }

    public void setPercent_watch(String percent_watch) {
        this.percent_watch = percent_watch;
    }

    public String getArrayWatchTime() {
        return arrayWatchTime;
    }

    public void setArrayWatchTime(String arrayWatchTime) {
        this.arrayWatchTime = arrayWatchTime;
    }

    /**
     * Returns text, so compare it with equals, not ==.
     */
    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }
}
