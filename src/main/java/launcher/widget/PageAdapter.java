/*
 * Builds one page per AppPage entry; each page holds its own vertical four-column grid
 * RecyclerView fed by an AppsAdapter. On a page's first bind, it scans MainActivity.appItems for
 * apps whose pageIndex equals the page position. It copies those apps into new AppInfo objects and
 * gives them to a fresh AppsAdapter with an InterstitialAdManager attached. As in AppsAdapter,
 * each position is its own view type, and a "0"/"1" tag on the grid records whether the page has
 * been set up. MainActivity.appItems must already be filled when a page binds.
 */
package launcher.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.MainActivity;

import java.util.ArrayList;

public class PageAdapter extends RecyclerView.Adapter {
    public Context appContext;
    /**
     * Only the size of this list is read, to give the page count; the apps themselves come from
     * MainActivity.appItems.
     */
    public ArrayList<AppPage> pages;

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public View pageView;
        public RecyclerView pageList;

        public PageViewHolder(View view) {
            super(view);
            this.pageView = view;
            pageList = view.findViewById(R.id.recyclerPage);
            // "0" marks a page whose grid has not been set up yet
            pageList.setTag("0");
        }
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pageIndex) {
        PageViewHolder viewHolder = (PageViewHolder) holder;
        // A page whose grid is already set up keeps its adapter; since the view type is the
        // position, that holder is only ever rebound to the same page.
        if (viewHolder.pageList.getTag().equals("0")) {
            viewHolder.pageList.setTag("1");
            viewHolder.pageList.setHasFixedSize(true);
            // Keeps up to 200 off-screen cells ready to reuse without binding them again.
            viewHolder.pageList.setItemViewCacheSize(200);
            viewHolder.pageList.setDrawingCacheEnabled(true);
            viewHolder.pageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Four columns per page, the row that populateApps counts.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            viewHolder.pageList.setLayoutManager(gridLayoutManager);
            Log.d("addPage", "" + pageIndex);
            // collect the apps that belong to this page
            ArrayList<AppInfo> items = new ArrayList<>();
            int i = 0;
            // Each page bind walks the whole app list once; an app with pageIndex 1 lands on the
            // page at position 1, the second page.
            while (i < MainActivity.appItems.size()) {
                if (MainActivity.appItems.get(i).pageIndex == pageIndex) {
                    // Each entry is a new AppInfo, so the page's list holds its own objects, while
                    // the icon Drawable is the same reference as in appItems.
                    AppInfo appInfo = new AppInfo();
                    appInfo.pageIndex = pageIndex;
                    appInfo.label = MainActivity.appItems.get(i).label;
                    appInfo.icon = MainActivity.appItems.get(i).icon;
                    appInfo.packageName = MainActivity.appItems.get(i).packageName;
                    items.add(appInfo);
                }
                i++;
            }
            AppsAdapter appsAdapter = new AppsAdapter(appContext, items);
            appsAdapter.itemCallback = new InterstitialAdManager(appContext);
            appsAdapter.notifyDataSetChanged();
            viewHolder.pageList.setAdapter(appsAdapter);
        }
    }

    public PageAdapter(Context con, ArrayList<AppPage> listPages) {
        appContext = con;
        pages = listPages;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With no parent the root layout params from the XML are dropped, so match-parent params
        // are set right after inflating.
        View inflate = LayoutInflater.from(appContext).inflate(R.layout.page_cell, null, false);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageViewHolder(inflate);
    }

    public int getItemCount() {
        return pages.size();
    }

    /**
     * A distinct view type per page keeps the fill-once tag check valid.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
