/*
 * Turns one push notice, given as a JSON object, into a model whose type field decides which keys
 * are read. It then derives display text and a storage row from that model. The constructor fills
 * the common fields and the type-specific ones. getTitle, getContentTitle and getContent pick
 * labels by subType and, for exchange notices, prefix the name from exchangeParser, while
 * getProNoticeHistory copies the relevant fields into a ProNoticeHistory and picks its search
 * text. Every derived method reads the instance fields, so setters must run before them to change
 * the output, and type and subType must be non-null because both are switched on.
 */
package sylerio.isi.com.sylerio.beans.proNotice;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.room.entity.ProNoticeHistory;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every instance field is a String, which is itself Serializable, so default serialization covers
 * the whole object.
 */
public class ProNotice implements Serializable, Constant {

    /**
     * Raw wallet status values as they arrive in before_status and current_status;
     * walletChangeStatusParser maps each one to a localized label and any other value to an empty
     * string.
     */
    public static final String WALLE_STATUS_PAUSED = "paused";
    public static final String WALLE_STATUS_WORKING = "working";
    public static final String WALLE_STATUS_WITHDRAWONLY = "withdraw_only";
    public static final String WALLE_STATUS_DEPOSITONLY = "deposit_only";
    public static final String WALLE_STATUS_UNSUPPORTED = "unsupported";

    public static final String WALLE_BLOCK_STATUS_NORMAL = "normal";
    public static final String WALLE_BLOCK_STATUS_DELAYED = "delayed";
    public static final String WALLE_BLOCK_STATUS_WAITING = "waiting";
    public static final String WALLE_BLOCK_STATUS_INACTIVE = "inactive";

    /**
     * Set for every notice: type chooses which other keys the constructor reads and which branch
     * getProNoticeHistory takes, and subType chooses the labels in getTitle, getContentTitle and
     * getContent.
     */
    String type;
    String subType;
    String timestamp;
    /**
     * Filled only for wallet and market notices, together with the five fields after it; for other
     * types these stay null, and getTitle and getContentTitle then add no exchange prefix.
     */
    String exchange;
    String before_status;
    String current_status;
    String currency;
    String quoteCurrency;
    String message;
    String xingle_title;
    /**
     * Filled from the title, symbol, logo and url keys when type is "xangle".
     */
    String xingle_symbol;
    String xingle_logo;
    String xingle_url;
    String tweet;
    String tweet_symbol;
    /**
     * The constructor reads prices for "prices" notices, but price_content_title and price_content
     * are not read from JSON; they hold values only once their setters run, and getContentTitle
     * and getContent show them for btc_change and kp_change.
     */
    String prices;
    String price_content_title;
    String price_content;

    /**
     * Filled from the title, symbol and url keys when type is "medium"; unlike the other fields
     * these are public.
     */
    public String medium_title;
    public String medium_symbol;
    public String medium_url;

