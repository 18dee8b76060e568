/*
 * Holds one answer as Gson reads it from or writes it to JSON, with fields for author, text,
 * counts, status flags, an attached file and a reference. The class nests: the answer list holds
 * further Obj_Answers, so one instance can carry a whole tree whose depth is set only by the
 * payload. Obj_Message and Ser_Message_Answer keep lists of this type. Setters store and getters
 * return the fields as they are, with no checks. parentPosition is the one field with no JSON
 * annotation.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Reference;

public class Obj_Answers
{
    @Expose
    @SerializedName("admin")
    private String admin;
    /**
     * Recursive: each element is itself an Obj_Answers and may hold its own answer list; null when
     * the key is absent from the JSON.
     */
    @Expose
    @SerializedName("answer")
    private List<Obj_Answers> answer;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * Int fields such as this one stay 0 when the key is missing, so a real 0 cannot be told apart
     * from an absent value.
     */
    @Expose
    @SerializedName("cup_visibility")
    private int cup_visibility;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("disLikes_count")
    private int disLikes_count;
    @Expose
    @SerializedName("edit_visibility")
    private int edit_visibility;
    /**
     * Obj_file is resolved from this package, since it is not imported, and is a different type
     * from the BaseModel Obj_File held by Obj_Message.
     */
    @Expose
    @SerializedName("file")
    private Obj_file file;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("likes_count")
    private int likes_count;
    /**
     * The Java name differs from its JSON key message_title_uuid, so Java code reaches it as
     * getMessageTitle_uuid while the payload uses the key.
     */
    @Expose
    @SerializedName("message_title_uuid")
    private String messageTitle_uuid;
    private int parentPosition;
    @Expose
    @SerializedName("reference")
    private Obj_Reference reference;
    @Expose
    @SerializedName("rejection_text")
    private String rejection_text;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("status_change_button_visibility")
    private int status_change_button_visibility;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    /**
     * userRole maps to the key user_role; the uuid field that follows maps to uuid under the same
     * name.
     */
    @Expose
    @SerializedName("user_role")
    private String userRole;    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("vote_status")
    private int vote_status;

    public void setAdmin(String admin) {
        this.admin = admin;
    }



    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCup_visibility(int cup_visibility) {
        this.cup_visibility = cup_visibility;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public void setEdit_visibility(int edit_visibility) {
        this.edit_visibility = edit_visibility;
    }

    public void setFile(Obj_file file) {
        this.file = file;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setMessageTitle_uuid(String messageTitle_uuid) {
        this.messageTitle_uuid = messageTitle_uuid;
    }

    /**
     * When unexposed fields are excluded, this setter is the only way parentPosition gets a value
     * other than 0.
     */
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setReference(Obj_Reference reference) {
        this.reference = reference;
    }

    public void setRejection_text(String rejection_text) {
        this.rejection_text = rejection_text;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_change_button_visibility(int status_change_button_visibility) {
        this.status_change_button_visibility = status_change_button_visibility;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public String getAdmin() {
        return admin;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object's nested
     * answers.
     */
    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCup_visibility() {
        return cup_visibility;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public int getEdit_visibility() {
        return edit_visibility;
    }

    public Obj_file getFile() {
        return file;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public String getMessageTitle_uuid() {
        return messageTitle_uuid;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public Obj_Reference getReference() {
        return reference;
    }

    public String getRejection_text() {
        return rejection_text;
    }

    public int getStatus() {
        return status;
    }

    public int getStatus_change_button_visibility() {
        return status_change_button_visibility;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVote_status() {
        return vote_status;
    }
}
