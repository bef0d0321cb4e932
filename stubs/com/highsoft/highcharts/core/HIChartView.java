// Stand-in for Highcharts' HIChartView: a RelativeLayout that draws the packed bubble series of its
// options plainly (circles sized by value, in rows, labelled by the data-label format) and passes a
// tapped bubble's point to the click function of the series' point events.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws itself on a Canvas, where the real view runs Highcharts in a WebView. Every series is laid
 * out as bubbles, whatever the chart type.
 */
public class HIChartView extends RelativeLayout {
    private static final Pattern POINT_FIELD = Pattern.compile("\\{point\\.(\\w+)\\}");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bubble> bubbles = new ArrayList<>();
    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float top = 0;
        if (options != null && options.getTitle() != null && options.getTitle().getText() != null && !options.getTitle().getText().isEmpty()) {
            paint.setColor(Color.BLACK);
            canvas.drawText(options.getTitle().getText(), getWidth() / 2f, textSize, paint);
            top = textSize * 1.5f;
        }
        place(top);
        for (Bubble bubble : bubbles) {
            paint.setColor(bubble.series.getColor() != null ? bubble.series.getColor().getColor() : Color.GRAY);
            canvas.drawCircle(bubble.x, bubble.y, bubble.r, paint);
            String label = label(bubble);
            if (label != null) {
                paint.setColor(Color.WHITE);
                canvas.drawText(label, bubble.x, bubble.y + textSize / 3, paint);
            }
        }
    }

    // Radii go with the square root of the values, scaled so the bubbles cover about half the
    // area; the bubbles are then laid out largest first, left to right in rows.
    private void place(float top) {
        bubbles.clear();
        if (options == null || options.getSeries() == null || getWidth() == 0) return;
        double sum = 0;
        for (HISeries series : options.getSeries()) {
            if (series.getData() == null) continue;
            for (Object item : series.getData()) {
                Object value = item instanceof Map ? ((Map<?, ?>) item).get("value") : item;
                if (!(value instanceof Number) || ((Number) value).doubleValue() <= 0) continue;
                Bubble bubble = new Bubble(series, item instanceof Map ? (Map<?, ?>) item : Collections.emptyMap());
                bubble.r = (float) Math.sqrt(((Number) value).doubleValue());
                sum += bubble.r * bubble.r;
                bubbles.add(bubble);
            }
        }
        if (bubbles.isEmpty()) return;
        Collections.sort(bubbles, (a, b) -> Float.compare(b.r, a.r));
        float height = getHeight() - top;
        float scale = (float) Math.sqrt(0.5 * getWidth() * height / (Math.PI * sum));
        scale = Math.min(scale, Math.min(getWidth(), height) / 2 / bubbles.get(0).r);
        float x = 0, y = top, rowHeight = 0;
        for (Bubble bubble : bubbles) {
            bubble.r *= scale;
            if (x > 0 && x + 2 * bubble.r > getWidth()) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            bubble.x = x + bubble.r;
            bubble.y = y + bubble.r;
            x += 2 * bubble.r;
            rowHeight = Math.max(rowHeight, 2 * bubble.r);
        }
    }

    private String label(Bubble bubble) {
        HIDataLabels labels = null;
        // The series' first label options replace the plot options' ones outright, where
        // Highcharts merges a series' options over its plot options property by property.
        if (bubble.series.getDataLabels() != null && !bubble.series.getDataLabels().isEmpty()) {
            labels = bubble.series.getDataLabels().get(0);
        } else if (options.getPlotOptions() != null && options.getPlotOptions().getPackedbubble() != null
                && options.getPlotOptions().getPackedbubble().getDataLabels() != null
                && !options.getPlotOptions().getPackedbubble().getDataLabels().isEmpty()) {
            labels = options.getPlotOptions().getPackedbubble().getDataLabels().get(0);
        }
        if (labels == null || !Boolean.TRUE.equals(labels.getEnabled()) || labels.getFormat() == null) return null;
        // Only plain {point.name} fields are filled in. A field with a format, such as
        // {point.value:.1f}, stays as written, where Highcharts would format the value.
        Matcher matcher = POINT_FIELD.matcher(labels.getFormat());
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            Object value = bubble.point.get(matcher.group(1));
            matcher.appendReplacement(text, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        matcher.appendTail(text);
        return text.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (Bubble bubble : bubbles) {
            if (Math.hypot(event.getX() - bubble.x, event.getY() - bubble.y) > bubble.r) continue;
            HIFunction click = click(bubble.series);
            if (click != null) click.call(bubble.point);
            break;
        }
        return performClick();
    }

    // The series' own point click, else the one from the packed bubble plot options.
    private HIFunction click(HISeries series) {
        // A series with any point options hides the plot options' click even when it sets none
        // itself, where Highcharts would fall back to the plot options.
        HISeries from = series.getPoint() != null ? series : options.getPlotOptions() != null ? options.getPlotOptions().getPackedbubble() : null;
        if (from == null || from.getPoint() == null || from.getPoint().getEvents() == null) return null;
        return from.getPoint().getEvents().getClick();
    }

    private static class Bubble {
        final HISeries series;
        final Map<?, ?> point;
        float x, y, r;

        Bubble(HISeries series, Map<?, ?> point) {
            this.series = series;
            this.point = point;
        }
    }
}
