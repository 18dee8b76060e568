/*
 * Holds one message as Gson reads it from or writes it to JSON, with fields for author, counts,
 * tags, an attached file, a user object, status flags and the list of Obj_Answers under answer.
 * Those answers can nest further answers. Ser_Message carries lists of this type in both data and
 * pinned_messages. A nested detail class holds two more status ints under the detail key. Every
 * field except pin is tied to a JSON key and marked @Expose. Accessors only store and return
 * values, and counts such as answer_count are taken from the payload, not computed from the lists.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Obj_Message
{
    /**
     * Primitive ints like this stay 0 when the key is missing; Gson also leaves a primitive
     * unchanged when the key is present with a null value.
     */
    @Expose
    @SerializedName("access_status")
    private int access_status;
    /**
     * Same element type as Ser_Message_Answer.data, so answers loaded on their own can be stored
     * here with setAnswer.
     */
    @Expose
    @SerializedName("answer")
    private List<Obj_Answers> answer;
    /**
     * Nothing here ties this number to answer.size(), so the two can differ, for example
     * answer_count 5 with a list of 2 or a null list.
     */
    @Expose
    @SerializedName("answer_count")
    private int answer_count;
    @Expose
    @SerializedName("author_type")
    private String author_type;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("color")
    private int color;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The field and its type share the name detail; Java tells them apart by context, so
     * getDetail() returns the inner class type.
     */
    @Expose
    @SerializedName("detail")
    private detail detail;
    @Expose
    @SerializedName("disLikes_count")
    private int disLikes_count;
    /**
     * The BaseModel Obj_File, not the Obj_file type used by Obj_Answers, so file values of the two
     * classes are not interchangeable.
     */
    @Expose
    @SerializedName("file")
    private Obj_File file;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("is_open")
    private int is_open;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("likes_count")
    private int likes_count;
    /**
     * The Java name messageCount maps to the JSON key message_count.
     */
    @Expose
    @SerializedName("message_count")
    private int messageCount;
    /**
     * Not annotated, so under excludeFieldsWithoutExposeAnnotation() Gson neither reads nor writes
     * it and it stays false until setPin(true); without that option it is mapped under the key
     * pin.
     */
    private boolean pin;
    @Expose
    @SerializedName("ready_answer_visibility")
    private int ready_answer_visibility;
    @Expose
    @SerializedName("seen_count")
    private int seen_count;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("status_change_button_visibility")
    private int status_change_button_visibility;
    @Expose
    @SerializedName("summary")
    private String summary;
    /**
     * Elements are Obj_Carets from the Main.Model package; the list is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("tags")
    private List<Obj_Carets> tags;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * user is typed by its full BaseModel name rather than an import, and maps to the key user.
     */
    @Expose
    @SerializedName("updated_at")
    private String updated_at;    @Expose
    @SerializedName("user")
    private garvidor.companyapp.training.BaseModel.Obj_User user;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("vote_status")
    private int vote_status;
    /**
     * Starts as an empty string rather than null because Gson runs the implicit default
     * constructor and its initializers. It keeps that value when the key is absent but becomes
     * null if the JSON sends an explicit null.
     */
    @Expose
    @SerializedName("rejection_text")
    private String rejection_text="";


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setStatus_change_button_visibility(int status_change_button_visibility) {
        this.status_change_button_visibility = status_change_button_visibility;
    }

    public int getStatus_change_button_visibility() {
        return status_change_button_visibility;
    }

    public void setRejection_text(String rejection_text) {
        this.rejection_text = rejection_text;
    }

    public String getRejection_text() {
        return rejection_text;
    }

    public void setReady_answer_visibility(int ready_answer_visibility) {
        this.ready_answer_visibility = ready_answer_visibility;
    }

    public int getReady_answer_visibility() {
        return ready_answer_visibility;
    }

    public void setUser(garvidor.companyapp.training.BaseModel.Obj_User user) {
        this.user = user;
    }

    public garvidor.companyapp.training.BaseModel.Obj_User getUser() {
        return user;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see a property named pin.
     */
    public boolean isPin() {
        return pin;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getAccess_status() {
        return access_status;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public String getAuthor_type() {
        return author_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public detail getDetail() {
        return detail;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAuthor_type(String author_type) {
        this.author_type = author_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Obj_Message.detail and detail name the same inner class; only the spelling differs from the
     * field declaration.
     */
    public void setDetail(Obj_Message.detail detail) {
        this.detail = detail;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setSeen_count(int seen_count) {
        this.seen_count = seen_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }



    /**
     * Non-static inner class: outside Obj_Message a new instance needs an enclosing message, as in
     * message.new detail(), so code that builds one by hand must go through an Obj_Message.
     */
    public class detail {
        @Expose
        @SerializedName("comment_status")
        private int comment_status;
        /**
         * Independent of the outer message's vote_status; setting one never changes the other.
         */
        @Expose
        @SerializedName("vote_status")
        private int vote_status;

        public int getComment_status() {
            return comment_status;
        }

        public int getVote_status() {
            return vote_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setVote_status(int vote_status) {
            this.vote_status = vote_status;
        }
    }
}
