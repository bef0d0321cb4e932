/*
 * Serializable base for notice items, declaring title, timestamp, URL, image URL and title-change
 * accessors and giving each instance a yyyy-MM-dd HH:mm:ss formatter.
 */
package sylerio.isi.com.sylerio.beans.notice;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public abstract class Notice implements Serializable {
    public SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public abstract String getTitle();

    public abstract String getTimestamp();

    public abstract String getUrl();

    public abstract String getImageUrl();

    public abstract boolean isTitleChange();
}
