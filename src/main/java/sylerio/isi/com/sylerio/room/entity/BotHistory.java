package sylerio.isi.com.sylerio.room.entity;

/**
 * One bot log entry (table bot_history). type 1 holds a received notice as JSON text in
 * json_data; type 100 holds a connection state or error message.
 */
public class BotHistory {
    public long id;
    public String timestamp;
    public int type;
    public String json_data;

    public BotHistory() {

    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    @Override
    public String toString() {
        return "BotHistory{" +
                "id=" + id +
                ", timestamp='" + timestamp + '\'' +
                ", type=" + type +
                ", json_data='" + json_data + '\'' +
                '}';
    }
}
