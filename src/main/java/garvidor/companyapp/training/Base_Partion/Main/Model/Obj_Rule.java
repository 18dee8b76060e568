/*
 * Pairs a rule's text with an Obj_File, both filled by Gson from the keys "file" and "text";
 * either stays null when its key is absent from the JSON.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_Rule {

    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("text")
    @Expose
    private String text;

    public Obj_File getFile() {
        return file;
    }

    public String getText() {
        return text;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setText(String text) {
        this.text = text;
    }
}
