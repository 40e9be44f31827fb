/*
 * Binds a list of SuggestionItem rows to a RecyclerView and picks each row's layout from the
 * item's type through getItemViewType. Type 0 inflates suggestion_header, and any other type
 * inflates suggestion_news. One holder class reads both layouts, so each layout must contain both
 * suggestionIcon and suggestionText.
 */
package launcher.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.MainActivity;

import java.util.ArrayList;

/**
 * The news suggestions on the widgets page: a type 0 item is a header row (section and icon), a
 * type 1 item a news row (icon and title) that opens its link when tapped.
 */
public class SuggestionAdapter extends RecyclerView.Adapter {
    public MainActivity activity;
    public ArrayList<SuggestionItem> items;

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView text;

        public SuggestionViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.suggestionIcon);
            text = view.findViewById(R.id.suggestionText);
        }
    }

    public SuggestionAdapter(MainActivity activity, ArrayList<SuggestionItem> listItems) {
        this.activity = activity;
        items = listItems;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Any type other than 0 gets the news layout, not only type 1.
        int layout = type == 0 ? R.layout.suggestion_header : R.layout.suggestion_news;
        return new SuggestionViewHolder(LayoutInflater.from(activity).inflate(layout, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SuggestionItem item = items.get(position);
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        // A null icon clears the image, so a recycled row does not keep its earlier picture.
        viewHolder.icon.setImageDrawable(item.icon);
        if (item.type == 0) {
            viewHolder.text.setText(item.section);
        } else {
            viewHolder.text.setText(item.title);
            // A new listener is set on each bind, so a recycled row opens the link of the item it
            // shows now. The item is final so that the inner class can capture it.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the link with whatever app handles ACTION_VIEW for that URI.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
                }
            });
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        return items.get(position).type;
    }
}
