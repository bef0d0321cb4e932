/*
 * Wraps one Bithumb market JSON object as a Favorite, copying the market code, the Korean and
 * English names and the quote market name. Favorite status is looked up with market + "_" +
 * marketName, the same string getSymbol builds, so the favorite set must hold keys in that form.
 * getName returns the market code rather than either translated name.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.utils.CommonUtil;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BithumbFavorite implements Favorite {
    String market;
    String koreanName;
    String englishName;
    String marketName;
    boolean favorite;

    /**
     * With market "BTC" and market_name "KRW", the key checked is "BTC_KRW". A missing JSON key
     * prints the exception, leaves the later fields null and leaves favorite false.
     */
    public BithumbFavorite(JSONObject market, Set<String> favoriteList){
        try {
            this.market = market.getString("market");
            this.koreanName = market.getString("korean_name");
            this.englishName = market.getString("english_name");
            this.marketName = market.getString("market_name");
            this.favorite = favoriteList.contains(this.market + "_" +  this.marketName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BithumbFavorite(JSONObject market){
        try {
            this.market = market.getString("market");
            this.koreanName = market.getString("korean_name");
            this.englishName = market.getString("english_name");
            this.marketName = market.getString("market_name");
            this.favorite = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSymbol(){
        return this.market + "_" + this.marketName;
    }

    public void setMarket(String market){
        this.market = market;
    }

    @Override
    public String getMarket(){
        return this.market;
    }

    @Override
    public boolean isFavorite() {
        return this.favorite;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getName() {
        return this.market;
    }

    @Override
    public String getMarketName() {
        return this.marketName;
    }

    /**
     * Starts with the market code and a space, then appends the Korean name when
     * CommonUtil.isKor() is true and the English name otherwise. If either name is null, only the
     * code and the trailing space come back, e.g. "BTC ".
     */
    @Override
    public String getNameWithTranslationName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.market + " ");
        if(this.koreanName != null && this.englishName != null){
            if(CommonUtil.isKor()){
                sb.append(this.koreanName);
            }else{
                sb.append(this.englishName);
            }
        }
        return sb.toString();
    }
}
