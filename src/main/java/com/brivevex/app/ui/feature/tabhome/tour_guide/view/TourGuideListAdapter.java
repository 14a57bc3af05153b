/*
 * Shows the fragment's tour-guide list in a RecyclerView with two row kinds: a card for each
 * TourGuideObj and a progress row for a null entry. setLoadingFooter adds or removes that null at
 * the end of the shared list. getItemViewType maps entries to types 1 and 2, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Row taps are
 * forwarded to the fragment with the bound position.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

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
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class TourGuideListAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the fragment and shared with it; holds TourGuideObj entries plus at most one
     * trailing null when the footer is shown.
     */
    public final List items;
    public final FragmentActivity activity;
    /**
     * Receives row clicks through recyclerViewListClicked.
     */
    public final TourGuideFragment fragment;

    public TourGuideListAdapter(List items, FragmentActivity activity, TourGuideFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    // A null entry is shown as the progress row
    public void setLoadingFooter(boolean isShowLoading) {
        // Does nothing on an empty list, so no loading row appears before the first page arrives.
        if (items != null && items.size() > 0) {
            if (isShowLoading) {
                items.add(null);
                notifyItemInserted(items.size() - 1);
            } else {
                // Removes whatever is last. notifyItemRemoved uses the new size, which equals the
                // old last index. For example, 31 entries become 30, and index 30 is reported as
                // removed.
                items.remove(items.size() - 1);
                notifyItemRemoved(items.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Type 1 is a data row and type 2 is the null loading row; onCreateViewHolder relies on
        // these values.
        return item != null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TourGuideViewHolder) {
            TourGuideObj tourGuideObj = (TourGuideObj) items.get(position);
            final TourGuideViewHolder vHolder = (TourGuideViewHolder) holder;

            // Shows a placeholder until the thumbnail arrives, and caches images on disk.
            Glide.with((Activity) activity)
                    .load(tourGuideObj.getThumb())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vHolder.photo);

            vHolder.title.setText(tourGuideObj.getTitle());

            // Reformats the published value for display, passing the date pattern string along
            // with it.
            String tour_guide_date = DateTimeUtil.reformatToSlashDate(tourGuideObj.getPublished(), "yyyy-MM-dd HH:mm:ss");
            vHolder.date.setText(tour_guide_date);

            vHolder.description.setText(tourGuideObj.getExcerpt());

            vHolder.itemBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, which is the index into items at
                    // that moment.
                    fragment.recyclerViewListClicked(view, position);
                }
            });
        }

        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.showNow();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 1 inflates a card; any other type gets the progress row.
        if (viewType == 1) {
            v = inflater.inflate(R.layout.item_tour_guide, parent, false);
            viewHolder = new TourGuideViewHolder(v);
            ((TourGuideViewHolder) viewHolder).itemBackground = v.findViewById(R.id.tourGuideItemBackground);
            ((TourGuideViewHolder) viewHolder).photo = (ScaleImageView) v.findViewById(R.id.ivTourGuidePhotoItem);
            ((TourGuideViewHolder) viewHolder).title = (TextView) v.findViewById(R.id.tvTourGuideTitleItem);
            ((TourGuideViewHolder) viewHolder).date = (TextView) v.findViewById(R.id.tvTourGuideDateItem);
            ((TourGuideViewHolder) viewHolder).description = (TextView) v.findViewById(R.id.tvTourGuideDescriptionItem);
        } else {
            v = inflater.inflate(R.layout.row_progress, parent, false);
            viewHolder = new ProgressViewHolder(v);
            DilatingDotsProgressBar mDilatingDotsProgressBar = (DilatingDotsProgressBar) v.findViewById(R.id.progress);
            ((ProgressViewHolder) viewHolder).progressBar = mDilatingDotsProgressBar;
        }

        return viewHolder;
    }

    /**
     * Implemented by TourGuideFragment, which is also what the constructor takes.
     */
    public interface RecyclerViewClickListener {
        public void recyclerViewListClicked(View v, int position);
    }

    public class TourGuideViewHolder extends ViewHolder {
        public View itemBackground;
        public ScaleImageView photo;
        public TextView title;
        public TextView date;
        public TextView description;


        public TourGuideViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class ProgressViewHolder extends ViewHolder {
        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Common base for both holder types; onBindViewHolder tells them apart with instanceof.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
