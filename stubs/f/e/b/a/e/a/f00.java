// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (shrunk name f00).
package f.e.b.a.e.a;

/**
 * The adapter creator.
 */
public class f00 {
}
