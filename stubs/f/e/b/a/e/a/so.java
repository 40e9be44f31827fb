// Stand-in for the Google Mobile Ads SDK's built request (shrunk name so).
package f.e.b.a.e.a;

/**
 * A request, built from its builder.
 */
public class so {
    public so(ro builder) {
    }
}
