// Stand-in for the Google Mobile Ads SDK's ad listener (shrunk name c_2): no ads, every load answers no fill.
package f.e.b.a.a;

/**
 * Ad events; every method is empty until overridden.
 */
public class c_2 {
    public void onAdClicked() {
    }

    public void g() {
    }

    public void b() {
    }

    /**
     * Loaded; never called by the stand-in.
     */
    public void e() {
    }

    /**
     * Failed to load.
     */
    public void c(l_2 error) {
    }
}
