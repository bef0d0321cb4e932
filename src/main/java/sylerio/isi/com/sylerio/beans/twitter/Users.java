/*
 * Holds a tweet author's three strings, set once by the constructor. With no getters, toString is
 * the only reader in the shown code.
 */
package sylerio.isi.com.sylerio.beans.twitter;

/**
 * The author of a tweet. Note the argument order: screen_name, name, profile_image_url.
 */
public class Users {

    @Override
    public String toString() {
        return "Users{" +
                "screen_name='" + screen_name + '\'' +
                ", name='" + name + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                '}';
    }

    private String screen_name;
    private String name;
    private String profile_image_url;

    /**
     * Arguments are stored by position, so swapping name and screen_name at a call site goes
     * unnoticed.
     */
    public Users(String screen_name, String name, String profile_image_url) {
        this.screen_name = screen_name;
        this.name = name;
        this.profile_image_url = profile_image_url;
    }
}
