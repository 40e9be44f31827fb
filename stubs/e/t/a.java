// Stand-in for the Google Mobile Ads SDK's entry points (shrunk name e.t.a): initialisation and its null check.
package e.t;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.e.b.a.a.v.b_2;
import f.e.b.a.a.v.c_2;

import java.util.Objects;

/**
 * Initialises the ads SDK.
 */
public class a {
    /**
     * Initialises: the listener hears it is done later, on the main thread, as from a real SDK.
     */
    public static void A(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }

    /**
     * Throws a NullPointerException with message when object is null.
     */
    public static void h(Object object, String message) {
        Objects.requireNonNull(object, message);
    }
}
