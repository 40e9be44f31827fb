// Stand-in for the Google Mobile Ads SDK's native ad (shrunk name z.b_2).
package f.e.b.a.a.z;

/**
 * A native ad; the stand-in never loads one.
 */
public abstract class b_2 {
    /**
     * Told when a native ad loads.
     */
    public interface c_2 {
    }
}
