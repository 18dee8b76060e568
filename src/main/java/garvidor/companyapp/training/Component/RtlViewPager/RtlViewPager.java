package garvidor.companyapp.training.Component.RtlViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that, in a right-to-left layout, shows its pages in mirrored order: page 0 is the
 * rightmost and swiping right goes to the next page. Callers keep using the adapter's own
 * positions: getAdapter, getCurrentItem, setCurrentItem and the page change listeners all speak
 * in them. In a left-to-right layout it behaves like a ViewPager.
 */
public class RtlViewPager extends ViewPager {

    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    private PagerAdapter adapter;
    private ReversingAdapter reversingAdapter;
    private boolean rtl;

    public RtlViewPager(Context context) {
        super(context);
        rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Maps an adapter position to the pager's position and back (the map is its own inverse). */
    private int reverse(int position) {
        if (!rtl || adapter == null) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean nowRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (nowRtl != rtl) {
            int item = getCurrentItem();
            rtl = nowRtl;
            if (adapter != null) {
                setAdapter(adapter);
                setCurrentItem(item, false);
            }
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (this.adapter != null && reversingAdapter != null) {
            this.adapter.unregisterDataSetObserver(reversingAdapter.observer);
        }
        this.adapter = adapter;
        if (adapter == null) {
            reversingAdapter = null;
            super.setAdapter(null);
            return;
        }
        reversingAdapter = new ReversingAdapter(adapter);
        adapter.registerDataSetObserver(reversingAdapter.observer);
        super.setAdapter(reversingAdapter);
        if (rtl) {
            // open on the adapter's first page, which is the pager's last
            super.setCurrentItem(reverse(0), false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(reverse(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(reverse(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = new ReversingListener(listener);
        listeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = listeners.remove(listener);
        if (reversing != null) {
            super.removeOnPageChangeListener(reversing);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
        super.clearOnPageChangeListeners();
    }

    /** Hands the listener adapter positions instead of the pager's own. */
    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!rtl || positionOffset == 0f) {
                listener.onPageScrolled(reverse(position), positionOffset, positionOffsetPixels);
                return;
            }
            // Between pager pages p and p+1 means between adapter pages reverse(p+1) and
            // reverse(p), seen from the other side.
            int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            listener.onPageScrolled(reverse(position + 1), 1f - positionOffset, pageWidth - positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Presents the pages of the wrapped adapter in mirrored order when the layout is RTL. */
    private class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter inner;
        private final boolean mirrored = rtl;
        private final Map<Object, Integer> positions = new HashMap<>();
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        ReversingAdapter(PagerAdapter inner) {
            this.inner = inner;
        }

        /** Maps positions using the direction this adapter was created with and the wrapped adapter's count. */
        private int reverse(int position) {
            return mirrored ? inner.getCount() - 1 - position : position;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return inner.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int adapterPosition = reverse(position);
            Object item = inner.instantiateItem(container, adapterPosition);
            positions.put(item, adapterPosition);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // the pager passes the slot the page had before a count change
            Integer adapterPosition = positions.remove(object);
            inner.destroyItem(container, adapterPosition != null ? adapterPosition : reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = inner.getItemPosition(object);
            if (position == POSITION_UNCHANGED && positions.containsKey(object)) {
                position = positions.get(object);
                // a kept page past the new end has no mirrored slot left
                if (mirrored && position >= inner.getCount()) {
                    position = POSITION_NONE;
                }
            }
            if (position >= 0) {
                positions.put(object, position);
            }
            return position >= 0 ? reverse(position) : position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return inner.getPageWidth(reverse(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
