/*
 * Shows the first screen after the splash; tapping its start button launches MainActivity, the tip
 * list, and nothing else happens here.
 */
package com.lanvator.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The first screen after the splash. Its button opens the tip list.
 */
public class FirstActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first);

    // The layout must contain a view with id start, or findViewById returns null and this call
    // throws.
    findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
      }
    });
  }
}
