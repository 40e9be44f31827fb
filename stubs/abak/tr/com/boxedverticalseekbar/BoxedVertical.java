// Stand-in for the BoxedVertical slider library: a small vertical slider view.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider from 0 (bottom) to max (top); the value is drawn as a white level in a grey box.
 */
public class BoxedVertical extends View {
    public int max = 100;
    public int value;
    public a listener;
    public final Paint paint = new Paint();

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnBoxedPointsChangeListener(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, getHeight() - getHeight() * value / (float) max, getWidth(), getHeight(), paint);
    }

    /**
     * The finger's height sets the value (top = max); the listener hears the start, each change and the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // keep a sliding panel around the slider from taking the drag
            getParent().requestDisallowInterceptTouchEvent(true);
            listener.a(this);
        }
        int touched = Math.max(0, Math.min(max, Math.round(max * (1 - event.getY() / getHeight()))));
        if (touched != value) {
            setValue(touched);
            listener.b(this, touched);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.c(this);
        }
        return true;
    }

    /**
     * Told when a touch starts (a), the value changes (b) and the touch ends (c).
     */
    public interface a {
        void a(BoxedVertical boxedVertical);

        void b(BoxedVertical boxedVertical, int value);

        void c(BoxedVertical boxedVertical);
    }
}
