// Stand-in for the emoji library's manager (shrunk name a), whose fields MainActivity fills directly.
package f.j.a;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji manager: d maps code to emoji, e holds the categories, f_4 matches any code, g replaces.
 */
public class a {
    public static final a a_4 = new a();
    /**
     * Puts longer codes first, so the pattern prefers a whole code to its prefix.
     */
    public static final Comparator<String> b = (x, y) -> y.length() - x.length();
    public static final c_2 c = new c_2() {
    };
    public final Map<String, f.j.a.g.b_2> d = new HashMap<>();
    public f.j.a.g.c_2[] e;
    public Pattern f_4;
    public c_2 g;
}
