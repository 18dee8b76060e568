/*
 * Gson fills it from a colour object of a product's JSON: "title" goes into title and "code" into
 * code, and a key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One colour a shop product comes in.
 */
public class Obj_Color {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Colour as text, e.g. "#FF0000".
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
