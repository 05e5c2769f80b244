/*
 * Fills a list with the texts of the string resources in TipsActivity.name and, when a row is
 * tapped, stores that row's index in the static pos before starting TipsActivity.
 */
package com.lanvator.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the tip titles. Picking one sets pos and opens TipsActivity.
 */
public class MainActivity extends AppCompatActivity {
  /**
   * Static, so it outlives this activity; holds the last tapped row index and is 0 before any tap.
   */
  public static int pos;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Row i shows the resource TipsActivity.name[i], so list positions line up with that array's
    // indexes; tapping row 2 sets pos to 2.
    String[] titles = new String[TipsActivity.name.length];
    for (int i = 0; i < titles.length; i++) {
      titles[i] = getString(TipsActivity.name[i]);
    }
    ListView list = findViewById(R.id.list);
    list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before startActivity so the value is already in place when the tip screen is
        // created.
        pos = position;
        startActivity(new Intent(MainActivity.this, TipsActivity.class));
      }
    });
  }
}
