// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.components;

/**
 * The chart's description text. The app only switches it off and never gives it a text, so this
 * stand-in has no text and draws nothing.
 */
public class Description extends ComponentBase {
}
