/*
 * Holds one app's label, package name, page index and icon.
 */
package launcher.widget;

import android.graphics.drawable.Drawable;

public class AppInfo {

    public String label, packageName;
    public int pageIndex;

    public Drawable icon;

}
