// Stand-in for MPAndroidChart's Chart: a ViewGroup without children that keeps its data and
// components and draws the data plainly inside its content area; with no data it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T data;
    protected Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected boolean touchEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Only kept: this stub handles no touches either way, while MPAndroidChart's charts respond to
     * touch unless this is switched off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // Without a size from the parent the chart asks for 50dp each way.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeContent(content);
        // With no data nothing is drawn here, whereas MPAndroidChart writes its no-data text in
        // the centre.
        if (data != null && content.width() > 0 && content.height() > 0) drawData(canvas, content);
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - paint.descent(), paint);
        }
    }

    // The content area: the view less its padding.
    protected void computeContent(RectF area) {
        area.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    // Draws the entries into the given area.
    protected abstract void drawData(Canvas canvas, RectF area);
}
