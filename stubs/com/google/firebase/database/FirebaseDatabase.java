/*
 * Stand-in for the Firebase Realtime Database, which no registry that this build reaches serves: an
 * in-memory JSON tree, empty at the start, that setValue fills.
 */
package com.google.firebase.database;

import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final TreeMap<String, Object> root = new TreeMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, new String[0]);
    }
}