    /**
     * Reads the three common keys, then the keys for the given type. getString throws
     * JSONException for a missing key, and one catch covers the whole block, so fields read before
     * the failing key keep their values and every later one stays null. An unrecognised type reads
     * nothing beyond the common keys.
     */
    public ProNotice(JSONObject jsonObject) {
        try {
            this.type = jsonObject.getString("type");
            this.subType = jsonObject.getString("subType");
            this.timestamp = jsonObject.getString("timestamp");

            switch (this.type) {
                case "medium":
                    this.medium_title = jsonObject.getString("title");
                    this.medium_symbol = jsonObject.getString("symbol");
                    this.medium_url = jsonObject.getString("url");
                    break;
                case "prices":
                    this.prices = jsonObject.getString("prices");
                    break;
                // Wallet and market notices share the same six keys; subType later tells which
                // kind of status change or addition the notice describes.
                case "wallet":
                case "market":
                    this.exchange = jsonObject.getString("exchange");
                    this.before_status = jsonObject.getString("before_status");
                    this.current_status = jsonObject.getString("current_status");
                    this.currency = jsonObject.getString("currency");
                    this.quoteCurrency = jsonObject.getString("quoteCurrency");
                    this.message = jsonObject.getString("message");
                    break;
                case "xangle":
                    this.xingle_title = jsonObject.getString("title");
                    this.xingle_symbol = jsonObject.getString("symbol");
                    this.xingle_logo = jsonObject.getString("logo");
                    this.xingle_url = jsonObject.getString("url");
                    break;
                // The tweet is kept as the raw string here; getProNoticeHistory parses it as JSON
                // only when it builds the search text.
                case "influencer":
                    this.tweet = jsonObject.getString("tweet");
                    this.tweet_symbol = jsonObject.getString("symbol");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a storage row from the common fields plus the fields of this notice's type, and sets
     * a search string taken from a title, the content or the tweet text depending on type. For
     * wallet and market the row gets the composed strings from getContentTitle and getContent
     * rather than the two statuses, so currency, quoteCurrency and the statuses must be set for
     * those subTypes. An unknown type yields a row with only the common fields and no search value
     * set here.
     */
    public ProNoticeHistory getProNoticeHistory() {
        ProNoticeHistory proNoticeHistory = new ProNoticeHistory();
        proNoticeHistory.type = getType();
        proNoticeHistory.subType = getSubType();
        proNoticeHistory.timestamp = getTimestamp();

        switch (type) {
            case "medium":
                proNoticeHistory.medium_title = getMedium_title();
                proNoticeHistory.medium_symbol = getMedium_symbol();
                proNoticeHistory.medium_url = getMedium_url();
                proNoticeHistory.search = getMedium_title();
                break;
            case "prices":
                proNoticeHistory.prices = getPrices();
                proNoticeHistory.price_content_title = getPrice_content_title();
                proNoticeHistory.price_content = getPrice_content();
                // Search uses price_content_title, which is null unless its setter was called.
                proNoticeHistory.search = getPrice_content_title();
                break;
            case "wallet":
            case "market":
                proNoticeHistory.type = getType();
                proNoticeHistory.content_title = getContentTitle();
                proNoticeHistory.content = getContent();
                proNoticeHistory.exchange = getExchange();
                proNoticeHistory.message = getMessage();
                proNoticeHistory.currency = getCurrency();
                proNoticeHistory.quoteCurrency = getQuoteCurrency();
                // For a market_change notice going from "working" to "paused", search becomes
                // "working --> paused", so a search matches the status text rather than the
                // currency name.
                proNoticeHistory.search = getContent();
                break;
            case "xangle":
                proNoticeHistory.xingle_title = getXingle_title();
                proNoticeHistory.xingle_symbol = getXingle_symbol();
                proNoticeHistory.xingle_logo = getXingle_logo();
                proNoticeHistory.xingle_url = getXingle_url();
                proNoticeHistory.search = getXingle_title();
                break;
            case "influencer":
                proNoticeHistory.tweet = getTweet();
                proNoticeHistory.tweet_symbol = getTweet_symbol();
                // The tweet is stored as JSON; its text is used for searching
                try {
                    JSONObject jsonObject = new JSONObject(proNoticeHistory.tweet);
                    proNoticeHistory.search = jsonObject.getString("text");
                } catch (JSONException e) {
                    // A tweet that is not a JSON object or has no text key ends up here; search
                    // stays unset, but the row is still returned with tweet and tweet_symbol
                    // filled.
                    e.printStackTrace();
                }
                break;
        }

        return proNoticeHistory;
    }

    /**
     * Heading for the notice: the label for its subType, prefixed by the exchange name when
     * exchange is set. For exchange "upbit" and subType "market_add" the result is the upbit
     * string, a space, then the market_add string. An unknown subType leaves the label empty, so
     * only the prefix, or an empty string, remains.
     */
    public String getTitle() {
        String title = "";
        switch (subType) {
            case "btc_change":
                title = App.str(R.string.btc_changerate_alram);
                break;
            case "kp_change":
                title = App.str(R.string.btc_kp_alram);
                break;
            case "wallet_block_change":
                title = App.str(R.string.block_update_delay);
                break;
            case "market_change":
                title = App.str(R.string.market_status_change);
                break;
            case "market_add":
                title = App.str(R.string.market_add);
                break;
            case "wallet_change":
                title = App.str(R.string.wallet_status_change);
                break;
            case "wallet_add":
                title = App.str(R.string.wallet_add);
                break;
        }
        return (exchange != null ? exchangeParser() : "") + title;
    }

    /**
     * Like getTitle, but the label also names the currency. With currency "BTC" and quoteCurrency
     * "KRW", wallet_change gives "BTC(KRW) " plus the wallet_status_change string; with an empty
     * quoteCurrency it gives "BTC " plus that string. quoteCurrency must be non-null for these
     * subTypes because isEmpty is called on it.
     */
    public String getContentTitle() {
        String title = "";
        switch (subType) {
            // Price notices reuse price_content_title, and they still get an exchange prefix if
            // exchange happens to be set.
            case "btc_change":
                title = getPrice_content_title();
                break;
            case "kp_change":
                title = getPrice_content_title();
                break;
            case "wallet_block_change":
                title = currency + " " + App.str(R.string.block_update_delay);
                break;
            case "market_change":
                title = currency + (quoteCurrency.isEmpty() ? "" : "(" + quoteCurrency + ")") + " " + App.str(R.string.market_status_change);
                break;
            case "market_add":
                // market_add always joins the pair with a slash, so an empty quoteCurrency gives
                // "BTC/ " followed by the label.
                title = currency + "/" + quoteCurrency + " " + App.str(R.string.market_add);
                break;
            case "wallet_change":
                title = currency + (quoteCurrency.isEmpty() ? "" : "(" + quoteCurrency + ")") + " " + App.str(R.string.wallet_status_change);
                break;
            case "wallet_add":
                title = currency + (quoteCurrency.isEmpty() ? "" : "(" + quoteCurrency + ")") + " " + App.str(R.string.wallet_add);
                break;
        }
        return (exchange != null ? exchangeParser() : "") + title;
    }

    /**
     * Body text for the notice, chosen by subType, with no exchange prefix. Market changes show
     * the raw statuses, while wallet changes translate them, so "paused" then "working" become the
     * two localized labels joined by " --> ". An unknown subType returns an empty string.
     */
    public String getContent() {
        String content = "";
        switch (subType) {
            case "btc_change":
                content = getPrice_content();
                break;
            case "kp_change":
                content = getPrice_content();
                break;
            case "wallet_block_change":
                content = currency + " " + App.str(R.string.block_update_delay_5h);
                break;
            case "market_change":
                content = before_status + " --> " + current_status;
                break;
            case "market_add":
                content = currency + "/" + quoteCurrency + " " + App.str(R.string.market_add);
                break;
            case "wallet_change":
                // A status outside the five wallet constants maps to an empty string, so an
                // unknown before_status gives " --> " followed by the label for current_status.
                content = walletChangeStatusParser(before_status) + " --> " + walletChangeStatusParser(current_status);
                break;
            case "wallet_add":
                content = currency + (quoteCurrency.isEmpty() ? "" : "(" + quoteCurrency + ")") + " " + App.str(R.string.wallet_add);
                break;

        }
        return content;
    }

    /**
     * Maps a raw wallet status to its localized label. The constants work as case labels because
     * they are compile-time String constants. Any other value returns an empty string, and a null
     * status throws NullPointerException from the switch.
     */
    public String walletChangeStatusParser(String status) {
        String value = "";
        switch (status) {
            case WALLE_STATUS_PAUSED:
                value = App.str(R.string.wallet_status_paused);
                break;
            case WALLE_STATUS_WORKING:
                value = App.str(R.string.wallet_status_working);
                break;
            case WALLE_STATUS_WITHDRAWONLY:
                value = App.str(R.string.wallet_status_withdrawonly);
                break;
            case WALLE_STATUS_DEPOSITONLY:
                value = App.str(R.string.wallet_status_depositonly);
                break;
            case WALLE_STATUS_UNSUPPORTED:
                value = App.str(R.string.wallet_status_unsupported);
                break;
        }
        return value;
    }

    /**
     * Returns the localized exchange name followed by one space, ready to be prepended to a label.
     * An unrecognised exchange gives "UNDEFINED ". Callers check exchange for null first, because
     * a switch on a null String throws.
     */
    public String exchangeParser() {
        String value = "UNDEFINED";
        switch (exchange) {
            case "binance":
                value = App.str(R.string.binance);
                break;
            case "upbit":
                value = App.str(R.string.upbit);
                break;
            case "bithumb":
                value = App.str(R.string.bithumb);
                break;
            case "kucoin":
                value = App.str(R.string.kucoin);
                break;
            case "coinlist":
                value = App.str(R.string.coinlist);
                break;
            case "coinbase":
                value = App.str(R.string.coinbase);
                break;
            case "coinbase_pro":
                value = App.str(R.string.coinbase_pro);
                break;
            case "coinone":
                value = App.str(R.string.coinone);
                break;
            case "huobi":
                value = App.str(R.string.huobi);
                break;
            case "ftx":
                value = App.str(R.string.ftx);
                break;
            default:
                break;
        }
        return value + " ";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getBefore_status() {
        return before_status;
    }

    public void setBefore_status(String before_status) {
        this.before_status = before_status;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getXingle_title() {
        return xingle_title;
    }

    public void setXingle_title(String xingle_title) {
        this.xingle_title = xingle_title;
    }

    public String getXingle_symbol() {
        return xingle_symbol;
    }

    public void setXingle_symbol(String xingle_symbol) {
        this.xingle_symbol = xingle_symbol;
    }

    public String getXingle_logo() {
        return xingle_logo;
    }

    public void setXingle_logo(String xingle_logo) {
        this.xingle_logo = xingle_logo;
    }

    public String getXingle_url() {
        return xingle_url;
    }

    public void setXingle_url(String xingle_url) {
        this.xingle_url = xingle_url;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPrice_content_title() {
        return price_content_title;
    }

    public void setPrice_content_title(String price_content_title) {
        this.price_content_title = price_content_title;
    }

    public String getPrice_content() {
        return price_content;
    }

    public void setPrice_content(String price_content) {
        this.price_content = price_content;
    }

    public String getMedium_title() {
        return medium_title;
    }

    public void setMedium_title(String medium_title) {
        this.medium_title = medium_title;
    }

    public String getMedium_symbol() {
        return medium_symbol;
    }

    public void setMedium_symbol(String medium_symbol) {
        this.medium_symbol = medium_symbol;
    }

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }

    public String getTweet() {
        return tweet;
    }

    public void setTweet(String tweet) {
        this.tweet = tweet;
    }

    public String getTweet_symbol() {
        return tweet_symbol;
    }

    public void setTweet_symbol(String tweet_symbol) {
        this.tweet_symbol = tweet_symbol;
    }

    /**
     * Lists the fields for logging, covering all of them except tweet and tweet_symbol.
     */
    @Override
    public String toString() {
        return "ProNotice{" +
                "type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", exchange='" + exchange + '\'' +
                ", before_status='" + before_status + '\'' +
                ", current_status='" + current_status + '\'' +
                ", currency='" + currency + '\'' +
                ", quoteCurrency='" + quoteCurrency + '\'' +
                ", message='" + message + '\'' +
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
                '}';
    }
}
