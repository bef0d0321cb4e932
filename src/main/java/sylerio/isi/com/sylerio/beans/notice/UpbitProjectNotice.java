package sylerio.isi.com.sylerio.beans.notice;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Upbit notice of any type other than 1 (project disclosures). Its text is also its title, and
 * assets names the related coins as a comma list, e.g. "BTC,ETH".
 */
public class UpbitProjectNotice extends Notice {
    String topic_title;
    String text;
    String assets;
    String url;
    /**
     * The notice's own time in ISO form, e.g. "2021-05-01T10:00:00+09:00".
     */
    String time;
    String timestamp;
    boolean title_change;

    /**
     * text and assets are required; a missing one throws, is printed, and leaves it and every
     * later field unset. url, time and title_change are optional, so a notice without an
     * attachment has a null url.
     */
    public UpbitProjectNotice(String topic_title, JSONObject jsonObject) {
        try {
            this.topic_title = topic_title;
            this.text = jsonObject.getString("text");
            this.assets = jsonObject.getString("assets");
            // Time this object was built, not the notice's own time.
            this.timestamp = TIMESTAMP_FORMAT.format(new Date());
            if (jsonObject.has("url") && !jsonObject.isNull("url"))
                this.url = jsonObject.getString("url");
            if (jsonObject.has("time") && !jsonObject.isNull("time"))
                this.time = jsonObject.getString("time");
            if (jsonObject.has("title_change"))
                this.title_change = jsonObject.getBoolean("title_change");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTopic_title() {
        return topic_title;
    }

    public String getText() {
        return text;
    }

    public String getAssets() {
        return assets;
    }

    public String getTime() {
        return time;
    }

    /**
     * The text doubles as the title, so history rows and notifications show it.
     */
    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Upbit notices carry no image; callers must handle null.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isTitleChange() {
        return title_change;
    }

    @Override
    public String toString() {
        return "UpbitProjectNotice{" +
                "topic_title='" + topic_title + '\'' +
                ", text='" + text + '\'' +
                ", assets='" + assets + '\'' +
                ", url='" + url + '\'' +
                ", time='" + time + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
