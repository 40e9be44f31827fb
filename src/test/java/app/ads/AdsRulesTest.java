/*
 * Robolectric tests for the ad rules, run on a plain Activity whose only content is a
 * RelativeLayout carrying the banner_container id. setUp resets each static field that the ad code
 * shares through SplashActivity and InterstitialAdManager: ads on, AdMob settings with a counter
 * of 3, a count of 1 and the splash finished. This is needed because static fields keep their
 * values from one test to the next. The tests call InterstitialAdManager, BannerAdLoader and
 * NativeAdActivity directly, and use idle() to run queued main-looper work before checking state
 * and started activities.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cyvanix.ios.iphonever2.MyStartActivity;
import com.cyvanix.ios.iphonever2.SplashActivity;
import com.cyvanix.ios.iphonever2.Utils;
import com.google.gson.Gson;
import com.ilauncherforios13.controlcenterforios14.R;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import f.e.b.a.a.k_2;

@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    Activity act;
    RelativeLayout banner;
    InterstitialAdManager m;
    int shows;

    @Before
    public void setUp() {
        SplashActivity.adsEnabled = true;
        SplashActivity.adsModel = new Gson().fromJson("{\"myadtype\":\"admob\",\"counter\":3}", Utils.AdsModelClass.class);
        SplashActivity.adCounter = 1;
        SplashActivity.adNetwork = "admob";
        // State 2 means MyStartActivity has already been started, so callbacks in tests that do
        // not lower it start nothing.
        SplashActivity.splashAdState = 2;
        InterstitialAdManager.interstitial = null;
        InterstitialAdManager.admobInterstitial = null;
        act = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new RelativeLayout(act);
        banner.setId(R.id.banner_container);
        act.setContentView(banner);
        m = new InterstitialAdManager(act);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes only if exactly one start is queued and it is MyStartActivity. getNextStartedActivity
     * removes each entry it returns, so later checks see only newer starts.
     */
    void assertStartedOnce() {
        ShadowActivity s = shadowOf(act);
        assertEquals(MyStartActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        assertNull(s.getNextStartedActivity());
    }

    @Test
    public void interstitialShowsOnCounterthCallAndResets() {
        // With a counter of 3, the first two calls only count: adCounter goes from 1 to 2 to 3,
        // and no dialog is created.
        m.showInterstitial();
        m.showInterstitial();
        assertNull(m.dialog);
        assertEquals(3, SplashActivity.adCounter);
        // no ad ready: the dialog goes at once, the count stays and a load starts (AdMob, then MoPub)
        m.showInterstitial();
        assertFalse(m.dialog.isShowing());
        assertEquals(3, SplashActivity.adCounter);
        idle();
        assertEquals("facebook", SplashActivity.adNetwork);
        // Set back so that the next call uses the stub installed below.
        SplashActivity.adNetwork = "admob";
        // A stub in admobInterstitial whose d does nothing but add to shows.
        InterstitialAdManager.admobInterstitial = new f.e.b.a.a.x.a() {
            public void d(Activity a) {
                shows++;
            }

            public void b(k_2 c) {
            }
        };
        // The fourth call, with the stub ready, shows once, resets the count to 1 and leaves the
        // dialog up. Two seconds of looper time later, the dialog is gone.
        m.showInterstitial();
        assertEquals(1, shows);
        assertEquals(1, SplashActivity.adCounter);
        assertTrue(m.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(m.dialog.isShowing());
    }

    @Test
    public void splashStateMovesAndStartsStartScreenOnce() {
        // From state 0, a MoPub load moves to 1, and the first dismiss moves to 2. The later
        // dismiss and callback at state 2 add no second start of MyStartActivity.
        SplashActivity.splashAdState = 0;
        InterstitialAdManager.interstitial = new MoPubInterstitial(act, "fi");
        m.onInterstitialLoaded(InterstitialAdManager.interstitial);
        assertEquals(1, SplashActivity.splashAdState);
        m.onInterstitialDismissed(null);
        assertEquals(2, SplashActivity.splashAdState);
        m.onInterstitialDismissed(null);
        new AdFullScreenCallback(m).a();
        idle();
        assertStartedOnce();
        // Starting from state 1 again, the test expects state 2 and still only one new start after
        // the two calls.
        SplashActivity.splashAdState = 1;
        new AdFullScreenCallback(m).a();
        new AdFullScreenCallback(m).a();
        assertEquals(2, SplashActivity.splashAdState);
        assertStartedOnce();
        // a splash ad that fails to show ends the splash too
        SplashActivity.splashAdState = 1;
        new AdFullScreenCallback(m).b(null);
        assertEquals(2, SplashActivity.splashAdState);
        assertStartedOnce();
    }

    @Test
    public void bannerAndNativeFallBackOnNoFill() {
        // The test expects bannerView to end up inside banner_container, and the native loading
        // dialog, which is showing at first, to be dismissed once queued work runs.
        new BannerAdLoader(act).showBanner();
        NativeAdActivity n = new NativeAdActivity(act);
        n.loadNativeAd();
        assertTrue(n.loadingDialog.dialog.isShowing());
        idle();
        assertSame(banner, BannerAdLoader.bannerView.getParent());
        assertFalse(n.loadingDialog.dialog.isShowing());
        // With a myadtype that is neither admob nor anything known, the test expects the loading
        // dialog not to be left showing.
        SplashActivity.adsModel = new Gson().fromJson("{\"myadtype\":\"other\"}", Utils.AdsModelClass.class);
        n.loadNativeAd();
        assertFalse(n.loadingDialog.dialog.isShowing());
    }

    @Test
    public void adsOffShowNothing() {
        // With ads off, the banner gets no child, no loading dialog is made and the count stays at
        // 1.
        SplashActivity.adsEnabled = false;
        new BannerAdLoader(act).showBanner();
        NativeAdActivity n = new NativeAdActivity(act);
        n.loadNativeAd();
        m.showInterstitial();
        idle();
        assertEquals(0, banner.getChildCount());
        assertNull(n.loadingDialog.dialog);
        assertEquals(1, SplashActivity.adCounter);
    }
}
