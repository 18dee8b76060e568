/*
 * A plain holder for one bookmark. Every field's Gson name equals the field name, and the
 * accessors store and return values unchanged, with no checks or copies. Adapter_FenteTro_File
 * reads title, content, name_file and date for display, and copies the file, course, training and
 * image fields into an Obj_File when the file is opened.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A note the user attached to a point of a file (a row of DbAdapter's fav_file table): title and
 * content, the playback time and the file's full length, the file and its course and training.
 * date is "yyyy-MM-dd HH:mm:ss".
 */
public class Obj_FenteTro {
    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Copied into Obj_File through setImg, under a different name.
     */
    @SerializedName("file_img")
    @Expose
    private String file_img;
    @SerializedName("id_file")
    @Expose
    private String id_file;
    /**
     * The time and its pair final_time are held as strings, so any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("final_time")
    @Expose
    private String final_time;
    /**
     * Used in two ways: through Global.namefileEncrtput to find the local copy, and copied as-is
     * into Obj_File.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("name_file")
    @Expose
    private String name_file;
    /**
     * Passed with the token to getFileByType and copied into Obj_File. A primitive, so it is 0
     * when the JSON omits it.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("name_course")
    @Expose
    private String name_course;
    @SerializedName("id_course")
    @Expose
    private String id_course;
    @SerializedName("name_train")
    @Expose
    private String name_train;
    @SerializedName("id_train")
    @Expose
    private String id_train;
    /**
     * Shown verbatim by the adapter and never parsed here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A primitive int, so it stays 0 when absent.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Copied into Obj_File through setImg_train.
     */
    @SerializedName("train_img")
    @Expose
    private String train_img;
    /**
     * Copied into Obj_File through setCourse_img.
     */
    @SerializedName("course_img")
    @Expose
    private String course_img;

    /**
     * Like every accessor below, this returns the stored value as-is, and null stays null.
     */
    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFinal_time() {
        return final_time;
    }

    public void setFinal_time(String final_time) {
        this.final_time = final_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName_file() {
        return name_file;
    }

    public void setName_file(String name_file) {
        this.name_file = name_file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }
}
