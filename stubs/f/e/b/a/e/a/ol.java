// Stand-in for the Google Mobile Ads SDK's request converter (shrunk name ol).
package f.e.b.a.e.a;

import android.content.Context;

/**
 * Turns a request into what a loader sends.
 */
public class ol {
    public static final ol a = new ol();

    public so a(Context context, so request) {
        return request;
    }
}
