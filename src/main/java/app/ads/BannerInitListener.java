/*
 * Finishes the MoPub banner path: once the SDK reports initialization done, it creates a MoPubView
 * with the fbanner unit, adds it to the loader's banner_container and starts loading.
 */
package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.SplashActivity;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

public class BannerInitListener implements SdkInitializationListener {
    public final BannerAdLoader bannerLoader;

    public BannerInitListener(BannerAdLoader bannerLoader) {
        this.bannerLoader = bannerLoader;
    }

    @Override
    public void onInitializationFinished() {
        RelativeLayout relativeLayout = ((Activity) bannerLoader.context).findViewById(R.id.banner_container);
        // Overwrites the shared static bannerView, so only the newest banner stays reachable
        // through it.
        BannerAdLoader.bannerView = new MoPubView(bannerLoader.context);
        BannerAdLoader.bannerView.setAdUnitId(SplashActivity.adsModel.getFbanner());
        relativeLayout.addView(BannerAdLoader.bannerView);
        BannerAdLoader.bannerView.loadAd();
    }
}
