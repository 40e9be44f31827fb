/*
 * Holds a single static boolean flag that stays false until some code sets it.
 */
package launcher.widget;

public class FloatingServiceState {
    public static boolean enabled = false;
}
