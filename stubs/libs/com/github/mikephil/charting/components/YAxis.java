// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.components;

/** A vertical axis of a LineChart (left or right); both show the same value range. */
public class YAxis extends AxisBase {
}
