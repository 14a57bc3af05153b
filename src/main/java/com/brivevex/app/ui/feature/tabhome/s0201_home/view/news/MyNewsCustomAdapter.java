/*
 * RecyclerView adapter for a paged news list, where a null entry in the list stands for a loading
 * footer. getItemViewType maps real items to type 1 and null entries to type 2, and
 * onCreateViewHolder inflates a news row or a progress row from that type. onBindViewHolder fills
 * the news row or starts the dots animation. setLoadingItem appends or removes the trailing null,
 * and taps on news rows go to the owning NewsFragment with the row position.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class MyNewsCustomAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final NewsFragment fragment;
    /**
     * The caller's list is stored directly, so outside changes and setLoadingItem both work on the
     * same list. It may be null, and getItemCount then reports zero rows.
     */
    public final List items;

    /**
     * Holder for a news row. Its view fields are assigned in onCreateViewHolder after
     * construction, not in the constructor.
     */
    public class NewsViewHolder extends CustomViewHolder {
        public TextView content;
        public TextView time;
        public ScaleImageView image;
        public TextView title;

        public NewsViewHolder(View view) {
            super(view);
        }
    }

    public class ProgressViewHolder extends CustomViewHolder {
        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View view, int i);
    }

    public abstract class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View view) {
            super(view);
        }
    }

    public MyNewsCustomAdapter(List list, FragmentActivity fragmentActivity, NewsFragment newsFragment) {
        this.items = list;
        this.activity = fragmentActivity;
        this.fragment = newsFragment;
    }

    public final void setLoadingItem(boolean z) {
        List list = this.items;
        // Nothing happens when the list is null or empty, so a footer is never added to, or
        // removed from, an empty list.
        if (list != null && list.size() > 0) {
            if (z) {
                // The null marks the footer. With 5 items it goes to index 5, and
                // notifyItemInserted(5) is sent.
                this.items.add(null);
                notifyItemInserted(this.items.size() - 1);
                return;
            }
            // Removes whatever element is last, which is the footer only if one was added before.
            // With 6 entries, index 5 is removed; the size is then 5, so notifyItemRemoved(5)
            // reports that same position.
            this.items.remove(this.items.size() - 1);
            notifyItemRemoved(this.items.size());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Non-null entries are news rows (type 1) and null entries are loading rows (type 2). This
        // call throws if the list is null.
        return this.items.get(i) != null ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
        if (customViewHolder instanceof NewsViewHolder) {
            final NewsObj newsObj = (NewsObj) this.items.get(i);
            NewsViewHolder newsViewHolder = (NewsViewHolder) customViewHolder;
            // The NewsObj is stored as the row's tag, so a handler that receives the view can get
            // the item back from it.
            newsViewHolder.itemView.setTag(newsObj);
            Glide.with((Activity) this.activity).load(newsObj.getThumb()).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(newsViewHolder.image);
            newsViewHolder.title.setText(newsObj.getTitle());
            // DateTimeUtil parses the published string with the given pattern and returns it in
            // slash date form for display.
            newsViewHolder.time.setText(DateTimeUtil.reformatToSlashDate(newsObj.getPublished(), "yyyy-MM-dd HH:mm:ss"));
            newsViewHolder.content.setText(newsObj.getExcerpt());
            // The fragment receives the position captured when this row was bound.
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    MyNewsCustomAdapter.this.fragment.recyclerViewListClicked(view, i);
                }
            });
        }
        if (customViewHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) customViewHolder).progressBar.showNow();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 gets the news layout with its four views looked up. Any other type gets the
        // progress row.
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news, viewGroup, false);
            NewsViewHolder newsViewHolder = new NewsViewHolder(inflate);
            newsViewHolder.time = (TextView) inflate.findViewById(R.id.tv_item_news_time);
            newsViewHolder.image = (ScaleImageView) inflate.findViewById(R.id.iv_item_news);
            newsViewHolder.title = (TextView) inflate.findViewById(R.id.tv_item_news_title);
            newsViewHolder.content = (TextView) inflate.findViewById(R.id.tv_item_news_content);
            return newsViewHolder;
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_progress, viewGroup, false);
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(inflate2);
        progressViewHolder.progressBar = (DilatingDotsProgressBar) inflate2.findViewById(R.id.progress);
        return progressViewHolder;
    }
}
