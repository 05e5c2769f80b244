/*
 * Shows one tip chosen by MainActivity.pos, with a banner ad below it. On create it starts both ad
 * SDKs, loads an AdMob banner when StaticData.BANNER_AD allows it, and shows or hides the "more"
 * button according to BVISIBLE. It also opens a dialog when neither wifi nor mobile data is
 * connected. If the AdMob banner fails, is opened or is clicked, a Facebook banner takes its place
 * in the same container. Opening or clicking also clears BANNER_AD until a delayed handler sets it
 * again, so tip screens created in that window load no AdMob banner.
 */
package com.lanvator.touch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class TipsActivity extends AppCompatActivity {
    /**
     * id and name are parallel arrays: the same index gives a tip's body (id) and its title
     * (name). Both hold 5 entries, so MainActivity.pos must be between 0 and 4, or the lookups in
     * onCreate throw ArrayIndexOutOfBoundsException.
     */
    public static int[] id = {R.string.aa,
            R.string.bb,
            R.string.cc,
            R.string.dd,
            R.string.ee,
    };
    public static int[] name = {R.string.a,
            R.string.b,
            R.string.c,
            R.string.d,
            R.string.e,
    };
    Context context;


    AdView adView;
    com.facebook.ads.AdView fadView;
    TextView tipText, tipTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        context=this;
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This check reads the static flag at creation time, so it sees any earlier banner click
        // made in another TipsActivity.
        if(StaticData.BANNER_AD){
            loadadmobbanner();

        }
        Button moreButton = findViewById(R.id.admore1);
        if (StaticData.BVISIBLE) {
            moreButton.setVisibility(View.VISIBLE);
        }
        else{
            moreButton.setVisibility(View.INVISIBLE);
        }

        tipText = findViewById(R.id.txt);
        tipTitle = findViewById(R.id.abb);
        // A TextView only runs a marquee while it is selected, so this lets the title scroll if
        // the layout sets marquee ellipsizing.
        tipTitle.setSelected(true);

        // The dialog does not block, so the tip text below is still filled in behind it.
        check();

        tipText.setText(id[MainActivity.pos]);
        tipTitle.setText(name[MainActivity.pos]);



    }
    /**
     * The dialog's "Ok" button closes this screen. "Setting" opens the wireless settings and
     * leaves the screen open.
     */
    private AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        builder.setNegativeButton("Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

            }
        });

        return builder;
    }
    private void check() {
        if (!isConnected(this)) buildDialog(this).show();
    }
    /**
     * Returns true only when an active network exists and the wifi or the mobile network reports
     * connected or connecting. An active network of any other type alone gives false.
     */
    private boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            }
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                return true;
            }
        } else
            return false;
        // Reached when a network is active but neither wifi nor mobile reports a connection.
        return false;
    }

    /**
     * Each call creates a new Facebook banner view, adds it to the shared container and makes the
     * container visible again. This undoes the GONE that the AdMob click handlers set just before
     * calling it.
     */
    public void loadfacebookbanner() {
        fadView = new com.facebook.ads.AdView(this, StaticData.FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fadView);
        adContainer.setVisibility(View.VISIBLE);

        fadView.loadAd(fadView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());

        fadView.loadAd();



    }

    /**
     * Replaces the adView field with a new AdMob view for the StaticData.GOOGLE_BANNER unit, in
     * the same container used by the Facebook banner.
     */
    public void loadadmobbanner() {
        RelativeLayout adContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        adView.setAdUnitId(StaticData.GOOGLE_BANNER);
        adContainer.addView(adView);

        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // On an AdMob failure, the Facebook banner is added alongside the empty AdMob
                // view.
                loadfacebookbanner();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The container is hidden and the AdMob view destroyed, then loadfacebookbanner
                // shows the container again with a Facebook banner.
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.GONE);
                adView.destroy();
                adView.setVisibility(View.GONE);
                loadfacebookbanner();
                // Clearing the static flag stops new tip screens from loading AdMob banners until
                // timeforbannerclick sets it again.
                StaticData.BANNER_AD=false;
                timeforbannerclick();

            }

            @Override
            public void onAdClicked() {
                // Does the same swap as onAdOpened, so either event triggers the Facebook fallback
                // and the cooldown.
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.GONE);
                adView.destroy();
                adView.setVisibility(View.GONE);
                loadfacebookbanner();
                StaticData.BANNER_AD=false;
                timeforbannerclick();

            }


        });
    }
    public void timeforbannerclick(){

        // The handler is bound to the main looper and is never cancelled. Its runnable only
        // touches the static flag, so it still runs after this activity is destroyed, e.g.
        // re-enabling banners 40000 ms after a click.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                StaticData.BANNER_AD = true;

            }
        }, StaticData.BANNER_CLICK_DELAY);
    }
    /**
     * Takes a View, so it can serve as a layout click handler. It opens the MORETIPS link with
     * ACTION_VIEW. If no app can handle it, startActivity throws, the catch absorbs it and nothing
     * is launched.
     */
    public void admma(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(StaticData.MORETIPS));
        try {
            startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse(StaticData.MORETIPS));
        }


    }


}
