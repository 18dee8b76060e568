/*
 * Holds one transaction entry read by Gson: an amount, a type, a category given both as an id and
 * title pair and as a nested CategoryIcon, plus two date strings. SerFmTransactionHistory carries
 * a list of these under "data". The deleteLoading flag is the only field with no JSON key, and it
 * stays false until setDeleteLoading changes it.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjFmTransactionHistory {

    /**
     * The amount is text, so sums or comparisons need parsing first; type is also free text, and
     * this class defines no set of allowed values for it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("category_icon")
    @Expose
    private CategoryIcon categoryIcon;
    /**
     * These are Integer rather than int, so a missing "category_id" or "id" reads null instead of
     * 0 and has to be checked before unboxing.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The date arrives in two separate forms, "date" and "date_carbon"; neither is parsed here, so
     * both stay as the text in the JSON.
     */
    @SerializedName("date_carbon")
    @Expose
    private String date_carbon;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;

    private boolean deleteLoading;

    public String getAmount() {
        return amount;
    }

    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getDate() {
        return date;
    }

    public String getDate_carbon() {
        return date_carbon;
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isDeleteLoading() {
        return deleteLoading;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryIcon(CategoryIcon categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_carbon(String date_carbon) {
        this.date_carbon = date_carbon;
    }

    public void setDeleteLoading(boolean deleteLoading) {
        this.deleteLoading = deleteLoading;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class for the "category_icon" object, holding a nullable Integer icon id
     * and a path string.
     */
    public class CategoryIcon {

        @SerializedName("icon_id")
        @Expose
        private Integer iconId;
        @SerializedName("icon_path")
        @Expose
        private String iconPath;

        public Integer getIconId() {
            return iconId;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconId(Integer iconId) {
            this.iconId = iconId;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }
    }

}
