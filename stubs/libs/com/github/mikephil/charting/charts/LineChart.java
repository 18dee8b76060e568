// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only the members
// this app calls (and what its MarkerView subclass needs).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set as a line (straight or smooth) over the x range of the data, with a y axis
 * on the left and/or right, an x axis at the top or bottom and grid lines. Tapping the chart
 * highlights the nearest point and shows the marker there; tapping it again clears it. The chart
 * does not zoom or scroll.
 */
public class LineChart extends Chart {
    /** How far the smooth curve's control points reach towards the neighbouring points. */
    private static final float CUBIC_INTENSITY = 0.2f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final GestureDetector gestureDetector;
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    // Zoom switches: this stand-in never zooms, so they only record the choice.
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    // Geometry of the last drawing, used to map taps back to entries.
    private RectF content;
    private float xMin, xRange, yAxisMin, yRange;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(TEXT_COLOR);
        labelPaint.setTextSize(dp(TEXT_SIZE));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(0.7f));
        axisLinePaint.setColor(Color.GRAY);
        axisLinePaint.setStrokeWidth(dp(1f));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightNearest(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The view shown at a tapped point. */
    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected boolean hasData() {
        if (data == null)
            return false;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0)
                return true;
        }
        return false;
    }

    @Override
    protected void addLegendEntries(List<Integer> colors, List<String> labels) {
        for (ILineDataSet set : data.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX == minX)
            maxX = minX + 1f;
        if (maxY == minY)
            maxY = minY + 1f;
        // Unless the labels are forced, the y range is widened to whole label steps.
        float yStep = niceStep(maxY - minY, axisLeft.getLabelCount());
        if (!axisLeft.isForceLabelsEnabled()) {
            minY = (float) (Math.floor(minY / yStep) * yStep);
            maxY = (float) (Math.ceil(maxY / yStep) * yStep);
        }
        float[] xLabels = labelPositions(xAxis, minX, maxX, niceStep(maxX - minX, xAxis.getLabelCount()));
        float[] yLabels = labelPositions(axisLeft, minY, maxY, yStep);

        RectF c = new RectF(area);
        float textHeight = labelPaint.descent() - labelPaint.ascent();
        if (showsLabels(axisLeft))
            c.left += maxLabelWidth(axisLeft, yLabels) + dp(6f);
        // Both y axes share the left axis's range, label count and label positions here, so the
        // right axis's own label settings are ignored; in MPAndroidChart each y axis works out its
        // own range and labels.
        if (showsLabels(axisRight))
            c.right -= maxLabelWidth(axisRight, yLabels) + dp(6f);
        // Room for the x labels, and for the half of the outer y labels that sticks out.
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelSpace = showsLabels(xAxis) ? textHeight + dp(4f) : 0f;
        c.top += xAtBottom ? textHeight / 2f : Math.max(xLabelSpace, textHeight / 2f);
        c.bottom -= xAtBottom ? Math.max(xLabelSpace, textHeight / 2f) : textHeight / 2f;
        content = c;
        xMin = minX;
        xRange = maxX - minX;
        yAxisMin = minY;
        yRange = maxY - minY;

        drawGrid(canvas, xLabels, yLabels, true);
        drawLines(canvas);
        drawGrid(canvas, xLabels, yLabels, false);
        drawAxes(canvas, xLabels, yLabels, xAtBottom);

        if (highlight != null) {
            float hx = toPixelX(highlight.getX());
            float hy = toPixelY(highlight.getY() * phaseY);
            // Only a vertical line is drawn here, in the axis-line colour. MPAndroidChart by
            // default draws both a vertical and a horizontal highlight line, in the data set's
            // highlight colour.
            canvas.drawLine(hx, c.top, hx, c.bottom, axisLinePaint);
            if (marker != null)
                marker.draw(canvas, hx, hy);
        }
    }

    private void drawLines(Canvas canvas) {
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) {
            int count = set.getEntryCount();
            if (count == 0)
                continue;
            // The x animation reveals the points from left to right.
            int last = (int) Math.ceil((count - 1) * phaseX);
            float[] xs = new float[last + 1];
            float[] ys = new float[last + 1];
            for (int i = 0; i <= last; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = toPixelX(e.getX());
                ys[i] = toPixelY(e.getY() * phaseY);
            }
            path.reset();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i <= last; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int before = Math.max(i - 2, 0);
                    int after = Math.min(i + 1, last);
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * CUBIC_INTENSITY, ys[i - 1] + (ys[i] - ys[before]) * CUBIC_INTENSITY,
                            xs[i] - (xs[after] - xs[i - 1]) * CUBIC_INTENSITY, ys[i] - (ys[after] - ys[i - 1]) * CUBIC_INTENSITY,
                            xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);

            if (set.isDrawCirclesEnabled()) {
                pointPaint.setColor(set.getColor());
                for (int i = 0; i <= last; i++)
                    canvas.drawCircle(xs[i], ys[i], dp(3f), pointPaint);
            }
            if (set.isDrawValuesEnabled()) {
                valuePaint.setColor(set.getValueTextColor());
                valuePaint.setTextSize(dp(set.getValueTextSize()));
                valuePaint.setTypeface(set.getValueTypeface());
                for (int i = 0; i <= last; i++) {
                    String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                    canvas.drawText(text, xs[i], ys[i] - dp(5f), valuePaint);
                }
            }
        }
    }

    /** Draws the grid lines of the axes whose lines go behind the data (behind) or over it. */
    private void drawGrid(Canvas canvas, float[] xLabels, float[] yLabels, boolean behind) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled() && xAxis.isDrawGridLinesBehindDataEnabled() == behind) {
            setGridDash(xAxis);
            for (float x : xLabels)
                drawGridLine(canvas, toPixelX(x), content.top, toPixelX(x), content.bottom);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled() && axis.isDrawGridLinesBehindDataEnabled() == behind) {
                setGridDash(axis);
                for (float y : yLabels)
                    drawGridLine(canvas, content.left, toPixelY(y), content.right, toPixelY(y));
            }
        }
    }

    private void setGridDash(AxisBase axis) {
        float[] dash = axis.getGridDashedLine();
        gridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawGridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, gridPaint);
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] yLabels, boolean xAtBottom) {
        float lineY = xAtBottom ? content.bottom : content.top;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled())
            canvas.drawLine(content.left, lineY, content.right, lineY, axisLinePaint);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled())
            canvas.drawLine(content.left, content.top, content.left, content.bottom, axisLinePaint);
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled())
            canvas.drawLine(content.right, content.top, content.right, content.bottom, axisLinePaint);

        float centerShift = -(labelPaint.ascent() + labelPaint.descent()) / 2f;
        if (showsLabels(axisLeft)) {
            labelPaint.setTypeface(axisLeft.getTypeface());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float y : yLabels)
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(y), content.left - dp(3f), toPixelY(y) + centerShift, labelPaint);
        }
        if (showsLabels(axisRight)) {
            labelPaint.setTypeface(axisRight.getTypeface());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (float y : yLabels)
                canvas.drawText(axisRight.getValueFormatter().getFormattedValue(y), content.right + dp(3f), toPixelY(y) + centerShift, labelPaint);
        }
        if (showsLabels(xAxis)) {
            labelPaint.setTypeface(xAxis.getTypeface());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xAtBottom ? content.bottom + dp(2f) - labelPaint.ascent() : content.top - dp(2f) - labelPaint.descent();
            for (float x : xLabels)
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), toPixelX(x), baseline, labelPaint);
        }
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        labelPaint.setTypeface(axis.getTypeface());
        float width = 0f;
        for (float value : values)
            width = Math.max(width, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        return width;
    }

    /**
     * Where an axis puts its labels between min and max: exactly labelCount evenly spread ones if
     * forced, otherwise every multiple of roundStep. Centred labels move half a step along,
     * dropping the last.
     */
    private float[] labelPositions(AxisBase axis, float min, float max, float roundStep) {
        int count = axis.getLabelCount();
        if (count <= 0)
            return new float[0];
        List<Float> positions = new ArrayList<>();
        float step;
        if (axis.isForceLabelsEnabled()) {
            step = count == 1 ? 0f : (max - min) / (count - 1);
            for (int i = 0; i < count; i++)
                positions.add(min + step * i);
        } else {
            step = roundStep;
            for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-3; v += step)
                positions.add((float) v);
        }
        if (axis.isCenterAxisLabelsEnabled() && positions.size() > 1)
            positions.remove(positions.size() - 1);
        float[] result = new float[positions.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = positions.get(i) + (axis.isCenterAxisLabelsEnabled() ? step / 2f : 0f);
        return result;
    }

    /** The smallest round step (1, 2 or 5 times a power of ten) that splits range into at most count parts. */
    private static float niceStep(float range, int count) {
        double raw = range / Math.max(count, 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private float toPixelX(float x) {
        return content.left + (x - xMin) / xRange * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yAxisMin) / yRange * content.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Highlights the drawn point closest to the tap, or clears the highlight if it is that point already. */
    private void highlightNearest(float touchX, float touchY) {
        if (content == null || !hasData())
            return;
        Entry nearest = null;
        int nearestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        // The nearest point here is the one at the smallest straight-line pixel distance over
        // every point of every set. MPAndroidChart first takes the closest x value in each set,
        // then chooses among those by pixel distance.
        for (int s = 0; s < sets.size(); s++) {
            for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                Entry e = sets.get(s).getEntryForIndex(i);
                float dx = toPixelX(e.getX()) - touchX;
                float dy = toPixelY(e.getY() * phaseY) - touchY;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (highlight != null && highlight.getDataSetIndex() == nearestSet && highlight.getX() == nearest.getX()
                && highlight.getY() == nearest.getY()) {
            highlight = null;
        } else {
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (marker != null)
                marker.refreshContent(nearest, highlight);
        }
        invalidate();
    }
}
