// Stand-in for the emoji library's symbols category (shrunk name h.c.g_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Symbols: red heart, check mark, star, hundred points, recycling.
 */
public class g_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\u2764\uFE0F"),
                new b_2("\u2705"),
                new b_2("\u2B50"),
                new b_2("\uD83D\uDCAF"),
                new b_2("\u267B\uFE0F")};
    }
}
