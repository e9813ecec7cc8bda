// Stand-in for the Firebase Realtime Database client: one node of the JSON tree, null where it is absent.
package com.google.firebase.database;

import org.json.JSONObject;

public final class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public <T> T getValue(Class<T> valueType) {
        // A plain cast that throws ClassCastException, where the Firebase client maps a node onto
        // a Java class.
        return valueType.cast(value);
    }
}
