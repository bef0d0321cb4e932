// Stand-in for Highcharts' HITooltip options: the point format (kept; the plain chart view shows
// no tooltips).
package com.highsoft.highcharts.common.hichartsclasses;

public class HITooltip {
    private String pointFormat;

    public void setPointFormat(String pointFormat) {
        this.pointFormat = pointFormat;
    }
}
