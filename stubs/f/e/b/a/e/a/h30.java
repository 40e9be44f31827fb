// Stand-in for the Google Mobile Ads SDK's native ad callback wrapper (shrunk name h30).
package f.e.b.a.e.a;

/**
 * Wraps a native ad callback.
 */
public class h30 {
    public h30(f.e.b.a.a.z.b_2.c_2 callback) {
    }
}
