// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.components;

/** The row of colour keys with labels under a chart (one per line, or one per pie slice). */
public class Legend extends ComponentBase {
}
