// Stand-in for the Google Mobile Ads SDK's empty loader client (shrunk name fp).
package f.e.b.a.e.a;

/**
 * A client that loads nothing.
 */
public class fp {
}
