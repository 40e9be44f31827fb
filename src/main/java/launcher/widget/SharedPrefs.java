/*
 * Opens the private "Launcher Preference" preferences file and stores it, with a new editor, in
 * static fields. Every constructor or getInstance call replaces both fields, and the returned
 * object holds no state of its own.
 */
package launcher.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("Launcher Preference", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public static synchronized SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context);
    }
}
