// Stand-in for the Google Mobile Ads SDK's banner view (shrunk name h_2): no ads, every load answers no fill.
package f.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view that stays empty.
 */
public class h_2 extends FrameLayout {
    public c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads: the listener hears no fill later, on the main thread, as from a real SDK.
     */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.c(new l_2()));
    }
}
