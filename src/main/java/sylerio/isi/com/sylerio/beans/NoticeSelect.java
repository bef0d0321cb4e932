package sylerio.isi.com.sylerio.beans;

/**
 * One exchange row of the notice subscription list: its logo drawable, display name, whether its
 * topic is in "notice_list", the topic key, the exchange's notice page and a short tag line.
 */
public class NoticeSelect {
    int src;
    String name;
    boolean selected;
    String topic;
    String url;
    String tag;

    public NoticeSelect(int src, String name, boolean selected, String topic, String url, String tag) {
        this.src = src;
        this.name = name;
        this.selected = selected;
        this.topic = topic;
        this.url = url;
        this.tag = tag;
    }

    public int getSrc() {
        return src;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTopic() {
        return topic;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "NoticeSelect{" +
                "name='" + name + '\'' +
                ", selected=" + selected +
                ", topic='" + topic + '\'' +
                ", url='" + url + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
