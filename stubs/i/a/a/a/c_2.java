// Stand-in for an unidentified library's callback (shrunk name i.a.a.a.c_2), which declares no methods.
package i.a.a.a;

/**
 * The callback for f.e.b.b.a.n0.
 */
public interface c_2 {
}
