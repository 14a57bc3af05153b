/*
 * PagerAdapter that keeps page views in a queue instead of discarding them: destroyItem detaches a
 * holder's view and queues it, and instantiateItem reuses a queued holder, rebinding it to the new
 * position, before it inflates a new one. Pages are identified by their holder, so
 * isViewFromObject compares the holder's itemView with the page view. New holders are always built
 * as introduction pages, so a subclass must be an IntroductionAdapter for creation to succeed.
 */
package com.brivevex.app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabhome.introduction.view.IntroductionAdapter;

import java.util.LinkedList;

/**
 * Like {@link FragmentPagerAdapter}, but view is recycled, not destroyed.
 */
public abstract class RecycledPagerAdapter<VH extends RecycledPagerAdapter.ViewHolder> extends PagerAdapter {

    @Override
    public final void destroyItem(ViewGroup container, int position, Object o) {
        ViewHolder holder = (ViewHolder) o;
        container.removeView(holder.itemView);

        recycledViews.add(holder);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // poll returns null when the queue is empty, which is the only case that inflates a new
        // page.
        ViewHolder holder = (ViewHolder) recycledViews.poll();
        if (holder != null) {
            container.addView(holder.itemView);
            bindItem(holder, position);
        } else {
            // Only the introduction pager uses this adapter
            IntroductionAdapter adapter = (IntroductionAdapter) this;
            if (adapter.inflater == null) {
                // The inflater is created once from the first container's context and cached on
                // the adapter.
                adapter.inflater = LayoutInflater.from(container.getContext());
            }
            // attachToRoot is false because the view is added to container explicitly just below.
            View view = adapter.inflater.inflate(R.layout.item_introduction, container, false);
            holder = new IntroductionAdapter.IntroViewHolder(view);
            bindItem(holder, position);
            container.addView(holder.itemView);
        }

        return holder;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return ((ViewHolder) o).itemView == view;
    }

    public abstract void bindItem(ViewHolder holder, int position);

    /**
     * Raw list of detached holders, so polled items are cast back to ViewHolder; it grows by one
     * per destroyed page and shrinks by one per reuse.
     */
    public final LinkedList recycledViews = new LinkedList<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
