// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns chart values (axis label positions, data values) into text. Subclasses override
 * {@link #getFormattedValue(float)}; the default shows the number with at most one decimal.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.#").format(value);
    }
}
