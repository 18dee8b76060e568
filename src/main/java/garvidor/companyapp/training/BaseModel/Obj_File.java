/*
 * Plain Gson model with one private field, getter and setter per JSON key. The SerializedName
 * value on each field, not the Java name, decides the key, so a field can be renamed without
 * changing the JSON, but changing an annotation value changes what is read and written. Gson
 * leaves absent keys at null or 0, and 0 is a meaningful code for status, type and is_free alike.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file as the app stores it after a download (one row of DbAdapter's files table), and the
 * file attached to a message in server replies (path, type, time). Not Obj_Data.Obj_File.
 * status: -1 none, 0 queued, 1 stopped, 3 downloading, 2 done. type: 0 image, 1 video, 2 audio,
 * 3 PDF. id is the file uuid; token is the decrypted link the local file name is made from;
 * is_free is the file's price code (0 free, -2 paid).
 */
public class Obj_File {
    /**
     * Each field carries Expose as well as SerializedName, so it is still read and written by a
     * Gson instance built to skip fields without Expose.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A missing status key leaves 0, which the status codes read as queued, not -1 none, so an
     * object built without one looks queued.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Course and training names, ids and images are held as plain strings beside the file, so this
     * object describes its course and training by itself; nothing here links it to a course
     * object.
     */
    @SerializedName("name_course")
    @Expose
    private String name_course;
    @SerializedName("name_train")
    @Expose
    private String name_train;
    @SerializedName("id_course")
    @Expose
    private String id_course;
    @SerializedName("id_train")
    @Expose
    private String id_train;
    @SerializedName("img_train")
    @Expose
    private String img_train;
    @SerializedName("course_img")
    @Expose
    private String course_img;
    /**
     * size and time are kept as the strings received, not parsed, so any sorting or arithmetic on
     * them needs a parse first.
     */
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * A missing type reads as 0, which the type codes read as an image.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * sort defaults to 0 when absent, so entries without it all share the same order value.
     */
    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A missing is_free leaves 0, which the price codes read as free; -2 marks a paid file.
     */
    @SerializedName("is_free")
    @Expose
    private int is_free;
    /**
     * path is the attachment path from server replies; the local download's name is derived from
     * token instead.
     */
    @SerializedName("path")
    @Expose
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the int price code as stored, not a boolean.
     */
    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
