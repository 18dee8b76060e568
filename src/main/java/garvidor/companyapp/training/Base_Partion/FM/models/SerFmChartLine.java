/*
 * Maps a line-chart response: a profile_is_complete flag and a chart_data object whose "x" list
 * holds the axis labels and whose "y" object holds three series, benefit, cost and income. All
 * values arrive as strings and stay strings, so plotting them needs parsing.
 */
package garvidor.companyapp.training.Base_Partion.FM.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerFmChartLine {
    /**
     * This is a boxed Boolean, so a missing key gives null rather than false, unlike the primitive
     * flag in SerFmProfile; Boolean.TRUE.equals reads it without an unboxing error.
     */
    @SerializedName("profile_is_complete")
    @Expose
    private Boolean profile_is_complete;
    @SerializedName("chart_data")
    @Expose
    private ObjChartData chart_data;

    public ObjChartData getChart_data() {
        return chart_data;
    }


    public Boolean getProfile_is_complete() {
        return profile_is_complete;
    }

    public void setChart_data(ObjChartData chart_data) {
        this.chart_data = chart_data;
    }

    public void setProfile_is_complete(Boolean profile_is_complete) {
        this.profile_is_complete = profile_is_complete;
    }

    /**
     * Non-static inner class for "chart_data"; the JSON key "y" is bound to objAxisY, while "x"
     * keeps its own name.
     */
    public class ObjChartData {
        @SerializedName("y")
        @Expose
        private ObjAxisY objAxisY;

        @SerializedName("x")
        @Expose
        private List<String> x;

        public ObjAxisY getObjAxisY() {
            return objAxisY;
        }

        public List<String> getX() {
            return x;
        }

        public void setObjAxisY(ObjAxisY objAxisY) {
            this.objAxisY = objAxisY;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        /**
         * Each series is a separate list of strings, and nothing here checks that benefit, cost
         * and income have as many entries as x, so index i lines up with x.get(i) only when the
         * JSON lists have equal lengths.
         */
        public class ObjAxisY {
            @SerializedName("benefit")
            @Expose
            private List<String> benefit;

            @SerializedName("cost")
            @Expose
            private List<String> cost;

            @SerializedName("income")
            @Expose
            private List<String> income;

            public List<String> getBenefit() {
                return benefit;
            }

            public List<String> getCost() {
                return cost;
            }

            public List<String> getIncome() {
                return income;
            }

            public void setBenefit(List<String> benefit) {
                this.benefit = benefit;
            }

            public void setCost(List<String> cost) {
                this.cost = cost;
            }

            public void setIncome(List<String> income) {
                this.income = income;
            }
        }
    }
}
