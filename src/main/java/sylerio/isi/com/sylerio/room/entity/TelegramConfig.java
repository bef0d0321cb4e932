/*
 * Plain data holder for a named entry with a username and a symbols string; the Gson annotations
 * map each field to a JSON key of the same name.
 */
package sylerio.isi.com.sylerio.room.entity;

import com.google.gson.annotations.SerializedName;

public class TelegramConfig {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("username")
    public String username;

    /**
     * Kept as one string; nothing here splits or parses it.
     */
    @SerializedName("symbols")
    public String symbols;

    public TelegramConfig(long id, String name, String username, String symbols) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.symbols = symbols;
    }

    @Override
    public String toString() {
        return "TelegramConfig{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", symbols='" + symbols + '\'' +
                '}';
    }
}
