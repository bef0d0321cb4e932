// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node of the in-memory tree, converted to beans with Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The node as maps, lists, strings, numbers and booleans, or null when it does not exist. */
    public Object getValue() {
        return value == null ? null : ref.database.gson.fromJson(value, Object.class);
    }

    /** The node converted to valueType by its fields, or null when it does not exist. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : ref.database.gson.fromJson(value, valueType);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            JsonObject object = (JsonObject) value;
            for (String key : new TreeSet<>(object.keySet())) {
                children.add(new DataSnapshot(ref.child(key), object.get(key)));
            }
        }
        return children;
    }
}
