/*
 * Walks the app's own start-up path in one test method: splash, start screen, start button,
 * permission screens, home screen, its widget and control-panel pages, then any services queued
 * along the way. start turns each started intent into a built activity by class name. await polls
 * the main looper for a value that is neither null nor false. shot draws a view into a numbered
 * PNG, so the files sort in the order taken.
 */
package com.cyvanix.ios.iphonever2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ilauncherforios13.controlcenterforios14.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import app.ads.RetrofitClient;

/**
 * Not a test: the app's start. Robolectric hosts the app as Android would; this class does Android's
 * part (and a user's taps), following each screen the app opens and saving a screenshot of each
 * under target/screens/. Run: mvn -q test -Dtest=LaunchApp (see README for the two settings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    Application app;
    /**
     * Counts screenshots taken so far; each file name starts with this count.
     */
    int screens;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both addresses come from system properties; without news.url the home screen keeps its
        // default sitemap address.
        RetrofitClient.localUrl = System.getProperty("ads.url");
        MainActivity.sitemapUrl = System.getProperty("news.url", MainActivity.sitemapUrl);
        // a few apps a user installed on the device
        for (String name : new String[]{"Notes", "Weather", "Podcasts", "Calendar", "Translate"}) {
            // These packages have no launcher entries but still appear as user apps on the home
            // grid.
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        // the launcher starts the manifest's MAIN / LAUNCHER activity
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch).get();
        shot("splash", splash);
        // The splash screen hands off by starting another activity, and await polls until that
        // start is queued.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        Activity start = start(next).get();
        shot("start", start);
        start.findViewById(R.id.start_button).performClick();
        // The controller is kept so that permission results can be delivered back to that
        // activity.
        ActivityController<?> first = start(shadowOf(app).getNextStartedActivity());
        // the permission screens it opens, answered as a user would: grant, then back
        for (Intent screen; (screen = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("screen asked for: " + screen.getAction());
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(screen.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(first.get()).receiveResult(screen, Activity.RESULT_OK, null);
            } else if (Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS.equals(screen.getAction())) {
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                        .setNotificationPolicyAccessGranted(true);
            }
        }
        // the user leaves the launcher and presses start again
        first.pause().stop().destroy();
        start.findViewById(R.id.start_button).performClick();
        ActivityController<?> controller = start(shadowOf(app).getNextStartedActivity());
        MainActivity main = (MainActivity) controller.get();
        await(() -> main.loadingLayout.getVisibility() == View.GONE);
        // Focus is given after loading ends, as the home screen tests also do before they wait for
        // suggestions.
        controller.windowFocusChanged(true);
        // Passes once the static suggestionAdapter is non-null; if it never is, await returns null
        // after its tries and the run continues.
        await(() -> MainActivity.suggestionAdapter);
        shot("home", main);
        main.appPager.scrollToPosition(1);
        shot("home-user-apps", main);
        main.appPager.scrollToPosition(0);
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(0, false);
        shot("widgets", main);
        pager.setCurrentItem(1, false);
        main.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The panel moves through computeScroll, so 100 frames of 16 ms (1.6 s) are stepped by
        // hand before the shot.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            main.slidingPanel.computeScroll();
        }
        shot("control-centre", main);

        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("service started: " + service.getComponent().getClassName());
            // Runs create, then onStartCommand with no flags and start id 1.
            Robolectric.buildService(FloatingWidgetService.class, service).create().startCommand(0, 1);
            shot("floating-button", FloatingWidgetService.floatingView);
            // a tap on the button opens its menu
            View icon = FloatingWidgetService.floatingView.findViewById(R.id.widget_icon);
            long now = SystemClock.uptimeMillis();
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // An up 50 ms after a down at the same point is a tap, which opens the menu.
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shot("floating-menu", FloatingWidgetService.floatingView);
        }
    }

    ActivityController<? extends Activity> start(Intent intent) throws Exception {
        System.out.println("activity started: " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling runs posted start-up work, so any intent or service the activity starts is queued
        // before the caller checks.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    <T> T await(Supplier<T> condition) throws InterruptedException {
        // Up to 500 rounds 20 ms apart; any value other than null or Boolean.FALSE ends the wait
        // and is returned, so both booleans and objects work as conditions.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        return null;
    }

    void shot(String name, Activity activity) throws Exception {
        shot(name, activity.getWindow().getDecorView());
    }

    void shot(String name, View view) throws Exception {
        shadowOf(getMainLooper()).idle();
        // A view that was never laid out, such as the floating view outside an activity window,
        // has zero width. It is measured unbounded and laid out at its own size, because
        // createBitmap rejects a zero size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++screens) + "-" + name + ".png");
        // Creates target/screens the first time it is needed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
