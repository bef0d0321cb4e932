/*
 * Records one link entity from a tweet. The constructor sets the indices of its span in the text
 * and the url string; display_url and expanded_url are public fields it leaves null.
 */
package sylerio.isi.com.sylerio.beans.twitter;

import java.util.Arrays;

public class URL {
    @Override
    public String toString() {
        return "URL{" +
                "display_url='" + display_url + '\'' +
                ", expanded_url='" + expanded_url + '\'' +
                ", indices=" + Arrays.toString(indices) +
                ", url='" + url + '\'' +
                '}';
    }


    public String display_url;
    public String expanded_url;

    public String getUrl() {
        return url;
    }

    private int[] indices;
    public String url;

    public int[] getIndices() {
        return indices;
    }

    public URL(int[] indices, String url) {
        this.indices = indices;
        this.url = url;
    }
}
