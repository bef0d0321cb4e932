// Stand-in for Upbit's trading API (https://api.upbit.com/v1/): accounts, orders/chance, orders (POST places,
// GET lists), order (GET shows, DELETE cancels), over the accounts made by createAccount (TradeAccount). Every
// request carries "Authorization: Bearer <JWT>": HS256 signed with the account's secret key, with access_key,
// nonce and, when the request has parameters, query_hash = SHA-512 hex of the unencoded query string (or form
// body). A bad token is refused as Upbit refuses it: 401 {"error":{"name":"invalid_access_key"|"jwt_verification"|...}}.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UpbitTrade {

    static final double FEE = 0.0005;
    private static final Map<String, Double> MIN_TOTAL = Map.of("KRW", 5000d, "BTC", 0.0005, "USDT", 0.5);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneId.of("Asia/Seoul"));

    /** A new, empty Upbit account with these keys (replacing any with the same access key). */
    public static TradeAccount createAccount(String accessKey, String secretKey) {
        return TradeAccount.create(MarketData.UPBIT, accessKey, secretKey, FEE);
    }

    static void install() {
        StubServers.register(UpbitPublic.HOST, "/v1/accounts", ex -> handle(ex, "accounts"));
        StubServers.register(UpbitPublic.HOST, "/v1/orders/chance", ex -> handle(ex, "chance"));
        StubServers.register(UpbitPublic.HOST, "/v1/orders", ex -> handle(ex, ex.method.equals("POST") ? "place" : "orders"));
        StubServers.register(UpbitPublic.HOST, "/v1/order", ex -> handle(ex, ex.method.equals("DELETE") ? "cancel" : "order"));
    }

    static void handle(Exchange ex, String call) throws Exception {
        TradeAccount a = authenticate(ex);
        if (a == null) return;
        switch (call) {
            case "accounts": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String c : a.currencies()) list.add(wallet(a, c));
                ex.json(list);
                break;
            }
            case "chance":
                chance(ex, a);
                break;
            case "place":
                place(ex, a);
                break;
            case "orders": {
                List<String> uuids = values(ex.rawQuery, "uuids[]");
                String market = ex.param("market"), state = ex.param("state");
                List<Map<String, Object>> list = new ArrayList<>();
                for (TradeAccount.Order o : a.orders()) {
                    // Upbit's order list also takes page, limit, order_by and states[]. This stub
                    // ignores them and returns every matching order in one response.
                    if ((market == null || market.equals(code(o))) && (uuids.isEmpty() || uuids.contains(o.id))
                            && (state == null ? !uuids.isEmpty() || o.state.equals("wait") : o.state.equals(state))) list.add(json(o));
                }
                ex.json(list);
                break;
            }
            case "order":
            case "cancel": {
                TradeAccount.Order o = a.order(ex.param("uuid"));
                if (o == null || (call.equals("cancel") && !o.state.equals("wait"))) {
                    ex.json(404, UpbitPublic.error("order_not_found", "주문을 찾지 못했습니다."));
                    return;
                }
                Map<String, Object> body = json(o);
                if (call.equals("cancel")) a.cancel(o);
                else body.put("trades", trades(o));
                ex.json(body);
                break;
            }
        }
    }

    /** The account the request's token names, or null after refusing the request. */
    static TradeAccount authenticate(Exchange ex) throws Exception {
        String auth = ex.header("authorization");
        String[] jwt = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).split("\\.") : new String[0];
        JsonObject header, claims;
        try {
            header = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return refuse(ex, "jwt_verification", "Jwt 토큰 검증에 실패했습니다.");
        }
        TradeAccount a = TradeAccount.find(MarketData.UPBIT, claims.has("access_key") ? claims.get("access_key").getAsString() : null);
        if (a == null) return refuse(ex, "invalid_access_key", "잘못된 엑세스 키입니다.");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(a.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] signature = mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8));
        boolean signed;
        try {
            signed = jwt.length == 3 && header.has("alg") && header.get("alg").getAsString().equals("HS256")
                    && MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(jwt[2]));
        } catch (IllegalArgumentException e) {
            signed = false;
        }
        if (!signed) return refuse(ex, "jwt_verification", "Jwt 토큰 검증에 실패했습니다.");
        String query = unencoded(ex.method.equals("POST") ? ex.bodyText() : ex.rawQuery);
        if (!query.isEmpty()) {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(query.getBytes(StandardCharsets.UTF_8))) hash.append(String.format("%02x", b));
            if (!claims.has("query_hash") || !claims.get("query_hash").getAsString().equals(hash.toString())) {
                return refuse(ex, "invalid_query_payload", "JWT 헤더의 페이로드가 잘못되었습니다.");
            }
        }
        if (!claims.has("nonce") || !a.useNonce(claims.get("nonce").getAsString())) {
            return refuse(ex, "nonce_used", "이미 요청한 nonce값이 다시 사용되었습니다.");
        }
        return a;
    }

    private static TradeAccount refuse(Exchange ex, String name, String message) throws Exception {
        ex.json(401, UpbitPublic.error(name, message));
        return null;
    }

    static void chance(Exchange ex, TradeAccount a) throws Exception {
        String[] qb = String.valueOf(ex.param("market")).split("-");
        if (qb.length != 2 || MarketData.get().market(MarketData.UPBIT, qb[1], qb[0]) == null) {
            ex.json(404, UpbitPublic.error("market_does_not_exist", "마켓이 존재하지 않습니다."));
            return;
        }
        Map<String, Object> market = new LinkedHashMap<>();
        market.put("id", qb[0] + "-" + qb[1]);
        market.put("name", qb[1] + "/" + qb[0]);
        market.put("order_types", List.of("limit"));
        market.put("order_sides", List.of("ask", "bid"));
        String min = BithumbPublic.text(MIN_TOTAL.getOrDefault(qb[0], 0d));
        market.put("bid", Map.of("currency", qb[0], "min_total", min));
        market.put("ask", Map.of("currency", qb[1], "min_total", min));
        market.put("max_total", "1000000000");
        market.put("state", "active");
        Map<String, Object> chance = new LinkedHashMap<>();
        chance.put("bid_fee", BithumbPublic.text(FEE));
        chance.put("ask_fee", BithumbPublic.text(FEE));
        chance.put("market", market);
        chance.put("bid_account", wallet(a, qb[0]));
        chance.put("ask_account", wallet(a, qb[1]));
        ex.json(chance);
    }

    static void place(Exchange ex, TradeAccount a) throws Exception {
        String[] qb = String.valueOf(ex.param("market")).split("-");
        String side = String.valueOf(ex.param("side")), type = String.valueOf(ex.param("ord_type"));
        try {
            if (qb.length != 2) throw new TradeAccount.Refused(TradeAccount.Refused.NO_MARKET);
            // Upbit's market orders: a bid names the amount to spend (ord_type price), an ask the volume (market)
            if (type.equals(side.equals("bid") ? "market" : "price")) throw new TradeAccount.Refused(TradeAccount.Refused.INVALID);
            TradeAccount.Order o = a.place(qb[1], qb[0], side, type, number(ex.param("price")), number(ex.param("volume")),
                    MIN_TOTAL.getOrDefault(qb[0], 0d));
            ex.json(201, json(o));
        } catch (TradeAccount.Refused r) {
            switch (r.reason) {
                case TradeAccount.Refused.NO_MARKET:
                    ex.json(404, UpbitPublic.error("market_does_not_exist", "마켓이 존재하지 않습니다."));
                    break;
                case TradeAccount.Refused.UNDER_MIN:
                    ex.json(400, UpbitPublic.error("under_min_total_" + side, "최소주문금액 이상으로 주문해주세요"));
                    break;
                case TradeAccount.Refused.INSUFFICIENT:
                    ex.json(400, UpbitPublic.error("insufficient_funds_" + side, side.equals("bid") ? "매수가능 금액이 부족합니다." : "매도가능 금액이 부족합니다."));
                    break;
                default:
                    ex.json(400, UpbitPublic.error("validation_error", "잘못된 주문입니다."));
            }
        }
    }

    static Map<String, Object> wallet(TradeAccount a, String currency) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("currency", currency);
        w.put("balance", BithumbPublic.text(a.balance(currency)));
        w.put("locked", BithumbPublic.text(a.locked(currency)));
        w.put("avg_buy_price", BithumbPublic.text(a.avgBuyPrice(currency)));
        // Upbit sets this flag when the average buy price has been edited. This stub always
        // reports false.
        w.put("avg_buy_price_modified", false);
        w.put("unit_currency", "KRW");
        return w;
    }

    static String code(TradeAccount.Order o) {
        return o.quote + "-" + o.base;
    }

    static Map<String, Object> json(TradeAccount.Order o) {
        boolean funds = o.type.equals("price");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uuid", o.id);
        m.put("side", o.side);
        m.put("ord_type", o.type);
        m.put("price", o.type.equals("market") ? null : BithumbPublic.text(o.price));
        m.put("state", o.state);
        m.put("market", code(o));
        m.put("created_at", TIME.format(Instant.ofEpochMilli(o.created)));
        m.put("volume", funds ? null : BithumbPublic.text(o.volume));
        m.put("remaining_volume", funds ? null : BithumbPublic.text(o.state.equals("wait") ? o.volume : 0));
        m.put("reserved_fee", BithumbPublic.text(o.reserved * FEE / (1 + FEE)));
        m.put("remaining_fee", BithumbPublic.text(o.state.equals("wait") ? o.reserved * FEE / (1 + FEE) : 0));
        m.put("paid_fee", BithumbPublic.text(o.paidFee));
        m.put("locked", BithumbPublic.text(o.reserved));
        m.put("executed_volume", BithumbPublic.text(o.executedVolume));
        // Upbit counts every fill of an order. This stub keeps one executed price and volume per
        // order, so trades_count is only 0 or 1, and trades() lists at most one trade.
        m.put("trades_count", o.executedVolume > 0 ? 1 : 0);
        return m;
    }

    static List<Map<String, Object>> trades(TradeAccount.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (o.executedVolume > 0) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("market", code(o));
            t.put("uuid", o.id + "-1");
            t.put("price", BithumbPublic.text(o.executedPrice));
            t.put("volume", BithumbPublic.text(o.executedVolume));
            t.put("funds", BithumbPublic.text(MarketData.times(o.executedVolume, o.executedPrice)));
            t.put("side", o.side);
            list.add(t);
        }
        return list;
    }

    /** "k=v&k=v" with each key and value decoded, in the order sent (what Upbit hashes). */
    static String unencoded(String raw) {
        List<String> pairs = new ArrayList<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            pairs.add(eq < 0 ? decode(pair) : decode(pair.substring(0, eq)) + "=" + decode(pair.substring(eq + 1)));
        }
        return String.join("&", pairs);
    }

    /** Every value of a repeated query parameter (e.g. uuids[]). */
    static List<String> values(String raw, String name) {
        List<String> list = new ArrayList<>();
        for (String pair : unencoded(raw).split("&")) {
            if (pair.startsWith(name + "=")) list.add(pair.substring(name.length() + 1));
        }
        return list;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
