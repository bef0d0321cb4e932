// Stand-in for Upbit's notice board API (https://api-manager.upbit.com/api/v1/notices/<id>, read by
// NoticePopupActivity for the body of a pushed Upbit notice): it keeps the notices posted with post() and
// answers {"success":true,"data":{id,title,body,created_at,updated_at,view_count}} for one of them, each read
// counting a view, or {"success":false,"data":null,"error":{...}} for an id it does not hold.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UpbitNotices {

    static final String HOST = "api-manager.upbit.com";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneId.of("Asia/Seoul"));
    private static final Map<Integer, Notice> notices = new ConcurrentHashMap<>();

    public static class Notice {
        public final int id;
        public final String title, body, created_at;
        public int view_count;

        Notice(int id, String title, String body) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.created_at = TIME.format(Instant.ofEpochMilli(StubServers.now()));
        }
    }

    static void install() {
        StubServers.register(HOST, "/api/v1/notices/", UpbitNotices::notice);
    }

    /** Posts (or replaces) a notice on the board. */
    public static Notice post(int id, String title, String body) {
        Notice n = new Notice(id, title, body);
        notices.put(id, n);
        return n;
    }

    static void notice(Exchange ex) throws Exception {
        String id = ex.path.substring("/api/v1/notices/".length());
        Notice n = id.matches("\\d{1,9}") ? notices.get(Integer.parseInt(id)) : null;
        Map<String, Object> res = new LinkedHashMap<>();
        if (n == null) {
            res.put("success", false);
            res.put("data", null);
            res.put("error", Map.of("name", "not_found", "message", "no notice " + id));
            ex.json(404, res);
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (n) {
            n.view_count++;
            data.put("id", n.id);
            data.put("title", n.title);
            data.put("body", n.body);
            data.put("created_at", n.created_at);
            data.put("updated_at", n.created_at);
            data.put("view_count", n.view_count);
        }
        res.put("success", true);
        res.put("data", data);
        ex.json(res);
    }
}
