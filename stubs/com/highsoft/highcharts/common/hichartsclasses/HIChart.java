// Stand-in for Highcharts' HIChart options: the chart type.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIChart {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
