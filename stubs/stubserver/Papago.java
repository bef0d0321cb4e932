// Stand-in for Naver's Papago translation API (https://openapi.naver.com/v1/papago/n2mt, the one utils.TranslationUtil
// calls): a POST form (source, target, text) with the X-Naver-Client-Id / X-Naver-Client-Secret headers. It keeps the
// registered clients and its own small English-to-Korean word table (both from stubs/data/papago.json, more with
// addClient/addWord) and translates word by word, leaving unknown words as they are; it counts what each client asked.
// Unknown keys are refused with 401, an unsupported language pair or an empty text with 400, both as
// {"errorMessage": ..., "errorCode": ...}.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Papago {

    static final String HOST = "openapi.naver.com";
    private static final Pattern WORD = Pattern.compile("[A-Za-z]+");
    private static final Map<String, String> clients = new ConcurrentHashMap<>();
    private static final Map<String, String> words = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();

    private static class DataFile {
        List<Client> clients;
        Map<String, String> words;
    }

    private static class Client {
        String id, secret;
    }

    static void install() {
        DataFile data = MarketData.readData("papago.json", DataFile.class);
        for (Client c : data.clients) addClient(c.id, c.secret);
        data.words.forEach(Papago::addWord);
        StubServers.register(HOST, "/v1/papago/n2mt", Papago::translate);
    }

    public static void addClient(String id, String secret) {
        clients.put(id, secret);
    }

    public static void addWord(String english, String korean) {
        words.put(english.toLowerCase(Locale.ROOT), korean);
    }

    /** How many translations this client asked for. */
    public static int requests(String clientId) {
        AtomicInteger n = requests.get(clientId);
        return n == null ? 0 : n.get();
    }

    static void translate(Exchange ex) throws Exception {
        String id = ex.header("X-Naver-Client-Id"), secret = ex.header("X-Naver-Client-Secret");
        if (!ex.method.equals("POST")) {
            ex.json(405, error("Method not allowed", "405"));
        } else if (id == null || secret == null || !secret.equals(clients.get(id))) {
            ex.json(401, error("Authentication failed", "024"));
        } else if (!"en".equals(ex.param("source")) || !"ko".equals(ex.param("target"))) {
            ex.json(400, error("Unsupported language pair", "N2MT05"));
        } else if (ex.param("text") == null || ex.param("text").trim().isEmpty()) {
            ex.json(400, error("text is empty", "N2MT02"));
        } else {
            requests.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("srcLangType", "en");
            result.put("tarLangType", "ko");
            result.put("translatedText", translate(ex.param("text")));
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("@type", "response");
            message.put("result", result);
            ex.json(Map.of("message", message));
        }
    }

    /** Each known word replaced by its table entry; spaces left by dropped words are folded. */
    static String translate(String text) {
        Matcher m = WORD.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String korean = words.get(m.group().toLowerCase(Locale.ROOT));
            m.appendReplacement(sb, Matcher.quoteReplacement(korean != null ? korean : m.group()));
        }
        m.appendTail(sb);
        return sb.toString().replaceAll(" {2,}", " ").trim();
    }

    static Map<String, Object> error(String message, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorMessage", message);
        m.put("errorCode", code);
        return m;
    }
}
