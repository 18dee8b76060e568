// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the slices clockwise from the top, each in its colour and sized by its share of the
 * total, with an optional hole in the middle. Each slice carries its value (or its percentage of
 * the total) and, optionally, its label. The animations sweep the slices in around the circle.
 */
public class PieChart extends Chart {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextSize(dp(TEXT_SIZE));
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Radius of the hole as a percentage of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Whether the value written on each slice is its percentage of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Whether each slice's label is written under its value. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected boolean hasData() {
        return data != null && data.getDataSet().getEntryCount() > 0;
    }

    @Override
    protected void addLegendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntryForIndex(i).getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        float total = 0f;
        for (int i = 0; i < count; i++)
            total += set.getEntryForIndex(i).getValue();
        if (total <= 0f)
            return;

        float radius = Math.min(area.width(), area.height()) / 2f;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] starts = new float[count];
        float[] sweeps = new float[count];
        float angle = 270f;
        for (int i = 0; i < count; i++) {
            starts[i] = angle;
            sweeps[i] = set.getEntryForIndex(i).getValue() / total * 360f * phaseX * phaseY;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweeps[i], true, slicePaint);
            angle += sweeps[i];
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (hole > 0f)
            canvas.drawCircle(cx, cy, hole, holePaint);

        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        valuePaint.setTypeface(set.getValueTypeface());
        float textRadius = hole > 0f ? (radius + hole) / 2f : radius * 0.65f;
        for (int i = 0; i < count; i++) {
            if (sweeps[i] <= 0f)
                continue;
            PieEntry entry = set.getEntryForIndex(i);
            double middle = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float x = cx + (float) Math.cos(middle) * textRadius;
            float y = cy + (float) Math.sin(middle) * textRadius;
            boolean label = drawEntryLabels && entry.getLabel() != null;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                float baseline = label ? y : y - (valuePaint.ascent() + valuePaint.descent()) / 2f;
                canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, baseline, valuePaint);
            }
            if (label)
                canvas.drawText(entry.getLabel(), x, y - entryLabelPaint.ascent(), entryLabelPaint);
        }
    }
}
