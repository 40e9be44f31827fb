/*
 * Wraps another RecyclerView adapter for a RecyclerViewPager, forwarding nearly every call to it.
 * After each bind, it stretches the item view to match parent along the pager's scroll direction,
 * so one item fills a page. Observer registration and the stable-id setting are applied both to
 * this adapter and to the wrapped one. As a result, the RecyclerView's observer also hears notify
 * calls made directly on the wrapped adapter.
 */
package launcher.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.ios.iphonever2.RecyclerViewPager;

public class WrappedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public RecyclerView.Adapter<VH> wrapped;
    public final RecyclerViewPager pager;

    public WrappedAdapter(RecyclerViewPager pager, RecyclerView.Adapter<VH> wrapped) {
        this.wrapped = wrapped;
        this.pager = pager;
        // The constructor accepts a null wrapped adapter, but the forwarding methods dereference
        // it without checks, so it must be non-null before the adapter is used.
        if (wrapped != null) {
            // This goes through the override below, so the wrapped adapter is given back the value
            // it already has.
            this.setHasStableIds(wrapped.hasStableIds());
        }

    }

    public int getItemCount() {
        return this.wrapped.getItemCount();
    }

    /**
     * Stable ids come from the wrapped adapter, which only matters when hasStableIds is true.
     */
    public long getItemId(int position) {
        return this.wrapped.getItemId(position);
    }

    public int getItemViewType(int position) {
        return this.wrapped.getItemViewType(position);
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.wrapped.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(@NonNull VH holder, int position) {
        this.wrapped.onBindViewHolder(holder, position);
        View v = holder.itemView;
        ViewGroup.LayoutParams lp;
        // stretch each item along the paging direction
        if (v.getLayoutParams() == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp = v.getLayoutParams();
            // Horizontal paging fills the width and keeps the item's height; vertical paging fills
            // the height and keeps the width.
            if (this.pager.getLayoutManager().canScrollHorizontally()) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        // Applied on every bind, so a reused view is sized again for its new position.
        v.setLayoutParams(lp);
    }

    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.wrapped.onCreateViewHolder(parent, viewType);
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return this.wrapped.onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        this.wrapped.onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        this.wrapped.onViewDetachedFromWindow(holder);
    }

    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        this.wrapped.onViewRecycled(holder);
    }

    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // RecyclerView registers its own observer here when the adapter is set, so registering it
        // on the wrapped adapter too lets that adapter's notify calls reach the RecyclerView.
        super.registerAdapterDataObserver(observer);
        this.wrapped.registerAdapterDataObserver(observer);
    }

    public void setHasStableIds(boolean hasStableIds) {
        // RecyclerView.Adapter throws IllegalStateException from this call once observers are
        // registered, so it must run before either adapter is set on a RecyclerView.
        super.setHasStableIds(hasStableIds);
        this.wrapped.setHasStableIds(hasStableIds);
    }

    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Removing the observer from both adapters mirrors registration, so neither keeps sending
        // to a detached RecyclerView.
        super.unregisterAdapterDataObserver(observer);
        this.wrapped.unregisterAdapterDataObserver(observer);
    }
}
