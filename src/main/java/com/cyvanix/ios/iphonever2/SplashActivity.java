/*
 * Asks the ads service, through Retrofit, for this package's ad settings without blocking, and
 * keeps the answer in static fields that the ad code reads from anywhere in the process. When a
 * body arrives, ads are turned on and an InterstitialAdManager loads through AdMob or MoPub,
 * depending on myadtype. A null body, a failed call or an UnsupportedEncodingException while
 * building the call each go straight to startMyStart.
 */
package com.cyvanix.ios.iphonever2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.Utils.AdsModelClass;

import java.io.UnsupportedEncodingException;

import app.ads.AdsService;
import app.ads.InterstitialAdManager;
import app.ads.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher activity: fetches the ad settings, then runs the splash interstitial, whose flow starts
 * MyStartActivity. Without settings MyStartActivity starts at once.
 */
public class SplashActivity extends Activity {

    /**
     * Stays false unless a settings body arrives, so the ad code sees ads as off after any failed
     * request.
     */
    public static boolean adsEnabled = false;
    public static AdsModelClass adsModel;
    /**
     * Starts at 1. In AdsRulesTest, two calls to showInterstitial with a counter of 3 raise it to
     * 3.
     */
    public static int adCounter = 1;
    // The network that loaded last; AdMob is tried first.
    public static String adNetwork = "admob";
    // See InterstitialAdManager: 0 pending, 1 shown, 2 MyStartActivity started.
    public static int splashAdState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            RetrofitClient.getRetrofit().create(AdsService.class).fetchAds(getPackageName()).enqueue(new Callback<AdsModelClass>() {
                @Override
                public void onResponse(Call<AdsModelClass> call, Response<AdsModelClass> response) {
                    if (response.body() == null) {
                        startMyStart();
                        return;
                    }
                    adsModel = response.body();
                    adsEnabled = true;
                    InterstitialAdManager manager = new InterstitialAdManager(SplashActivity.this);
                    // Any myadtype other than exactly "admob", null included, takes the MoPub
                    // path. Calling equals on the literal keeps a null type from throwing.
                    if ("admob".equals(adsModel.getMyadtype())) {
                        manager.loadAdmobInterstitial();
                    } else {
                        manager.initMoPubSdk();
                    }
                }

                @Override
                public void onFailure(Call<AdsModelClass> call, Throwable t) {
                    startMyStart();
                }
            });
        } catch (UnsupportedEncodingException e) {
            startMyStart();
        }
    }

    /**
     * Reached on every path that has no settings. The splash activity is not finished here.
     */
    public void startMyStart() {
        startActivity(new Intent(this, MyStartActivity.class));
    }
}
