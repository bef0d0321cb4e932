/*
 * Keyword entry serialised by Gson, whose fields map to the short JSON names k, t, s and e.
 */
package sylerio.isi.com.sylerio.room.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsKeyword {

    @SerializedName("k")
    public String keyword;

    @SerializedName("t")
    public int type; //2: keyword

    @SerializedName("s")
    public String symbol;

    @SerializedName("e")
    public ArrayList<String> exchange;

    public NewsKeyword(String keyword) {
        this.keyword = keyword;
        // This constructor always sets type 2, the value the field's comment labels keyword.
        // symbol and exchange stay null.
        this.type = 2;
    }

    @Override
    public String toString() {
        return "NewsKeyword{" +
                ", keyword='" + keyword + '\'' +
                ", type=" + type +
                ", symbol='" + symbol + '\'' +
                ", exchange=" + exchange +
                '}';
    }
}
