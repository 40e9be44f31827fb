/*
 * Links MoPub SDK initialization to the interstitial manager: once the SDK is ready, a MoPub
 * interstitial starts loading.
 */
package app.ads;

import com.mopub.common.SdkInitializationListener;

public class MoPubInitListener implements SdkInitializationListener {
    public final InterstitialAdManager manager;

    public MoPubInitListener(InterstitialAdManager manager) {
        this.manager = manager;
    }


    @Override
    public void onInitializationFinished() {
        manager.loadMoPubInterstitial();
    }
}
