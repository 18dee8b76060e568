/*
 * Holds one pie slice, a percent and a title bound to the "percent" and "title" JSON keys, and
 * supplies two hard-coded slice lists built without JSON. Both lists use the same eight titles in
 * the same order and differ only in their percents.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjFmChartPie {

    @SerializedName("percent")
    @Expose
    private String percent;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Arguments go in field order, percent first; the percent stays text such as "15", with no
     * check that it is numeric or lies within 0 to 100.
     */
    public ObjFmChartPie(String percent, String title) {
        this.percent = percent;
        this.title = title;
    }


    /**
     * Builds a fresh list on each call, so a caller may change it without affecting later calls;
     * repeated percents such as the four "11" entries stay separate slices.
     */
    public static List<ObjFmChartPie> getFakeData() {
        List<ObjFmChartPie> objFmCharts = new ArrayList<>();
        objFmCharts.add(new ObjFmChartPie("10", "فروردین"));
        objFmCharts.add(new ObjFmChartPie("20", "اردیبهشت"));
        objFmCharts.add(new ObjFmChartPie("15", "خرداد"));
        objFmCharts.add(new ObjFmChartPie("11", "تیر"));
        objFmCharts.add(new ObjFmChartPie("14", "مرداد"));
        objFmCharts.add(new ObjFmChartPie("11", "شهریور"));
        objFmCharts.add(new ObjFmChartPie("11", "مهر"));
        objFmCharts.add(new ObjFmChartPie("11", "آبان"));

        return objFmCharts;
    }

    /**
     * Uses the same eight titles as getFakeData in the same order and changes only the percents,
     * for example "25" in place of "15" at the third slice.
     */
    public static List<ObjFmChartPie> getFakeDataCost() {
        List<ObjFmChartPie> objFmCharts = new ArrayList<>();
        objFmCharts.add(new ObjFmChartPie("5", "فروردین"));
        objFmCharts.add(new ObjFmChartPie("4", "اردیبهشت"));
        objFmCharts.add(new ObjFmChartPie("25", "خرداد"));
        objFmCharts.add(new ObjFmChartPie("21", "تیر"));
        objFmCharts.add(new ObjFmChartPie("4", "مرداد"));
        objFmCharts.add(new ObjFmChartPie("7", "شهریور"));
        objFmCharts.add(new ObjFmChartPie("11", "مهر"));
        objFmCharts.add(new ObjFmChartPie("11", "آبان"));

        return objFmCharts;
    }

    public String getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
