// Stand-in for Highcharts' HIEvents options: the click handler.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFunction;

public class HIEvents {
    private HIFunction click;

    public void setClick(HIFunction click) {
        this.click = click;
    }

    public HIFunction getClick() {
        return click;
    }
}
