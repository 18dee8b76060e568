/*
 * Subclasses supply onLoadMore, and the NestedScrollView calls onScrollChange on each scroll step,
 * which fires it when a downward step ends at the content's end.
 */
package garvidor.companyapp.training.Component;

import androidx.core.widget.NestedScrollView;

/**
 * Calls onLoadMore whenever a NestedScrollView is scrolled down to the bottom of its content.
 */
public abstract class EndlessNestedOnScrollListener implements NestedScrollView.OnScrollChangeListener {

    public EndlessNestedOnScrollListener() {
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // An empty view, an upward scroll and a sideways-only scroll (scrollY not above
        // oldScrollY) never trigger loading.
        if (v.getChildCount() == 0 || scrollY <= oldScrollY) {
            return;
        }
        // E.g. last child bottom 2000 plus padding 16 gives 2016; with height 800 the call fires
        // once scrollY reaches 1216.
        int contentBottom = v.getChildAt(v.getChildCount() - 1).getBottom() + v.getPaddingBottom();
        if (scrollY + v.getHeight() >= contentBottom) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
