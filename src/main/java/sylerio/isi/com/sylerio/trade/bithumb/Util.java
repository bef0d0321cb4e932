package sylerio.isi.com.sylerio.trade.bithumb;

import java.util.Map;

/**
 * Query-string helper for BithumbClient.
 */
public class Util {

    /**
     * Joins the entries, unencoded and in the map's iteration order, as "?k=v&k=v&": a leading
     * "?" and a trailing "&" after every pair. BithumbClient strips both before signing. A null
     * map gives "", so a GET url is left as it is; an empty map gives "?".
     */
    public static String mapToQueryString(Map<String, String> map) {
        if (map == null)
            return "";
        StringBuilder query = new StringBuilder("?");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            query.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return query.toString();
    }
}
