// Stand-in for the Google Mobile Ads SDK's ad request (shrunk name e_2).
package f.e.b.a.a;

/**
 * An ad request, built from its builder.
 */
public class e_2 {
    public e_2(a builder) {
    }

    /**
     * The request builder.
     */
    public static class a {
    }
}
