package launcher.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The two home pages already stand in the layout inside the pager: 0 the widgets page, 1 the app
 * grid. They are returned as they are and never removed.
 */
public class HomePagerAdapter extends PagerAdapter {

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public int getCount() {
        return 2;
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
