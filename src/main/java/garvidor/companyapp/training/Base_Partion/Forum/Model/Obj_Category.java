package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category (home categories, forum categories).
 */
public class Obj_Category {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Image path under the file URL; the placeholders put a drawable id here.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * null when the key is missing, which counts as allowed.
     */
    @SerializedName("access_to_forums")
    @Expose
    private Obj_Access access_to_forums;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Obj_Access getAccess_to_forums() {
        return access_to_forums;
    }

    public void setAccess_to_forums(Obj_Access access_to_forums) {
        this.access_to_forums = access_to_forums;
    }

    /**
     * Whether the user may enter the category's forums.
     */
    public static class Obj_Access {
        /**
         * 1 lets the user in; any other value blocks entry.
         */
        @SerializedName("status")
        @Expose
        private int status;
        /**
         * Why entry is blocked; shown when status is not 1.
         */
        @SerializedName("message")
        @Expose
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
