// Stand-in for Google Mobile Ads' AdView: no ad server; an ad unit id shaped like a real one loads, any other fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public AdView(Context context) {
    super(context);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        AdListener listener = adListener;
        if (loaded && listener != null) {
          listener.onAdOpened();
          listener.onAdClicked();
        }
      }
    });
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * The size is ignored here, whereas in Google Mobile Ads it sets the banner's dimensions.
   */
  public void setAdSize(AdSize adSize) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (adListener == null) {
          return;
        }
        loaded = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        if (loaded) {
          adListener.onAdLoaded();
        } else {
          adListener.onAdFailedToLoad(1); // 1: invalid request
        }
      }
    });
  }

  public void destroy() {
    loaded = false;
    adListener = null;
  }
}
