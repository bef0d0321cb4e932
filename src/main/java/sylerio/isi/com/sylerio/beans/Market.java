/*
 * Pairs a raw market JSON object with a favorite flag. Both are set only through setters and start
 * as null and false.
 */
package sylerio.isi.com.sylerio.beans;

import org.json.JSONObject;

public class Market {
    boolean favorite;
    JSONObject market;

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public JSONObject getMarket() {
        return market;
    }

    public void setMarket(JSONObject market) {
        this.market = market;
    }
}
