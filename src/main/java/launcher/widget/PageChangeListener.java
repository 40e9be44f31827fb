/*
 * Hides the activity's footer icons while the first page is the leftmost page in view, and shows
 * them otherwise. The activity is reached through the AppLoadTask the listener was built with; the
 * selection and scroll-state callbacks do nothing.
 */
package launcher.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyvanix.ios.iphonever2.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity.AppLoadTask loadTask;

    public PageChangeListener(MainActivity.AppLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so during a swipe from page 0 to page 1 it stays
        // 0 and the footer stays hidden until page 1 fully settles.
        if (position == 0) {
            loadTask.activity.footerIcons.setVisibility(View.GONE);
        } else {
            loadTask.activity.footerIcons.setVisibility(View.VISIBLE);
        }
    }
}
