package sylerio.isi.com.sylerio.room.entity;

/**
 * The candles behind one pump alert (table pump_history_chart). chart_data is the JSON array text
 * of the Upbit candles, and history_id the id of the pump_history row it belongs to.
 */
public class PumpHistoryChart {
    public long id;
    public String chart_data;
    public long history_id;

    public PumpHistoryChart() {

    }

    public PumpHistoryChart(String chart_data) {
        this.chart_data = chart_data;
    }

    public void setHistory_id(long history_id) {
        this.history_id = history_id;
    }

    @Override
    public String toString() {
        return "PumpHistoryChart{" +
                "id=" + id +
                ", history_id=" + history_id +
                '}';
    }
}
