package launcher.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyvanix.ios.iphonever2.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity.AppLoadTask permissionListener;

    public PageChangeListener(MainActivity.AppLoadTask loadTask) {
        this.permissionListener = loadTask;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            permissionListener.activity.footerIcons.setVisibility(View.GONE);
        } else {
            permissionListener.activity.footerIcons.setVisibility(View.VISIBLE);
        }
    }
}
