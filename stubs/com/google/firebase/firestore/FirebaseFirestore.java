/*
 * Stand-in for Cloud Firestore, which no registry that this build reaches serves: an in-memory
 * document store. Collections hold documents as field maps; it starts empty.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String name) {
        if (!collections.containsKey(name)) {
            collections.put(name, new LinkedHashMap<String, Map<String, Object>>());
        }
        return new CollectionReference(collections.get(name), name);
    }

    /** Drops this instance and its data: the next getInstance() gives a new, empty store. */
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return Tasks.forResult(null);
    }
}
