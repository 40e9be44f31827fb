// Stand-in for the Google Mobile Ads SDK's logger (shrunk name d_2).
package f.e.b.a.b.i;

import android.util.Log;

/**
 * Logs ad errors.
 */
public class d_2 {
    public static void E2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void t2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
