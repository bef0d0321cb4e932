/*
 * Turns one JSON message into a Tweet. parseToTwitter reads the top-level values and the user
 * object, then walks the entities object for hashtags, urls, user mentions and media. It builds
 * Hashtags, URL, User_Mention and Media objects from them, wraps these in Entities and Users, and
 * passes everything to the constructor. URL here is the class of this package, not java.net.URL.
 * After construction, only text and favourited can be changed.
 */
package sylerio.isi.com.sylerio.beans.twitter;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tweet {

    String json_data;
    private String created_at;

    @Override
    public String toString() {
        return "Tweet{" +
                "json_data='" + json_data + '\'' +
                ", created_at='" + created_at + '\'' +
                ", entities=" + entities +
                ", favourite_count=" + favourite_count +
                ", id=" + id +
                ", retweet_count=" + retweet_count +
                ", text='" + text + '\'' +
                ", user=" + user +
                ", timestamp='" + timestamp + '\'' +
                ", coinName='" + coinName + '\'' +
                ", favourited=" + favourited +
                '}';
    }

    private Entities entities;
    private int favourite_count;
    private long id;
    private int retweet_count;
    private String text;
    private Users user;
    private String timestamp;
    private String coinName;
    /**
     * This is not read from the JSON; it starts false and only setFavourited changes it.
     */
    private boolean favourited = false;


    public boolean isFavourited() {
        return favourited;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    public long getId() {
        return id;
    }

    public int getFavourite_count() {
        return favourite_count;
    }

    public Users getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public int getRetweet_count() {
        return retweet_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Entities getEntities() {
        return entities;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCoinName() {
        return coinName;
    }

    /**
     * Stores every argument as given; parseToTwitter is the path that builds them from JSON.
     */
    public Tweet(Users user, String text, int retweet_count, String created_at, int favourite_count, Entities entities, long id, String timestamp, String coinName) {
        this.user = user;
        this.text = text;
        this.retweet_count = retweet_count;
        this.created_at = created_at;
        this.favourite_count = favourite_count;
        this.entities = entities;
        this.id = id;
        this.timestamp = timestamp;
        this.coinName = coinName;
    }

    /**
     * getString, getInt, getLong and getJSONObject throw JSONException when a key is missing. That
     * makes id, text, created_at, retweet_count, favorite_count, timestamp, coinName, the user's
     * name, screen_name and profile_image_url, and the entities' urls and user_mentions all
     * required.
     */
    public static Tweet parseToTwitter(JSONObject message) throws IOException, JSONException
    {

        String created_at; int favourite_count; long id; int retweet_count; String text; String timestamp; String coinName;
        id = message.getLong("id");
        text = message.getString("text");
        created_at = message.getString("created_at");
        retweet_count= message.getInt("retweet_count");
        // The JSON key is spelled "favorite_count", while the field is favourite_count.
        favourite_count = message.getInt("favorite_count");
        timestamp = message.getString("timestamp");
        coinName = message.getString("coinName");


        JSONObject user = message.getJSONObject("user");
        String name = user.getString("name");
        String screen_name = user.getString("screen_name");
        String profile_image_url = user.getString("profile_image_url");

        // optJSONObject returns null when "entities" is absent, but the lines after it call
        // methods on the result. A message without entities therefore fails with
        // NullPointerException instead of JSONException.
        JSONObject entities = message.optJSONObject("entities");

        int[] indices;
        ArrayList<Hashtags> hashtags = new ArrayList<Hashtags>();
        String htext;

        JSONObject hashtag_;
        JSONArray hashtags_array = entities.optJSONArray("hashtags");

        // The null check sits in the loop condition, so a missing "hashtags" array gives an empty
        // list instead of an error.
        for(int i = 0; hashtags_array != null && i< hashtags_array.length(); i++){
            hashtag_ = hashtags_array.optJSONObject(i);
             htext = hashtag_.getString("text");
            JSONArray indices_array = hashtag_.getJSONArray("indices");
             // Each entity gets a new two-element [start, end] array. Extra entries in "indices"
             // are ignored, and fewer than two make getInt throw JSONException.
             indices = new int[2];
            indices[0] = indices_array.getInt(0);
            indices[1] = indices_array.getInt(1);
            hashtags.add(new Hashtags(indices, htext));

        }

        URL url;
        ArrayList<URL> urls = new ArrayList<URL>();
        // Unlike hashtags and media, "urls" is read with getJSONArray, so it must be present, even
        // if empty.
        JSONArray urls_array = entities.getJSONArray("urls");
        for(int i = 0; i< urls_array.length(); i++){
            JSONObject obj = urls_array.optJSONObject(i);
            JSONArray indices_array = obj.getJSONArray("indices");
            indices = new int[2];
            indices[0] = indices_array.getInt(0);
            indices[1] = indices_array.getInt(1);
            String url_ = obj.getString("url");
            url = new URL(indices, url_);
            urls.add(url);

        }
        JSONArray indices_array;
        ArrayList<User_Mention> users_mention = new ArrayList<User_Mention>();

        JSONObject user_mention_;
        // "user_mentions" is required in the same way as "urls".
        JSONArray user_mentions = entities.getJSONArray("user_mentions");
        for(int i = 0; i < user_mentions.length(); i++){
            user_mention_ = user_mentions.getJSONObject(i);
            indices_array = user_mention_.getJSONArray("indices");
            indices = new int[2];
            indices[0] = indices_array.getInt(0);
            indices[1] = indices_array.getInt(1);
            // Only the indices are kept, so the mention's id stays 0 and its name fields stay
            // null.
            User_Mention user_mention = new User_Mention(indices); // 직접생성
            users_mention.add(user_mention);
        }

        ArrayList<Media> medias = new ArrayList<Media>();

        // Media is optional: a missing array skips the loop, and elements that are not objects are
        // skipped by the null check below.
        JSONArray media = entities.optJSONArray("media");
        if(media != null){
            for(int i = 0; i<media.length(); i++){
                JSONObject media_obj = media.optJSONObject(i);
                if(media_obj != null) {
                    JSONArray media_jarr = media_obj.optJSONArray("indices");
                    indices = new int[2];
                    indices[0] = media_jarr.getInt(0);
                    indices[1] = media_jarr.getInt(1);
                    String media_url = media_obj.getString("media_url");
                    medias.add(new Media(indices, media_url));
                }
            }

        }
        // The four lists are passed in this order: hashtags, media, urls, mentions.
        Entities entities_obj = new Entities( hashtags, medias, urls, users_mention);
        // screen_name is passed before name.
        Users user_obj = new Users(screen_name, name, profile_image_url);

        return new Tweet(
                user_obj,
                text,
                retweet_count,
                created_at,
                favourite_count,
                entities_obj,
                id,
                timestamp,
                coinName
        );

    }
}
