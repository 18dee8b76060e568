// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Something drawn at the point the user tapped on a chart. */
public interface IMarker {
    /** Where to draw relative to the tapped point. */
    MPPointF getOffset();

    /** Called with the tapped entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at posX, posY (in chart pixels). */
    void draw(Canvas canvas, float posX, float posY);
}
