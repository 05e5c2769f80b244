/*
 * Holds the process-wide mutable ad settings: on/off flags, ad unit strings, link strings and
 * click delays. They start at these defaults, SplashActivity overwrites them from the database,
 * and TipsActivity reads them and toggles BANNER_AD.
 */
package com.lanvator.touch;

public class StaticData {
  public static boolean NATIVE_AD = true;
  public static boolean BANNER_AD = true;
  public static int INTER_FB_DESM = 100;
  public static int INTER_FB_CLICK = 100;
  public static int INTER_ADM_CLICK = 50000;

  /**
   * The delays are in milliseconds. TipsActivity passes BANNER_CLICK_DELAY straight to
   * Handler.postDelayed, so 40000 means 40 s.
   */
  public static long NATIVE_CLICK_DELAY = 40000;
  public static int BANNER_CLICK_DELAY = 40000;

  public static boolean FACEBOOK_AD = true;
  public static boolean GOOGLE_AD = true;

  public static String FACEBOOK_INTERSTITIAL = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
  public static String FACEBOOK_BANNER = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
  public static String FACEBOOK_NATIVE = "5t";
  public static String FACEBOOK_NATIVEBANNER = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

  public static String URLICON = "fgfdg";
  public static String MORE = "rtyrty";
  public static String MORETIPS = "rtyrty";

  public static String GOOGLE_INTERSTITIAL = "ddd";
  public static String GOOGLE_NATIVE = "dddd";
  public static String GOOGLE_BANNER = "ddd";
  public static boolean BVISIBLE =false;

}
