/* Stand-in for Cloud Firestore's collection (see FirebaseFirestore). */
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Only document(id) exists here; the library can also make a random id.
 */
public class CollectionReference extends Query {
    private final String name;

    CollectionReference(Map<String, Map<String, Object>> documents, String name) {
        super(documents, null, null);
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(documents, name + "/" + id, id);
    }
}
