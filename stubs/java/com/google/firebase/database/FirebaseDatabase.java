// Stand-in for the Firebase Realtime Database client, whose servers cannot be had here. The database is
// a JSON tree read from the file that the system property firebase.database.file names.
package com.google.firebase.database;

public final class FirebaseDatabase {
    public static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
