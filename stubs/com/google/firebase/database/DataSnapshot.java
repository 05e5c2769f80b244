// Stand-in for Firebase's DataSnapshot: one node of the JSON tree, as the file holds it.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
  private final Object value;

  DataSnapshot(Object value) {
    this.value = value == JSONObject.NULL ? null : value;
  }

  public boolean exists() {
    return value != null;
  }

  public DataSnapshot child(String key) {
    return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
  }

  public Object getValue() {
    return value;
  }
}
