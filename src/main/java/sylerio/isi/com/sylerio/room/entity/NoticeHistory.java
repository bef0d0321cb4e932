package sylerio.isi.com.sylerio.room.entity;

/**
 * One stored exchange notice (table notice_history). market holds the exchange name, asset the
 * comma list of related coins (Upbit project notices only), and image_url the notice image (URL
 * notices only). isHeader and headerTitle are not columns: the history list sets them on its own
 * date header rows.
 */
public class NoticeHistory {
    public long id;

    public String market;
    public String title;
    public String url;
    public String timestamp;
    public String asset;
    public int type;
    public String image_url;
    public boolean title_change;

    public boolean isHeader;
    public String headerTitle;

    public NoticeHistory() {

    }

    public NoticeHistory(String market, String title, String url, boolean title_change, String timestamp, String asset, int type, String image_url) {
        this.market = market;
        this.title = title;
        this.url = url;
        this.title_change = title_change;
        this.timestamp = timestamp;
        this.asset = asset;
        this.type = type;
        this.image_url = image_url;
    }

    public String getMarket() {
        return market;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAsset() {
        return asset;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isTitleChange() {
        return title_change;
    }

    @Override
    public String toString() {
        return "NoticeHistory{" +
                "id=" + id +
                ", market='" + market + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", asset='" + asset + '\'' +
                ", type=" + type +
                ", image_url='" + image_url + '\'' +
                ", title_change=" + title_change +
                '}';
    }
}
