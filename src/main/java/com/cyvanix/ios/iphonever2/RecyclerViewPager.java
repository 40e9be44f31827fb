package com.cyvanix.ios.iphonever2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import launcher.widget.WrappedAdapter;

/**
 * A RecyclerView that pages: each item fills it, and a swipe settles on one page.
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * The adapter is wrapped so that its items are stretched to a full page.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrappedAdapter(this, adapter));
    }
}
