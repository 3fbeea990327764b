/* Stand-in for the Realtime Database's reference (see FirebaseDatabase): a path in the tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads and writes one shared in-memory TreeMap; each write is done before setValue returns an
 * already completed Task, where the library completes the Task once the server acknowledges it.
 */
public class DatabaseReference {
    private final TreeMap<String, Object> root;
    private final String[] path;

    DatabaseReference(TreeMap<String, Object> root, String[] path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] more = pathString.replaceAll("^/+|/+$", "").split("/+");
        String[] joined = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new DatabaseReference(root, joined);
    }

    /** Hands the listener, on the main thread, a snapshot of what the tree holds at this path. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot = new DataSnapshot(null, root);
                for (String key : path) {
                    snapshot = snapshot.child(key);
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Writes a value (a Map for a node, a scalar for a leaf) at this path; null removes it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        if (path.length == 0) {
            root.clear();
            if (value != null) {
                root.putAll((Map<String, Object>) copy(value));
            }
            return Tasks.forResult(null);
        }
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof TreeMap)) {
                next = new TreeMap<String, Object>();
                node.put(path[i], next);
            }
            node = (TreeMap<String, Object>) next;
        }
        if (value == null) {
            node.remove(path[path.length - 1]);
        } else {
            // A non-Map object is stored as the object itself here; the library converts a bean to
            // a map of its properties.
            node.put(path[path.length - 1], copy(value));
        }
        return Tasks.forResult(null);
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            node.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return node;
    }
}
