// Stand-in for Bithumb's public REST API (https://api.bithumb.com/public/): ticker/ALL (ALL_KRW, ALL_BTC)
// and ticker/{coin} or ticker/{coin}_{quote}, computed from MarketData's "bithumb" markets.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public class BithumbPublic {

    static final String HOST = "api.bithumb.com";

    static void install() {
        StubServers.register(HOST, "/public/ticker/", BithumbPublic::ticker);
    }

    static void ticker(Exchange ex) throws Exception {
        String[] arg = ex.path.substring("/public/ticker/".length()).toUpperCase().split("_");
        String quote = arg.length > 1 ? arg[1] : "KRW";
        Map<String, Object> data = new LinkedHashMap<>();
        if (arg[0].equals("ALL")) {
            for (MarketData.Market m : MarketData.get().markets(MarketData.BITHUMB)) {
                if (m.quote.equals(quote)) data.put(m.base, ticker(m));
            }
        } else {
            MarketData.Market m = MarketData.get().market(MarketData.BITHUMB, arg[0], quote);
            if (m != null) data = ticker(m);
        }
        if (data.isEmpty()) {
            ex.json(Map.of("status", "5500", "message", "Invalid Parameter"));
            return;
        }
        data.put("date", Long.toString(StubServers.now()));
        ex.json(Map.of("status", "0000", "data", data));
    }

    /** Bithumb's ticker fields for one market; Bithumb sends every number as a string. */
    public static Map<String, Object> ticker(MarketData.Market m) {
        Map<String, Object> t = new LinkedHashMap<>();
        synchronized (m) {
            t.put("opening_price", text(m.open));
            t.put("closing_price", text(m.price));
            t.put("min_price", text(m.low));
            t.put("max_price", text(m.high));
            t.put("units_traded", text(m.volume));
            t.put("acc_trade_value", text(m.quoteVolume()));
            t.put("prev_closing_price", text(m.open));
            t.put("units_traded_24H", text(m.volume));
            t.put("acc_trade_value_24H", text(m.quoteVolume()));
            t.put("fluctate_24H", text(m.price - m.open));
            t.put("fluctate_rate_24H", text(Math.round(m.changeRate() * 10000) / 100.0));
        }
        return t;
    }

    public static String text(double d) {
        return BigDecimal.valueOf(d).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
