// Stand-in for MPAndroidChart's BaseDataSet: label, colours and drawing flags of a data set.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T> {
    protected final String label;
    protected final List<Integer> colors = new ArrayList<>();
    protected boolean drawValues = true;
    protected boolean drawIcons = true;

    public BaseDataSet(String label) {
        this.label = label;
        // The default colour is gray here; MPAndroidChart starts data sets with a light blue.
        colors.add(Color.GRAY);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) this.colors.add(color);
    }

    // Colours repeat over the entries.
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }
}
