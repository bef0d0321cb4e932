/*
 * Holds one Upbit market entry that carries a twitter_id; it does not implement Favorite. The
 * constructor copies the JSON names and splits "market" at the hyphen into market_name and name.
 * twitter_id and the KRW and BTC flags are filled only by setters. getKorean_name depends on the
 * locale setting, so read english_name or the field directly when the exact Korean text is needed.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpbitTweetFavorite{
    // "market": "KRW-BTC",          //마켓명
    // 		"korean_name": "비트코인",     //거래 대상 암호화폐 한글명
    // 		"english_name": "Bitcoin"     //거래 대상 암호화폐 영문명
    String market;
    String korean_name;
    String english_name;
    String twitter_id;
    boolean favorite;
    String market_name;
    String name;
    /**
     * Default false. The constructor does not derive these flags from the market prefix, so a
     * "KRW-..." entry keeps KRW false until setKRW(true) is called.
     */
    boolean KRW ;
    boolean BTC ;

    /**
     * "KRW-BTC" becomes market_name "KRW" and name "BTC". A code without a hyphen throws
     * ArrayIndexOutOfBoundsException, which is not caught here. A missing key prints the
     * JSONException and leaves the later fields null.
     */
    public UpbitTweetFavorite(JSONObject market){
        try {
            this.market = market.getString("market");
            this.korean_name = market.getString("korean_name");
            this.english_name = market.getString("english_name");
            this.market_name = this.market.split("-")[0];
            this.name = this.market.split("-")[1];
            this.favorite = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Despite its name, this returns english_name whenever CommonUtil.isKor() is false. toString
     * bypasses this choice and prints both stored names.
     */
    public String getKorean_name() {
        if(CommonUtil.isKor()){
            return korean_name;
        }
        return english_name;
    }

    public void setKorean_name(String korean_name) {
        this.korean_name = korean_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isKRW() {
        return KRW;
    }

    public void setKRW(boolean KRW) {
        this.KRW = KRW;
    }
    public boolean isBTC() {
        return BTC;
    }

    public void setBTC(boolean BTC) {
        this.BTC = BTC;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public void setTwitter_id(String twitter_id) {
        this.twitter_id = twitter_id;
    }

    @Override
    public String toString() {
        return "UpbitTweetFavorite{" +
                "market='" + market + '\'' +
                ", korean_name='" + korean_name + '\'' +
                ", english_name='" + english_name + '\'' +
                ", favorite=" + favorite +
                ", market_name='" + market_name + '\'' +
                ", name='" + name + '\'' +
                ", KRW=" + KRW +
                ", BTC=" + BTC +
                ", twitter_id='" + twitter_id + '\'' +
                '}';
    }
}
