// Stand-in for Highcharts' HISeries: name, colour, data, labels and point options of a series.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * Keeps only name, colour, data, data labels and point options; the real HISeries has many more
 * properties.
 */
public class HISeries {
    private String name;
    private HIColor color;
    private ArrayList<?> data;
    private ArrayList<HIDataLabels> dataLabels;
    private HIPoint point;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    public HIColor getColor() {
        return color;
    }

    public void setData(ArrayList<?> data) {
        this.data = data;
    }

    public ArrayList<?> getData() {
        return data;
    }

    public void setDataLabels(ArrayList<HIDataLabels> dataLabels) {
        this.dataLabels = dataLabels;
    }

    public ArrayList<HIDataLabels> getDataLabels() {
        return dataLabels;
    }

    public void setPoint(HIPoint point) {
        this.point = point;
    }

    public HIPoint getPoint() {
        return point;
    }
}
