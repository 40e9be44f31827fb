// Stand-in for the Google Mobile Ads SDK's ad client provider (shrunk name gm).
package f.e.b.a.e.a;

/**
 * The ad client provider.
 */
public class gm {
}
