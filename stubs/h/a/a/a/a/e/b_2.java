// Stand-in for the over-scroll bounce library's ViewPager wrapper (shrunk name e.b_2).
package h.a.a.a.a.e;

import androidx.viewpager.widget.ViewPager;

/**
 * Wraps a ViewPager and tells whether it stands at its first or last page.
 */
public class b_2 {
    public final ViewPager pager;

    public b_2(ViewPager pager) {
        this.pager = pager;
    }

    public boolean atFirst() {
        return pager.getCurrentItem() == 0;
    }

    public boolean atLast() {
        return pager.getCurrentItem() == pager.getAdapter().getCount() - 1;
    }
}
