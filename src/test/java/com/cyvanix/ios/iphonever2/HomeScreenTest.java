/*
 * Tests MainActivity, the home screen, from end to end. Each test fakes installed packages,
 * battery broadcasts, network and telephony state, or a mock sitemap server, then checks grid
 * pages, app launches, the ad counter, status bar icons and news suggestions. reset clears the
 * static state that MainActivity, SplashActivity, the ad manager and DeviceToggles keep between
 * tests. start builds the activity and polls until its loading layout is gone. cell scrolls the
 * app pager to a page and finds an icon by its label, and install registers a package, optionally
 * with a launcher entry.
 */
package com.cyvanix.ios.iphonever2;

import static android.os.BatteryManager.*;
import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.ads.InterstitialAdManager;
import com.google.gson.Gson;
import com.ilauncherforios13.controlcenterforios14.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import launcher.widget.*;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The 13 built-in entries in grid order; each one is on page 0 with package name "system", and
     * user apps come after them.
     */
    static final List<String> FIXED = Arrays.asList("Photos", "Camera", "Music", "Maps", "Clock", "YouTube",
            "Mail", "App Store", "Safari", "Facebook", "Messenger", "Instagram", "Assistive");
    Context app = RuntimeEnvironment.getApplication();
    MainActivity a;

    @Before
    public void reset() {
        SplashActivity.adsEnabled = false;
        SplashActivity.adsModel = null;
        // The ad counter starts at 1; the tap test counts up from this value.
        SplashActivity.adCounter = 1;
        SplashActivity.adNetwork = "admob";
        SplashActivity.splashAdState = 0;
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.interstitial = null;
        FloatingServiceState.enabled = false;
        DeviceToggles.instance = null;
        MainActivity.suggestionItems = null;
        MainActivity.sitemapUrl = "http://127.0.0.1:1/";
        ShadowSettings.setCanDrawOverlays(true);
        // Reports both the overlay permission and notification-policy access as granted before
        // each test.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
    }

    void waitFor(BooleanSupplier c) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), running main-looper tasks each
        // round; the final idle and assert fail the test if the condition never held.
        for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(c.getAsBoolean());
    }

    void start() throws InterruptedException {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sleeping between idles gives work on other threads time to finish loading the apps.
        waitFor(() -> a.loadingLayout.getVisibility() == GONE);
    }

    ShadowPackageManager pm() {
        return shadowOf(app.getPackageManager());
    }

    void install(String pkg, boolean launchable) {
        // The label is the package name in upper case, so com.ex.zed shows as COM.EX.ZED.
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = pkg.toUpperCase();
        pm().installPackage(pi);
        // With launchable set, a MAIN/LAUNCHER entry named pkg + ".Main" is added, so a tap on the
        // app can start it.
        if (launchable) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            pm().addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
        }
    }

    // the icon of the cell labelled so on app page p
    View cell(int page, String label) {
        // The pager holds one child view per page; scrolling and then idling make sure that page's
        // view exists before findViewByPosition reads it.
        a.appPager.scrollToPosition(page);
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = a.appPager.getLayoutManager().findViewByPosition(page).findViewById(R.id.recyclerPage);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            // Matches on the cell's appName text and returns its appIcon view; returns null if no
            // cell on that page carries the label.
            if (((TextView) v.findViewById(R.id.appName)).getText().toString().equals(label)) return v.findViewById(R.id.appIcon);
        }
        return null;
    }

    int res(android.graphics.drawable.Drawable d) {
        // The resource id the shadow drawable was built from, so drawables can be compared by id.
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void homeGridShowsFixedEntriesThenUserApps() throws Exception {
        // This app has no launcher entry, yet it still shows in the grid after the fixed entries,
        // on page 1.
        install("com.ex.zed", false);
        start();
        List<String> labels = new ArrayList<>();
        for (AppInfo i : MainActivity.appItems.subList(0, 13)) {
            labels.add(i.label);
            assertEquals(0, i.pageIndex);
            assertEquals("system", i.packageName);
        }
        assertEquals(FIXED, labels);
        AppInfo zed = MainActivity.appItems.get(MainActivity.appItems.size() - 1);
        assertEquals("COM.EX.ZED", zed.label);
        assertEquals(1, zed.pageIndex);
        assertNotNull(zed.icon);
        // The 13 fixed entries fill page 0, and the single user app opens a second page.
        assertEquals(2, MainActivity.pages.size());
        for (String l : FIXED) assertNotNull(l, cell(0, l));
        assertNotNull(cell(1, "COM.EX.ZED"));
    }

    @Test
    public void pageBreaksFollowRowsPerPage() throws Exception {
        start();
        install("com.ex.upd", false);
        // Marks one package as an updated system app and the launcher's own package as a system
        // app; the empty case below, with only page 0 left, shows that neither one takes a
        // user-app slot.
        pm().getInternalMutablePackageInfo("com.ex.upd").applicationInfo.flags |= ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        pm().getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        // user apps a page, with 2 rows of 4: none, exactly full, one over
        int n = 0;
        // Each row lists the expected user-app count per page after page 0. n carries over between
        // rounds, so 0, then 8, then 9 apps are installed in total. With 2 rows of 4 a page holds
        // 8, so the ninth app spills onto a third page.
        for (int[] w : new int[][]{{}, {8}, {8, 1}}) {
            for (; n < Arrays.stream(w).sum(); n++) install("com.ex.a" + n, false);
            // Page state is set by hand before each populateApps call, so every round lays out
            // from page 0 with 2 rows.
            a.pageNumber = 0;
            a.rowsPerPage = 2;
            a.populateApps();
            assertEquals(w.length + 1, MainActivity.pages.size());
            int[] got = new int[w.length + 1];
            for (AppInfo i : MainActivity.appItems) got[i.pageIndex]++;
            assertEquals(13, got[0]);
            for (int k = 0; k < w.length; k++) assertEquals(w[k], got[k + 1]);
        }
    }

    @Test
    public void tapCountsTowardInterstitialAndOpensApp() throws Exception {
        SplashActivity.adsEnabled = true;
        // The ads model selects admob with counter 5, while adCounter starts at 1 from reset.
        SplashActivity.adsModel = new Gson().fromJson("{\"myadtype\":\"admob\",\"counter\":5}", Utils.AdsModelClass.class);
        install("com.ex.zed", true);
        start();
        cell(0, "Camera").performClick();
        // One tap moves the counter from 1 to 2 and starts the still-image camera intent.
        assertEquals(2, SplashActivity.adCounter);
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(a).getNextStartedActivity().getAction());
        cell(0, "YouTube").performClick();
        // No activity starts for YouTube, but the counter reaches 4 after the next tap, so this
        // tap counted too.
        assertNull(shadowOf(a).getNextStartedActivity());
        cell(1, "COM.EX.ZED").performClick();
        assertEquals(4, SplashActivity.adCounter);
        assertEquals("com.ex.zed.Main", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePagesStartOnAppsAndDockHidesOnWidgets() throws Exception {
        start();
        ViewPager pager = a.findViewById(R.id.pager);
        // Two pages, widgets at 0 and apps at 1, and the app page is shown first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // The dock footer hides on the widget page and comes back on the app page.
        assertEquals(GONE, a.footerIcons.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(VISIBLE, a.footerIcons.getVisibility());
    }

    @Test
    public void searchOpensWebSearchForTypedText() throws Exception {
        start();
        a.searchEdit.setText("a b&c");
        // The space and the ampersand are form-encoded as + and %26 in the q fragment.
        a.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://www.google.com/search?#q=a+b%26c", i.getDataString());
    }

    @Test
    public void dockButtonsOpenDialerContactsMessagesSettings() throws Exception {
        start();
        // Each dock button starts one intent, which is read back from the activity's
        // started-activity queue.
        a.callButton.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        a.contactButton.performClick();
        assertEquals("content://com.android.contacts/contacts/", shadowOf(a).getNextStartedActivity().getDataString());
        a.messageButton.performClick();
        assertEquals("vnd.android-dir/mms-sms", shadowOf(a).getNextStartedActivity().getType());
        a.settingsButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_STATUS, status);
    }

    void network(int type) {
        // A negative type clears the active network; any other value reports a connected network
        // of that type.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void statusBarShowsOperatorBatteryNetworkAndRotation() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        // Because the broadcast is sticky, the activity gets 55% as soon as it registers its
        // receiver during setup.
        app.sendStickyBroadcast(battery(55, BATTERY_STATUS_DISCHARGING));
        network(ConnectivityManager.TYPE_MOBILE);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        assertEquals("Carrier", a.operatorText.getText().toString());
        // The battery text keeps a trailing space after the percent sign.
        assertEquals("55% ", a.batteryText.getText().toString());
        assertEquals(55, MainActivity.batteryProgress.getProgress());
        // The network and rotation icons are refreshed on window focus, so each later change is
        // followed by losing focus and regaining it.
        c.windowFocusChanged(true);
        assertEquals(VISIBLE, a.cellText.getVisibility());
        assertEquals(GONE, MainActivity.wifiIcon.getVisibility());
        assertEquals(VISIBLE, MainActivity.rotationStatusIcon.getVisibility());
        network(ConnectivityManager.TYPE_WIFI);
        Settings.System.putInt(a.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        c.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(GONE, a.cellText.getVisibility());
        assertEquals(VISIBLE, MainActivity.wifiIcon.getVisibility());
        // With ACCELEROMETER_ROTATION at 1 the rotation icon becomes INVISIBLE rather than GONE.
        assertEquals(INVISIBLE, MainActivity.rotationStatusIcon.getVisibility());
        network(-1);
        c.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(GONE, MainActivity.wifiIcon.getVisibility());
    }

    @Test
    public void batteryColourFollowsLevelAndCharging() throws Exception {
        start();
        // Each row is level, status, expected drawable and charge-icon visibility. Charging or
        // full gives green with the icon shown. When not charging, 21 is white, 20 and 11 are
        // yellow and 10 is red, so the rows sit on both sides of each boundary.
        int[][] cases = {{5, BATTERY_STATUS_CHARGING, R.drawable.green_progress, VISIBLE},
                {100, BATTERY_STATUS_FULL, R.drawable.green_progress, VISIBLE},
                {21, BATTERY_STATUS_DISCHARGING, R.drawable.white_progress, GONE},
                {20, BATTERY_STATUS_DISCHARGING, R.drawable.yellow_progress, GONE},
                {11, BATTERY_STATUS_NOT_CHARGING, R.drawable.yellow_progress, GONE},
                {10, BATTERY_STATUS_DISCHARGING, R.drawable.red_progress, GONE}};
        for (int[] k : cases) {
            // Calls the receiver directly, so the update takes effect before the asserts with no
            // broadcast or idle.
            a.batteryReceiver.onReceive(a, battery(k[0], k[1]));
            assertEquals("level " + k[0], k[2], res(MainActivity.batteryProgress.getProgressDrawable()));
            assertEquals(k[3], MainActivity.chargeIcon.getVisibility());
            assertEquals(k[0], MainActivity.batteryProgress.getProgress());
        }
    }

    @Test
    public void antennaShowsSignalBand() throws Exception {
        start();
        // Pairs of LTE RSRP in dBm and the expected icon: -44 and -50 give antenna5, -51 and -70
        // antenna4, -71 and -90 antenna3, and -91 down to -130 antenna1.
        int[][] cases = {{-50, R.drawable.antenna5}, {-120, R.drawable.antenna1}, {-51, R.drawable.antenna4},
                {-70, R.drawable.antenna4}, {-71, R.drawable.antenna3}, {-90, R.drawable.antenna3},
                {-91, R.drawable.antenna1}, {-110, R.drawable.antenna1}, {-44, R.drawable.antenna5},
                {-130, R.drawable.antenna1}};
        for (int[] k : cases) {
            // An anonymous SignalStrength overrides only getLteRsrp, and the icon is checked right
            // after it is set, with no idle.
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(new SignalStrength() {
                public int getLteRsrp() {
                    return k[0];
                }
            });
            assertEquals("rsrp " + k[0], k[1], res(MainActivity.antennaIcon.getDrawable()));
        }
    }

    @Test
    public void newsSitemapBecomesSuggestionsAndTapOpensArticle() throws Exception {
        MockWebServer server = new MockWebServer();
        String entry = "<url><image:image><image:loc>http://img/%1$s.jpg</image:loc></image:image><loc>http://news/%1$s</loc>"
                + "<news:news><news:title>Title %1$s</news:title></news:news></url>";
        // Four url entries: a full one for 1, one with its news part removed and one with its
        // image part removed (both keep the literal %1$s), and a full one for 2.
        server.enqueue(new MockResponse().setBody("<urlset xmlns:news=\"n\" xmlns:image=\"i\">"
                + String.format(entry, "1") + entry.replaceAll("<news:news>.*</news:news>", "")
                + entry.replaceAll("<image:image>.*</image:image>", "") + String.format(entry, "2") + "</urlset>"));
        // Only this test points the activity at the mock server; reset puts the local address back
        // for the others.
        MainActivity.sitemapUrl = server.url("/news.xml").toString();
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        waitFor(() -> a.loadingLayout.getVisibility() == GONE);
        c.windowFocusChanged(true);
        // The window gets focus before the wait, and the wait ends when the recycler's adapter
        // becomes a SuggestionAdapter.
        waitFor(() -> a.widgetRecycler.getAdapter() instanceof SuggestionAdapter);
        List<SuggestionItem> s = MainActivity.suggestionItems;
        // One section header of type 0, then the two complete entries of type 1; the entries
        // missing a title or an image are left out.
        assertEquals(3, s.size());
        assertEquals(0, s.get(0).type);
        assertEquals("APP SUGGESTIONS", s.get(0).section);
        for (int k = 1; k < 3; k++) {
            assertEquals(1, s.get(k).type);
            assertEquals("Title " + k, s.get(k).title);
            assertEquals("http://news/" + k, s.get(k).link);
            assertEquals("http://img/" + k + ".jpg", s.get(k).imageUrl);
        }
        assertTrue(a.suggestionsLoaded);
        shadowOf(getMainLooper()).idle();
        // Position 1 is the first article, just after the header at 0.
        View row = a.widgetRecycler.getLayoutManager().findViewByPosition(1);
        assertEquals("Title 1", ((TextView) row.findViewById(R.id.suggestionText)).getText().toString());
        row.performClick();
        assertEquals("http://news/1", shadowOf(a).getNextStartedActivity().getDataString());
        server.shutdown();
    }
}
