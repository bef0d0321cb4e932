package sylerio.isi.com.sylerio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's "pref" SharedPreferences, typed by the value (or default) passed in:
 * Boolean, Integer, Long, Float or String.
 */
public class PrefManager {
    private static PrefManager instance;
    private Context context;
    private SharedPreferences pref;

    private PrefManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * The instance is kept while callers pass the same context, and made again for another one.
     */
    public static synchronized PrefManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new PrefManager(context);
        }
        return instance;
    }

    public <T> void set(String key, T value) {
        SharedPreferences.Editor editor = pref.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * The stored value is read as the default's type, so it must have been saved with that type.
     */
    public <T> Object get(String key, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            return pref.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return pref.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return pref.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return pref.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return pref.getString(key, (String) defaultValue);
        }
        return defaultValue;
    }
}
