/*
 * Feeds a RecyclerView from a list of promotion objects in which a null entry stands for the
 * loading footer. getItemViewType maps null to the progress type and anything else to the
 * promotion type, and onCreateViewHolder and onBindViewHolder branch on that type or on the holder
 * class. setLoadingItem appends or removes the trailing entry and notifies the RecyclerView. The
 * constructor keeps the caller's list itself, so the adapter and its caller share the same list.
 * Clicks on a promotion row go to the fragment's recyclerViewListClicked with the bound position.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.CustomViewHolder> {
    // View type of a promotion item.
    private static final int TYPE_MENU_ITEM = 1;

    // The Loader that is shown at the footer.
    private static final int TYPE_LOAD = 2;

    /**
     * Raw list holding PromotionObj entries or null for the footer; onBindViewHolder casts every
     * non-null entry to PromotionObj.
     */
    public final List items;
    public final FragmentActivity activity;
    public final PromotionFragment fragment;

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    public PromotionListAdapter(List items, FragmentActivity activity, PromotionFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    public final void setLoadingItem(final boolean isLoading) {
        final List dummy = this.items;

        // With a null or empty list nothing happens, so no footer is added to an empty list and
        // nothing is removed from it.
        if ((dummy != null) && dummy.size() > 0) {
            if (isLoading) {
                // Add a null item at the bottom for a spinner progress item using `add(null)`
                this.items.add(null);
                // After the add, the footer sits at size minus one; with 4 promotions it is
                // inserted at index 4.
                notifyItemInserted(this.items.size() - 1);
            }
        else {
                // Remove the spinner item at the bottom
                this.items.remove(this.items.size() - 1);
                // After removal the size equals the removed index; with 4 promotions plus footer
                // (size 5) the removal leaves size 4, the position reported as removed.
                notifyItemRemoved(this.items.size());
            }
        }
    }

    @Override public final int getItemCount() {
        // A null list reports zero rows, so getItemViewType and binding are never asked for a
        // position.
        if (this.items == null) return 0;
        else return this.items.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Any non-null object counts as a promotion row; only null yields the footer type.
        if (this.items.get(position) != null) {
        return TYPE_MENU_ITEM;
        }
    return TYPE_LOAD;
    }

    /**
     * Common base so the adapter's single holder type can carry either the promotion or the
     * progress row.
     */
    public abstract class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ProgressViewHolder extends CustomViewHolder {
        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    public class PromoViewHolder extends CustomViewHolder {
        public TextView date;
        public ScaleImageView thumbnail;
        public TextView title;
        public TextView description;

        public PromoViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every type other than TYPE_MENU_ITEM, which here means TYPE_LOAD, gets the progress row.
        if (viewType == TYPE_MENU_ITEM) {
            final Context context = parent.getContext();

            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false);
            final PromoViewHolder holder = new PromoViewHolder(itemView);

            // Child views are looked up once per holder and cached, so binding does not search the
            // hierarchy again.
            holder.date = itemView.findViewById(R.id.tvDate);
            holder.thumbnail = itemView.findViewById(R.id.imgThumbnail);
            holder.title = itemView.findViewById(R.id.tvTitle);
            holder.description = itemView.findViewById(R.id.tvDescription);
        return holder;
        }
        else {
            // Progress View.
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            final ProgressViewHolder holder = new ProgressViewHolder(itemView);

            holder.progressBar = itemView.findViewById(R.id.progress);
        return holder;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final CustomViewHolder customHolder, final int position) {
        if (customHolder instanceof PromoViewHolder) {
            final PromotionObj entry = (PromotionObj) this.items.get(position);
            final PromoViewHolder holder = (PromoViewHolder) customHolder;

            // The row's view carries its PromotionObj as a tag.
            holder.itemView.setTag(entry);

            // The placeholder shows until the thumbnail loads, and Glide caches both the source
            // and the transformed image on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.images_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Glide is scoped to the hosting activity, so the request follows that activity's
            // lifecycle.
            Glide.with((Activity) this.activity)
                    .load(entry.getThumb())
                    .apply(requestOptions)
                    .into(holder.thumbnail);
            // Without an end date only the start date is shown; otherwise the text is start, " -
            // ", end, each passed through reformatToSlashDate with the pattern yyyy-MM-dd.
            if (StringUtils.isNullOrEmpty(entry.getEndDate())) holder.date.setText(DateTimeUtil.reformatToSlashDate(entry.getStartDate(), "yyyy-MM-dd"));
            else holder.date.setText(DateTimeUtil.reformatToSlashDate(entry.getStartDate(), "yyyy-MM-dd") + " - " + DateTimeUtil.reformatToSlashDate(entry.getEndDate(), "yyyy-MM-dd"));
            holder.title.setText(entry.getTitle());
            holder.description.setText(entry.getExcerpt());
            // A new listener is set on each bind and captures the position from that bind.
            customHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    fragment.recyclerViewListClicked(v, position);
                }
            });
        }

        if (customHolder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder)customHolder;
                               // The footer's dots are shown each time the progress row is bound.
                               progressViewHolder.progressBar.showNow();
        }
    }
}
