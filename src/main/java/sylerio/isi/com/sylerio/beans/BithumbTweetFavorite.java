/*
 * Holds one Bithumb market entry that also carries a twitter_id. The constructor copies the market
 * code, the Korean and English names and the market name from JSON. twitter_id and the KRW and BTC
 * flags are filled only through setters. Through the Favorite interface, getMarketName and
 * getNameWithTranslationName return null, so callers that need those values must use
 * getMarket_name or the name getters.
 */
package sylerio.isi.com.sylerio.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class BithumbTweetFavorite implements Favorite {

    String market;
    String korean_name;
    String english_name;
    String twitter_id;
    String market_name;
    String name;
    boolean favorite;
    /**
     * Both flags default to false and change only through setKRW and setBTC.
     */
    boolean KRW ;
    boolean BTC ;

    /**
     * name is seeded from the same "market" key as market, so getName and getMarket agree until
     * setName or setMarket changes one of them. A missing key prints the exception and leaves the
     * later fields null.
     */
    public BithumbTweetFavorite(JSONObject market){
        try {

            this.market = market.getString("market");
            this.korean_name = market.getString("korean_name");
            this.english_name = market.getString("english_name");
            this.market_name = market.getString("market_name");
            this.name = market.getString("market");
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

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Always null, even though market_name is populated; getMarket_name returns the stored value.
     */
    @Override
    public String getMarketName() {
        return null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getNameWithTranslationName() {
        return null;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public void setTwitter_id(String twitter_id) {
        this.twitter_id = twitter_id;
    }


    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setKRW(boolean KRW) {
        this.KRW = KRW;
    }
    public void setBTC(boolean BTC) {
        this.BTC = BTC;
    }
    public boolean isKRW() {
        return KRW;
    }
    public boolean isBTC() {
        return BTC;
    }

    public String getKorean_name() {
        return korean_name;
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
}
