// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** What a LineChart reads from one of its lines. */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    /** In dp. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawValuesEnabled();

    LineDataSet.Mode getMode();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();

    Typeface getValueTypeface();

    ValueFormatter getValueFormatter();
}
