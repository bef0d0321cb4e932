/*
 * Pairs the URL of one tweet media item with the indices that mark its span in the tweet text;
 * Tweet.parseToTwitter creates it.
 */
package sylerio.isi.com.sylerio.beans.twitter;

import java.util.Arrays;

public class Media {

    public String getMedia_url() {
        return media_url;
    }

    @Override
    public String toString() {
        return "Media{" +
                "indices=" + Arrays.toString(indices) +
                ", media_url='" + media_url + '\'' +
                '}';
    }

    private int[] indices;
    private String media_url;

    public Media(int[] indices, String url) {
        this.indices = indices;
        this.media_url = url;
    }
}
