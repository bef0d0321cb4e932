/*
 * Builds a Notice from one JSON object plus a topic title from the caller. The constructor reads
 * keys in a fixed order and stops at the first missing or mistyped one, leaving that field and all
 * later ones at their defaults. The timestamp is when this object was built on the device, not any
 * time from the JSON.
 */
package sylerio.isi.com.sylerio.beans.notice;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UpbitNotice extends Notice {
    String topic_title;
    int id;
    String created_at;
    String updated_at;
    String title;
    int view_count;
    String url;
    String timestamp;
    boolean title_change;


    public UpbitNotice(String topic_title, JSONObject jsonObject) {
        try {
            this.topic_title = topic_title;
            this.id = jsonObject.getInt("id");
            this.created_at = jsonObject.getString("created_at");
            this.updated_at = jsonObject.getString("updated_at");
            // The title is stored as given, without the HTML conversion that UrlNotice applies.
            this.title = jsonObject.getString("title");
            this.view_count = jsonObject.getInt("view_count");
            this.url = jsonObject.getString("url");
            // Uses the inherited pattern in the device's default time zone.
            this.timestamp = TIMESTAMP_FORMAT.format(new Date());
            // Optional: when absent the flag stays false, while a present value that is not
            // boolean-like throws into the catch below.
            if (jsonObject.has("title_change"))
                this.title_change = jsonObject.getBoolean("title_change");

        } catch (JSONException e) {
            // Only printed, so callers get a partly filled object rather than an exception.
            e.printStackTrace();
        }

    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getTopic_title() {

        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isTitleChange() {
        return title_change;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Leaves out title_change.
     */
    @Override
    public String toString() {
        return "UpbitNotice{" +
                "topic_title='" + topic_title + '\'' +
                ", id=" + id +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", title='" + title + '\'' +
                ", view_count=" + view_count +
                ", url='" + url + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Always null: this type has no image field.
     */
    @Override
    public String getImageUrl() {
        return null;
    }
}
