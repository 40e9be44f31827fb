// Stand-in for the Google Mobile Ads SDK's interstitial load callback (shrunk name x.b_2).
package f.e.b.a.a.x;

import f.e.b.a.a.l_2;

/**
 * Load outcome; every method is empty until overridden.
 */
public class b_2 {
    /**
     * Failed to load.
     */
    public void a(l_2 error) {
    }

    /**
     * Loaded: an x.a.
     */
    public void b(Object ad) {
    }
}
