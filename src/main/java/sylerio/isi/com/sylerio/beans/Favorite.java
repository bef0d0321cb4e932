/*
 * A common view of an exchange market entry: its codes, its display name and a mutable favorite
 * flag.
 */
package sylerio.isi.com.sylerio.beans;

public interface Favorite {

    String getMarket();

    boolean isFavorite();

    void setFavorite(boolean favorite);

    String getName();

    String getMarketName();

    String getNameWithTranslationName();

}
