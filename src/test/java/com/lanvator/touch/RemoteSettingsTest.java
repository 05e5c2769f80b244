/*
 * Checks how SplashActivity copies the keys of the "ads" node into StaticData, by writing a JSON
 * file to a temporary folder and pointing the firebase.database system property at it. StaticData
 * fields are static and outlive a test, so defaults are reset before each test and the property is
 * cleared after.
 */
package com.lanvator.touch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "ads" node that SplashActivity copies into StaticData. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Before
  public void defaults() {
    StaticData.GOOGLE_BANNER = "ddd";
    StaticData.MORE = "kept";
    StaticData.INTER_FB_CLICK = 100;
  }

  @After
  public void noDatabase() {
    System.clearProperty("firebase.database");
  }

  /**
   * Creating the splash adds a value listener whose read is posted to the main looper; idle runs
   * it, so the copy, and any exception it throws, happens before this returns.
   */
  private void start(String json) throws Exception {
    File file = folder.newFile();
    Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    System.setProperty("firebase.database", file.getPath());
    Robolectric.buildActivity(SplashActivity.class).create();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void adsNodeIsCopiedKeyByKey() throws Exception {
    // The number 1234 and the string "7" both end up as ints and "true" as a boolean; MORE is
    // absent, so it keeps "kept".
    start("{\"ads\": {\"GOOGLE_BANNER\": \"ca-app-pub-1/2\", \"URL\": \"icon\", \"BVISIBLE\": \"true\","
        + " \"BANNER_CLICK_DELAY\": 1234, \"INTER_FB_CLICK\": \"7\"}}");
    assertEquals("ca-app-pub-1/2", StaticData.GOOGLE_BANNER);
    assertEquals("icon", StaticData.URLICON);
    assertTrue(StaticData.BVISIBLE);
    assertEquals(1234, StaticData.BANNER_CLICK_DELAY);
    assertEquals(7, StaticData.INTER_FB_CLICK);
    assertEquals("kept", StaticData.MORE);
  }

  @Test
  public void nonIntStopsTheKeysAfterIt() throws Exception {
    try {
      // Parsing "many" throws NumberFormatException: GOOGLE_BANNER, before it, is copied, while
      // INTER_FB_CLICK, after it, keeps its default 100.
      start("{\"ads\": {\"GOOGLE_BANNER\": \"g\", \"INTER_FB_DESM\": \"many\", \"INTER_FB_CLICK\": 7}}");
      fail();
    } catch (NumberFormatException expected) {
    }
    assertEquals("g", StaticData.GOOGLE_BANNER);
    assertEquals(100, StaticData.INTER_FB_CLICK);
  }

  @Test
  public void noAdsNodeOrUnreadableFileChangesNothing() throws Exception {
    // A tree with no ads node, then truncated JSON that cannot be parsed; GOOGLE_BANNER still
    // holds "ddd" after both.
    start("{\"other\": {\"GOOGLE_BANNER\": \"g\"}}");
    start("{\"ads\": {\"GOOGLE_BANNER\": \"g\"");
    assertEquals("ddd", StaticData.GOOGLE_BANNER);
  }
}
