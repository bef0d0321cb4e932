package sylerio.isi.com.sylerio.beans;

/**
 * One VIP twitter account: its display name and screen name, plus desc and symbols taken from the
 * server's info map. desc and symbols stay null until set, and favorite starts false.
 */
public class VipTweetFavorite {
    String name;
    String screen_name;
    String desc;
    String symbols;
    boolean favorite;

    public VipTweetFavorite(String name, String screen_name) {
        this.name = name;
        this.screen_name = screen_name;
        this.favorite = false;
    }

    public String getName() {
        return name;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String toString() {
        return "VipTweetFavorite{" +
                "name='" + name + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", desc='" + desc + '\'' +
                ", symbols='" + symbols + '\'' +
                ", favorite=" + favorite +
                '}';
    }
}
