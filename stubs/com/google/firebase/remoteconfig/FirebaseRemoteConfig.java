// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. The server's side is its state: the values in
// remote-config.json of the stand-ins' data directory (-Dstubs.data, default stubs/data), read at each fetch.
// fetchAndActivate() activates them over the defaults that the app sets, as the service does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.MarketData;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads the server's values; they take effect when activated. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched = MarketData.readData("remote-config.json", new TypeToken<Map<String, String>>() {}.getType());
        return Tasks.forResult(null);
    }

    /** Fetches and activates the server's values; true when that changed the active ones. */
    public Task<Boolean> fetchAndActivate() {
        fetch(0);
        boolean changed = !activated.equals(fetched);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The activated value for the key, else its default, else "". */
    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value != null ? value : "";
    }
}
