// Stand-in for Highcharts' HIDataLabels options: whether points are labelled and with what format.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIDataLabels {
    private Boolean enabled;
    private String format;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
