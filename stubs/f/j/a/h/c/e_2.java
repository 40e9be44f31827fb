// Stand-in for the emoji library's objects category (shrunk name h.c.e_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Objects: mobile phone, light bulb, camera, watch, key.
 */
public class e_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\uD83D\uDCF1"),
                new b_2("\uD83D\uDCA1"),
                new b_2("\uD83D\uDCF7"),
                new b_2("\u231A"),
                new b_2("\uD83D\uDD11")};
    }
}
