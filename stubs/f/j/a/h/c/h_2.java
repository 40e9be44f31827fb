// Stand-in for the emoji library's travel category (shrunk name h.c.h_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Travel and places: car, airplane, bicycle, house, Statue of Liberty.
 */
public class h_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\uD83D\uDE97"),
                new b_2("\u2708\uFE0F"),
                new b_2("\uD83D\uDEB2"),
                new b_2("\uD83C\uDFE0"),
                new b_2("\uD83D\uDDFD")};
    }
}
