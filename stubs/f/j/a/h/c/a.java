// Stand-in for the emoji library's activities category (shrunk name h.c.a).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Activities: soccer ball, basketball, tennis, video game, palette.
 */
public class a implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\u26BD"),
                new b_2("\uD83C\uDFC0"),
                new b_2("\uD83C\uDFBE"),
                new b_2("\uD83C\uDFAE"),
                new b_2("\uD83C\uDFA8")};
    }
}
