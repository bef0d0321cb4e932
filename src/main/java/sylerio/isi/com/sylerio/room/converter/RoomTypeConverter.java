/*
 * Stores TradeConfig, TradeOption, string lists and string sets as JSON text columns using Gson,
 * and rebuilds them when rows are read. Room picks a converter by parameter and return type, so
 * method names, including the overloaded fs pair, play no part in matching.
 */
package sylerio.isi.com.sylerio.room.converter;

import androidx.room.TypeConverter;

import sylerio.isi.com.sylerio.beans.TradeConfig;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

public class RoomTypeConverter {

    @TypeConverter
    public String from(TradeConfig value) {
        // A null object is stored as SQL NULL rather than the JSON text null.
        if(value == null) {
            return null;
        }
        else {
            return new Gson().toJson(value, new TypeToken<TradeConfig>() {}.getType());
        }
    }

    @TypeConverter
    public TradeConfig to(String value) {
        if(value == null) {
            return null;
        }
        else {
            // Fields missing from the stored JSON are left at their default values, so rows
            // written before a field was added to TradeConfig still read.
            return new Gson().fromJson(value, new TypeToken<TradeConfig>() {}.getType());
        }
    }

    @TypeConverter
    public String from2(TradeOption value) {
        if(value == null) {
            return null;
        }
        else {
            return new Gson().toJson(value, new TypeToken<TradeOption>() {}.getType());
        }
    }

    @TypeConverter
    public TradeOption to2(String value) {
        if(value == null) {
            return null;
        }
        else {
            return new Gson().fromJson(value, new TypeToken<TradeOption>() {}.getType());
        }
    }

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        // Gson returns null for a null column, and the text null written by fromArrayList(null)
        // also reads back as null.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        // A null list serializes to the text null, not SQL NULL.
        return gson.toJson(list);
    }

    @TypeConverter
    public static HashSet<String> fs(String value) {
        Type setType = new TypeToken<HashSet<String>>() {}.getType();
        // Duplicates in the JSON array collapse into one element, and element order is not kept.
        return new Gson().fromJson(value, setType);
    }

    @TypeConverter
    public static String fs(HashSet<String> someObjects) {
        Gson gson = new Gson();
        return gson.toJson(someObjects);
    }

}
