// Stand-in for MPAndroidChart's CandleDataSet: entries plus the colours and styles of the candles.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private int shadowColor;
    private float shadowWidth = 1f;
    private int increasingColor;
    private int decreasingColor;
    private int neutralColor;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    // Until set, shadows and bodies take the data set's colour.
    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
        // The colour is copied once here, so a later setColor leaves these unchanged, while
        // MPAndroidChart keeps them unset and uses the data set's current colour when drawing.
        shadowColor = increasingColor = decreasingColor = neutralColor = getColor(0);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    @Override
    public float getShadowWidth() {
        return shadowWidth;
    }

    @Override
    public int getIncreasingColor() {
        return increasingColor;
    }

    @Override
    public int getDecreasingColor() {
        return decreasingColor;
    }

    @Override
    public int getNeutralColor() {
        return neutralColor;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }
}
