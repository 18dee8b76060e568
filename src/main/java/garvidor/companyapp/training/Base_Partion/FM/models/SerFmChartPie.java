/*
 * Maps a pie-chart response whose "chart_data" object holds two lists, income and cost, both built
 * from the same ObjCost element type.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerFmChartPie {
    @SerializedName("chart_data")
    @Expose
    private ObjChartData chart_data;

    public ObjChartData getChart_data() {
        return chart_data;
    }


    public void setChart_data(ObjChartData chart_data) {
        this.chart_data = chart_data;
    }

    /**
     * Non-static inner class; each list stays null when its key is missing, and the two lists are
     * read independently, so their lengths may differ.
     */
    public class ObjChartData {
        @SerializedName("income")
        @Expose
        private List<ObjCost> income;

        @SerializedName("cost")
        @Expose
        private List<ObjCost> cost;

        public List<ObjCost> getCost() {
            return cost;
        }

        public List<ObjCost> getIncome() {
            return income;
        }

        public void setCost(List<ObjCost> cost) {
            this.cost = cost;
        }

        public void setIncome(List<ObjCost> income) {
            this.income = income;
        }
    }
}
