// Stand-in for the Firebase Realtime Database client: a path into the JSON tree of the file that the
// system property firebase.database.file names. A listener gets the node once, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class DatabaseReference {
    /** Keys from the root, each followed by "/". */
    public final String path;

    public DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + key + "/");
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database.file");
        try {
            if (file == null) {
                throw new IOException("firebase.database.file is not set");
            }
            Object value = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue();
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(value);
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            // Unlike Firebase, where onCancelled means the read was refused, here an unset
            // property, an unreadable file or malformed JSON ends up in this callback.
            mainThread.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
        return listener;
    }
}
