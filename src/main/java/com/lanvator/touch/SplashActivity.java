/*
 * Shows a fullscreen splash screen, starts the two ad SDKs and subscribes to the database's "ads"
 * node so that remote values overwrite the defaults held in StaticData's static fields. A handler
 * switches to FirstActivity after 3000 ms and finishes the splash, and onDestroy clears that
 * handler's queue. The database listener is attached with addValueEventListener and is not removed
 * in onDestroy, so later changes to the node keep rewriting StaticData while other screens read
 * it.
 */
package com.lanvator.touch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashActivity extends AppCompatActivity {
  FirebaseDatabase mFirebaseDatabase;
  DatabaseReference myRef;
  Activity activity;
  Context context;
  int mille;
  Handler handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fullscreen flag is set before setContentView, so the splash layout is drawn without the
    // status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_splash);
    AudienceNetworkAds.initialize(this);

    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    mFirebaseDatabase = FirebaseDatabase.getInstance();
    activity = this;
    myRef = mFirebaseDatabase.getReference();
    context = this;
    mille = 2000;
    getIntent();
    loadAdSettings();
    // The handler is kept in a field so that onDestroy can cancel the pending navigation.
    handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        startActivity(new Intent(SplashActivity.this, FirstActivity.class));
        finish();
      }
    }, 3000);
  }

  @Override
  protected void onDestroy() {
    // A null token removes every pending callback and message. If the user leaves the splash
    // before 3 s, this stops FirstActivity from being launched afterwards.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * Copies each known child of "ads" into StaticData only when that child exists, so a missing key
   * keeps its previous or default value.
   */
  public void loadAdSettings() {

    myRef.child("ads").addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        // If the whole "ads" node is absent, nothing is changed.
        if (snapshot.exists()) {
          if (snapshot.child("FACEBOOK_BANNER").exists()) {

            StaticData.FACEBOOK_BANNER=snapshot.child("FACEBOOK_BANNER").getValue().toString();
          } if (snapshot.child("FACEBOOK_NATIVEBANNER").exists()) {

            StaticData.FACEBOOK_NATIVEBANNER=snapshot.child("FACEBOOK_NATIVEBANNER").getValue().toString();
          } if (snapshot.child("FACEBOOK_INTERSTITIAL").exists()) {

            StaticData.FACEBOOK_INTERSTITIAL=snapshot.child("FACEBOOK_INTERSTITIAL").getValue().toString();
          }if (snapshot.child("GOOGLE_NATIVE").exists()) {

            StaticData.GOOGLE_NATIVE=snapshot.child("GOOGLE_NATIVE").getValue().toString();
          } if (snapshot.child("GOOGLE_INTERSTITIAL").exists()) {

            StaticData.GOOGLE_INTERSTITIAL=snapshot.child("GOOGLE_INTERSTITIAL").getValue().toString();
          }
          if (snapshot.child("FACEBOOK_NATIVE").exists()) {

            StaticData.FACEBOOK_NATIVE=snapshot.child("FACEBOOK_NATIVE").getValue().toString();
          }
          if (snapshot.child("URL").exists()) {

            // The database key "URL" fills the field URLICON.
            StaticData.URLICON=snapshot.child("URL").getValue().toString();
          } if (snapshot.child("MORE").exists()) {

            StaticData.MORE=snapshot.child("MORE").getValue().toString();
          } if (snapshot.child("MORETIPS").exists()) {

            StaticData.MORETIPS=snapshot.child("MORETIPS").getValue().toString();
          }  if (snapshot.child("GOOGLE_BANNER").exists()) {

            StaticData.GOOGLE_BANNER=snapshot.child("GOOGLE_BANNER").getValue().toString();
          }if (snapshot.child("BVISIBLE").exists()) {

            // parseBoolean gives true only for the text "true", ignoring case. Any other value,
            // such as "1" or "yes", sets false.
            StaticData.BVISIBLE=Boolean.parseBoolean(snapshot.child("BVISIBLE").getValue().toString());
          }


          // Integer.parseInt throws NumberFormatException on text that is not a plain integer, for
          // example "40s", and nothing in this callback catches it.
          if (snapshot.child("INTER_FB_DESM").exists()) {

            StaticData.INTER_FB_DESM=Integer.parseInt(snapshot.child("INTER_FB_DESM").getValue().toString());
          } if (snapshot.child("INTER_FB_CLICK").exists()) {

            StaticData.INTER_FB_CLICK=Integer.parseInt(snapshot.child("INTER_FB_CLICK").getValue().toString());
          } if (snapshot.child("INTER_ADM_CLICK").exists()) {

            StaticData.INTER_ADM_CLICK=Integer.parseInt(snapshot.child("INTER_ADM_CLICK").getValue().toString());
          } if (snapshot.child("NATIVE_CLICK_DELAY").exists()) {

            // The parsed int widens to the long NATIVE_CLICK_DELAY field.
            StaticData.NATIVE_CLICK_DELAY=Integer.parseInt(snapshot.child("NATIVE_CLICK_DELAY").getValue().toString());
          } if (snapshot.child("BANNER_CLICK_DELAY").exists()) {

            StaticData.BANNER_CLICK_DELAY=Integer.parseInt(snapshot.child("BANNER_CLICK_DELAY").getValue().toString());
          }
        }
      }

      // A cancelled read leaves all StaticData values as they were.
      @Override
      public void onCancelled(DatabaseError databaseError) {

      }
    });
  }
}
