// Stand-in for PageIndicator of ViewPagerIndicator (com.viewpagerindicator), whose only served
// builds extend the support-library ViewPager: the same interface on the androidx ViewPager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** An indicator that follows a ViewPager's pages. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /** Binds the indicator to the pager. */
    void setViewPager(ViewPager view);

    /** Binds the indicator to the pager and moves both to initialPosition. */
    void setViewPager(ViewPager view, int initialPosition);

    /** Moves the pager and the indicator to the item. */
    void setCurrentItem(int item);

    /** A listener to be told the page changes the indicator sees. */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /** Redraws the indicator after the pager's adapter changed. */
    void notifyDataSetChanged();
}
