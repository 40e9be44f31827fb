// Stand-in for the Google Mobile Ads SDK's native ad loader (shrunk name ep): no ads, every request answers no fill.
package f.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import f.e.b.a.a.c_2;
import f.e.b.a.a.l_2;

/**
 * Sends requests; a hears how each ends (an empty listener until a builder sets it).
 */
public class ep {
    public c_2 a = new c_2();

    public ep(fp client) {
    }

    /**
     * Sends a request: a hears no fill later, on the main thread, as from a real SDK.
     */
    public void S(so request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> a.c(new l_2()));
    }
}
