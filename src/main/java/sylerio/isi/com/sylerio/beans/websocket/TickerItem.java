/*
 * Holds one market's ticker row for a RecyclerView list: Korean and English names, market code,
 * price, change rate and accumulated volume, all set by the constructor. update and position are
 * not set there. DIFF_CALLBACK decides whether rows are equal by the update value alone.
 */
package sylerio.isi.com.sylerio.beans.websocket;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class TickerItem {

    /**
     * Both checks compare only update. Two rows with equal update values count as the same item
     * with the same contents, whatever their market or price. Because update defaults to 0, rows
     * that never had setUpdate called all compare equal.
     */
    public static DiffUtil.ItemCallback<TickerItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<TickerItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull TickerItem oldItem, @NonNull TickerItem newItem) {
            return oldItem.update == newItem.update;
        }

        @Override
        public boolean areContentsTheSame(@NonNull TickerItem oldItem, @NonNull TickerItem newItem) {
            return oldItem.update == newItem.update;
        }
    };

    String kor_name;
    String eng_name;
    String market;
    double price;
    String chg_rate;
    String acc_volume;
    /**
     * Stays 0 until setUpdate is called; DIFF_CALLBACK reads nothing else.
     */
    long update;
    int position;

    public TickerItem(String kor_name, String eng_name, String market, double price, String chg_rate, String acc_volume) {
        this.kor_name = kor_name;
        this.eng_name = eng_name;
        this.market = market;
        this.price = price;
        this.chg_rate = chg_rate;
        this.acc_volume = acc_volume;
    }

    public String getKor_name() {
        return kor_name;
    }

    public void setKor_name(String kor_name) {
        this.kor_name = kor_name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public void setEng_name(String eng_name) {
        this.eng_name = eng_name;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getChg_rate() {
        return chg_rate;
    }

    public void setChg_rate(String chg_rate) {
        this.chg_rate = chg_rate;
    }

    public String getAcc_volume() {
        return acc_volume;
    }

    public void setAcc_volume(String acc_volume) {
        this.acc_volume = acc_volume;
    }

    public long getUpdate() {
        return update;
    }

    /**
     * Give a row a new value here when its data changes, otherwise the diff treats it as
     * unchanged.
     */
    public void setUpdate(long update) {
        this.update = update;
    }

}
