/*
 * Provides the same Gson-based Room converters as RoomTypeConverter, without TradeConfig:
 * TradeOption objects, string lists and string sets are stored as JSON text and parsed back on
 * read.
 */
package sylerio.isi.com.sylerio.room.converter;

import androidx.room.TypeConverter;

import sylerio.isi.com.sylerio.room.entity.TradeOption;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

public class RoomTypeConverter2 {

    @TypeConverter
    public String from(TradeOption value) {
        // Null passes through as SQL NULL, and a non-null object becomes a JSON object string.
        if(value == null) {
            return null;
        }
        else {
            return new Gson().toJson(value, new TypeToken<TradeOption>() {}.getType());
        }
    }

    @TypeConverter
    public TradeOption to(String value) {
        if(value == null) {
            return null;
        }
        else {
            // Throws Gson's JsonSyntaxException if the stored text is not valid JSON for
            // TradeOption.
            return new Gson().fromJson(value, new TypeToken<TradeOption>() {}.getType());
        }
    }

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public static HashSet<String> fs(String value) {
        Type setType = new TypeToken<HashSet<String>>() {}.getType();
        // A stored array like ["a","a","b"] reads back as a two-element set.
        return new Gson().fromJson(value, setType);
    }

    @TypeConverter
    public static String fs(HashSet<String> someObjects) {
        // Overloads fs(String), and because Room matches on types, the shared name does not
        // matter.
        Gson gson = new Gson();
        return gson.toJson(someObjects);
    }

}
