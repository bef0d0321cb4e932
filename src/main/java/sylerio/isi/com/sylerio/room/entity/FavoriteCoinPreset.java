/*
 * A named preset of favourite coins for one exchange, kept as a single comma-separated string with
 * an enable flag. The set view is derived from that string on demand.
 */
package sylerio.isi.com.sylerio.room.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FavoriteCoinPreset implements Serializable {
    long id;
    private String presetName;
    private String exchange;
    private String favoriteCoins;
    private boolean enable;
    /**
     * Derived cache of favoriteCoins. It is overwritten on every getFavoriteSet call.
     */
    private Set<String> favoriteSet;

    public Set<String> getFavoriteSet() {
        // Rebuilds the set from favoriteCoins on each call, replacing anything passed to
        // setFavoriteSet. "BTC,ETH,BTC" gives {BTC, ETH}; spaces around names are kept, so "BTC,
        // ETH" gives "BTC" and " ETH". A null favoriteCoins throws NullPointerException.
        favoriteSet = new HashSet<>(Arrays.asList(favoriteCoins.split(",")));
        return favoriteSet;
    }

    public FavoriteCoinPreset(String presetName, String exchange, String favoriteCoins, boolean enable) {
        this.presetName = presetName;
        this.exchange = exchange;
        this.favoriteCoins = favoriteCoins;
        this.enable = enable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getFavoriteCoins() {
        return favoriteCoins;
    }

    public void setFavoriteCoins(String favoriteCoins) {
        this.favoriteCoins = favoriteCoins;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The stored set is visible only through toString until the next getFavoriteSet replaces it
     * from favoriteCoins.
     */
    public void setFavoriteSet(Set<String> favoriteSet) {
        this.favoriteSet = favoriteSet;
    }

    @Override
    public String toString() {
        return "FavoriteCoinPreset{" +
                "id=" + id +
                ", presetName='" + presetName + '\'' +
                ", exchange='" + exchange + '\'' +
                ", favoriteCoins='" + favoriteCoins + '\'' +
                ", enable=" + enable +
                ", favoriteSet=" + favoriteSet +
                '}';
    }
}
