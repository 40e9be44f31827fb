/*
 * A countdown that shifts the floating widget further left on each tick through the window manager
 * and sets it to x = 0 when finished. It captures the view's WindowManager layout params at
 * construction, so the floating view must already have them then.
 */
package launcher.widget;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class SlideLeftTimer extends CountDownTimer {
    public WindowManager.LayoutParams layoutParams;
    public final int amplitude;

    public SlideLeftTimer(FloatingWidgetService service, long millisInFuture, long countDownInterval, int amplitude) {
        super(millisInFuture, countDownInterval);
        this.layoutParams = (WindowManager.LayoutParams) FloatingWidgetService.floatingView.getLayoutParams();
        this.amplitude = amplitude;
    }

    public void onFinish() {
        this.layoutParams.x = 0;
        FloatingWidgetService.windowManager.updateViewLayout(FloatingWidgetService.floatingView, this.layoutParams);
    }

    public void onTick(long millisUntilFinished) {
        // move further left as the countdown progresses
        this.layoutParams.x = -(int) (amplitude * amplitude * ((500 - millisUntilFinished) / 5));
        FloatingWidgetService.windowManager.updateViewLayout(FloatingWidgetService.floatingView, this.layoutParams);
    }
}
