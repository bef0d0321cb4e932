// Stand-in for Binance's public REST APIs: exchangeInfo of spot (https://api1.binance.com/api/v3/),
// USD-M futures (https://fapi.binance.com/fapi/v1/) and Binance US (https://api.binance.us/api/v3/),
// computed from MarketData's "binance", "binance_future" and "binance_us" markets.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BinancePublic {

    static void install() {
        StubServers.register("api1.binance.com", "/api/v3/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE)));
        StubServers.register("fapi.binance.com", "/fapi/v1/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE_FUTURE)));
        StubServers.register("api.binance.us", "/api/v3/exchangeInfo", ex -> ex.json(exchangeInfo(MarketData.BINANCE_US)));
    }

    static Map<String, Object> exchangeInfo(String exchange) {
        List<Map<String, Object>> symbols = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(exchange)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("symbol", symbol(m));
            if (exchange.equals(MarketData.BINANCE_FUTURE)) {
                s.put("pair", symbol(m));
                s.put("contractType", "PERPETUAL");
            }
            s.put("status", m.trading ? "TRADING" : "BREAK");
            s.put("baseAsset", m.base);
            s.put("quoteAsset", m.quote);
            symbols.add(s);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("timezone", "UTC");
        info.put("serverTime", StubServers.now());
        info.put("symbols", symbols);
        return info;
    }

    public static String symbol(MarketData.Market m) {
        return m.base + m.quote;
    }
}
