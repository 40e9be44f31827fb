package launcher.widget;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One app entry. PageAdapter uses pageIndex to choose the page that shows it.
 */
public class AppInfo extends ArrayList<AppInfo> {

    public String label, packageName;
    public int pageIndex;

  public Drawable icon;

  public AppInfo () {
    super();
  }

}
