// Stand-in for Firebase Storage's FirebaseStorage: one in-memory bucket per bucket URL, no server.
package com.google.firebase.storage;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> instances = new HashMap<>();

    final String bucket;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** url is the bucket's "gs://name" address. */
    public static synchronized FirebaseStorage getInstance(String url) {
        FirebaseStorage storage = instances.get(url);
        if (storage == null) {
            storage = new FirebaseStorage(Uri.parse(url).getHost());
            instances.put(url, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
