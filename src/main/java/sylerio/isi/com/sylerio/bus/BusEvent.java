package sylerio.isi.com.sylerio.bus;

/**
 * EventBus message: a type code and its payload. The payload's class depends on the type (4 BTC
 * quote JSONObject, 5 pump JSONObject, 6 quote list, 7 Integer exchange index, 100 exchange name,
 * 400 API error text, 401 bot stop), so receivers cast it after checking the type.
 */
public class BusEvent {
    int type;
    Object data;

    public BusEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BusEvent{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }
}
