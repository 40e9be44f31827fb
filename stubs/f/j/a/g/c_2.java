// Stand-in for the emoji library's category (shrunk name g.c_2).
package f.j.a.g;

/**
 * An emoji category.
 */
public interface c_2 {
    /**
     * The category's emojis.
     */
    b_2[] a();
}
