// Stand-in for the Google Mobile Ads SDK's full-screen content callback (shrunk name k_2).
package f.e.b.a.a;

/**
 * Full-screen ad events; every method is empty until overridden.
 */
public class k_2 {
    /**
     * Dismissed.
     */
    public void a() {
    }

    /**
     * Failed to show.
     */
    public void b(a adError) {
    }

    /**
     * Shown.
     */
    public void c() {
    }
}
