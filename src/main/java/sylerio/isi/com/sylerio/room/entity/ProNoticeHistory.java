/*
 * Plain holder for one Pro alert row: callers read and write the public fields directly, and the
 * getters only return them. All fields except id and isHeader are strings, and the market, price,
 * medium, xingle and tweet groups sit side by side, so one class can carry any alert kind.
 * toString prints every stored field but leaves out isHeader and headerTitle.
 */
package sylerio.isi.com.sylerio.room.entity;

/**
 * One stored Pro alert (table pro_notice_history), built by ProNotice.getProNoticeHistory. Which
 * fields are filled depends on type (market/wallet, prices, medium, xangle, influencer); the rest
 * stay null. search holds the text the history search matches. isHeader and headerTitle are not
 * columns: the history list sets them on its own date header rows.
 */
public class ProNoticeHistory {
    /**
     * No constructor sets it, so it is 0 on a new instance.
     */
    public long id;
    public String type;
    public String subType;
    public String content_title;
    public String content;
    /**
     * exchange, quoteCurrency and search have no getters; read them through the fields.
     */
    public String exchange;
    public String message;
    /**
     * Kept as text; nothing in this class parses or checks its format.
     */
    public String timestamp;
    public String currency;
    public String quoteCurrency;
    public String xingle_title;
    public String xingle_symbol;
    public String xingle_logo;
    public String xingle_url;
    public String medium_title;
    public String medium_symbol;
    public String medium_url;
    /**
     * A single string; this class does not split or parse it into separate prices.
     */
    public String prices;
    public String price_content_title;
    public String price_content;
    public String tweet;
    public String tweet_symbol;
    public String search;

    /**
     * False by default, so an instance counts as a content row unless set otherwise.
     */
    public boolean isHeader;
    public String headerTitle;

    /**
     * The only constructor takes no arguments: strings start null, id 0 and isHeader false, and
     * callers fill the fields one by one.
     */
    public ProNoticeHistory() {

    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getContent_title() {
        return content_title;
    }

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCurrency() {
        return currency;
    }

    public String getXingle_title() {
        return xingle_title;
    }

    public String getXingle_symbol() {
        return xingle_symbol;
    }

    public String getXingle_logo() {
        return xingle_logo;
    }

    public String getXingle_url() {
        return xingle_url;
    }

    public String getMedium_title() {
        return medium_title;
    }

    public String getMedium_symbol() {
        return medium_symbol;
    }

    public String getMedium_url() {
        return medium_url;
    }

    public String getPrices() {
        return prices;
    }

    public String getPrice_content_title() {
        return price_content_title;
    }

    public String getPrice_content() {
        return price_content;
    }

    public String getTweet() {
        return tweet;
    }

    public String getTweet_symbol() {
        return tweet_symbol;
    }

    @Override
    public String toString() {
        // Includes exchange, quoteCurrency and search, which have no getters, so logged rows still
        // show them.
        return "ProNoticeHistory{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", content_title='" + content_title + '\'' +
                ", content='" + content + '\'' +
                ", exchange='" + exchange + '\'' +
                ", message='" + message + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", currency='" + currency + '\'' +
                ", quoteCurrency='" + quoteCurrency + '\'' +
                ", xingle_title='" + xingle_title + '\'' +
                ", xingle_symbol='" + xingle_symbol + '\'' +
                ", xingle_logo='" + xingle_logo + '\'' +
                ", xingle_url='" + xingle_url + '\'' +
                ", medium_title='" + medium_title + '\'' +
                ", medium_symbol='" + medium_symbol + '\'' +
                ", medium_url='" + medium_url + '\'' +
                ", prices='" + prices + '\'' +
                ", price_content_title='" + price_content_title + '\'' +
                ", price_content='" + price_content + '\'' +
                ", tweet='" + tweet + '\'' +
                ", tweet_symbol='" + tweet_symbol + '\'' +
                ", search='" + search + '\'' +
                '}';
    }
}
