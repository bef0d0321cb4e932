/*
 * Holds one user mention from a tweet. Tweet.parseToTwitter uses the indices-only constructor, so
 * id stays 0 and the name fields stay null; the no-argument constructor leaves indices null too.
 */
package sylerio.isi.com.sylerio.beans.twitter;

import java.util.Arrays;

public class User_Mention {
    @Override
    public String toString() {
        return "User_Mention{" +
                "id=" + id +
                ", id_str='" + id_str + '\'' +
                ", indices=" + Arrays.toString(indices) +
                ", name='" + name + '\'' +
                ", screen_name='" + screen_name + '\'' +
                '}';
    }

    public int id; public String id_str; private int[] indices; public String name; public String screen_name;

    public int[] getIndices() {
        return indices;
    }

    public User_Mention(int[] indices) {
        this.indices = indices;
    }

    public User_Mention()
    {}
}
