// Stand-in for the emoji library's nature category (shrunk name h.c.b_2).
package f.j.a.h.c;

/**
 * Animals and nature: dog, cat, evergreen tree, cherry blossom, sun with face.
 */
public class b_2 implements f.j.a.g.c_2 {
    @Override
    public f.j.a.g.b_2[] a() {
        return new f.j.a.g.b_2[]{
                new f.j.a.g.b_2("\uD83D\uDC36"),
                new f.j.a.g.b_2("\uD83D\uDC31"),
                new f.j.a.g.b_2("\uD83C\uDF32"),
                new f.j.a.g.b_2("\uD83C\uDF38"),
                new f.j.a.g.b_2("\uD83C\uDF1E")};
    }
}
