// Stand-in for KuCoin's public REST API (https://api.kucoin.com/): api/v1/symbols, computed from
// MarketData's "kucoin" markets (symbols are BASE-QUOTE, e.g. BTC-USDT).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KucoinPublic {

    static final String HOST = "api.kucoin.com";

    static void install() {
        StubServers.register(HOST, "/api/v1/symbols", ex -> ex.json(Map.of("code", "200000", "data", symbols())));
    }

    static List<Map<String, Object>> symbols() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.KUCOIN)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("symbol", symbol(m));
            s.put("name", symbol(m));
            s.put("baseCurrency", m.base);
            s.put("quoteCurrency", m.quote);
            s.put("feeCurrency", m.quote);
            s.put("market", m.quote.equals("USDT") ? "USDS" : m.quote);
            s.put("enableTrading", m.trading);
            list.add(s);
        }
        return list;
    }

    public static String symbol(MarketData.Market m) {
        return m.base + "-" + m.quote;
    }
}
