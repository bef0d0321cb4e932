/*
 * Holds one tweet entry parsed from a JSON object, plus retweet author details when the object
 * contains a nested "retweet" object. The isHeader and headerTitle fields are never set by the
 * JSON constructor, so parsed entries start with isHeader false.
 */
package sylerio.isi.com.sylerio.room.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterHistory {
    public long id;

    public boolean isHeader;
    public String headerTitle;

    // origin data
    public String user_name;
    public String screen_name;
    public String profile_image;
    public String followers_count;
    public String verified;
    public String full_text;
    public String url;
    public String media_url;
    public String video_url;
    public String video_duration;
    public String symbols;

    // re tweet data
    public String re_user_name;
    public String re_user_screen_name;
    public String re_profile_image;
    public String re_followers_count;
    public String re_verified;

    public String timestamp;

    public TwitterHistory() {

    }

    public TwitterHistory(JSONObject json, String timestamp) throws JSONException {
        user_name = json.getString("user_name");
        screen_name = json.getString("screen_name");
        profile_image = json.getString("profile_image");
        followers_count = json.getString("followers_count");
        verified = json.getString("verified");
        full_text = json.getString("full_text");
        url = json.getString("url");
        // These four keys are optional: an absent key leaves its field null, while every key read
        // above is required and throws JSONException when missing.
        media_url = json.has("media_url") ? json.getString("media_url") : null;
        video_url = json.has("video_url") ? json.getString("video_url") : null;
        video_duration = json.has("video_duration") ? json.getString("video_duration") : null;
        symbols = json.has("symbols") ? json.getString("symbols") : null;

        // The re_ fields are set to null first and filled only when a retweet object exists. That
        // object must have all five keys, or JSONException is thrown.
        re_user_name = null;
        re_user_screen_name = null;
        re_profile_image = null;
        re_followers_count = null;
        re_verified = null;

        if(json.has("retweet")) {
            JSONObject re = json.getJSONObject("retweet");
            re_user_name = re.getString("re_user_name");
            re_user_screen_name = re.getString("re_user_screen_name");
            re_profile_image = re.getString("re_profile_image");
            re_followers_count = re.getString("re_followers_count");
            re_verified = re.getString("re_verified");
        }

        // Comes from the caller, not from the JSON object.
        this.timestamp = timestamp;
    }

    /**
     * Prints only a subset of the fields, so matching output does not mean two entries are equal.
     */
    @Override
    public String toString() {
        return "TwitterHistory{" +
                "user_name='" + user_name + '\'' +
                ", full_text='" + full_text + '\'' +
                ", url='" + url + '\'' +
                ", media_url='" + media_url + '\'' +
                ", video_url='" + video_url + '\'' +
                '}';
    }
}
