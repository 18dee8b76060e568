package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slice of the income or cost pie chart: a category and its share of the total.
 */
public class ObjCost {
    /**
     * Share of the total as text, e.g. "12.5"; it is parsed as a float for the chart.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("category_title")
    @Expose
    private String category_title;

    /**
     * Slice colours of the first pie (FM_HomeActivity gives them to the income chart), as ARGB.
     * Slice i and list row i use entry i; rows past the end get no colour.
     */
    public static final int[] COST_COLORS = {
            0xFF09CAA7, 0xFF0962CA, 0xFF7B61FF, 0xFF00A8E8, 0xFF2ECC71,
            0xFF16A085, 0xFF3F51B5, 0xFF8E44AD, 0xFF1ABC9C, 0xFF5DADE2
    };
    /**
     * Slice colours of the second pie (FM_HomeActivity gives them to the cost chart), as ARGB.
     */
    public static final int[] INCOME_COLORS = {
            0xFFE01E12, 0xFFF39C12, 0xFFE67E22, 0xFFC0392B, 0xFFD35400,
            0xFFF1C40F, 0xFFE84393, 0xFFB71C1C, 0xFFFF7043, 0xFF795548
    };

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }
}
