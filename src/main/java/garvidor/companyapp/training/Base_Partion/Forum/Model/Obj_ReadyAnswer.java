package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ready-made answer offered while answering a forum question.
 */
public class Obj_ReadyAnswer {
    /**
     * The answer text; a pick returns it to the answer form as the "title" extra.
     */
    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
