/*
 * Wraps one symbol JSON object as a Favorite, reading the same keys as the Binance variant:
 * "symbol", "quoteAsset" and "baseAsset". The constructors set all state, and afterwards only
 * setFavorite changes it.
 */
package sylerio.isi.com.sylerio.beans;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class KucoinFavorite implements Favorite{
    String market;
    String marketName;
    String name;
    boolean favorite;

    /**
     * favorite is true only when favoriteList contains the exact symbol. A missing key prints the
     * JSONException, leaves the later fields null and leaves favorite false.
     */
    public KucoinFavorite(JSONObject market, Set<String> favoriteList){
        try {
            this.market = market.getString("symbol");
            this.marketName = market.getString("quoteAsset");
            this.name = market.getString("baseAsset");
            this.favorite = favoriteList.contains(this.market);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public KucoinFavorite(JSONObject market){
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
     * Returns just the base asset name, or the text "null" when it was never set.
     */
    @Override
    public String getNameWithTranslationName() {
        StringBuilder sb = new StringBuilder();
        sb.append("" + name);
        return sb.toString();
    }
}
