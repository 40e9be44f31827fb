// Stand-in for the over-scroll bounce library (shrunk name a): a drag past the pager's end bounces.
package h.a.a.a.a;

import android.view.MotionEvent;
import android.view.View;

import h.a.a.a.a.e.b_2;

/**
 * A drag past the first or last page moves the pager by a third of the finger's way, and it
 * springs back on release; all other touches are left to the pager.
 */
public class a implements View.OnTouchListener {
    public final b_2 wrapper;
    /**
     * Where the finger was when this touch was first seen; NaN between touches.
     */
    public float startX = Float.NaN;

    public a(b_2 wrapper) {
        this.wrapper = wrapper;
        wrapper.pager.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startX = Float.NaN;
            view.animate().translationX(0);
            return false;
        }
        // A child may have taken the down event, so the touch starts where the pager first sees it.
        if (Float.isNaN(startX)) {
            startX = event.getRawX();
        }
        float dx = event.getRawX() - startX;
        if (dx > 0 && wrapper.atFirst() || dx < 0 && wrapper.atLast()) {
            view.animate().cancel();
            view.setTranslationX(dx / 3);
            return true;
        }
        if (view.getTranslationX() != 0) {
            view.animate().translationX(0);
        }
        return false;
    }
}
