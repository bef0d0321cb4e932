/*
 * Wraps one Upbit market JSON object as a Favorite and splits its "market" code at the hyphen into
 * marketName (before) and name (after). For example, "KRW-BTC" gives marketName "KRW" and name
 * "BTC". Favorite status is matched on the whole code. ticker is never filled by the constructors,
 * only through setTicker.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.utils.CommonUtil;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UpbitFavorite implements Favorite{

    String market;
    String koreanName;
    String englishName;
    JSONObject ticker;
    String marketName;
    String name;
    boolean favorite;

    /**
     * A code without a hyphen makes split("-")[1] throw ArrayIndexOutOfBoundsException, which the
     * JSONException catch does not handle, so construction fails. A missing key instead prints the
     * exception and leaves the later fields null.
     */
    public UpbitFavorite(JSONObject market, Set<String> favoriteList){
        try {
            this.market = market.getString("market");
            this.koreanName = market.getString("korean_name");
            this.englishName = market.getString("english_name");
            this.marketName = this.market.split("-")[0];
            this.name = this.market.split("-")[1];
            this.favorite = favoriteList.contains(this.market);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UpbitFavorite(JSONObject market){
        try {
            this.market = market.getString("market");
            this.koreanName = market.getString("korean_name");
            this.englishName = market.getString("english_name");
            this.marketName = this.market.split("-")[0];
            this.name = this.market.split("-")[1];
            this.favorite = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getTicker() {
        return ticker;
    }

    public void setTicker(JSONObject ticker) {
        this.ticker = ticker;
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
        return this.name;
    }

    @Override
    public String getMarketName() {
        return this.marketName;
    }

    /**
     * Returns name, a space, and then the Korean or English name depending on CommonUtil.isKor(),
     * e.g. "BTC " followed by the chosen name. If either name is null, only "BTC " is returned.
     */
    @Override
    public String getNameWithTranslationName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name + " ");
        if(this.koreanName != null && this.englishName != null){
            if(CommonUtil.isKor()){
                sb.append(this.koreanName);
            }else{
                sb.append(this.englishName);
            }
        }
        return sb.toString();

    }

    /**
     * Labels the values with the JSON-style keys korean_name, english_name and market_name instead
     * of the field names, and omits ticker.
     */
    @Override
    public String toString() {
        return "UpbitFavorite{" +
                "market='" + market + '\'' +
                ", korean_name='" + koreanName + '\'' +
                ", english_name='" + englishName + '\'' +
                ", favorite=" + favorite +
                ", market_name='" + marketName + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
