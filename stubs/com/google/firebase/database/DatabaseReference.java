package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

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
        // Counter keys instead of Firebase's timestamp-and-random push IDs.
        return child(String.format("-%019d", ++pushes));
    }

    /** Like Firebase's default rules, only a signed-in user may write. */
    public Task<Void> setValue(Object value) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return Tasks.forException(new Exception("Permission denied"));
        }
        // Stores the object itself; Firebase would serialize it into a map of its fields.
        this.value = value;
        return Tasks.forResult(null);
    }

    /** Not in Firebase's API: the values written to this node's children, by key, for tests. */
    public Map<String, Object> getChildValues() {
        Map<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, DatabaseReference> e : this.children.entrySet()) {
            if (e.getValue().value != null) {
                values.put(e.getKey(), e.getValue().value);
            }
        }
        return values;
    }
}
