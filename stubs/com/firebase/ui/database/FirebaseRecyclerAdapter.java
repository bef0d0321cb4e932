// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: a RecyclerView adapter over the children of a query, listening while its lifecycle owner is started.
package com.firebase.ui.database;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements DefaultLifecycleObserver {

    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private boolean listening;

    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            List<DataSnapshot> children = new ArrayList<>();
            Set<String> keys = new HashSet<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                children.add(child);
                keys.add(child.getKey());
            }
            for (int i = snapshots.size() - 1; i >= 0; i--) {
                if (!keys.contains(snapshots.get(i).getKey())) {
                    snapshots.remove(i);
                    notifyItemRemoved(i);
                }
            }
            // What is left is in key order, so each new child either matches the item at its index or goes in there.
            for (int i = 0; i < children.size(); i++) {
                DataSnapshot child = children.get(i);
                if (i < snapshots.size() && snapshots.get(i).getKey().equals(child.getKey())) {
                    boolean changed = !Objects.equals(snapshots.get(i).getValue(), child.getValue());
                    snapshots.set(i, child);
                    if (changed) {
                        notifyItemChanged(i);
                    }
                } else {
                    snapshots.add(i, child);
                    notifyItemInserted(i);
                }
            }
        }

        // Errors are dropped here, unlike FirebaseUI, which passes them to the adapter's
        // overridable onError.
        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(this);
        }
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            options.query.addValueEventListener(listener);
        }
    }

    /** Stops listening and empties the list. */
    public void stopListening() {
        if (listening) {
            listening = false;
            options.query.removeEventListener(listener);
            int count = snapshots.size();
            snapshots.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        startListening();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stopListening();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Parses the snapshot again on each call; FirebaseUI caches parsed items.
     */
    public T getItem(int position) {
        return snapshots.get(position).getValue(options.modelClass);
    }

    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
