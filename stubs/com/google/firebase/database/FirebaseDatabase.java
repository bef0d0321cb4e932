// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory JSON tree per process, no server; value listeners are called on the main looper when their data changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Gson gson = new Gson();
    private final JsonElement serverTimestamp = gson.toJsonTree(ServerValue.TIMESTAMP);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private JsonElement root;
    private long lastPushTime;

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        JsonElement lastValue;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A new child key; keys made later sort after earlier ones. */
    synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format("-%013d", lastPushTime);
    }

    /** The value under path as the query sees it (limitToLast keeps the last children by key), or null. */
    synchronized JsonElement read(Query query) {
        JsonElement node = root;
        for (String part : split(query.path)) {
            // A value written from a List is stored as a JSON array, so any path into it reads
            // null; the real database keeps lists as children keyed "0", "1" and so on, which a
            // path can reach.
            node = node instanceof JsonObject ? ((JsonObject) node).get(part) : null;
        }
        if (node == null) {
            return null;
        }
        if (query.limitLast > 0 && node instanceof JsonObject && ((JsonObject) node).size() > query.limitLast) {
            // Keys are sorted as plain strings, so "10" comes before "9"; the real database puts
            // keys that parse as 32-bit integers first, in numeric order, and only then the other
            // keys.
            List<String> keys = new ArrayList<>(new TreeSet<>(((JsonObject) node).keySet()));
            JsonObject last = new JsonObject();
            for (String key : keys.subList(keys.size() - query.limitLast, keys.size())) {
                last.add(key, ((JsonObject) node).get(key));
            }
            node = last;
        }
        return node.deepCopy();
    }

    /** Stores value (a bean, map, string, number... or null to delete) under path; call changed() afterwards. */
    synchronized void write(String path, Object value) {
        JsonElement tree = value == null ? null : resolveServerValues(gson.toJsonTree(value), System.currentTimeMillis());
        root = set(root, split(path), 0, tree);
    }

    private JsonElement set(JsonElement node, String[] parts, int index, JsonElement value) {
        if (index == parts.length) {
            boolean empty = value == null || value.isJsonNull() || (value.isJsonObject() && value.getAsJsonObject().size() == 0);
            return empty ? null : value;
        }
        JsonObject object = node instanceof JsonObject ? (JsonObject) node : new JsonObject();
        JsonElement child = set(object.get(parts[index]), parts, index + 1, value);
        if (child == null) {
            object.remove(parts[index]);
        } else {
            object.add(parts[index], child);
        }
        return object.size() == 0 ? null : object;
    }

    private JsonElement resolveServerValues(JsonElement element, long now) {
        if (element.equals(serverTimestamp)) {
            return new JsonPrimitive(now);
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                object.add(key, resolveServerValues(object.get(key), now));
            }
        }
        return element;
    }

    /** Calls every listener whose view of the tree is no longer what it was last given. */
    synchronized void changed() {
        for (Registration registration : registrations) {
            JsonElement value = read(registration.query);
            if (!Objects.equals(value, registration.lastValue)) {
                deliver(registration, value);
            }
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        deliver(registration, read(query));
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    private void deliver(Registration registration, JsonElement value) {
        registration.lastValue = value;
        DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), value);
        mainHandler.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }
}
