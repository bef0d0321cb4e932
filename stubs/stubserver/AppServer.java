// Stand-in for the app's own server (rest/SylerioApi, https://api-server.example/): api/bithumbCoinName,
// api/twitter, api/newsKeywords, api/telegram and api/exchangeQuote2, computed from MarketData and from the
// server's lists in stubs/data/app-server.json (Telegram channels, VIP Twitter accounts), held in data().
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {

    static final String HOST = "api-server.example";

    /** The server's own lists; change them to change its answers. */
    public static class Data {
        public List<Map<String, Object>> telegram = new CopyOnWriteArrayList<>();
        public List<Map<String, Object>> vipTwitters = new CopyOnWriteArrayList<>();
    }

    private static Data data;

    public static synchronized Data data() {
        if (data == null) {
            data = MarketData.readData("app-server.json", Data.class);
            data.telegram = new CopyOnWriteArrayList<>(data.telegram);
            data.vipTwitters = new CopyOnWriteArrayList<>(data.vipTwitters);
        }
        return data;
    }

    static void install() {
        StubServers.register(HOST, "/api/bithumbCoinName", ex -> ex.json(bithumbCoinName()));
        StubServers.register(HOST, "/api/twitter", ex -> ex.json(twitter()));
        StubServers.register(HOST, "/api/newsKeywords", ex -> ex.json(newsKeywords()));
        StubServers.register(HOST, "/api/telegram", ex -> ex.json(data().telegram));
        StubServers.register(HOST, "/api/exchangeQuote2", ex -> ex.json(exchangeQuote2()));
    }

    /** Bithumb's markets with names: market is the coin, market_name the quote (KRW or BTC). */
    static List<Map<String, Object>> bithumbCoinName() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.BITHUMB)) {
            MarketData.Coin c = MarketData.get().coin(m.base);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("market", m.base);
            item.put("market_name", m.quote);
            item.put("korean_name", c.korean_name);
            item.put("english_name", c.english_name);
            list.add(item);
        }
        return list;
    }

    /** coinTwitters (coin -> account), vipTwitters (name -> account), vipTwittersInfos (name -> desc, symbols). */
    static Map<String, Object> twitter() {
        Map<String, Object> coins = new TreeMap<>(), vips = new LinkedHashMap<>(), infos = new LinkedHashMap<>();
        MarketData.get().coins.forEach((symbol, c) -> {
            if (c.twitter != null) coins.put(symbol, c.twitter);
        });
        for (Map<String, Object> v : data().vipTwitters) {
            vips.put((String) v.get("name"), v.get("screen_name"));
            infos.put((String) v.get("name"), Map.of("desc", v.get("desc"), "symbols", v.get("symbols")));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("coinTwitters", coins);
        res.put("vipTwitters", vips);
        res.put("vipTwittersInfos", infos);
        return res;
    }

    /** One server keyword (type 1) per coin listed on Upbit or Bithumb: its Korean name, symbol and exchanges. */
    static List<Map<String, Object>> newsKeywords() {
        List<Map<String, Object>> list = new ArrayList<>();
        MarketData.get().coins.forEach((symbol, c) -> {
            List<String> exchanges = new ArrayList<>();
            for (String ex : new String[]{MarketData.UPBIT, MarketData.BITHUMB}) {
                for (MarketData.Market m : MarketData.get().markets(ex)) {
                    if (m.base.equals(symbol) && !exchanges.contains(ex)) exchanges.add(ex);
                }
            }
            if (exchanges.isEmpty()) return;
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("k", c.korean_name);
            k.put("t", 1);
            k.put("s", symbol);
            k.put("e", exchanges);
            list.add(k);
        });
        return list;
    }

    /**
     * Per coin, arrays over [upbit KRW, bithumb KRW, binance USDT]: c price in KRW, p 24h change in %,
     * q 24h traded value in KRW, t the market's quote currency, which the app joins with the coin into
     * the market's code (null where the exchange lacks the coin); plus usd2krw.
     */
    static Map<String, Object> exchangeQuote2() {
        MarketData md = MarketData.get();
        String[][] slots = {{MarketData.UPBIT, "KRW"}, {MarketData.BITHUMB, "KRW"}, {MarketData.BINANCE, "USDT"}};
        Map<String, Object> res = new TreeMap<>();
        for (int i = 0; i < slots.length; i++) {
            for (MarketData.Market m : md.markets(slots[i][0])) {
                if (!m.quote.equals(slots[i][1]) || !m.trading) continue;
                @SuppressWarnings("unchecked")
                Map<String, List<Object>> row = (Map<String, List<Object>>) res.computeIfAbsent(m.base, b -> {
                    Map<String, List<Object>> r = new LinkedHashMap<>();
                    for (String key : new String[]{"c", "p", "q", "t"}) r.put(key, new ArrayList<>(java.util.Arrays.asList(null, null, null)));
                    return r;
                });
                double krw = i == 2 ? md.usd2krw : 1;
                synchronized (m) {
                    row.get("c").set(i, MarketData.times(m.price, krw));
                    row.get("p").set(i, Math.round(m.changeRate() * 10000) / 100.0);
                    row.get("q").set(i, MarketData.times(m.quoteVolume(), krw));
                    row.get("t").set(i, m.quote);
                }
            }
        }
        res.put("usd2krw", md.usd2krw);
        return res;
    }
}
