// Stand-in for Highcharts' HIPoint options: the events of a series' points.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPoint {
    private HIEvents events;

    public void setEvents(HIEvents events) {
        this.events = events;
    }

    public HIEvents getEvents() {
        return events;
    }
}
