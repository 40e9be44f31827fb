// Stand-in for the emoji library's provider (shrunk name h.b_2); MainActivity builds the categories itself.
package f.j.a.h;

/**
 * The emoji provider.
 */
public class b_2 {
}
