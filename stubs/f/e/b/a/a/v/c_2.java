// Stand-in for the Google Mobile Ads SDK's initialisation listener (shrunk name v.c_2).
package f.e.b.a.a.v;

/**
 * Told when initialisation is done.
 */
public interface c_2 {
    void a(b_2 status);
}
