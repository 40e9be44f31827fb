package app.ads;

import android.content.Intent;
import android.util.Log;

import com.cyvanix.ios.iphonever2.MyStartActivity;
import com.cyvanix.ios.iphonever2.SplashActivity;

import f.e.b.a.a.k_2;

/**
 * Full-screen callback attached to each loaded AdMob interstitial of owner.
 */
public class AdFullScreenCallback extends k_2 {

    public final InterstitialAdManager owner;

    public AdFullScreenCallback(InterstitialAdManager owner) {
        super();
        this.owner = owner;
    }

    /**
     * When the splash ad in state 1 is dismissed, MyStartActivity starts once. The field is then
     * cleared and a new ad is loaded.
     */
    @Override
    public void a() {
        if (SplashActivity.splashAdState == 1) {
            SplashActivity.splashAdState = 2;
            owner.context.startActivity(new Intent(owner.context, MyStartActivity.class));
        }
        InterstitialAdManager.admobInterstitial = null;
        owner.loadAdmobInterstitial();
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * A splash ad in state 1 that fails to show starts MyStartActivity once, as a dismissal does.
     * The ad is then cleared so showInterstitial loads a new one instead of reusing it.
     */
    @Override
    public void b(f.e.b.a.a.a adError) {
        if (SplashActivity.splashAdState == 1) {
            SplashActivity.splashAdState = 2;
            owner.context.startActivity(new Intent(owner.context, MyStartActivity.class));
        }
        InterstitialAdManager.admobInterstitial = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
        owner.dismissLoadingDialog();
    }
}
