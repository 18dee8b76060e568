package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a bookmark toggle or of a free-file request.
 */
public class Ser_Favorite_Store {
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Shown when not empty.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * 1 when the item is now bookmarked, 0 when it was removed.
     */
    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
