package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's node: a value and named children, kept in memory.
 */
public class DatabaseReference {
    private static long pushes;
    private final Map<String, DatabaseReference> children = new TreeMap<>();
    private Object value;

    public DatabaseReference child(String name) {
        return this.children.computeIfAbsent(name, k -> new DatabaseReference());
    }

    /** A new child under a fresh key; later keys sort after earlier ones. */
    public DatabaseReference push() {
        return child(String.format("-%019d", ++pushes));
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Not in Firebase's API: the values stored in this node's children, by key, for tests. */
    public Map<String, Object> getChildValues() {
        Map<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, DatabaseReference> e : this.children.entrySet()) {
            values.put(e.getKey(), e.getValue().value);
        }
        return values;
    }
}
