/*
 * Robolectric tests for MainActivity's control centre. Each test builds the activity with start(),
 * acts on its views, and checks device state and recorded starts through Robolectric shadows.
 * setUp points sitemapUrl at loopback, clears the static FloatingServiceState flag and the
 * DeviceToggles instance, clears Dexter's singleton and grants overlay and notification-policy
 * access, so every test begins from the same process-wide state. Helpers fake flings and slider
 * touches, step the sliding panel's animation to its end, and read recorded activity starts;
 * reading a start also removes it.
 */
package com.cyvanix.ios.iphonever2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;
import android.Manifest;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ilauncherforios13.controlcenterforios14.R;
import com.karumi.dexter.Dexter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import launcher.widget.DeviceToggles;
import launcher.widget.FloatingServiceState;
import launcher.widget.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ControlCentreTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Loopback port 1 keeps the sitemap request on the test machine.
        MainActivity.sitemapUrl = "http://127.0.0.1:1/";
        FloatingServiceState.enabled = false;
        DeviceToggles.instance = null;
        resetDexter();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
    }

    /**
     * Clears Dexter's private static instance through reflection, so the next permission request
     * builds a new one. Any reflection error becomes a RuntimeException that fails the test.
     */
    static void resetDexter() {
        try {
            Field f = Dexter.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds MainActivity through create, start and resume, then runs queued main-looper work so
     * that posted startup tasks have finished before any check.
     */
    MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * The panel moves in scroller steps. A hundred frames of 16 ms, about 1.6 seconds, with
     * computeScroll after each one, let any slide finish.
     */
    void settle(SlidingUpPanelLayout p) {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            p.computeScroll();
        }
    }

    /**
     * Sends down, two moves and up to the panel's touch listener, 10 ms apart, with y stepping
     * evenly between the two values; actions 0, 2 and 1 are DOWN, MOVE and UP. For example,
     * fling(p, 400, 100) sends y values of 400, 300, 200 and 100, which is an upward swipe.
     */
    void fling(SlidingUpPanelLayout p, float from, float to) {
        View.OnTouchListener l = shadowOf(p).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 3; i++)
            l.onTouch(p, MotionEvent.obtain(t, t + 10 * i, i == 0 ? 0 : i == 3 ? 1 : 2, 100, from + (to - from) * i / 3, 0));
        settle(p);
    }

    /**
     * A full back press, key down then key up, after which the panel is left to settle.
     */
    void back(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(a.slidingPanel);
    }

    static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    IntentForResult last(MainActivity a) {
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Empties both queues: the activity's starts for result and the app's plain starts. Later
     * checks then see only new starts.
     */
    void drain(MainActivity a) {
        while (last(a) != null || next() != null) ;
    }

    /**
     * Hidden means the panel is not expanded and its second child, the sliding view, has its top
     * at or below the layout's bottom edge.
     */
    boolean hidden(SlidingUpPanelLayout p) {
        return p.getPanelState() != PanelState.EXPANDED && p.getChildAt(1).getTop() >= p.getHeight();
    }

    @Test
    public void panelOpensAndHidesByFlingAndBackOnlyCollapses() {
        MainActivity a = start();
        SlidingUpPanelLayout p = a.slidingPanel;
        assertTrue(hidden(p));
        back(a);
        assertTrue(hidden(p));
        assertFalse(a.isFinishing());
        fling(p, 400, 100);
        assertEquals(PanelState.EXPANDED, p.getPanelState());
        // When the panel is fully expanded, the sliding child's top is at 0.
        assertEquals(0, p.getChildAt(1).getTop());
        fling(p, 100, 400);
        assertTrue(hidden(p));
        fling(p, 400, 100);
        assertEquals(PanelState.EXPANDED, p.getPanelState());
        back(a);
        assertTrue(hidden(p));
        assertFalse(a.isFinishing());
    }

    /**
     * Registers a fake activity with a MAIN/LAUNCHER filter so that getLaunchIntentForPackage
     * finds the package.
     */
    void launchable(String pkg) {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
    }

    @Test
    public void shortcutTilesOpenTheirScreensAndHideThePanel() {
        launchable("com.sec.android.app.popupcalculator");
        launchable("com.sec.android.app.camera");
        MainActivity a = start();
        SlidingUpPanelLayout p = a.slidingPanel;
        // Drops whatever starts were recorded during startup before any tile is clicked.
        drain(a);
        a.planeLayout.performClick();
        // The airplane and cellular tiles go through startActivityForResult, so their intents land
        // in the activity's queue of starts for result, not in the app's queue.
        IntentForResult r = last(a);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, r.intent.getAction());
        assertEquals(0, r.requestCode);
        a.cellularLayout.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, last(a).intent.getAction());
        View[] tiles = {a.playerLayout, a.settingsLayout, a.stopWatchLayout, a.calculatorLayout, a.cameraLayout};
        // Expected results for each tile: music through a selector category, settings by action,
        // calculator and camera by package. For the stopwatch, the test accepts either no start or
        // a start with no package.
        String[] opened = {Intent.CATEGORY_APP_MUSIC, Settings.ACTION_SETTINGS, null,
                "com.sec.android.app.popupcalculator", "com.sec.android.app.camera"};
        for (int i = 0; i < tiles.length; i++) {
            drain(a);
            // Each tile is clicked with the panel expanded, and the click must leave the panel
            // hidden.
            p.setPanelState(PanelState.EXPANDED);
            settle(p);
            tiles[i].performClick();
            settle(p);
            assertTrue(hidden(p));
            Intent in = next();
            if (i == 0) assertTrue(in.getSelector().hasCategory(opened[0]));
            else if (i == 1) assertEquals(opened[1], in.getAction());
            else assertEquals(opened[i], in == null ? null : in.getPackage());
        }
    }

    void grant(String... perms) {
        shadowOf(app).grantPermissions(perms);
    }

    @Test
    public void wifiAndBluetoothTogglesSwitchTheDeviceAndTheTile() {
        grant(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        WifiManager wm = app.getSystemService(WifiManager.class);
        // Bluetooth is reported as unsupported during startup, so its tile begins unselected.
        // Support is switched back on before the clicks.
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity a = start();
        assertEquals(R.drawable.layout_widget_unselected_bg, bg(a.bluetoothLayout));
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        a.wifiLayout.performClick();
        assertTrue(wm.isWifiEnabled());
        assertEquals(R.drawable.layout_widget_selected_bg, bg(a.wifiLayout));
        // The connection info is given a network id before the second Wi-Fi click, and that click
        // turns Wi-Fi off and unselects the tile.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(3);
        shadowOf(wm).setConnectionInfo(info);
        a.wifiLayout.performClick();
        assertFalse(wm.isWifiEnabled());
        assertEquals(R.drawable.layout_widget_unselected_bg, bg(a.wifiLayout));

        // Without FEATURE_BLUETOOTH, a click only shows a toast. With the feature, clicks switch
        // the adapter and the tile background between on and off.
        a.bluetoothLayout.performClick();
        assertEquals("Sorry, Your mobile doesn't support bluetooth", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        a.bluetoothLayout.performClick();
        assertTrue(bt.isEnabled());
        assertEquals(R.drawable.layout_widget_selected_bg, bg(a.bluetoothLayout));
        a.bluetoothLayout.performClick();
        assertFalse(bt.isEnabled());
        assertEquals(R.drawable.layout_widget_unselected_bg, bg(a.bluetoothLayout));
    }

    /**
     * Reads a system setting with -1 as the default, so -1 means nothing was written.
     */
    int sys(String key) {
        return Settings.System.getInt(app.getContentResolver(), key, -1);
    }

    /**
     * The flag is read from the static SharedPrefs.preferences after getInstance, and an unset key
     * counts as false.
     */
    boolean flag(String key) {
        SharedPrefs.getInstance(app);
        return SharedPrefs.preferences.getBoolean(key, false);
    }

    @Test
    public void rotationLockFlagFollowsSettingAndIconAndIsRestored() {
        MainActivity a = start();
        // Without the write-settings grant, the click writes nothing and the flag stays false.
        // With the grant, the click sets rotation to 1, stores the flag and shows the selected
        // icon.
        writeSettings(AppOpsManager.MODE_ERRORED);
        a.rotationLayout.performClick();
        assertEquals(-1, sys(Settings.System.ACCELEROMETER_ROTATION));
        assertFalse(flag("SCREEN LOCK"));
        writeSettings(AppOpsManager.MODE_ALLOWED);
        a.rotationLayout.performClick();
        assertEquals(1, sys(Settings.System.ACCELEROMETER_ROTATION));
        assertTrue(flag("SCREEN LOCK"));
        assertEquals(R.drawable.ic_rotation_selected, res(a.rotationIcon));
        // A new activity shows the stored state on its icon. Its click sets rotation to 0 and
        // clears the flag, and a third activity shows the unselected icon.
        MainActivity b = start();
        assertEquals(R.drawable.ic_rotation_selected, res(b.rotationIcon));
        b.rotationLayout.performClick();
        assertEquals(0, sys(Settings.System.ACCELEROMETER_ROTATION));
        assertFalse(flag("SCREEN LOCK"));
        assertEquals(R.drawable.ic_rotation_unselected, res(b.rotationIcon));
        assertEquals(R.drawable.ic_rotation_unselected, res(start().rotationIcon));
    }

    @Test
    public void doNotDisturbFlagFollowsRingerAndIconAndIsRestored() {
        // Without notification-policy access, the click opens the access settings but still
        // silences the ringer, sets the flag and selects the icon.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        AudioManager am = app.getSystemService(AudioManager.class);
        MainActivity a = start();
        drain(a);
        a.dndLayout.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, next().getAction());
        assertEquals(AudioManager.RINGER_MODE_SILENT, am.getRingerMode());
        assertTrue(flag("SOUND_MUTE_UNMUTE"));
        assertEquals(R.drawable.ic_distrub_selected, res(a.dndIcon));
        MainActivity b = start();
        assertEquals(R.drawable.ic_distrub_selected, res(b.dndIcon));
        // The ringer is set to silent directly, so the second activity's click can be seen moving
        // it back to normal.
        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        b.dndLayout.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, am.getRingerMode());
        assertFalse(flag("SOUND_MUTE_UNMUTE"));
        assertEquals(R.drawable.ic_distrub_unselect, res(b.dndIcon));
        assertEquals(R.drawable.ic_distrub_unselect, res(start().dndIcon));
    }

    @Test
    public void torchSwitchesTheFlashThroughCameraPermission() {
        MainActivity a = start();
        // With no flash feature, a click only shows a toast. With the feature but no CAMERA grant,
        // no camera opens. After the grant and a Dexter reset, a click opens the camera in torch
        // mode with preview running, and the next click releases it.
        a.torchLayout.performClick();
        assertEquals("Sorry,Your device doesn't support flash light", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        a.torchLayout.performClick();
        assertFalse(a.flashOn);
        assertNull(a.deviceController.camera);
        grant(Manifest.permission.CAMERA);
        resetDexter();
        a.torchLayout.performClick();
        Camera c = a.deviceController.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, c.getParameters().getFlashMode());
        assertTrue(shadowOf(c).isPreviewing());
        assertTrue(a.flashOn);
        assertEquals(R.drawable.flashlight_on, res(a.torchIcon));
        a.torchLayout.performClick();
        assertTrue(shadowOf(c).isReleased());
        assertNull(a.deviceController.camera);
        assertFalse(a.flashOn);
        assertEquals(R.drawable.flashlight_off, res(a.torchIcon));
    }

    /**
     * Presses and lifts at x 10 and at a fraction y of the slider's height, with the two events 10
     * ms apart.
     */
    static void touch(BoxedVertical s, float y) {
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, s.getHeight() * y, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, s.getHeight() * y, 0));
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this package's uid: MODE_ERRORED denies it and
     * MODE_ALLOWED grants it.
     */
    void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void slidersSetRingVolumeAndBrightnessAskingForWriteGrant() {
        AudioManager am = app.getSystemService(AudioManager.class);
        writeSettings(AppOpsManager.MODE_ERRORED);
        MainActivity a = start();
        drain(a);
        // The volume slider needs no write-settings grant: a touch a quarter of the way down sets
        // the ring volume to 5.
        touch(a.volumeSlider, 0.25f);
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_RING));
        // Without the grant, the brightness slider opens ACTION_MANAGE_WRITE_SETTINGS for this
        // package and writes nothing. With the grant, a touch at 0.2 writes 204 and opens nothing.
        touch(a.brightnessSlider, 0.5f);
        Intent in = next();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, in.getAction());
        assertEquals("package:" + app.getPackageName(), in.getDataString());
        assertEquals(-1, sys(Settings.System.SCREEN_BRIGHTNESS));
        writeSettings(AppOpsManager.MODE_ALLOWED);
        touch(a.brightnessSlider, 0.2f);
        assertEquals(204, sys(Settings.System.SCREEN_BRIGHTNESS));
        assertNull(next());
    }

    @Test
    public void emojiManagerMatchesEveryCategorysEmoji() {
        start();
        f.j.a.a m = f.j.a.a.a_4;
        assertEquals(8, m.e.length);
        for (f.j.a.g.c_2 c : m.e)
            for (f.j.a.g.b_2 e : c.a()) {
                // For each of the 8 groups, every entry's string must match the pattern as a whole
                // and be a key in the map. Each of its variants must also be a key, and must be
                // what find() picks out when it stands between other characters.
                assertTrue(m.f_4.matcher(e.g).matches());
                assertTrue(m.d.containsKey(e.g));
                for (f.j.a.g.b_2 v : e.i) {
                    assertTrue(m.d.containsKey(v.g));
                    Matcher x = m.f_4.matcher("a" + v.g + "b");
                    assertTrue(x.find());
                    assertEquals(v.g, x.group());
                }
            }
    }

    @Test
    public void permissionScreensOpenWhenMissing() {
        // With overlay and notification-policy access both missing, startup first asks for
        // notification-policy access, then asks for overlay permission for this package with
        // request code 5469. No floating service is started.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        MainActivity a = start();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, last(a).intent.getAction());
        IntentForResult r = last(a);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
        assertEquals("package:" + app.getPackageName(), r.intent.getDataString());
        assertEquals(5469, r.requestCode);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(FloatingServiceState.enabled);
    }

    @Test
    public void grantedOverlayStartsFloatingServiceOnce() {
        // Two starts with the overlay granted set the flag and start FloatingWidgetService only
        // once, because the second start finds the flag already set.
        start();
        start();
        assertTrue(FloatingServiceState.enabled);
        assertNull(next());
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
