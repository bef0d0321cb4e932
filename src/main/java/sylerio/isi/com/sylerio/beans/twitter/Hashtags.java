package sylerio.isi.com.sylerio.beans.twitter;

import java.util.Arrays;

/**
 * One hashtag entity of a tweet: its [start, end] indices in the text and the tag text.
 */
public class Hashtags {

    @Override
    public String toString() {
        return "Hashtags{" +
                "indices=" + Arrays.toString(indices) +
                ", text='" + text + '\'' +
                '}';
    }

    private int[] indices;
    private String text;

    public Hashtags(int[] indices, String text) {
        this.indices = indices;
        this.text = text;
    }
}
