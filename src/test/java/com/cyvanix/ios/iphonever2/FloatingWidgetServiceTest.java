/*
 * Drives FloatingWidgetService under Robolectric by building the service, sending synthetic touch
 * events to its icon view, and reading back the window layout params, menu visibility and icon
 * alpha that result. The helpers share the field s and the service's static floatingView and
 * collapsedView, so create must run before touch, params or menuShown. setUp resets static flags
 * and grants the overlay permission before each test. idleFor advances the main looper's clock so
 * that delayed work posted by the service actually runs.
 */
package com.cyvanix.ios.iphonever2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ilauncherforios13.controlcenterforios14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import launcher.widget.FloatingServiceState;

@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetServiceTest {
    /**
     * Set only by create and read by every other helper.
     */
    FloatingWidgetService s;

    @Before
    public void setUp() {
        // Static fields outlive a single test, so each one goes back to a known value here; the
        // sitemap address points at the local machine.
        FloatingServiceState.enabled = false;
        SplashActivity.adsEnabled = false;
        MainActivity.activityVisible = false;
        MainActivity.sitemapUrl = "http://127.0.0.1:1/";
        ShadowSettings.setCanDrawOverlays(true);
    }

    void create(Intent i) {
        // Runs onCreate but not onStartCommand; the intent may be null when a test has none to
        // pass.
        s = Robolectric.buildService(FloatingWidgetService.class, i).create().get();
    }

    void touch(int action, int x, int y) {
        // Down time and event time are both the current uptime, and metaState is 0; x and y are in
        // the icon view's own coordinates.
        long t = SystemClock.uptimeMillis();
        s.iconView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    WindowManager.LayoutParams params() {
        // The window position lives in the floating view's WindowManager params, so tests set and
        // read x and y through these.
        return (WindowManager.LayoutParams) FloatingWidgetService.floatingView.getLayoutParams();
    }

    void menuShown(boolean shown) {
        // Checks both halves at once: an open menu means expandedView is VISIBLE and collapsedView
        // is GONE, and the reverse when closed.
        assertEquals(shown ? View.VISIBLE : View.GONE, s.expandedView.getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, FloatingWidgetService.collapsedView.getVisibility());
    }

    void idleFor(int ms) {
        // Moves the paused main looper's clock forward by ms, so every task due within that time
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherStartsWidgetWhoseMenuOpensAnApp() throws Exception {
        // Setting up MainActivity queues a start of the service, and the service is built with
        // that same intent.
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        create(shadowOf(app).getNextStartedService());
        assertTrue(FloatingWidgetService.floatingView.isAttachedToWindow());
        menuShown(false);
        // A down and an up at the same point with no move count as a tap, which opens the menu.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        menuShown(true);
        ComponentName fb = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        // Registers a launchable activity for the package the menu button targets, so its launch
        // intent resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(fb);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(fb, f);
        FloatingWidgetService.floatingView.findViewById(R.id.menu_facebook).performClick();
        menuShown(false);
        assertEquals(fb, shadowOf(s).getNextStartedActivity().getComponent());
        FloatingWidgetService.floatingView.findViewById(R.id.menu_settings).performClick();
        Intent settings = shadowOf(s).getNextStartedActivity();
        assertEquals("android.settings.SECURITY_SETTINGS", settings.getAction());
        // A service has no activity task, so the settings intent must carry FLAG_ACTIVITY_NEW_TASK
        // to start.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void dragFollowsFingerReleaseClampsAndSnaps() {
        create(null);
        params().x = 100;
        params().y = 50;
        // Worked example: the window starts at (100,50) and the finger moves by (50,20), so the
        // window goes to (150,70).
        touch(MotionEvent.ACTION_DOWN, 300, 400);
        touch(MotionEvent.ACTION_MOVE, 350, 420);
        assertEquals(150, params().x);
        assertEquals(70, params().y);
        // A drag far below the screen is clamped on release: x becomes 0 and y becomes screen
        // height minus view height minus the vertical inset.
        touch(MotionEvent.ACTION_MOVE, 10, 9000);
        touch(MotionEvent.ACTION_UP, 10, 9000);
        idleFor(500);
        View v = FloatingWidgetService.floatingView;
        assertEquals(0, params().x);
        assertEquals(s.screenSize.y - v.getHeight() - s.getVerticalInset(), params().y);
        touch(MotionEvent.ACTION_DOWN, 10, 400);
        // Ending near the right edge and far above the screen clamps y to 0 and snaps x to screen
        // width minus view width.
        touch(MotionEvent.ACTION_MOVE, s.screenSize.x - 10, -9000);
        touch(MotionEvent.ACTION_UP, s.screenSize.x - 10, -9000);
        idleFor(500);
        assertEquals(s.screenSize.x - v.getWidth(), params().x);
        assertEquals(0, params().y);
        // A drag is not a tap, so the menu stays closed.
        menuShown(false);
    }

    @Test
    public void iconFadesAfterIdleAndTouchRestoresIt() {
        create(null);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // At 3900 ms after the down the icon is still opaque; at 4000 ms it is at half alpha.
        idleFor(3900);
        assertEquals(1f, s.iconView.getAlpha(), 0);
        idleFor(100);
        assertEquals(0.5f, s.iconView.getAlpha(), 0);
        // The up event brings full alpha back immediately, with no looper idle in between.
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1f, s.iconView.getAlpha(), 0);
    }

    @Test
    public void launcherButtonStartsMainOnlyWhenNotVisible() {
        create(null);
        View launcher = FloatingWidgetService.floatingView.findViewById(R.id.menu_launcher);
        // The launcher button reads this static flag and starts nothing while it is true.
        MainActivity.activityVisible = true;
        launcher.performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        MainActivity.activityVisible = false;
        launcher.performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }
}
