// Stand-in for the Google Mobile Ads SDK's native loader builder (shrunk name zm).
package f.e.b.a.e.a;

import android.os.RemoteException;

/**
 * Collects the listeners and builds the loader a.
 */
public class zm {
    public final ep a = new ep(new fp());

    /**
     * Sets the native ad callback; no native ad ever loads.
     */
    public void X2(h30 callback) throws RemoteException {
    }

    /**
     * Sets the ad listener that hears how a request ends.
     */
    public void d1(il listener) throws RemoteException {
        a.a = listener.a;
    }

    public ep b() throws RemoteException {
        return a;
    }
}
