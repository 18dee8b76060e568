/*
 * Holds one chart point that Gson fills from JSON, binding the "x" key to date and the "y" key to
 * yAxis. getFakeData builds a hard-coded list of such points without reading any JSON.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjFmChart {
    @SerializedName("x")
    @Expose
    private String date;

    @SerializedName("y")
    @Expose
    private String yAxis;

    /**
     * The first argument is the y value and the second is the x label, the reverse of field order,
     * so new ObjFmChart("110000", label) sets yAxis to "110000".
     */
    public ObjFmChart(String yAxis, String date) {
        this.date = date;
        this.yAxis = yAxis;
    }


    /**
     * Builds a new mutable ArrayList of eight points on each call; the y values stay text such as
     * "2511234" and have to be parsed before numeric use.
     */
    public static List<ObjFmChart> getFakeData() {
        List<ObjFmChart> objFmCharts = new ArrayList<>();
        objFmCharts.add(new ObjFmChart("110000", "فروردین"));
        objFmCharts.add(new ObjFmChart("210000", "اردیبهشت"));
        objFmCharts.add(new ObjFmChart("310000", "خرداد"));
        objFmCharts.add(new ObjFmChart("410000", "تیر"));
        objFmCharts.add(new ObjFmChart("110000", "مرداد"));
        objFmCharts.add(new ObjFmChart("200000", "شهریور"));
        objFmCharts.add(new ObjFmChart("1000000", "مهر"));
        objFmCharts.add(new ObjFmChart("2511234", "آبان"));

        return objFmCharts;
    }

    public String getDate() {
        return date;
    }

    public String getyAxis() {
        return yAxis;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setyAxis(String yAxis) {
        this.yAxis = yAxis;
    }
}
