/*
 * Carries one chat message as public fields with matching getters and setters. The full
 * constructor fills every field except key, likes and the two reply fields. Those start null and
 * must be assigned afterwards, either directly or through their setters. toString prints every
 * field.
 */
package sylerio.isi.com.sylerio.beans;

import java.util.Map;

public class ChatMessage {
    // 메시지 키
    public String key;

    // 디바이스 고유 아이디
    public String device_id;

    // 사용자 아이디
    public String name;

    // 메세지
    public String msg;

    // 사진 URL
    public String photo_url;

    // 사용자 타입
    public int user_type;

    // 메세지 받은 시간
    public long time_stamp;

    // 메세지 타입
    public int msg_type;

    /**
     * Stored separately from name. The full constructor takes both, with name third and userName
     * last.
     */
    public String userName;

    // 좋아요
    public Map<String, Object> likes;

    /**
     * Neither constructor sets reply_user or reply_msg, so both stay null unless assigned directly
     * or through their setters.
     */
    public String reply_user;

    public String reply_msg;

    /**
     * Leaves every field at its default (null, 0 or 0L) so that fields can be assigned one by one
     * afterwards.
     */
    public ChatMessage() {
    }

    /**
     * The parameter order differs from the field order: time_stamp comes second and userName last.
     * Because several parameters are Strings, the compiler cannot catch swapped arguments.
     */
    public ChatMessage(String device_id, long time_stamp, String name, String msg, String photo_url, int user_type, int msg_type, String userName) {
        this.device_id = device_id;
        this.time_stamp = time_stamp;
        this.name = name;
        this.msg = msg;
        this.photo_url = photo_url;
        this.user_type = user_type;
        this.msg_type = msg_type;
        this.userName = userName;
    }

    /**
     * Lists all twelve fields, including null ones, and wraps String values in single quotes.
     */
    @Override
    public String toString() {
        return "ChatMessage{" +
                "key='" + key + '\'' +
                ", device_id='" + device_id + '\'' +
                ", name='" + name + '\'' +
                ", msg='" + msg + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", user_type=" + user_type +
                ", time_stamp=" + time_stamp +
                ", msg_type=" + msg_type +
                ", userName='" + userName + '\'' +
                ", likes=" + likes +
                ", reply_user='" + reply_user + '\'' +
                ", reply_msg='" + reply_msg + '\'' +
                '}';
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Map<String, Object> getLikes() {
        return likes;
    }

    public void setLikes(Map<String, Object> likes) {
        this.likes = likes;
    }

    public String getReply_user() {
        return reply_user;
    }

    public void setReply_user(String reply_user) {
        this.reply_user = reply_user;
    }

    public String getReply_msg() {
        return reply_msg;
    }

    public void setReply_msg(String reply_msg) {
        this.reply_msg = reply_msg;
    }
}
