/*
 * Binds a list of AppInfo entries into grid cells inflated from apps_cell, showing each entry's
 * label and icon and attaching an AppClickListener. Because every position is its own view type,
 * RecyclerView only reuses a holder for the position it was made for. That lets the "0" tag work
 * as a fill-once flag: a holder is populated on its first bind and left as is on later binds.
 */
package launcher.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.ilauncherforios13.controlcenterforios14.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter {

    public Context appContext;
    public InterstitialAdManager itemCallback;
    public ArrayList<AppInfo> items;

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;

        public AppViewHolder(View app) {
            super(app);
            icon = app.findViewById(R.id.appIcon);
            label = app.findViewById(R.id.appName);
            // "0" marks a holder that has not been bound yet
            icon.setTag("0");
        }
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("items adapter", "" + items.get(position).packageName);
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // A tag other than "0" means this holder was already filled for this same position, so its
        // label, icon and listener still match.
        if (appViewHolder.icon.getTag().toString().equals("0")) {
            AppInfo appInfo = items.get(position);
            // Replacing "0" with the label marks the holder as filled.
            appViewHolder.icon.setTag(appInfo.label);
            appViewHolder.label.setText(appInfo.label);
            appViewHolder.icon.setImageDrawable(appInfo.icon);
            // The listener receives this adapter, the label and the position.
            appViewHolder.icon.setOnClickListener(new AppClickListener(this, appInfo.label, position));
        }
    }

    public AppsAdapter(Context con, ArrayList<AppInfo> listItems) {
        appContext = con;
        items = listItems;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false keeps the layout params from the cell XML;
        // RecyclerView attaches the view itself.
        return new AppViewHolder(LayoutInflater.from(appContext).inflate(R.layout.apps_cell, viewGroup, false));
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position makes each position a distinct view type, which keeps the fill-once
     * check in onBindViewHolder correct.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
