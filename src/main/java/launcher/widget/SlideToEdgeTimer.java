/*
 * A countdown that places the floating widget at the right edge plus a growing offset on each
 * tick. When finished, it sets the widget exactly flush with the right edge, at screen width minus
 * widget width. Layout params are captured at construction, and every update goes through the
 * service's static window manager.
 */
package launcher.widget;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class SlideToEdgeTimer extends CountDownTimer {
    public final FloatingWidgetService service;
    public WindowManager.LayoutParams layoutParams;
    public final int amplitude;

    public SlideToEdgeTimer(FloatingWidgetService service, long millisInFuture, long countDownInterval, int amplitude) {
        super(millisInFuture, countDownInterval);
        this.layoutParams = (WindowManager.LayoutParams) FloatingWidgetService.floatingView.getLayoutParams();
        this.service = service;
        this.amplitude = amplitude;
    }

    public void onFinish() {
        // Flush right: with a screen width of 1080 and a view width of 120, x ends at 960.
        this.layoutParams.x = this.service.screenSize.x - FloatingWidgetService.floatingView.getWidth();
        FloatingWidgetService.windowManager.updateViewLayout(FloatingWidgetService.floatingView, this.layoutParams);
    }

    public void onTick(long millisUntilFinished) {
        // move toward the right edge as the countdown progresses
        layoutParams.x = (int) (amplitude * amplitude * ((500 - millisUntilFinished) / 5) + service.screenSize.x - FloatingWidgetService.floatingView.getWidth());
        FloatingWidgetService.windowManager.updateViewLayout(FloatingWidgetService.floatingView, this.layoutParams);
    }
}
