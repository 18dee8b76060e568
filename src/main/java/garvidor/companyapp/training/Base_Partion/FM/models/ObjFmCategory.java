package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A finance-manager category; the icon list uses the same type (id, icon_path).
 */
public class ObjFmCategory {
    /**
     * null for a category not yet created, which is what makes submit create
     * rather than edit it.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Icon image path under the file URL.
     */
    @SerializedName("icon_path")
    @Expose
    private String icon_path;
    /**
     * Id of the chosen icon; 0 while none is chosen, which blocks submit.
     */
    @SerializedName("icon_id")
    @Expose
    private int icon_id;
    /**
     * Owner of a category the user made; null for the built-in ones, which
     * cannot be edited or deleted.
     */
    @SerializedName("user_id")
    @Expose
    private Integer user_id;
    /**
     * Local only: a delete request for this row is running.
     */
    private boolean deleteLoading;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return icon_path;
    }

    public void setIconPath(String icon_path) {
        this.icon_path = icon_path;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public Integer getUserId() {
        return user_id;
    }

    public void setUserId(Integer user_id) {
        this.user_id = user_id;
    }

    public boolean isDeleteLoading() {
        return deleteLoading;
    }

    public void setDeleteLoading(boolean deleteLoading) {
        this.deleteLoading = deleteLoading;
    }
}
