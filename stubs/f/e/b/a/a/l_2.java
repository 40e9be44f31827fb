// Stand-in for the Google Mobile Ads SDK's load error (shrunk name l_2): the stand-in's only one is no fill.
package f.e.b.a.a;

/**
 * A failed load: no fill.
 */
public class l_2 extends a {
}
