// Stand-in for the Google Mobile Ads SDK's ad error (shrunk name a).
package f.e.b.a.a;

/**
 * An ad error.
 */
public class a {
}
