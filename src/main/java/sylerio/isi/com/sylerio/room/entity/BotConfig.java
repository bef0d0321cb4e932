/*
 * Per-exchange bot settings: an exchange name, an enable flag and one TradeOption, with an id
 * derived from the exchange name. Two helpers read notice text. checkWalletPausedKeywords looks
 * for an exchange's deposit/withdrawal-pause phrase, ignoring spacing and case.
 * getUpbitRelationMarkets finds coin symbols in the text and maps them to Upbit market codes. Both
 * getLinkPattern and initSymbolMarkets are rebuilt on every call from the app's Upbit market-name
 * map, so their results follow whatever that map holds at call time.
 */
package sylerio.isi.com.sylerio.room.entity;

import android.text.TextUtils;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BotConfig implements Constant {

    int id;
    private String exchange; // 거래소
    private boolean enable;  // 활성화 여부
    private TradeOption tradeOption; // 설정목록

    public BotConfig() {
    }

    public BotConfig(String exchange, boolean enable, String optionName) {
        // The id comes from the exchange name, so "bithumb" gives id 1 and an unknown name gives
        // 404.
        this.id = getId(exchange);
        this.exchange = exchange;
        this.enable = enable;
        this.tradeOption = new TradeOption(optionName);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public TradeOption getTradeOption() {
        return tradeOption;
    }

    public void setTradeOption(TradeOption tradeOption) {
        this.tradeOption = tradeOption;
    }

    @Override
    public String toString() {
        return "AutoTradingConfig{" +
                "id=" + id +
                ", exchange='" + exchange + '\'' +
                ", enable=" + enable +
                '}';
    }

    // bot 별로 integer 로 지정
    public static int getId(String exchange) {
        // Unlisted names fall through to 404. A null exchange throws NullPointerException, because
        // a switch on a null String does.
        switch (exchange) {
            case "upbit":
                return 0;
            case "bithumb":
                return 1;
            case "binance":
                return 2;
            case "coinbase":
                return 3;
            case "upbit_krw_wallet_paused": // 업비트 입출금 예외처리
                return 4;
        }
        return 404;
    }

    public List<String> getWalletPausedKeywords(String exchange) {
        // Only "upbit" has a pause phrase. Every other name, and a null or empty one, gets an
        // empty list, so checkWalletPausedKeywords returns false for them.
        List<String> keywords = new ArrayList<>();
        if (!TextUtils.isEmpty(exchange)) {
            switch (exchange) {
                case "upbit":
                    keywords.add("입출금 일시 중단");
                    break;
                default:
                    break;
            }
        }
        return keywords;
    }

    // 입출금 일시정지 키워드 체크
    public boolean checkWalletPausedKeywords(String exchange, String content) {
        // Both sides are upper-cased and stripped of all whitespace before comparing. So content
        // "입출금일시중단 안내" still contains the keyword written with spaces. The loop keeps scanning
        // after a hit, which does not change the result.
        boolean include = false;
        List<String> keywords = getWalletPausedKeywords(exchange);
        if (keywords != null) {
            for (String keyword : keywords) {
                if (TextUtils.isEmpty(keyword))
                    continue;
                if (content.toUpperCase().replaceAll("\\s", "")
                        .contains(keyword.toUpperCase().replaceAll("\\s", ""))) {
                    include = true;
                }
            }
        }
        return include;
    }

    public List<String> getUpbitRelationMarkets(String content) {
        List<String> symbols = new ArrayList<>();
        Map<String, List<String>> map = initSymbolMarkets();
        // Each whole-word symbol found in content is looked up in the symbol-to-markets map;
        // matches of "BTC" itself are skipped. A symbol that appears twice in content is added
        // twice.
        Matcher m = getLinkPattern().matcher(content);
        while (m.find()) {
            String group = m.group();
            if (group.equals("BTC"))
                continue;
            List<String> upbitMarkets = map.get(group);
            if (upbitMarkets != null) {
                for (String item : upbitMarkets) {
                    String[] tmp = item.split("-");
                    String base_market = tmp[0];
                    boolean next = false;
                    // A symbol listed on several markets keeps only its non-BTC pairs, while a
                    // symbol with a single market keeps it whatever its base. For example, XRP
                    // with [KRW-XRP, BTC-XRP] adds only KRW-XRP, but a coin listed only as BTC-ABC
                    // adds BTC-ABC.
                    if (upbitMarkets.size() > 1) {
                        if (base_market.equals("BTC")) {
                            next = false;
                        } else {
                            next = true;
                        }
                    } else {
                        next = true;
                    }
                    if (next) {
                        symbols.add(item);
                    }
                }
            }
        }
        return symbols;
    }


    /**
     * Builds one alternation of word-bounded symbols from the market keys, after stripping the
     * "BTC-" and "KRW-" prefixes. The set collapses KRW-ETH and BTC-ETH into a single \bETH\b
     * entry. An empty market map yields an empty pattern, whose empty matches find no entry in the
     * symbol map.
     */
    public Pattern getLinkPattern() {
        Set<String> regs = new HashSet<>();
        Set<String> keys = App.getApp().getUpbit_market_name_map().keySet();
        Iterator<String> it = keys.iterator();
        String tmp;
        while (it.hasNext()) {
            tmp = it.next().replace("BTC-", "").replace("KRW-", "");
            regs.add("\\b" + tmp + "\\b");
        }
        String ptn = TextUtils.join("|", regs);
        return Pattern.compile(ptn);
    }

    /**
     * Groups market codes by the part after the first hyphen. For example, KRW-ETH and BTC-ETH
     * become "ETH" -> [KRW-ETH, BTC-ETH], in the key set's iteration order. A key without a hyphen
     * would throw ArrayIndexOutOfBoundsException.
     */
    public Map<String, List<String>> initSymbolMarkets() {
        Map<String, List<String>> symbolMarkets = new HashMap<>();
        Map<String, ?> currencyMap = App.getApp().getUpbit_market_name_map();
        Set<String> keys = currencyMap.keySet();
        for (String market : keys) {
            String symbol = market.split("-")[1];
            if (symbolMarkets.get(symbol) == null) {
                List<String> symbolPair = new ArrayList<>();
                symbolPair.add(market);
                symbolMarkets.put(symbol, symbolPair);
            } else {
                symbolMarkets.get(symbol).add(market);
            }
        }
        return symbolMarkets;
    }

}
