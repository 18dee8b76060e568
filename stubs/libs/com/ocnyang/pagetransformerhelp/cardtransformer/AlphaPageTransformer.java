// Stand-in for AlphaPageTransformer of PageTransformerHelp (com.ocnyang.pagetransformerhelp),
// which no registry here serves: only the member ViewPager calls.
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades pages by how far they are from the centre: the current page is opaque and a page one full
 * position away (or further) is at MIN_ALPHA, with a straight-line fade in between.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
