/*
 * Runs the splash screen under Robolectric against a MockWebServer and checks which ad settings it
 * keeps. It also checks that the splash screen ends by starting MyStartActivity. reset clears the
 * static ad state that SplashActivity and InterstitialAdManager keep between tests. startUp points
 * RetrofitClient at a base URL and pumps the main looper until an activity start is recorded. Each
 * test then reads the statics that run left behind.
 */
package com.cyvanix.ios.iphonever2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ilauncherforios13.controlcenterforios14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.ads.InterstitialAdManager;
import app.ads.RetrofitClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpAdsTest {

    /**
     * Static fields outlive each activity and test, so every test must start from this known state
     * or it would see an earlier run's ad settings.
     */
    @Before
    public void reset() {
        SplashActivity.adsEnabled = false;
        SplashActivity.adsModel = null;
        SplashActivity.adCounter = 1;
        SplashActivity.adNetwork = "admob";
        SplashActivity.splashAdState = 0;
        InterstitialAdManager.interstitial = null;
        InterstitialAdManager.admobInterstitial = null;
    }

    private ShadowActivity startUp(String url) throws Exception {
        RetrofitClient.localUrl = url;
        RetrofitClient.retrofit = null;
        ShadowActivity a = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Work posted to the main looper runs only when the looper is idled, so each round idles
        // it and sleeps 20 ms, for at most 500 rounds (about 10 s), until some activity start is
        // seen.
        for (int i = 0; i < 500 && a.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getNextStartedActivity consumes the recorded intent, so a later call in the same test
        // returns null unless another start happens.
        assertEquals(MyStartActivity.class.getName(), a.getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void settingsFromServerEnableAdsAndEndInStartScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"myadtype\":\"admob\",\"ginter\":\"gi\",\"finter\":\"fi\",\"counter\":3}"));
        ShadowActivity a = startUp(server.url("/").toString());
        // takeRequest yields the first request received, showing the settings were fetched with
        // the package name as a query parameter.
        assertEquals("/json.php?package=com.ilauncherforios13.controlcenterforios14", server.takeRequest().getPath());
        assertTrue(SplashActivity.adsEnabled);
        assertEquals(3, SplashActivity.adsModel.getCounter());
        assertEquals("gi", SplashActivity.adsModel.getGinter());
        // AdMob's no fill fell back to MoPub, whose no fill ended the splash once
        assertEquals("facebook", SplashActivity.adNetwork);
        assertEquals(2, SplashActivity.splashAdState);
        // This drains any remaining posted work, so a second start of the start screen would show
        // up in the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getNextStartedActivity());
        server.shutdown();
    }

    @Test
    public void noServerOrNoBodyEndsInStartScreenWithAdsOff() throws Exception {
        // Port 1 on loopback normally refuses connections, so the request fails; the second run
        // covers a 404 reply.
        startUp("http://127.0.0.1:1/");
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        startUp(server.url("/").toString());
        // After the 404 run, the values set in reset must still hold.
        assertFalse(SplashActivity.adsEnabled);
        assertNull(SplashActivity.adsModel);
        server.shutdown();
    }

    @Test
    public void startButtonOpensLauncher() {
        MyStartActivity a = Robolectric.buildActivity(MyStartActivity.class).setup().get();
        a.findViewById(R.id.start_button).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }
}
