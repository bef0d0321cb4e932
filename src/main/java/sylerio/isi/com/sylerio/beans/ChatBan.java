package sylerio.isi.com.sylerio.beans;

/**
 * A chat ban record under chat_manager/&lt;device id&gt; in the realtime database. The no-arg
 * constructor and the getter/setter pairs let Firebase read and write it.
 */
public class ChatBan {
    String device_id;
    String cause;

    public ChatBan() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "ChatBan{" +
                "device_id='" + device_id + '\'' +
                ", cause='" + cause + '\'' +
                '}';
    }
}
