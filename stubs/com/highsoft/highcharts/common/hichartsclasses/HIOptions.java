// Stand-in for Highcharts' HIOptions: the whole chart configuration.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Keeps only five option groups; the real HIOptions also has axes, legend, credits, exporting and
 * many more.
 */
public class HIOptions {
    private HIChart chart;
    private HITitle title;
    private HITooltip tooltip;
    private HIPlotOptions plotOptions;
    private ArrayList<HISeries> series;

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    public HIChart getChart() {
        return chart;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public HIPlotOptions getPlotOptions() {
        return plotOptions;
    }

    public void setSeries(ArrayList<HISeries> series) {
        this.series = series;
    }

    public ArrayList<HISeries> getSeries() {
        return series;
    }
}
