/*
 * Handles touches on the floating widget. When the service's gesture detector accepts an event,
 * the widget expands. Otherwise the down, move and up events drag the window, clamp it vertically
 * on release and hand the release x to the service's snapToEdge. An idle fade also runs:
 * hideRunnable is posted on a 4 s delay, counts service.idleTicks and dims the icon to half alpha,
 * and every touch restores full alpha and resets the count. The start positions of a drag live in
 * fields of the service, so ACTION_DOWN must come before MOVE or UP for the offsets to be right.
 */
package launcher.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class WidgetTouchListener implements View.OnTouchListener {

    public final FloatingWidgetService service;
    public Handler hideHandler;
    public Handler longPressHandler;
    public Runnable hideRunnable;
    public Runnable longPressRunnable;

    public WidgetTouchListener(final FloatingWidgetService service) {
        this.service = service;
        // new Handler() binds to the constructing thread's looper, so this listener must be built
        // on a thread that has one, normally the main thread.
        this.hideHandler = new Handler();
        this.longPressHandler = new Handler();
        // fades the widget icon after a period without touches
        this.hideRunnable = new Runnable() {
            // After a reset, the first run raises idleTicks from 0 to 1, re-posts itself, dims the
            // icon and clears fadeTimerActive. The re-posted run then neither counts nor re-posts,
            // so the chain ends.
            public void run() {
                if (service.fadeTimerActive) {
                    service.idleTicks++;
                    hideHandler.postDelayed(WidgetTouchListener.this.hideRunnable, 4000);
                }
                if (service.idleTicks == 1) {
                    service.iconView.setAlpha(0.5f);
                    service.fadeTimerActive = false;
                }
                Log.d("count", "" + service.idleTicks);
            }
        };
        // Posted on ACTION_DOWN and removed on ACTION_UP; its body does nothing.
        this.longPressRunnable = new Runnable() {
            public void run() {
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) FloatingWidgetService.floatingView.getLayoutParams();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // When the detector returns true, the event is consumed here and never reaches the drag
        // handling below.
        if (service.gestureDetector.onTouchEvent(motionEvent)) {
            FloatingWidgetService.collapsedView.setVisibility(View.GONE);
            if (FloatingWidgetService.collapsedView.getVisibility() == View.GONE) {
                service.expandedView.setVisibility(View.VISIBLE);
            }
            // A dimmed icon is restored and a new fade countdown starts; an opaque icon keeps the
            // countdown that is already running.
            if (service.iconView.getAlpha() != 1.0f) {
                service.iconView.setAlpha(1.0f);
                service.idleTicks = 0;
                service.fadeTimerActive = true;
                hideHandler.postDelayed(WidgetTouchListener.this.hideRunnable, 4000);
            }
            return true;
        } else if (!service.fadeTimerActive) {
            hideHandler.postDelayed(WidgetTouchListener.this.hideRunnable, 4000);
            service.fadeTimerActive = true;
        }
        // Every non-gesture touch clears the idle count, so dimming only follows a full quiet
        // interval.
        service.idleTicks = 0;
        service.iconView.setAlpha(1.0f);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressHandler.postDelayed(WidgetTouchListener.this.longPressRunnable, 600);
                // Finger and window start positions; MOVE and UP measure offsets from these.
                service.initialTouchX = rawX;
                service.initialTouchY = rawY;
                service.initialX = layoutParams.x;
                service.initialY = layoutParams.y;
                return true;
            case MotionEvent.ACTION_UP:
                longPressHandler.removeCallbacks(WidgetTouchListener.this.longPressRunnable);
                int deltaY = rawY - service.initialTouchY;
                int newY = service.initialY + deltaY;
                int inset = service.getVerticalInset();
                // keep the widget vertically inside the screen
                if (newY >= 0) {
                    newY = (inset + FloatingWidgetService.floatingView.getHeight()) + newY > service.screenSize.y ? service.screenSize.y - (FloatingWidgetService.floatingView.getHeight() + inset) : newY;
                } else {
                    newY = 0;
                }
                layoutParams.y = newY;
                // Horizontal placement is left to the service, which receives the raw x where the
                // finger was lifted.
                service.snapToEdge(rawX);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The window follows the finger by the distance moved since ACTION_DOWN: a window
                // starting at x 100, touched at 300 and dragged to 420 moves to 220.
                layoutParams.x = service.initialX + rawX - service.initialTouchX;
                layoutParams.y = service.initialY + rawY - service.initialTouchY;
                FloatingWidgetService.windowManager.updateViewLayout(FloatingWidgetService.floatingView, layoutParams);
                return true;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
    }
}
