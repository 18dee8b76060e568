// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for the charts' animate* methods. */
public class Easing {

    /** Maps animation time 0..1 to progress 0..1. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in and out: slow start, fast middle, slow end. */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f)
            return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
