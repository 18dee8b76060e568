// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

/** The data of a PieChart: one set of slices. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Typeface of the values written on the slices. */
    public void setValueTypeface(Typeface typeface) {
        dataSet.setValueTypeface(typeface);
    }
}
