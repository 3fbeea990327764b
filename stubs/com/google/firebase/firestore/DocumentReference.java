/* Stand-in for Cloud Firestore's document (see FirebaseFirestore). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Map<String, Object>> documents;
    private final String path;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String path, String id) {
        this.documents = documents;
        this.path = path;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(documents.get(id)));
    }

    /** Stores a Map's entries, or an object's bean properties (its getX() and isX() methods), as the fields. */
    public Task<Void> set(Object bean) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (bean instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) bean).entrySet()) {
                data.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            try {
                // Only getters are read here; Firestore also maps public fields.
                for (Method method : bean.getClass().getMethods()) {
                    String name = method.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && method.getParameterTypes().length == 0
                            && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                        data.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(bean));
                    }
                }
            } catch (ReflectiveOperationException e) {
                return Tasks.forException(e);
            }
        }
        documents.put(id, data);
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = documents.get(id);
        if (data == null) {
            return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
        }
        // The field name is used as is; Firestore reads dots in it as a path into nested maps.
        data.put(field, value);
        return Tasks.forResult(null);
    }
}
