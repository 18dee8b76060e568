// Stand-in for RecyclerTabLayout (com.nshmura.recyclertablayout), which no registry here serves:
// only the members this app calls.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs for a ViewPager. The tab views come from a {@link Adapter}, which
 * knows the pager (its tabs call {@code getViewPager().setCurrentItem(...)} when tapped); when the
 * pager's page changes, the strip marks that tab as current and scrolls it into view.
 */
public class RecyclerTabLayout extends RecyclerView {

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    /** Shows the adapter's tabs, starting with the pager's current page selected. */
    public void setUpWithAdapter(final Adapter<?> adapter) {
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setCurrentIndicatorPosition(position);
                adapter.notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
        int current = adapter.getViewPager().getCurrentItem();
        adapter.setCurrentIndicatorPosition(current);
        scrollToPosition(current);
    }

    /** Supplies the tab views; holds the pager and which tab is current. */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public void setCurrentIndicatorPosition(int position) {
            currentIndicatorPosition = position;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }
    }
}
