// Stand-in for Firebase's DatabaseReference: a path into the JSON file, read when a listener is added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
  private final String file;
  private final String path;

  DatabaseReference(String file, String path) {
    this.file = file;
    this.path = path;
  }

  public DatabaseReference child(String path) {
    return new DatabaseReference(file, this.path + "/" + path);
  }

  /**
   * Reads the file once and reports one result, whereas Firebase keeps calling the listener after
   * each later change until it is removed.
   */
  public ValueEventListener addValueEventListener(final ValueEventListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        DataSnapshot snapshot;
        try {
          snapshot = new DataSnapshot(file == null || !new File(file).exists() ? new JSONObject()
                  : new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
          listener.onCancelled(new DatabaseError());
          return;
        }
        for (String key : path.split("/")) {
          if (!key.isEmpty()) {
            snapshot = snapshot.child(key);
          }
        }
        listener.onDataChange(snapshot);
      }
    });
    return listener;
  }
}
