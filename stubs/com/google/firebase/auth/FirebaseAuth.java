/*
 * Returns tasks already settled and accepts any password, even empty; real Firebase settles them
 * later and rejects passwords shorter than six characters.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication: accounts are kept in memory for the life of the process
 * and no mail is sent.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return this.currentUser;
    }

    public String getUid() {
        return this.currentUser == null ? null : this.currentUser.getUid();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = this.users.get(email);
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new Exception("The email or the password is wrong"));
        }
        this.currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (this.users.containsKey(email)) {
            return Tasks.forException(new Exception("The email is already in use"));
        }
        this.users.put(email, new FirebaseUser(UUID.randomUUID().toString(), email, password));
        return signInWithEmailAndPassword(email, password);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!this.users.containsKey(email)) {
            return Tasks.forException(new Exception("No account has this email"));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        this.currentUser = null;
    }
}
