package sylerio.isi.com.sylerio.utils;

import sylerio.isi.com.sylerio.app.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Telegram bot calls through TelegramApi. Every method blocks on the network, so callers run them
 * off the main thread.
 */
public class TelegramUtil {

    /**
     * One chat the bot has seen in its updates. chat_id is the numeric id as text.
     */
    public static class TelegramChatInfo {
        public String chat_id;
        public String title;

        public TelegramChatInfo(String chat_id, String title) {
            this.chat_id = chat_id;
            this.title = title;
        }
    }

    public static String getBotToken() {
        return App.getApp().getPref("telegram_bot_token", "");
    }

    /**
     * Sends text to chatId with the stored bot token. A failure is only logged.
     */
    public static void sendTelegramText(String chatId, String text) {
        HashMap<String, String> options = new HashMap<>();
        options.put("chat_id", chatId);
        options.put("text", text);
        try {
            Response<ResponseBody> response = App.getApp().getTelegramApi().sendTelegramMessage(getBotToken(), options).execute();
            if (!response.isSuccessful()) {
                Dlog.e("sendTelegramText error " + response.code());
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
    }

    /**
     * True when Telegram accepts the token ("ok" true on getUpdates).
     */
    public static boolean checkBotToken(String botToken) {
        try {
            Response<ResponseBody> response = App.getApp().getTelegramApi().getTelegramChannelIds(botToken).execute();
            if (response.isSuccessful() && response.body() != null) {
                JSONObject res = new JSONObject(response.body().string());
                return res.optBoolean("ok", false);
            }
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
        return false;
    }

    /**
     * The chats found in the stored bot's pending updates, each listed once in the order first
     * seen. Returns null when the request fails.
     */
    public static List<TelegramChatInfo> getTelegramChatInfo() {
        try {
            Response<ResponseBody> response = App.getApp().getTelegramApi().getTelegramChannelIds(getBotToken()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            JSONObject res = new JSONObject(response.body().string());
            if (!res.optBoolean("ok", false)) {
                return null;
            }
            Map<String, TelegramChatInfo> chats = new LinkedHashMap<>();
            JSONArray result = res.getJSONArray("result");
            for (int i = 0; i < result.length(); i++) {
                JSONObject update = result.getJSONObject(i);
                JSONObject chat = null;
                // A chat can arrive in any kind of update; the first part holding one is used.
                String[] kinds = {"message", "edited_message", "channel_post", "edited_channel_post", "my_chat_member", "chat_member"};
                for (String kind : kinds) {
                    if (update.has(kind) && update.getJSONObject(kind).has("chat")) {
                        chat = update.getJSONObject(kind).getJSONObject("chat");
                        break;
                    }
                }
                if (chat == null) continue;

                String chat_id = chat.getString("id");
                if (chats.containsKey(chat_id)) continue;
                // Groups and channels have a title, private chats a username or first name.
                String title;
                if (chat.has("title")) {
                    title = chat.getString("title");
                } else if (chat.has("username")) {
                    title = chat.getString("username");
                } else {
                    title = chat.optString("first_name", chat_id);
                }
                chats.put(chat_id, new TelegramChatInfo(chat_id, title));
            }
            return new ArrayList<>(chats.values());
        } catch (Exception e) {
            Dlog.e(e.getMessage());
        }
        return null;
    }
}
