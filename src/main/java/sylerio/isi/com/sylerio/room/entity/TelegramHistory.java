package sylerio.isi.com.sylerio.room.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored Telegram channel message (table telegram_history). Room reads and writes the columns
 * through the getters and setters. isHeader and headerTitle are not columns: the history list sets
 * them on its own date header rows.
 */
public class TelegramHistory {
    public long id;

    private String timestamp;
    private String username;
    private String name;
    private String message;
    private String url;
    private String symbols;
    private String title;
    private String siteName;

    public boolean isHeader;
    public String headerTitle;

    public TelegramHistory() {

    }

    /**
     * The JSON keys are the column names. username, name and message are required and a missing
     * one throws JSONException; url, symbols, title and siteName become null when absent or null.
     */
    public TelegramHistory(JSONObject json, String timestamp) throws JSONException {
        username = json.getString("username");
        name = json.getString("name");
        message = json.getString("message");
        url = json.has("url") && !json.isNull("url") ? json.getString("url") : null;
        symbols = json.has("symbols") && !json.isNull("symbols") ? json.getString("symbols") : null;
        title = json.has("title") && !json.isNull("title") ? json.getString("title") : null;
        siteName = json.has("siteName") && !json.isNull("siteName") ? json.getString("siteName") : null;

        // Taken from the caller, not read from the JSON.
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String toString() {
        return "TelegramHistory{" +
                "id=" + id +
                ", timestamp='" + timestamp + '\'' +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", symbols='" + symbols + '\'' +
                ", title='" + title + '\'' +
                ", siteName='" + siteName + '\'' +
                '}';
    }
}
