// Stand-in for the Google Mobile Ads SDK's interstitial ad (shrunk name x.a): no ads, every load answers no fill.
package f.e.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.e.b.a.a.e_2;
import f.e.b.a.a.k_2;
import f.e.b.a.a.l_2;

/**
 * An interstitial; the stand-in never loads one.
 */
public abstract class a {
    /**
     * Loads: the callback hears no fill later, on the main thread, as from a real SDK.
     */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new l_2()));
    }

    /**
     * Shows the ad.
     */
    public abstract void d(Activity activity);

    /**
     * Sets the full-screen callback.
     */
    public abstract void b(k_2 callback);
}
