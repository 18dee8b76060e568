// Stand-in for FloatingActionButton of the melnykov FAB library (com.melnykov.fab), whose served
// build works only with the support-library RecyclerView: only the members this app calls.
package com.melnykov.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A round button in the theme's accent colour that can follow a list: it slides out of sight
 * while the list is scrolled down and comes back when it is scrolled up.
 */
public class FloatingActionButton extends ImageButton {
    private final int scrollThreshold;
    private boolean visible = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(a.getColor(0, 0xFF888888));
        a.recycle();
        setBackground(circle);
        setElevation(dp(6));
        scrollThreshold = (int) dp(4);
    }

    /** Hides the button on downward scrolls of the list and shows it on upward ones. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > scrollThreshold)
                    slide(false);
                else if (dy < -scrollThreshold)
                    slide(true);
            }
        });
    }

    /** Slides the button back to its place, or down below the parent's bottom edge. */
    private void slide(boolean show) {
        if (visible == show)
            return;
        visible = show;
        float offset = 0;
        if (!show) {
            int bottomMargin = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0;
            offset = getHeight() + bottomMargin;
        }
        animate().translationY(offset).setDuration(200).start();
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
