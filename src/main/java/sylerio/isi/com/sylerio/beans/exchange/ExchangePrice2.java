/*
 * Holds one symbol's values as four parallel JSON arrays and fixes a base index at construction,
 * copying that index's c, p and q into the public standard_ fields and computing each c entry's
 * percentage gap from a reference value. These are computed once; replacing arrays through the
 * setters later does not update them.
 */
package sylerio.isi.com.sylerio.beans.exchange;

import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.utils.Dlog;

import org.json.JSONArray;

public class ExchangePrice2 implements Constant {
    String symbol;
    boolean favorite;
    boolean alarm;
    JSONArray p;
    JSONArray c;
    JSONArray q;
    JSONArray t;
    int alarmStatus;
    public Double standard_c;
    public Double standard_p;
    public Double standard_q;
    public Double standard_premium;
    Double[] premium = new Double[3];

    /**
     * Any exception, such as a short array or a null at basePosition, is logged and swallowed;
     * fields set before it keep their values and later ones stay null. basePosition must lie in 0
     * to 2, as premium has three slots.
     */
    public ExchangePrice2(String symbol, JSONArray c, JSONArray p, JSONArray q, JSONArray t, int basePosition) {
        this.symbol = symbol;
        this.c = c;
        this.p = p;
        this.q = q;
        this.t = t;
        try {
            this.standard_c = c.getDouble(basePosition);
            this.standard_p = p.getDouble(basePosition);
            this.standard_q = q.getDouble(basePosition);

            Double baseValue;
            // The reference is c[2] if present, else c[1], else c[0]; if all three are null,
            // getDouble(0) throws and no premium is set.
            if (!this.c.isNull(2)) {
                baseValue = this.c.getDouble(2);
            } else if (!this.c.isNull(1)) {
                baseValue = this.c.getDouble(1);
            } else {
                baseValue = this.c.getDouble(0);
            }

            if (baseValue != null) {
                // E.g. c = [110, 105, 100] gives reference 100 and premium [10.0, 5.0, 0.0]; c =
                // [110, 100, null] takes 100 from index 1 and gives [10.0, 0.0, null].
                this.premium[0] = this.c.isNull(0) ? null : (this.c.getDouble(0) - baseValue) / baseValue * 100;
                this.premium[1] = this.c.isNull(1) ? null : (this.c.getDouble(1) - baseValue) / baseValue * 100;
                this.premium[2] = this.c.isNull(2) ? null : (this.c.getDouble(2) - baseValue) / baseValue * 100;

                // standard_premium stays null when the c entry at basePosition is null.
                if (this.premium[basePosition] != null) {
                    this.standard_premium = this.premium[basePosition].doubleValue();
                }
            }

        } catch (Exception e) {
            Dlog.e("########" + e.getMessage());
        }
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isAlarm() {
        // Any positive alarmStatus counts as an alarm; zero, the default, does not.
        return alarmStatus > 0;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public JSONArray getP() {
        return p;
    }

    public void setP(JSONArray p) {
        this.p = p;
    }

    public JSONArray getC() {
        return c;
    }

    public void setC(JSONArray c) {
        this.c = c;
    }

    public JSONArray getQ() {
        return q;
    }

    public void setQ(JSONArray q) {
        this.q = q;
    }

    public JSONArray getT() {
        return t;
    }

    public void setT(JSONArray t) {
        this.t = t;
    }

    /**
     * Returns the internal array, not a copy, so writes by the caller change these values.
     */
    public Double[] getPremium() {
        return premium;
    }

    @Override
    public String toString() {
        return "ExchangePrice2{" +
                "symbol='" + symbol + '\'' +
                ", favorite=" + favorite +
                ", p=" + p +
                ", c=" + c +
                ", q=" + q +
                ", t=" + t +
                '}';
    }
}
