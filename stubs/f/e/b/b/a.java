// Stand-in for an unidentified library's call n0 (shrunk name f.e.b.b.a): it has nothing to do.
package f.e.b.b;

import android.app.Activity;

/**
 * Holds n0, which does nothing.
 */
public class a {
    /**
     * The callback declares no methods, so there is nothing to call back.
     */
    public static void n0(Activity activity, i.a.a.a.c_2 callback) {
    }
}
