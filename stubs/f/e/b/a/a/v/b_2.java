// Stand-in for the Google Mobile Ads SDK's initialisation status (shrunk name v.b_2).
package f.e.b.a.a.v;

/**
 * An initialisation status.
 */
public class b_2 {
}
