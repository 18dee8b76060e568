// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * What line and pie charts share: the no-data text, the legend, extra margins and the grow-in
 * animations. An animation runs phaseX or phaseY from 0 to 1; subclasses draw that share of
 * their data.
 */
public abstract class Chart extends View {
    protected static final int TEXT_COLOR = Color.DKGRAY;
    /** Text size of labels and legend, in dp. */
    protected static final float TEXT_SIZE = 10f;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraLeft, extraTop, extraRight, extraBottom;
    private ValueAnimator animatorX, animatorY;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noDataPaint.setColor(TEXT_COLOR);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(dp(12f));
        legendPaint.setTextSize(dp(TEXT_SIZE));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataPaint.setTypeface(typeface);
    }

    /** Extra empty space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Grows the chart in along x (line: left to right; pie: around the circle). */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        if (animatorX != null)
            animatorX.cancel();
        phaseX = 0f;
        animatorX = startPhaseAnimator(durationMillis, easing, value -> phaseX = value);
    }

    /** Grows the chart in along y (line: values rise from 0; pie: around the circle). */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animatorY != null)
            animatorY.cancel();
        phaseY = 0f;
        animatorY = startPhaseAnimator(durationMillis, easing, value -> phaseY = value);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        animateX(durationMillisX, easing);
        animateY(durationMillisY, easing);
    }

    private interface PhaseSetter {
        void set(float value);
    }

    private ValueAnimator startPhaseAnimator(int durationMillis, Easing.EasingFunction easing, PhaseSetter setter) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            setter.set((float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
        return animator;
    }

    /** Whether there is anything to draw; if not, the no-data text is shown. */
    protected abstract boolean hasData();

    /** Adds one colour key and label per legend item. */
    protected abstract void addLegendEntries(List<Integer> colors, List<String> labels);

    /** Draws the chart inside area (the view minus padding, extra offsets and legend). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        if (legend.isEnabled())
            area.bottom -= drawLegend(canvas, area);
        drawChart(canvas, area);
    }

    /** Draws the legend along the bottom of area and returns the height it took. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        addLegendEntries(colors, labels);
        legendPaint.setTypeface(legend.getTypeface());
        float box = dp(8f);
        float gap = dp(6f);
        float height = Math.max(box, legendPaint.descent() - legendPaint.ascent());
        float centerY = area.bottom - height / 2f;
        float x = area.left;
        for (int i = 0; i < colors.size(); i++) {
            legendPaint.setColor(colors.get(i));
            canvas.drawRect(x, centerY - box / 2f, x + box, centerY + box / 2f, legendPaint);
            x += box + gap / 2f;
            String label = labels.get(i) == null ? "" : labels.get(i);
            legendPaint.setColor(TEXT_COLOR);
            canvas.drawText(label, x, centerY - (legendPaint.ascent() + legendPaint.descent()) / 2f, legendPaint);
            x += legendPaint.measureText(label) + gap;
        }
        return height + dp(4f);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
