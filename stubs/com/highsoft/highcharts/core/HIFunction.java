// Stand-in for Highcharts' HIFunction: a Java callback given the listed properties of a point.
package com.highsoft.highcharts.core;

import java.util.HashMap;
import java.util.Map;

public class HIFunction {
    private final HIConsumer<HIChartContext> consumer;
    private final String[] properties;

    public HIFunction(HIConsumer<HIChartContext> consumer, String[] properties) {
        this.consumer = consumer;
        this.properties = properties;
    }

    // Passes on only the requested properties of the point.
    void call(Map<?, ?> point) {
        Map<String, Object> values = new HashMap<>();
        for (String property : properties) values.put(property, point.get(property));
        consumer.accept(new HIChartContext(values));
    }
}
