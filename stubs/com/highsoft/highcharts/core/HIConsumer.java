// Stand-in for Highcharts' HIConsumer: receives a value from the chart.
package com.highsoft.highcharts.core;

public interface HIConsumer<T> {
    void accept(T t);
}
