/*
 * Carries one similar-question item that Gson builds from JSON, and these items arrive as elements
 * of Ser_SimilarQuestion's data list. Each field's JSON key is fixed by its @SerializedName, so a
 * Java field can be renamed without changing the wire format as long as the annotation stays. The
 * accessors just read or write the fields; nothing is validated or derived.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_SimilarQuestion {

    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;
    /**
     * Missing keys leave answer_count and seen_count at 0, the same as a real zero count.
     */
    @SerializedName("answer_count")
    @Expose
    private int answer_count;
    @SerializedName("answer_excerpt")
    @Expose
    private String answer_excerpt;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Defaults to false when the key is absent. The getter is named isIs_faq because bean naming
     * puts an "is" prefix on a boolean field that is already called is_faq.
     */
    @SerializedName("is_faq")
    @Expose
    private boolean is_faq;
    @SerializedName("seen_count")
    @Expose
    private int seen_count;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * uuid identifies the question itself, while action_uuid is a separate key sent with
     * action_type; the two are not interchangeable.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAction_uuid(String action_uuid) {
        this.action_uuid = action_uuid;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAnswer_excerpt(String answer_excerpt) {
        this.answer_excerpt = answer_excerpt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIs_faq(boolean is_faq) {
        this.is_faq = is_faq;
    }

    public void setSeen_count(int seen_count) {
        this.seen_count = seen_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isIs_faq() {
        return is_faq;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public String getAnswer_excerpt() {
        return answer_excerpt;
    }

    public String getCategory() {
        return category;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }
}
