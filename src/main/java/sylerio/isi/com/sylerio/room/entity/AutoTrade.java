/*
 * Holds one auto-trade rule: a title, an enable flag, per-exchange flags and trade options, a
 * keyword list and per-exchange lists of coin symbols to exclude. checkKeyword tests a text
 * against the keywords in any-keyword (OR) or all-keyword (AND) mode, chosen by option. The two
 * exclude checks tell whether a symbol is on an exchange's list. The constructor gives every list
 * and option object a non-null value, so these checks can run on a fresh instance.
 */
package sylerio.isi.com.sylerio.room.entity;

import android.text.TextUtils;

import sylerio.isi.com.sylerio.constant.Constant;

import java.util.ArrayList;

public class AutoTrade implements Constant {

    int id;
    public boolean enable;  // 활성화 여부
    public String title;

    public String exchange; // 거래소
    public boolean upbit_enable; // 업비트
    public boolean bithumb_enable; // 빗썸

    public boolean wallet_pause_enable;

    /**
     * Holds OR or AND. checkKeyword treats OR as the any-match mode and any other value, not only
     * AND, as all-must-match.
     */
    public int option;
    public ArrayList<String> keywords; // 키워드 설정
    public TradeOption upbitTradeOption; // 자동 매수 설정
    public ArrayList<String> exclude_upbit_symobls;  // 자동매수 제외 코인
    public TradeOption bithumbTradeOption; // 자동매수 설정
    public ArrayList<String> exclude_bithumb_symobls;  // 자동매수 제외 코인

    public static final int OR = 0;
    public static final int AND = 1;

    /**
     * A new rule starts disabled, in OR mode, on "upbit", with empty keyword and exclusion lists.
     * upbit_enable, bithumb_enable and wallet_pause_enable keep the boolean default false.
     */
    public AutoTrade(String title) {
        option = OR;
        this.title = title;
        exchange = "upbit";
        enable = false;
        keywords = new ArrayList<>();
        upbitTradeOption = new TradeOption();
        exclude_upbit_symobls = new ArrayList<>();
        bithumbTradeOption = new TradeOption();
        exclude_bithumb_symobls = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public TradeOption getUpbitTradeOption() {
        return upbitTradeOption;
    }

    public void setUpbitTradeOption(TradeOption upbitTradeOption) {
        this.upbitTradeOption = upbitTradeOption;
    }

    public TradeOption getBithumbTradeOption() {
        return bithumbTradeOption;
    }

    public void setBithumbTradeOption(TradeOption bithumbTradeOption) {
        this.bithumbTradeOption = bithumbTradeOption;
    }

    public boolean isUpbit_enable() {
        return upbit_enable;
    }

    public void setUpbit_enable(boolean upbit_enable) {
        this.upbit_enable = upbit_enable;
    }

    public boolean isBithumb_enable() {
        return bithumb_enable;
    }

    public void setBithumb_enable(boolean bithumb_enable) {
        this.bithumb_enable = bithumb_enable;
    }

    public ArrayList<String> getExclude_upbit_symobls() {
        return exclude_upbit_symobls;
    }

    public void setExclude_upbit_symobls(ArrayList<String> exclude_upbit_symobls) {
        this.exclude_upbit_symobls = exclude_upbit_symobls;
    }

    public ArrayList<String> getExclude_bithumb_symobls() {
        return exclude_bithumb_symobls;
    }

    public void setExclude_bithumb_symobls(ArrayList<String> exclude_bithumb_symobls) {
        this.exclude_bithumb_symobls = exclude_bithumb_symobls;
    }

    /**
     * A null or empty keyword list yields false in both modes before text is touched. Otherwise a
     * null text would throw when it is upper-cased.
     */
    public boolean checkKeyword(String text) {
        if (keywords == null || keywords.size() == 0)
            return false;
        boolean content;
        // or option인경우
        if (option == OR) {
            // OR mode skips empty keywords and returns at the first case-insensitive substring
            // hit. For example, ["BTC", ""] against "btc listing" returns true.
            for (String key : keywords) {
                if (TextUtils.isEmpty(key))
                    continue;
                if (text.toUpperCase().contains(key.toUpperCase()))
                    return true;
            }
            return false;
        } else {
            // and option: 빈 키워드가 있으면 false
            content = true;
            // AND mode folds every keyword into content, so one empty or missing keyword makes the
            // result false. For example, ["BTC","ETH"] against "BTC only" gives true & false =
            // false.
            for (String key : keywords) {
                content &= !TextUtils.isEmpty(key) && text.toUpperCase().contains(key.toUpperCase());
            }
            return content;
        }
    }


    /**
     * The match is exact apart from case, so "btc" matches "BTC" but not "BTC-KRW". A null
     * exclusion list set through the setter would throw here.
     */
    public boolean checkUpbitExcludeSymbol(String symbol) {
        for (String s : exclude_upbit_symobls) {
            if (s.equalsIgnoreCase(symbol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact, case-insensitive lookup as the upbit check, but over the bithumb exclusion list.
     */
    public boolean checkBithumbExcludeSymbol(String symbol) {
        for (String s : exclude_bithumb_symobls) {
            if (s.equalsIgnoreCase(symbol)) {
                return true;
            }
        }
        return false;
    }

}
