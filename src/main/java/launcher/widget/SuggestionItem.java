package launcher.widget;

import android.graphics.drawable.Drawable;

/**
 * One row of the news suggestions: type 0 a section header, type 1 a news entry.
 */
public class SuggestionItem {
    public String section, link, title, imageUrl;
    public int type;
    public Drawable icon;
}
