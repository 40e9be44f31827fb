// Stand-in for the Google Mobile Ads SDK's native ad loader (shrunk name d_2).
package f.e.b.a.a;

import android.content.Context;

import f.e.b.a.e.a.ep;
import f.e.b.a.e.a.ol;

/**
 * A built loader: c.S(a_4.a(b, request)) sends a request.
 */
public class d_2 {
    public final ol a_4;
    public final Context b;
    public final ep c;

    public d_2(Context context, ep loader, ol parcels) {
        this.a_4 = parcels;
        this.b = context;
        this.c = loader;
    }
}
