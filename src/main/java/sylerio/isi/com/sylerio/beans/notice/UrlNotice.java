/*
 * Builds a Notice for a named exchange, either from a JSON object or, through the one-argument
 * constructor, from fixed values with only the title supplied. The timestamp is the device time at
 * construction. Paired accessors such as getImageUrl and getImage_url, or isTitleChange and
 * isTitle_change, read the same field.
 */
package sylerio.isi.com.sylerio.beans.notice;

import android.text.Html;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlNotice extends Notice {
    String topic_title;
    String title;
    String url;
    String timestamp;
    String exchange;
    String image_url;
    boolean title_change;

    public UrlNotice(String exchange, String topic_title, JSONObject jsonObject) {
        try {
            this.exchange = exchange;
            this.topic_title = topic_title;
            // Html.fromHtml turns markup into plain text, e.g. "A &amp; <b>B</b>" becomes "A & B";
            // a missing title throws before url is read, leaving url null.
            this.title = Html.fromHtml(jsonObject.getString("title")).toString();
            this.url = jsonObject.getString("url");
            this.timestamp = TIMESTAMP_FORMAT.format(new Date());
            if (jsonObject.has("title_change"))
                this.title_change = jsonObject.getBoolean("title_change");
            // A key holding JSON null is skipped, so image_url stays a Java null.
            if (jsonObject.has("image_url") && !jsonObject.isNull("image_url"))
                this.image_url = jsonObject.getString("image_url");

        } catch (JSONException e) {
            // Only printed; fields after the failing read keep their defaults.
            e.printStackTrace();
        }

    }

    /**
     * Reads no JSON: exchange, topic title and URL are fixed, and only the title varies.
     */
    public UrlNotice(String title) {

        this.exchange = "bithumb";
        this.topic_title = "테스트 공지사항";
        this.title = title;
        this.url = "https://community.example/board";

        this.timestamp = TIMESTAMP_FORMAT.format(new Date());
        // image_url is never set here, so getImageUrl returns null for these objects.
        this.title_change = false;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getTopic_title() {

        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getImageUrl() {
        return image_url;
    }

    @Override
    public boolean isTitleChange() {
        return title_change;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean isTitle_change() {
        return title_change;
    }

    public void setTitle_change(boolean title_change) {
        this.title_change = title_change;
    }

    /**
     * Leaves out image_url and title_change.
     */
    @Override
    public String toString() {
        return "UrlNotice{" +
                "topic_title='" + topic_title + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", exchange='" + exchange + '\'' +
                '}';
    }
}
