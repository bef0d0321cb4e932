/*
 * A mutable record with one availability flag and nine double fields, each read and written
 * through a getter and setter that keep the field's snake_case name. There is no constructor, so
 * every field starts at false or 0.0 until its setter runs, and nothing checks ranges or ties
 * fields to each other.
 */
package sylerio.isi.com.sylerio.beans.exchange;

public class ExchangeItem {
    /**
     * Because the default is false, an item that was never filled in reads as unavailable.
     */
    boolean available;
    /**
     * Setters accept any double, including negatives or NaN; no check keeps now_price between
     * min_price and max_price.
     */
    double now_price;
    double max_price;
    double min_price;
    /**
     * The absolute and percent changes are stored independently; nothing here derives one from the
     * other, so both setters are needed to keep them in step.
     */
    double diff_24hr;
    double diff_24hr_percent;//등락률
    double now_price_usd;
    double units_traded;//24시간 거래량
    /**
     * The same holds for korea_premium and korea_premium_percent: two stored values, neither
     * computed here.
     */
    double korea_premium;
    double korea_premium_percent;

    @Override
    public String toString() {
        // Prints every field in declaration order.
        return "ExchangeItem{" +
                ", available=" + available +
                ", now_price=" + now_price +
                ", max_price=" + max_price +
                ", min_price=" + min_price +
                ", diff_24hr=" + diff_24hr +
                ", diff_24hr_percent=" + diff_24hr_percent +
                ", now_price_usd=" + now_price_usd +
                ", units_traded=" + units_traded +
                ", korea_premium=" + korea_premium +
                ", korea_premium_percent=" + korea_premium_percent +
                '}';
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public double getNow_price() {
        return now_price;
    }

    public void setNow_price(double now_price) {
        this.now_price = now_price;
    }

    public double getMax_price() {
        return max_price;
    }

    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public double getDiff_24hr() {
        return diff_24hr;
    }

    public void setDiff_24hr(double diff_24hr) {
        this.diff_24hr = diff_24hr;
    }

    public double getDiff_24hr_percent() {
        return diff_24hr_percent;
    }

    public void setDiff_24hr_percent(double diff_24hr_percent) {
        this.diff_24hr_percent = diff_24hr_percent;
    }

    public double getNow_price_usd() {
        return now_price_usd;
    }

    public void setNow_price_usd(double now_price_usd) {
        this.now_price_usd = now_price_usd;
    }

    public double getUnits_traded() {
        return units_traded;
    }

    public void setUnits_traded(double units_traded) {
        this.units_traded = units_traded;
    }

    public double getKorea_premium() {
        return korea_premium;
    }

    public void setKorea_premium(double korea_premium) {
        this.korea_premium = korea_premium;
    }

    public double getKorea_premium_percent() {
        return korea_premium_percent;
    }

    public void setKorea_premium_percent(double korea_premium_percent) {
        this.korea_premium_percent = korea_premium_percent;
    }
}
