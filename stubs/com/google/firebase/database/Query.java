// Stand-in for Firebase Realtime Database's Query: a path in the in-memory tree, optionally limited to its last children.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    final FirebaseDatabase database;
    final String path;
    final int limitLast;

    Query(FirebaseDatabase database, String path, int limitLast) {
        this.database = database;
        this.path = path;
        this.limitLast = limitLast;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), database.read(this)));
    }

    /** The listener gets the current value, then every change, on the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }
}
