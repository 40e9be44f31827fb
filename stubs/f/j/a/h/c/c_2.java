// Stand-in for the emoji library's flags category (shrunk name h.c.c_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Flags: the flags of the United States, the United Kingdom, France and Japan, chequered flag.
 */
public class c_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\uD83C\uDDFA\uD83C\uDDF8"),
                new b_2("\uD83C\uDDEC\uD83C\uDDE7"),
                new b_2("\uD83C\uDDEB\uD83C\uDDF7"),
                new b_2("\uD83C\uDDEF\uD83C\uDDF5"),
                new b_2("\uD83C\uDFC1")};
    }
}
