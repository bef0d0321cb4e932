// Stand-in for Bithumb's private API (https://api.bithumb.com): info/balance, info/account, info/orders,
// trade/place, trade/market_buy, trade/market_sell and trade/cancel (POST forms), over the accounts made by
// createAccount (TradeAccount). Each request is signed: Api-Key, Api-Nonce and Api-Sign = Base64 of the hex
// HMAC-SHA512 (with the account's secret key) of "endpoint;params;nonce", params being the form as sent in
// URI-component encoding. Answers and refusals come as Bithumb sends them: {"status":"0000",...} or
// {"status":"5300","message":"Invalid Apikey"}, {"status":"5100","message":"Bad Request.(Auth Data)"}, ...
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BithumbTrade {

    /**
     * Every account and market here pays this one fixed rate, whereas Bithumb's fee depends on the
     * account.
     */
    static final double FEE = 0.0025;
    private static final Map<String, Double> MIN_TOTAL = Map.of("KRW", 500d, "BTC", 0.0001);
    private static final String NOTHING_OPEN = "거래 진행중인 내역이 존재하지 않습니다.";

    /** A new, empty Bithumb account with these keys (replacing any with the same API key). */
    public static TradeAccount createAccount(String apiKey, String secretKey) {
        return TradeAccount.create(MarketData.BITHUMB, apiKey, secretKey, FEE);
    }

    static void install() {
        for (String endpoint : new String[]{"/info/balance", "/info/account", "/info/orders", "/trade/place",
                "/trade/market_buy", "/trade/market_sell", "/trade/cancel"}) {
            StubServers.register(BithumbPublic.HOST, endpoint, BithumbTrade::handle);
        }
    }

    static void handle(Exchange ex) throws Exception {
        TradeAccount a = authenticate(ex);
        if (a == null) return;
        Map<String, String> form = ex.form();
        String currency = form.getOrDefault("order_currency", form.getOrDefault("currency", "")).toUpperCase(Locale.ROOT);
        String payment = form.getOrDefault("payment_currency", "KRW").toUpperCase(Locale.ROOT);
        switch (ex.path) {
            case "/info/balance":
                balance(ex, a, currency);
                break;
            case "/info/account": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("created", StubServers.now());
                data.put("account_id", a.accessKey);
                data.put("order_currency", currency);
                data.put("payment_currency", payment);
                data.put("trade_fee", BithumbPublic.text(FEE));
                data.put("balance", BithumbPublic.text(a.balance(currency)));
                ex.json(Map.of("status", "0000", "data", data));
                break;
            }
            case "/info/orders": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (TradeAccount.Order o : a.orders()) {
                    if (o.state.equals("wait") && o.base.equals(currency) && o.quote.equals(payment)
                            && (!form.containsKey("order_id") || form.get("order_id").equals(o.id))) list.add(json(o));
                }
                ex.json(list.isEmpty() ? status("5600", NOTHING_OPEN) : Map.of("status", "0000", "data", list));
                break;
            }
            case "/trade/cancel": {
                TradeAccount.Order o = a.order(form.get("order_id"));
                boolean cancelled = o != null && o.base.equals(currency) && o.side.equals(form.get("type")) && a.cancel(o);
                ex.json(cancelled ? Map.of("status", "0000") : status("5600", NOTHING_OPEN));
                break;
            }
            default:
                place(ex, a, currency, payment, form);
        }
    }

    /** The account that signed the request, or null after refusing it. */
    static TradeAccount authenticate(Exchange ex) throws Exception {
        TradeAccount a = TradeAccount.find(MarketData.BITHUMB, ex.header("api-key"));
        if (a == null) return refuse(ex, "5300", "Invalid Apikey");
        String nonce = ex.header("api-nonce"), sign = ex.header("api-sign");
        if (nonce == null || !nonce.matches("\\d+")) return refuse(ex, "5100", "Bad Request.(Api-Nonce)");
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(a.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        byte[] digest = mac.doFinal((ex.path + ";" + uriComponent(UpbitTrade.unencoded(ex.bodyText())) + ";" + nonce).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        byte[] expected = Base64.getEncoder().encode(hex.toString().getBytes(StandardCharsets.US_ASCII));
        if (sign == null || !MessageDigest.isEqual(expected, sign.getBytes(StandardCharsets.US_ASCII))) {
            return refuse(ex, "5100", "Bad Request.(Auth Data)");
        }
        return a;
    }

    private static TradeAccount refuse(Exchange ex, String status, String message) throws Exception {
        ex.json(status(status, message));
        return null;
    }

    static void balance(Exchange ex, TradeAccount a, String currency) throws Exception {
        List<String> currencies = new ArrayList<>();
        if (currency.equals("ALL")) {
            for (String c : a.currencies()) if (!c.equals("KRW")) currencies.add(c);
        } else if (MarketData.get().market(MarketData.BITHUMB, currency, "KRW") != null) {
            currencies.add(currency);
        } else {
            ex.json(status("5500", "Invalid Parameter"));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        currencies.add(0, "KRW");
        for (String c : currencies) {
            String k = c.toLowerCase(Locale.ROOT);
            data.put("total_" + k, BithumbPublic.text(a.balance(c) + a.locked(c)));
            data.put("in_use_" + k, BithumbPublic.text(a.locked(c)));
            data.put("available_" + k, BithumbPublic.text(a.balance(c)));
            MarketData.Market m = MarketData.get().market(MarketData.BITHUMB, c, "KRW");
            if (m != null) data.put("xcoin_last_" + k, BithumbPublic.text(m.price));
        }
        ex.json(Map.of("status", "0000", "data", data));
    }

    static void place(Exchange ex, TradeAccount a, String currency, String payment, Map<String, String> form) throws Exception {
        boolean market = !ex.path.equals("/trade/place");
        String side = market ? (ex.path.endsWith("buy") ? "bid" : "ask") : String.valueOf(form.get("type"));
        try {
            TradeAccount.Order o = a.place(currency, payment, side, market ? "market" : "limit",
                    market ? 0 : number(form.get("price")), number(form.get("units")), MIN_TOTAL.getOrDefault(payment, 0d));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("status", "0000");
            res.put("order_id", o.id);
            List<Map<String, Object>> fills = new ArrayList<>();
            if (o.executedVolume > 0) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("cont_id", o.id + "1");
                f.put("units", BithumbPublic.text(o.executedVolume));
                f.put("price", BithumbPublic.text(o.executedPrice));
                f.put("total", BithumbPublic.text(MarketData.times(o.executedVolume, o.executedPrice)));
                f.put("fee", BithumbPublic.text(o.paidFee));
                fills.add(f);
            }
            res.put("data", fills);
            ex.json(res);
        } catch (TradeAccount.Refused r) {
            switch (r.reason) {
                case TradeAccount.Refused.UNDER_MIN:
                    ex.json(status("5600", "최소 주문금액은 " + BithumbPublic.text(MIN_TOTAL.getOrDefault(payment, 0d)) + " " + payment + " 입니다."));
                    break;
                case TradeAccount.Refused.INSUFFICIENT:
                    ex.json(status("5600", side.equals("bid") ? "매수금액이 사용가능 " + payment + " 를 초과하였습니다." : "주문량이 사용가능 " + currency + "을 초과하였습니다."));
                    break;
                default:
                    ex.json(status("5500", "Invalid Parameter"));
            }
        }
    }

    static Map<String, Object> json(TradeAccount.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_currency", o.base);
        m.put("payment_currency", o.quote);
        m.put("order_id", o.id);
        m.put("order_date", Long.toString(o.created * 1000));
        m.put("type", o.side);
        m.put("units", BithumbPublic.text(o.volume));
        m.put("units_remaining", BithumbPublic.text(o.state.equals("wait") ? o.volume : 0));
        m.put("price", BithumbPublic.text(o.price));
        return m;
    }

    static Map<String, Object> status(String status, String message) {
        return Map.of("status", status, "message", message);
    }

    /** Bithumb's URI-component encoding of the signed parameters ('&' and '=' kept). */
    static String uriComponent(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("%21", "!").replace("%27", "'")
                .replace("%28", "(").replace("%29", ")").replace("%26", "&").replace("%3D", "=").replace("%7E", "~");
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
