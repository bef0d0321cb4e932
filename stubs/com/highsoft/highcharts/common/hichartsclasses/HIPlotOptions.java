// Stand-in for Highcharts' HIPlotOptions: the options shared by all packed bubble series.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPlotOptions {
    private HIPackedbubble packedbubble;

    public void setPackedbubble(HIPackedbubble packedbubble) {
        this.packedbubble = packedbubble;
    }

    public HIPackedbubble getPackedbubble() {
        return packedbubble;
    }
}
