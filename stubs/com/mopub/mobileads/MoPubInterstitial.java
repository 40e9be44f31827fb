// Stand-in for the MoPub SDK's interstitial: no ads, every load answers no fill.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial that never loads.
 */
public class MoPubInterstitial {
    public InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears no fill later, on the main thread, as from a real SDK.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL));
    }

    /**
     * Nothing is ever loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    /**
     * Interstitial events.
     */
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
