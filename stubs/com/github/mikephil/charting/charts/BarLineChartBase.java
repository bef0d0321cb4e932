// Stand-in for MPAndroidChart's BarLineChartBase: a chart with two y axes and fixed offsets around
// its content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    /**
     * These zoom, highlight, border and grid flags are only kept: this stub handles no touches and
     * draws no border or grid background, unlike MPAndroidChart.
     */
    protected boolean doubleTapToZoomEnabled = true;
    protected boolean drawBorders;
    protected boolean drawGridBackground;
    protected boolean highlightPerDragEnabled = true;
    protected boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void computeContent(RectF area) {
        super.computeContent(area);
        area.left += offsetLeft;
        area.top += offsetTop;
        area.right -= offsetRight;
        area.bottom -= offsetBottom;
    }
}
