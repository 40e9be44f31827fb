// Stand-in for the emoji library's emoji (shrunk name g.b_2).
package f.j.a.g;

import java.util.Arrays;
import java.util.List;

/**
 * An emoji: g its code, i its variants.
 */
public class b_2 {
    public final String g;
    public final List<b_2> i;

    public b_2(String g, b_2... i) {
        this.g = g;
        this.i = Arrays.asList(i);
    }
}
