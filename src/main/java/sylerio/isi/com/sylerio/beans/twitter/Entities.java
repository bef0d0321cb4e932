/*
 * Bundles the four entity lists of one tweet behind a single constructor. With no getters,
 * toString is the only reader the shown code has.
 */
package sylerio.isi.com.sylerio.beans.twitter;

import java.util.ArrayList;

/**
 * The entity lists of one tweet, as Tweet.parseToTwitter builds them. The lists are kept as given.
 */
public class Entities {

    @Override
    public String toString() {
        return "Entities{" +
                "hashtags=" + hashtags +
                ", media=" + media +
                ", urls=" + urls +
                ", user_mentions=" + user_mentions +
                '}';
    }

    private ArrayList<Hashtags> hashtags;
    private ArrayList<Media> media;
    private ArrayList<URL> urls;
    private ArrayList<User_Mention> user_mentions;

    /**
     * Each list reference is stored as passed, with no copy, so later changes to a caller's list
     * show through here. A null list prints as "null".
     */
    public Entities(ArrayList<Hashtags> hashtags, ArrayList<Media> media, ArrayList<URL> urls, ArrayList<User_Mention> user_mentions) {
        this.hashtags = hashtags;
        this.media = media;
        this.urls = urls;
        this.user_mentions = user_mentions;
    }
}
