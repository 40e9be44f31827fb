// Stand-in for the Google Mobile Ads SDK's ad size (shrunk name f_2).
package f.e.b.a.a;

/**
 * An ad size.
 */
public class f_2 {
    /**
     * The standard banner.
     */
    public static final f_2 a_4 = new f_2();
}
