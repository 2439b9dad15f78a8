/*
 * Unlike Firebase, getInstance here never requires an initialized FirebaseApp.
 */
package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database: one tree in memory for the life of the process, synced
 * with no server.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final DatabaseReference root = new DatabaseReference();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return this.root;
    }
}
