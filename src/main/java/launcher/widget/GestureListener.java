/*
 * Turns vertical flings on the main screen into changes of state on the activity's slidingPanel.
 */
package launcher.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyvanix.ios.iphonever2.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * An upward fling opens the control centre panel; a downward fling hides it.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;

    public GestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector only goes on to report a fling if onDown returns true. Returning false
        // would drop the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the sign of velocityY counts. Negative means upward, so every upward fling expands
        // the panel, and every other fling, zero included, hides it.
        if (velocityY < 0) {
            activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
        return true;
    }
}
