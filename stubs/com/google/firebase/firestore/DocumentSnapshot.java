/* Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore): the fields as they were when read. */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Copies the top-level field map when built; toObject assigns each value as stored, with no type
 * conversion, where the library converts numbers and nested maps to the target's field types.
 */
public class DocumentSnapshot {
    final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    /** A new T (no-argument constructor), each field set through its setter or, without one, directly. */
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterTypes().length == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(object, entry.getValue());
                    continue;
                }
                for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                    try {
                        Field field = c.getDeclaredField(name);
                        field.setAccessible(true);
                        field.set(object, entry.getValue());
                        break;
                    } catch (NoSuchFieldException ignored) {
                        // not in this class: try its superclass
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type, e);
        }
    }
}
