package sylerio.isi.com.sylerio.beans;

/**
 * One row of the twitter alert settings. type is 1 for Upbit, 2 for Bithumb and 3 for VIP
 * accounts; enable mirrors that type's bit in the "twitterSetting" preference when the row is
 * built.
 */
public class TwitterSetting {
    int type;
    String title;
    boolean enable;

    public TwitterSetting(int type, String title, boolean enable) {
        this.type = type;
        this.title = title;
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return "TwitterSetting{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", enable=" + enable +
                '}';
    }
}
