package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * Slides of a home slider, banner, ad or special-offer section. data is null when the key is missing.
 */
public class Ser_Sliders {
    @SerializedName("data")
    @Expose
    private List<Obj_Slider> data;

    public List<Obj_Slider> getData() {
        return data;
    }

    public void setData(List<Obj_Slider> data) {
        this.data = data;
    }
}
