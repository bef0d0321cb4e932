/*
 * Counts alarms for one symbol. The count starts at one, with the creation time in milliseconds,
 * and rises only when updateCount is called with the same symbol.
 */
package sylerio.isi.com.sylerio.room.entity;

import sylerio.isi.com.sylerio.constant.Constant;

import java.io.Serializable;

public class AlarmCount implements Serializable, Constant {
    public String symbol;
    public int alarm_count;
    public long timestamp;

    public AlarmCount(String symbol) {
        this.symbol = symbol;
        this.alarm_count = 1;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Only an exact, case-sensitive match of the stored symbol increments the count. A different
     * symbol or a null argument leaves it unchanged, because equals returns false for both.
     */
    public void updateCount(String symbol) {
        if (this.symbol.equals(symbol))
            alarm_count++;
    }

    @Override
    public String toString() {
        return "AlarmCount{" +
                "alarm_count=" + alarm_count +
                ", symbol='" + symbol + '\'' +
                '}';
    }
}
