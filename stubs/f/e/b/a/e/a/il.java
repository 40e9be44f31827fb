// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (shrunk name il).
package f.e.b.a.e.a;

import f.e.b.a.a.c_2;

/**
 * Wraps the ad listener a.
 */
public class il {
    public final c_2 a;

    public il(c_2 a) {
        this.a = a;
    }
}
