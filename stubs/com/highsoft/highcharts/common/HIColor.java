// Stand-in for Highcharts' HIColor: a colour given as a hex string.
package com.highsoft.highcharts.common;

import android.graphics.Color;

public class HIColor {
    private final int color;

    private HIColor(int color) {
        this.color = color;
    }

    // "e53935" or "#e53935".
    public static HIColor initWithHexValue(String hex) {
        return new HIColor(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
    }

    public int getColor() {
        return color;
    }
}
