/*
 * Covers the tip screen's banner chain, its more-tips button and its no-network warning. Before
 * each test the static StaticData fields and MainActivity.pos are reset, because earlier tests
 * change them and the screen's output follows them. open builds the screen and idles the main
 * looper so that ad callbacks posted there have already run.
 */
package com.lanvator.touch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The tip screen: banners, the more-tips button and the no-network warning. */
@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

  @Before
  public void defaults() {
    StaticData.BANNER_AD = true;
    StaticData.GOOGLE_BANNER = "ddd";
    StaticData.BVISIBLE = false;
    MainActivity.pos = 0;
  }

  private TipsActivity open() {
    TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
    shadowOf(getMainLooper()).idle();
    return tips;
  }

  @Test
  public void failedAdMobBannerFallsBackToAudienceNetwork() {
    // The default id "ddd" is not of the form ca-app-pub-digits/digits, so the Google banner fails
    // to load and an Audience Network banner is added after it, giving two children.
    ViewGroup container = open().findViewById(R.id.banner_container);
    assertEquals(2, container.getChildCount());
    assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    assertTrue(container.getChildAt(1) instanceof com.facebook.ads.AdView);
  }

  @Test
  public void bannerTapPausesAdMobBannersForTheDelay() {
    // A well-formed id loads, so only the Google banner is present until it is tapped.
    StaticData.GOOGLE_BANNER = "ca-app-pub-1/2";
    StaticData.BANNER_CLICK_DELAY = 5000;
    ViewGroup container = open().findViewById(R.id.banner_container);
    assertEquals(1, container.getChildCount());
    // Tapping a loaded Google banner reports a click; the screen then hides that banner, adds an
    // Audience Network one, clears BANNER_AD and schedules turning it back on after
    // BANNER_CLICK_DELAY.
    container.getChildAt(0).performClick();
    assertEquals(View.GONE, container.getChildAt(0).getVisibility());
    assertEquals(View.VISIBLE, container.getVisibility());
    assertTrue(container.getChildAt(1) instanceof com.facebook.ads.AdView);
    assertFalse(StaticData.BANNER_AD);

    // A screen created while BANNER_AD is false adds no banner during create.
    ViewGroup meanwhile =
        Robolectric.buildActivity(TipsActivity.class).create().get().findViewById(R.id.banner_container);
    assertEquals(0, meanwhile.getChildCount());
    // After 4999 ms BANNER_AD is still false and one more millisecond restores it, so the pause
    // equals the 5000 ms delay.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
    assertFalse(StaticData.BANNER_AD);
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(StaticData.BANNER_AD);
  }

  @Test
  public void moreTipsButtonFollowsBvisibleAndOpensMoretips() {
    // With BVISIBLE false the button is INVISIBLE, which keeps its space, not GONE.
    assertEquals(View.INVISIBLE, open().findViewById(R.id.admore1).getVisibility());
    StaticData.BVISIBLE = true;
    StaticData.MORETIPS = "https://example.com/tips";
    TipsActivity tips = open();
    View more = tips.findViewById(R.id.admore1);
    assertEquals(View.VISIBLE, more.getVisibility());
    // The tap starts an ACTION_VIEW intent whose data is the MORETIPS address.
    more.performClick();
    Intent intent = shadowOf(tips).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse(StaticData.MORETIPS), intent.getData());
  }

  private ConnectivityManager connectivity() {
    return (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Test
  public void noNetworkWarnsAndStillShowsTheTip() {
    // No active network at all is the plainest no-network case.
    shadowOf(connectivity()).setActiveNetworkInfo(null);
    TipsActivity tips = open();
    // With pos 0 the body still shows string aa while the warning dialog is up.
    assertEquals(tips.getString(R.string.aa), ((TextView) tips.findViewById(R.id.txt)).getText().toString());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // The negative button leads to wireless settings; idle lets the click's handling on the main
    // looper run before the check.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tips).getNextStartedActivity().getAction());

    tips = open();
    // The positive button finishes the screen.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(tips.isFinishing());
  }

  @Test
  public void activeNetworkThatIsNeitherWifiNorMobileWarns() {
    // One disconnected entry, placed in both the wifi and the mobile slots below.
    NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
    // The active network is a connected ethernet, yet the warning still shows, so the screen
    // judges the connection by the wifi and mobile entries, not by the active network alone.
    shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true,
        NetworkInfo.State.CONNECTED));
    shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
    shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
    open();
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }
}
