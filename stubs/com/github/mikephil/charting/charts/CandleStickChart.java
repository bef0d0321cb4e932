// Stand-in for MPAndroidChart's CandleStickChart: draws each entry as a high-low shadow line and an
// open-close body, one x unit per candle, scaled to the price range of the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleStickChart extends BarLineChartBase<CandleData> {
    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
        for (ICandleDataSet set : data.getDataSets()) {
            for (CandleEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                low = Math.min(low, e.getLow());
                high = Math.max(high, e.getHigh());
            }
        }
        if (minX > maxX) return;
        float scaleX = area.width() / (maxX - minX + 1);
        // The price range fills the whole area height here, while MPAndroidChart's y axis by
        // default leaves ten percent space above and below.
        float scaleY = high > low ? area.height() / (high - low) : 0;
        // With one price for everything the candles sit on the middle line.
        float base = high > low ? area.bottom + low * scaleY : area.centerY();
        float density = getResources().getDisplayMetrics().density;
        for (ICandleDataSet set : data.getDataSets()) {
            paint.setStrokeWidth(set.getShadowWidth() * density);
            for (CandleEntry e : set.getValues()) {
                float x = area.left + (e.getX() - minX + 0.5f) * scaleX;
                float half = 0.4f * scaleX;
                float open = base - e.getOpen() * scaleY;
                float close = base - e.getClose() * scaleY;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getShadowColor());
                canvas.drawLine(x, base - e.getHigh() * scaleY, x, base - e.getLow() * scaleY, paint);
                if (e.getClose() > e.getOpen()) {
                    paint.setColor(set.getIncreasingColor());
                    paint.setStyle(set.getIncreasingPaintStyle());
                    canvas.drawRect(x - half, close, x + half, open, paint);
                } else if (e.getClose() < e.getOpen()) {
                    paint.setColor(set.getDecreasingColor());
                    paint.setStyle(set.getDecreasingPaintStyle());
                    canvas.drawRect(x - half, open, x + half, close, paint);
                } else {
                    paint.setColor(set.getNeutralColor());
                    canvas.drawLine(x - half, open, x + half, open, paint);
                }
            }
        }
    }
}
