/* Stand-in for Cloud Firestore's query (see FirebaseFirestore): a collection, optionally ordered by one field. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps one ordering: a second orderBy replaces the first here, where the library adds it as a
 * tiebreak; values compare with their own compareTo, without the library's order across types.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final Map<String, Map<String, Object>> documents;
    private final String orderField;
    private final Direction direction;

    Query(Map<String, Map<String, Object>> documents, String orderField, Direction direction) {
        this.documents = documents;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(documents, field, direction);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map<String, Object> data : documents.values()) {
            if (orderField == null || data.get(orderField) != null) {
                result.add(new DocumentSnapshot(data));
            }
        }
        if (orderField != null) {
            Comparator<DocumentSnapshot> byField = new Comparator<DocumentSnapshot>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    return ((Comparable<Object>) a.data.get(orderField)).compareTo(b.data.get(orderField));
                }
            };
            Collections.sort(result, direction == Direction.DESCENDING ? Collections.reverseOrder(byField) : byField);
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
