/*
 * Drives the app from the launcher entry to a tip screen under Robolectric, checking that each
 * screen starts the next. launch builds the activity that the manifest's launcher intent names,
 * next takes the last intent an activity started, checks its target and builds it, and firstScreen
 * joins the two by advancing the main looper 3000 ms past the splash delay. Each test rebuilds the
 * chain from the launcher.
 */
package com.lanvator.touch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as a person starts it: launcher, splash, first screen, tip list, tip. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

  /**
   * Resolves the launcher activity from the package manager instead of naming it, so the test
   * follows whatever the manifest marks as launcher; if there is none the intent is null and the
   * next lines throw.
   */
  private Activity launch() throws Exception {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.lanvator.touch");
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, intent).create().start().resume().get();
  }

  private <T extends Activity> T next(Activity from, Class<T> cls) {
    // Robolectric removes the intent it returns, so each start can be checked only once; null
    // means nothing was started and the assertion then throws.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    // setup runs create, start, postCreate, resume and visible, so the returned screen is fully
    // laid out.
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private Activity firstScreen() throws Exception {
    Activity splash = launch();
    // The splash starts FirstActivity from a delayed main-looper task; advancing the clock 3000 ms
    // runs it.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
    return next(splash, FirstActivity.class);
  }

  @Test
  public void launcherOpensFirstActivityAfter3000ms() throws Exception {
    Activity splash = launch();
    // 2999 ms must start nothing and one more millisecond must start FirstActivity, which pins the
    // delay at exactly 3000 ms.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    next(splash, FirstActivity.class);
  }

  @Test
  public void firstScreenButtonOpensTipList() throws Exception {
    Activity first = firstScreen();
    first.findViewById(R.id.start).performClick();
    next(first, MainActivity.class);
  }

  @Test
  public void pickedTitleOpensItsTip() throws Exception {
    Activity first = firstScreen();
    first.findViewById(R.id.start).performClick();
    Activity main = next(first, MainActivity.class);
    ListView list = main.findViewById(R.id.list);
    // Five rows, each the text of its TipsActivity.name resource in order.
    assertEquals(5, list.getCount());
    for (int i = 0; i < 5; i++) {
      assertEquals(main.getString(TipsActivity.name[i]), list.getItemAtPosition(i));
    }
    // Clicks row 2 with no view and id 2, which runs the list's listener and so sets pos.
    list.performItemClick(null, 2, 2);
    assertEquals(2, MainActivity.pos);

    Activity tips = next(main, TipsActivity.class);
    TextView title = tips.findViewById(R.id.abb);
    TextView body = tips.findViewById(R.id.txt);
    // Row 2 leads to string c as title and cc as body.
    assertEquals(tips.getString(R.string.c), title.getText().toString());
    assertEquals(tips.getString(R.string.cc), body.getText().toString());
    System.out.println("Tip screen: " + title.getText() + " / " + body.getText() + " / more button "
        + (tips.findViewById(R.id.admore1).isShown() ? "shown" : "hidden"));
  }
}
