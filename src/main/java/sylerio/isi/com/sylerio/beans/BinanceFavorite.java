/*
 * Wraps one Binance symbol JSON object as a Favorite. The constructors copy "symbol", "quoteAsset"
 * and "baseAsset" into fields and set the favorite flag. After that the getters only read this
 * state, and setFavorite is the only method that changes it.
 */
package sylerio.isi.com.sylerio.beans;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BinanceFavorite implements Favorite{
    String market;
    String marketName;
    String name;
    boolean favorite;

    /**
     * The item counts as a favorite only when favoriteList holds the exact symbol string. If a key
     * is missing, the JSONException is printed, the fields after it stay null and favorite stays
     * false.
     */
    public BinanceFavorite(JSONObject market, Set<String> favoriteList){
        try {
            this.market = market.getString("symbol");
            this.marketName = market.getString("quoteAsset");
            this.name = market.getString("baseAsset");
            this.favorite = favoriteList.contains(this.market);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BinanceFavorite(JSONObject market){
        try {
            this.market = market.getString("symbol");
            this.marketName = market.getString("quoteAsset");
            this.name = market.getString("baseAsset");
            this.favorite = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    public String getMarket() {
        return this.market;
    }

    @Override
    public String getMarketName() {
        return this.marketName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Returns only the base asset. A null name comes out as the text "null" through the string
     * concatenation.
     */
    @Override
    public String getNameWithTranslationName() {
        StringBuilder sb = new StringBuilder();
        sb.append("" + name);
        return sb.toString();
    }
}
