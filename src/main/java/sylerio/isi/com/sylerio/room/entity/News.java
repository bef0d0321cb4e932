/*
 * A news item with photo, title, content, url, writing and timestamp fields. It can be filled from
 * a string map and passed between Android components as a Parcelable. The isHeader and headerTitle
 * fields are not written to the Parcel.
 */
package sylerio.isi.com.sylerio.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import sylerio.isi.com.sylerio.constant.Constant;

import java.util.Map;

public class News implements Constant, Parcelable {
    public int id;

    public String photo;
    public String title;
    public String content;
    public String url;
    public String writing;
    public String timestamp;

    public boolean isHeader;
    public String headerTitle;

    public News() {
    }

    /**
     * Copies five values by key from the map. A missing key leaves that field null; id stays 0 and
     * isHeader stays false.
     */
    public News(Map<String, String> data, String timestamp) {
        this.photo = data.get("photo");
        this.title = data.get("title");
        this.content = data.get("content");
        this.url = data.get("url");
        this.writing = data.get("writing");
        this.timestamp = timestamp;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, then photo, title, content, url,
     * writing, timestamp. Changing one side without the other shifts every later field. isHeader
     * and headerTitle come back as false and null.
     */
    protected News(Parcel in) {
        id = in.readInt();
        photo = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        writing = in.readString();
        timestamp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(photo);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(writing);
        dest.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable lookup uses this static CREATOR to rebuild News objects and arrays from
     * a Parcel.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                ", photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", writing='" + writing + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
