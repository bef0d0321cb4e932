// Stand-in for Coinbase Exchange's product list (https://api.exchange.coinbase.com/products, read by the bot's
// symbol dialog, SymbolsSelectDialog, for its "listed on Coinbase" choice): one product per market that
// MarketData lists for "coinbase" (stubs/data/markets.json), {id, base_currency, quote_currency, status}.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Coinbase {

    static final String HOST = "api.exchange.coinbase.com";

    static void install() {
        StubServers.register(HOST, "/products", ex -> ex.json(products()));
    }

    static List<Map<String, Object>> products() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MarketData.Market m : MarketData.get().markets(MarketData.COINBASE)) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", m.base + "-" + m.quote);
            p.put("base_currency", m.base);
            p.put("quote_currency", m.quote);
            p.put("status", m.trading ? "online" : "offline");
            list.add(p);
        }
        return list;
    }
}
