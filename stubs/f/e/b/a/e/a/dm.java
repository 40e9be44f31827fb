// Stand-in for the Google Mobile Ads SDK's native loader builder factory (shrunk name dm).
package f.e.b.a.e.a;

import android.content.Context;

/**
 * Makes the native loader builder for an ad unit.
 */
public class dm {
    public dm(gm clientProvider, Context context, String adUnitId, f00 adapterCreator) {
    }

    public zm d(Context context, boolean unused) {
        return new zm();
    }
}
