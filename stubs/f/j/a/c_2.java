// Stand-in for the emoji library's replacer type (shrunk name c_2).
package f.j.a;

/**
 * Replaces emoji codes in text.
 */
public interface c_2 {
}
