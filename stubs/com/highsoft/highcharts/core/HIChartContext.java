// Stand-in for Highcharts' HIChartContext: the properties of the point an event came from.
package com.highsoft.highcharts.core;

import java.util.Map;

public class HIChartContext {
    private final Map<String, Object> properties;

    HIChartContext(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
