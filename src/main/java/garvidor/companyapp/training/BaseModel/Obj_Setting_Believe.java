/*
 * Holds a settings record read by Gson: a title, a description and two Boolean options under the
 * keys has_popup and has_push.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Setting_Believe{
   /**
    * Boxed Boolean, so hasPopup and hasPush are null when their keys are absent. Unboxing them
    * directly into a boolean throws NullPointerException.
    */
   @SerializedName("has_popup")
   @Expose
   private Boolean hasPopup;
   @SerializedName("title")
   @Expose
   private String title;
   @SerializedName("description")
   @Expose
   private String description;
   @SerializedName("has_push")
   @Expose
   private Boolean hasPush;


    public Boolean getHasPopup(){
        return hasPopup;
    }

    public void setHasPopup(Boolean hasPopup){
        this.hasPopup=hasPopup;
    }


    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title=title;
    }


    public String getDescription(){
        return description;
    }

    public void setDescription(String description){
        this.description=description;
    }


    public Boolean getHasPush(){
        return hasPush;
    }

    public void setHasPush(Boolean hasPush){
        this.hasPush=hasPush;
    }


}
