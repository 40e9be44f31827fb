/*
 * Inflates the floating_widget layout and adds it as an overlay window through the WindowManager,
 * with its origin at the top-left corner. It then joins the icon's touch listener and each menu
 * entry's click listener, handing each one the service itself so they can reach its public fields.
 * The fields floatingView, collapsedView and windowManager are static, so they are shared with the
 * rest of the process; the touch start coordinates, the idle count and the screen size are
 * instance fields left open for the objects that receive the service. onCreate must run before
 * snapToEdge or closeMenu, since both use the views and the size it fills in. onDestroy removes
 * the window that onCreate added.
 */
package com.cyvanix.ios.iphonever2;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ilauncherforios13.controlcenterforios14.R;

import launcher.widget.CloseWidgetListener;
import launcher.widget.HideMenuListener;
import launcher.widget.OpenAppClickListener;
import launcher.widget.OpenFacebookListener;
import launcher.widget.OpenInstagramListener;
import launcher.widget.OpenMessengerListener;
import launcher.widget.OpenSettingsListener;
import launcher.widget.SlideLeftTimer;
import launcher.widget.SlideToEdgeTimer;
import launcher.widget.WidgetTouchListener;

/**
 * The floating assistive button drawn over other apps; a tap opens its menu.
 */
public class FloatingWidgetService extends Service {

    public static View floatingView, collapsedView;
    public static WindowManager windowManager;
    public View expandedView;
    public ImageView iconView;
    public GestureDetector gestureDetector;
    public boolean fadeTimerActive;
    public int idleTicks;
    public int initialTouchX, initialTouchY, initialX, initialY;
    public Point screenSize = new Point();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    /**
     * Adds the widget as an overlay, menu hidden, and joins the listeners to its views.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
        // API 26 and up require TYPE_APPLICATION_OVERLAY for a window over other apps, and older
        // versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with the app underneath,
        // and TRANSLUCENT lets the widget's transparent pixels show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|LEFT gravity, later x and y values in these params are offsets from the
        // screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
        // The size is read only once, here, and snapToEdge compares against half of its width.
        windowManager.getDefaultDisplay().getSize(screenSize);

        collapsedView = floatingView.findViewById(R.id.collapsed_view);
        expandedView = floatingView.findViewById(R.id.expanded_view);
        iconView = floatingView.findViewById(R.id.widget_icon);
        // A single tap is what opens the menu.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the tap, which lets a
                // caller tell a tap apart from a drag.
                return true;
            }
        });
        iconView.setOnTouchListener(new WidgetTouchListener(this));
        floatingView.findViewById(R.id.menu_launcher).setOnClickListener(new OpenAppClickListener(this));
        floatingView.findViewById(R.id.menu_facebook).setOnClickListener(new OpenFacebookListener(this));
        floatingView.findViewById(R.id.menu_instagram).setOnClickListener(new OpenInstagramListener(this));
        floatingView.findViewById(R.id.menu_messenger).setOnClickListener(new OpenMessengerListener(this));
        floatingView.findViewById(R.id.menu_settings).setOnClickListener(new OpenSettingsListener(this));
        floatingView.findViewById(R.id.menu_close).setOnClickListener(new CloseWidgetListener(this));
        expandedView.setOnClickListener(new HideMenuListener(this));
    }

    /**
     * The status bar's height, or 0 when the system has none.
     */
    public int getVerticalInset() {
        // Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when no
        // such resource exists, which is why 0 is the fallback.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Slides the widget to the nearer side over 500 ms in 5 ms ticks.
     */
    public void snapToEdge(int rawX) {
        // The screen midpoint picks the direction. On a 1080-pixel-wide screen, rawX 300 is below
        // 540 and slides left, while rawX 540 or more takes the other timer.
        if (rawX < screenSize.x / 2) {
            new SlideLeftTimer(this, 500, 5, 2).start();
        } else {
            new SlideToEdgeTimer(this, 500, 5, 2).start();
        }
    }

    /**
     * Hides the expanded menu and shows the collapsed icon again.
     */
    public void closeMenu() {
        expandedView.setVisibility(View.GONE);
        collapsedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay that onCreate added. Without this call, the window would stay on
        // screen after the service is gone.
        windowManager.removeView(floatingView);
    }
}
