// Stand-in for Firebase Realtime Database: a JSON tree in the file named by the system property firebase.database.
package com.google.firebase.database;

public class FirebaseDatabase {

  public static FirebaseDatabase getInstance() {
    return new FirebaseDatabase();
  }

  public DatabaseReference getReference() {
    return new DatabaseReference(System.getProperty("firebase.database"), "");
  }
}
