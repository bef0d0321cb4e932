/*
 * Comparators that order favorites, JSON market records, exchange price rows, messages and alarm
 * counts for sorting lists. Orders labelled "high first", and the favorite-first orders, pass the
 * second argument before the first so that larger or true values come first. Name orders compare
 * in ascending natural String order. The comparators that read JSON catch JSONException and fall
 * back to whatever default is still held. The two exchange price sort comparators read
 * PREF_EXCHANGE_PRICE_SORT on every comparison, so the stored value at sort time picks the key.
 */
package sylerio.isi.com.sylerio.comparator;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.BithumbTweetFavorite;
import sylerio.isi.com.sylerio.beans.Favorite;
import sylerio.isi.com.sylerio.beans.TelegramMessage;
import sylerio.isi.com.sylerio.beans.UpbitFavorite;
import sylerio.isi.com.sylerio.beans.UpbitTweetFavorite;
import sylerio.isi.com.sylerio.beans.VipTweetFavorite;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice;
import sylerio.isi.com.sylerio.beans.exchange.ExchangePrice2;
import sylerio.isi.com.sylerio.room.entity.AlarmCount;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyComparator {
    /**
     * Sorts newest first by comparing the "timestamp" strings in reverse. The comparison is by
     * characters, not by number: "900" sorts as larger than "1700" because '9' is greater than
     * '1'. Numeric order therefore holds only when timestamps have equal width.
     */
    public static class PumpHistoryTimestampComparator implements Comparator<JSONObject>{

        @Override
        public int compare(JSONObject o1, JSONObject o2) {
            String timestamp1 = "";
            String timestamp2 = "";
            try {
                timestamp1 = o1.getString("timestamp");
                timestamp2 = o2.getString("timestamp");
            } catch (JSONException e) {
                // A missing key leaves that side as the empty string. The empty string is less
                // than any other string, so after the reversal that record goes last.
                e.printStackTrace();
            }
            return timestamp2.compareTo(timestamp1);
        }
    }

    /**
     * Puts favorites first. If o1 is a favorite and o2 is not, Boolean.compare(false, true) gives
     * -1, so o1 sorts ahead.
     */
    public static class FavoriteComparator implements Comparator<Favorite>{

        @Override
        public int compare(Favorite o1, Favorite o2) {
            boolean b1 = o1.isFavorite();
            return Boolean.compare(o2.isFavorite(), b1);
        }
    }

    /**
     * Orders by ticker "market_cap", highest first. The branch is chosen only from o1's type. When
     * o1 is not an UpbitFavorite, every pair compares equal and the list order is kept.
     */
    public static class MarketCapComparator implements Comparator<Favorite>{

        @Override
        public int compare(Favorite o1, Favorite o2) {
            double v1 = 0.0;
            double v2 = 0.0;
            try {
                if(o1 instanceof UpbitFavorite){
                    v1 = ((UpbitFavorite) o1).getTicker().getDouble("market_cap");
                    v2 = ((UpbitFavorite) o2).getTicker().getDouble("market_cap");
                }else{
                    v1 = 0.0;
                    v2 = 0.0;
                }
            } catch (JSONException e) {
                // If only the second read fails, v1 keeps its value and v2 stays 0.0, so o2 is
                // ordered as if it had zero.
                e.printStackTrace();
            }
            return Double.compare(v2, v1);
        }
    }

    /**
     * Same scheme as the market cap order, keyed on ticker "krw_volume", highest first.
     */
    public static class VolumeComparator implements Comparator<Favorite>{

        @Override
        public int compare(Favorite o1, Favorite o2) {
            double v1 = 0.0;
            double v2 = 0.0;
            try {
                if(o1 instanceof UpbitFavorite){
                    v1 = ((UpbitFavorite) o1).getTicker().getDouble("krw_volume");
                    v2 = ((UpbitFavorite) o2).getTicker().getDouble("krw_volume");
                }else{
                    v1 = 0.0;
                    v2 = 0.0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return Double.compare(v2, v1);
        }
    }

    /**
     * Orders by ticker "signed_change_rate", highest first. For example, 0.05 sorts before -0.02.
     */
    public static class ChangeRateComparator implements Comparator<Favorite>{

        @Override
        public int compare(Favorite o1, Favorite o2) {
            double v1 = 0.0;
            double v2 = 0.0;
            try {
                if(o1 instanceof UpbitFavorite){
                    v1 = ((UpbitFavorite) o1).getTicker().getDouble("signed_change_rate");
                    v2 = ((UpbitFavorite) o2).getTicker().getDouble("signed_change_rate");
                }else{
                    v1 = 0.0;
                    v2 = 0.0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return Double.compare(v2, v1);
        }
    }

    /**
     * Orders by the change_rate field, highest first.
     */
    public static class TelegramChangeRateComparator implements Comparator<TelegramMessage>{

        @Override
        public int compare(TelegramMessage o1, TelegramMessage o2) {
            return Double.compare(o2.change_rate, o1.change_rate);
        }
    }

    /**
     * Ascending by name, using case-sensitive String order, so uppercase letters sort before
     * lowercase.
     */
    public static class CoinNameComparator implements Comparator<Favorite>{

        @Override
        public int compare(Favorite o1, Favorite o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }

    /**
     * Ascending by getDesc() in case-sensitive String order.
     */
    public static class VipDescComparator implements Comparator<VipTweetFavorite>{

        @Override
        public int compare(VipTweetFavorite o1, VipTweetFavorite o2) {
            return o1.getDesc().compareTo(o2.getDesc());
        }
    }

    public static class UpbitNameComparator implements Comparator<UpbitTweetFavorite>{

        @Override
        public int compare(UpbitTweetFavorite o1, UpbitTweetFavorite o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }

    /**
     * Ascending by getMarket(), not by a name field.
     */
    public static class BithumbNameComparator implements Comparator<BithumbTweetFavorite>{

        @Override
        public int compare(BithumbTweetFavorite o1, BithumbTweetFavorite o2) {
            return o1.getMarket().compareTo(o2.getMarket());
        }
    }

    /**
     * Ascending by the "market" string of each JSON record.
     */
    public static class BithumbMarketNameComparator implements Comparator<JSONObject>{

        @Override
        public int compare(JSONObject favorite1, JSONObject favorite2) {
            String market_name1 = null;
            String market_name2 = null;
            try {
                market_name1 = favorite1.getString("market");
                market_name2 = favorite2.getString("market");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return market_name1.compareTo(market_name2);
        }
    }

    /**
     * Splits "market" on "-" and compares only the second part. "KRW-BTC" against "KRW-ETH"
     * compares "BTC" with "ETH", so the prefix is ignored. Each market value needs at least one
     * "-".
     */
    public static class UpbitMarketNameComparator implements Comparator<JSONObject>{


        @Override
        public int compare(JSONObject o1, JSONObject o2) {
            String[] marketMar1 = null;
            String[] marketMar2 = null;
            try {
                marketMar1 = o1.getString("market").split("-");
                marketMar2 = o2.getString("market").split("-");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return marketMar1[1].compareTo(marketMar2[1]);
        }
    }

    /**
     * Favorites first, by the same argument swap as FavoriteComparator.
     */
    public static class ExchangePriceFavoriteComparator implements Comparator<ExchangePrice>{

        @Override
        public int compare(ExchangePrice o1, ExchangePrice o2) {
            return Boolean.compare(o2.isFavorite(), o1.isFavorite());
        }
    }

    /**
     * Mode comes from PREF_EXCHANGE_PRICE_SORT, default 0. Modes 0 and 1 use getKp(), 2 and 3 use
     * upbit_krw "p", 4 and 5 use "v_k", 6 and 7 use "c". Even modes sort high first and odd modes
     * sort low first. A mode outside 0 to 7, or any exception, falls through to 0.
     */
    public static class ExchangePriceSortComparator implements Comparator<ExchangePrice>{

        @Override
        public int compare(ExchangePrice o1, ExchangePrice o2) {
            try {
                switch(App.getApp().getPref("PREF_EXCHANGE_PRICE_SORT", 0)){
                    case 0: /*김프 높은순*/
                        // If either kp is null, the pair counts as equal.
                        // ExchangePriceNullComparator is what moves null rows.
                        if(o2.getKp() != null && o1.getKp() != null){
                            return Double.compare(o2.getKp(), o1.getKp());
                        }else{
                            return 0;
                        }
                    case 1: /*김프 낮은순*/
                        if(o2.getKp() != null && o1.getKp() != null){
                            return Double.compare(o1.getKp(), o2.getKp());
                        }else{
                            return 0;
                        }
                    case 2: /*가격 높은순*/
                        return Double.compare(o2.getUpbit_krw().getDouble("p"), o1.getUpbit_krw().getDouble("p"));
                    case 3: /*가격 낮은순*/
                        return Double.compare(o1.getUpbit_krw().getDouble("p"), o2.getUpbit_krw().getDouble("p"));
                    case 4: /*거래대금 높은순*/
                        return Double.compare(o2.getUpbit_krw().getDouble("v_k"), o1.getUpbit_krw().getDouble("v_k"));
                    case 5: /*거래대금 낮은순*/
                        return Double.compare(o1.getUpbit_krw().getDouble("v_k"), o2.getUpbit_krw().getDouble("v_k"));
                    case 6:/*등락률 높은순*/
                        return Double.compare(o2.getUpbit_krw().getDouble("c"), o1.getUpbit_krw().getDouble("c"));
                    case 7: /*등락률 낮은순*/
                        return Double.compare(o1.getUpbit_krw().getDouble("c"), o2.getUpbit_krw().getDouble("c"));

                }
            } catch (Exception e) {
                // The error is logged and the pair is treated as equal rather than stopping the
                // sort.
                Dlog.e(e.getMessage());
            }
            return 0;
        }
    }

    /**
     * Same mode table as ExchangePriceSortComparator, on standard_premium, standard_c, standard_q
     * and standard_p. Exceptions are swallowed silently and give 0.
     */
    public static class ExchangePrice2SortComparator implements Comparator<ExchangePrice2>{

        @Override
        public int compare(ExchangePrice2 o1, ExchangePrice2 o2) {
            try {
                switch(App.getApp().getPref("PREF_EXCHANGE_PRICE_SORT", 0)){
                    case 0: /*김프 높은순*/
                        // A null standard_premium throws when unboxed. The empty catch turns that
                        // into 0, so such pairs compare equal.
                        return Double.compare(o2.standard_premium, o1.standard_premium);
                    case 1: /*김프 낮은순*/
                        return Double.compare(o1.standard_premium, o2.standard_premium);
                    case 2: /*가격 높은순*/
                        return Double.compare(o2.standard_c, o1.standard_c);
                    case 3: /*가격 낮은순*/
                        return Double.compare(o1.standard_c, o2.standard_c);
                    case 4: /*거래대금 높은순*/
                        return Double.compare(o2.standard_q, o1.standard_q);
                    case 5: /*거래대금 낮은순*/
                        return Double.compare(o1.standard_q, o2.standard_q);
                    case 6:/*등락률 높은순*/
                        return Double.compare(o2.standard_p, o1.standard_p);
                    case 7: /*등락률 낮은순*/
                        return Double.compare(o1.standard_p, o2.standard_p);
                }
            } catch (Exception e) {
            }
            return 0;
        }
    }
    /**
     * Sends rows with a null standard_premium after rows that have one. All other pairs are equal,
     * so List.sort, which is stable, keeps their earlier relative order.
     */
    public static class ExchangePrice2PremiumNullComparator implements Comparator<ExchangePrice2>{

        @Override
        public int compare(ExchangePrice2 o1, ExchangePrice2 o2) {
            if(o2.standard_premium == null && o1.standard_premium == null){
                return 0;
            }else if(o2.standard_premium == null){
                return -1;
            }else if(o1.standard_premium == null){
                return 1;
            }else{
                return 0;
            }
        }
    }

    /**
     * Rows with the alarm set come first.
     */
    public static class ExchangePrice2AlarmPineComparator implements Comparator<ExchangePrice2>{

        @Override
        public int compare(ExchangePrice2 o1, ExchangePrice2 o2) {
            return Boolean.compare(o2.isAlarm(), o1.isAlarm());
        }
    }

    public static class ExchangePrice2FavoriteComparator implements Comparator<ExchangePrice2>{

        @Override
        public int compare(ExchangePrice2 o1, ExchangePrice2 o2) {
            return Boolean.compare(o2.isFavorite(), o1.isFavorite());
        }
    }

    /**
     * Moves rows whose kp is null to the end. Returning -1 when only o2 is null places the
     * non-null o1 ahead.
     */
    public static class ExchangePriceNullComparator implements Comparator<ExchangePrice>{

        @Override
        public int compare(ExchangePrice o1, ExchangePrice o2) {
            if(o2.getKp() == null && o1.getKp() == null){
                return 0;
            }else if(o2.getKp() == null){
                return -1;
            }else if(o1.getKp() == null){
                return 1;
            }else{
                return 0;
            }
        }
    }

    /**
     * Newest first, since the larger timestamp sorts earlier.
     */
    public static class AlarmTimestampComparator implements Comparator<AlarmCount>{

        @Override
        public int compare(AlarmCount o1, AlarmCount o2) {
            return Long.compare(o2.timestamp, o1.timestamp);
        }
    }

    /**
     * Highest alarm_count first.
     */
    public static class AlarmCountComparator implements Comparator<AlarmCount>{

        @Override
        public int compare(AlarmCount o1, AlarmCount o2) {
            return Integer.compare(o2.alarm_count, o1.alarm_count);
        }
    }
}
