package garvidor.companyapp.training.Base_Partion.FM.home.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

import garvidor.companyapp.training.R;

/**
 * The marker shown over a tapped point of the finance line chart: the point's x label (the same
 * list the x axis shows) above its amount with thousands separators.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final List<String> xLabels;
    private final DecimalFormat amountFormat = new DecimalFormat("#,###.##");

    /**
     * xLabels holds the x axis labels by index; entry x values are those indices.
     */
    public MyMarkerView(Context context, int layoutResource, List<String> xLabels) {
        super(context, layoutResource);
        this.xLabels = xLabels;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        // The placeholder point drawn when there are no labels has no label of its own.
        String label = index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
        tvContent.setText(label + "\n" + amountFormat.format(e.getY()));
        // Called last: the base class sizes the marker to the text just set.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred horizontally over the point and drawn above it.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
