/*
 * Holds the password, which the real, abstract FirebaseUser never exposes.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's user: an account of the in-memory FirebaseAuth.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    final String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return this.uid;
    }

    public String getEmail() {
        return this.email;
    }

    /** No mail is sent here, so no address is ever verified. */
    public boolean isEmailVerified() {
        return false;
    }
}
