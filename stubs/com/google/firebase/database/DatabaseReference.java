// Stand-in for Firebase Realtime Database's reference: a path in the in-memory FirebaseDatabase.
package com.google.firebase.database;

import android.util.Log;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Returns void, whereas Firebase's setValue returns a Task.
     */
    public void setValue(Object value) {
        database.values.put(path, value);
        Log.i("FirebaseDatabase", "set " + path + " = " + value);
    }
}
