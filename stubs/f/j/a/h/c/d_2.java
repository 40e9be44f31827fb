// Stand-in for the emoji library's food category (shrunk name h.c.d_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Food and drink: red apple, pizza, hamburger, shortcake, hot beverage.
 */
public class d_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\uD83C\uDF4E"),
                new b_2("\uD83C\uDF55"),
                new b_2("\uD83C\uDF54"),
                new b_2("\uD83C\uDF70"),
                new b_2("\u2615")};
    }
}
