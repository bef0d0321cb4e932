// Stand-in for Telegram's Bot API (https://api.telegram.org/bot<token>/<method>): getUpdates and sendMessage
// (method names in any case, as Telegram takes them). It keeps the bots (by token), the chats that wrote to
// each bot (its pending updates) and the messages each bot sent; the bots of the start command come from
// stubs/data/telegram.json. An unknown token is refused as Telegram refuses it: 401 {"ok":false,...}.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers Bot API calls under /bot on api.telegram.org for bots kept by token: receive() queues
 * updates that getUpdates returns, and a successful sendMessage records the reply in the bot's
 * sent list, for chats that wrote to the bot.
 */
public class TelegramBotApi {

    static final String HOST = "api.telegram.org";
    private static final Map<String, Bot> bots = new ConcurrentHashMap<>();

    /** A chat as Telegram describes it: type "private" (first_name, username), "group", "supergroup" or "channel" (title). */
    public static class Chat {
        public long id;
        public String type, title, username, first_name;

        public static Chat of(long id, String type, String title) {
            Chat c = new Chat();
            c.id = id;
            c.type = type;
            c.title = title;
            return c;
        }

        public static Chat user(long id, String firstName, String username) {
            Chat c = of(id, "private", null);
            c.first_name = firstName;
            c.username = username;
            return c;
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            if (title != null) m.put("title", title);
            if (username != null) m.put("username", username);
            if (first_name != null) m.put("first_name", first_name);
            m.put("type", type);
            return m;
        }
    }

    /** A message the bot sent: to which chat, what text, when (s). */
    public static class Sent {
        public final long chatId;
        public final String text;
        public final long date;

        Sent(long chatId, String text, long date) {
            this.chatId = chatId;
            this.text = text;
            this.date = date;
        }
    }

    public static class Bot {
        public final String token, username;
        final long id;
        final Map<Long, Chat> chats = new LinkedHashMap<>();
        final List<Map<String, Object>> updates = new ArrayList<>();
        final List<Sent> sent = new ArrayList<>();
        private int nextUpdateId = 1, nextMessageId = 1;

        Bot(String token, String username) {
            this.token = token;
            this.username = username;
            this.id = Long.parseLong(token.substring(0, token.indexOf(':')));
        }

        /** The chat writes to the bot (a channel posts): the bot now knows the chat and has an update for it. */
        public synchronized void receive(Chat chat, String text) {
            chats.put(chat.id, chat);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("message_id", nextMessageId++);
            // A group message's sender is always this fixed member, whereas Telegram gives the
            // user who wrote it.
            if (!chat.type.equals("channel")) message.put("from", chat.type.equals("private") ? chat.json() : Map.of("id", 1, "is_bot", false, "first_name", "member"));
            message.put("chat", chat.json());
            message.put("date", StubServers.now() / 1000);
            message.put("text", text);
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("update_id", nextUpdateId++);
            update.put(chat.type.equals("channel") ? "channel_post" : "message", message);
            updates.add(update);
        }

        public synchronized List<Sent> sent() {
            return new ArrayList<>(sent);
        }

        /**
         * Returns every update ever received, since handle reads no offset: unlike Telegram, where
         * getUpdates with an offset drops confirmed updates, a polled update comes back on each
         * call.
         */
        synchronized List<Map<String, Object>> pendingUpdates() {
            return new ArrayList<>(updates);
        }

        synchronized Map<String, Object> send(Chat chat, String text) {
            long date = StubServers.now() / 1000;
            sent.add(new Sent(chat.id, text, date));
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("message_id", nextMessageId++);
            message.put("from", Map.of("id", id, "is_bot", true, "first_name", username, "username", username));
            message.put("chat", chat.json());
            message.put("date", date);
            message.put("text", text);
            return message;
        }
    }

    /** The bot with this token ("<bot id>:<secret>"), made if new. */
    public static Bot addBot(String token, String username) {
        return bots.computeIfAbsent(token, t -> new Bot(t, username));
    }

    private static class DataFile {
        List<BotData> bots = new ArrayList<>();
    }

    private static class BotData {
        String token, username;
        List<Chat> chats = new ArrayList<>();
    }

    static void install() {
        DataFile data = MarketData.readData("telegram.json", DataFile.class);
        for (BotData b : data.bots) {
            Bot bot = addBot(b.token, b.username);
            for (Chat c : b.chats) bot.receive(c, c.type.equals("channel") ? "channel post" : "/start");
        }
        StubServers.register(HOST, "/bot", TelegramBotApi::handle);
    }

    static void handle(Exchange ex) throws Exception {
        String[] parts = ex.path.substring("/bot".length()).split("/", 2);
        String token = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
        String method = parts.length > 1 ? parts[1].toLowerCase() : "";
        if (!token.matches("\\d+:.+")) {
            ex.json(404, error(404, "Not Found"));
            return;
        }
        Bot bot = bots.get(token);
        if (bot == null) {
            ex.json(401, error(401, "Unauthorized"));
            return;
        }
        switch (method) {
            case "getupdates":
                ex.json(ok(bot.pendingUpdates()));
                break;
            case "sendmessage": {
                String chatId = ex.param("chat_id"), text = ex.param("text");
                Chat chat;
                synchronized (bot) {
                    // Only a numeric chat_id of a chat that wrote to the bot is found; Telegram
                    // also takes @channelusername for channels, which here gives chat not found.
                    chat = chatId == null || !chatId.matches("-?\\d+") ? null : bot.chats.get(Long.parseLong(chatId));
                }
                if (chatId == null || chatId.isEmpty()) {
                    ex.json(400, error(400, "Bad Request: chat_id is empty"));
                } else if (chat == null) {
                    ex.json(400, error(400, "Bad Request: chat not found"));
                } else if (text == null || text.trim().isEmpty()) {
                    ex.json(400, error(400, "Bad Request: message text is empty"));
                } else {
                    ex.json(ok(bot.send(chat, text)));
                }
                break;
            }
            default:
                ex.json(404, error(404, "Not Found"));
        }
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> error(int code, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", false);
        m.put("error_code", code);
        m.put("description", description);
        return m;
    }
}
