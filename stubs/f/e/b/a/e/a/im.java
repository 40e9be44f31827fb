// Stand-in for the Google Mobile Ads SDK's client holder (shrunk name im).
package f.e.b.a.e.a;

/**
 * Holds the ad client provider in c.
 */
public class im {
    public static final im a = new im();
    public final gm c = new gm();
}
