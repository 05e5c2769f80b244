// Stand-in for Audience Network's AdView: no ad server; each load reports the banner loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
  private AdListener adListener;

  /**
   * Placement id and size are ignored here, whereas Audience Network uses them to request the
   * banner.
   */
  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
  }

  public LoadAdConfig buildLoadAdConfig() {
    return new LoadAdConfig();
  }

  public void loadAd(LoadAdConfig config) {
    adListener = config.adListener;
    loadAd();
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdLoaded(AdView.this);
        }
      }
    });
  }

  public static class LoadAdConfig {
    private AdListener adListener;

    public LoadAdConfig withAdListener(AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    public LoadAdConfig build() {
      return this;
    }
  }
}
