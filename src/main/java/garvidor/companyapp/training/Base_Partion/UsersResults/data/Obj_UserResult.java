package garvidor.companyapp.training.Base_Partion.UsersResults.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result a user shared about a training.
 */
public class Obj_UserResult {
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * May be "" (the title row is then hidden), but not null.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("source")
    @Expose
    private Source source;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    /**
     * The user who wrote the result.
     */
    public static class User {
        @SerializedName("full_name")
        @Expose
        private String full_name;
        /**
         * Avatar path under the file URL.
         */
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * The forum message the result was posted in.
     */
    public static class Source {
        /**
         * Uuid of the forum message the result comes from.
         */
        @SerializedName("uuid")
        @Expose
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
