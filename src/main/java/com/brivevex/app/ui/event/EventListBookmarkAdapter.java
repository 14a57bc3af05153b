/*
 * Feeds a RecyclerView with event rows and loading rows from one list, where null entries stand
 * for the loading row. Event rows show a thumbnail, title, date range, excerpt and an optional
 * bookmark icon. The icon's image comes from forceSaved or the event's save flag. Taps on a row or
 * its icon are reported with the adapter position to the listener, a fragment that must also
 * implement RecyclerViewClickListener.
 */
package com.brivevex.app.ui.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;

public class EventListBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so its later changes show once the adapter is
     * notified.
     */
    public final ArrayList items;
    public final BaseMVVMFragment listener;
    public final boolean forceSaved, showBookmark;
    public EventListBookmarkAdapter(ArrayList<EventObj> items, RecyclerViewClickListener listener, boolean showBookmark, boolean forceSaved) {
        this.items = items;
        // The listener must be a BaseMVVMFragment or this cast throws ClassCastException; it is
        // cast back to RecyclerViewClickListener on each tap.
        this.listener = (BaseMVVMFragment) listener;
        this.forceSaved = forceSaved;
        this.showBookmark = showBookmark;
    }

    public interface RecyclerViewClickListener{
        void recyclerViewListClicked(View v, int position);
        void recyclerViewListClickedBookMark(View v, int position);
    }
    /**
     * Row for null list entries, showing a dots progress bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progress);
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder{
        public final View itemBackground;
        public final ImageView bookmarkIcon;
        public final ScaleImageView photo;
        public final TextView title, date, description;
        public EventViewHolder(View view){
            super(view);
            itemBackground = view.findViewById(R.id.eventItemBackground);
            photo = view.findViewById(R.id.ivEventPhotoItem);
            title = view.findViewById(R.id.tvEventTitleItem);
            date = view.findViewById(R.id.tvEventDateItem);
            description = view.findViewById(R.id.tvEventDescriptionItem);
            bookmarkIcon = view.findViewById(R.id.ivBookmark);
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) during layout changes. Such
            // clicks are not passed to the listener.
            bookmarkIcon.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    ((RecyclerViewClickListener) listener).recyclerViewListClickedBookMark(view, position);
            });
            // The bookmark tap above reports the whole item view, while this one reports the
            // tapped background view.
            itemBackground.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    ((RecyclerViewClickListener) listener).recyclerViewListClicked(v, position);
            });
        }
    }
    @Override
    public final int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }
    @Override
    public final int getItemViewType(int position) {
        // Null entries give type 2 (progress row) and all others type 1 (event row), matching
        // onCreateViewHolder.
        return items.get(position) != null ? 1 : 2;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder){
            EventObj event  = (EventObj) items.get(position);
            // Glide ties the load to the photo view, shows the placeholder until the thumbnail
            // arrives and caches both the source and resized images on disk.
            Glide.with(((EventViewHolder) holder).photo).load( event.getThumb())
                    .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(((EventViewHolder)holder).photo);
            ((EventViewHolder) holder).title.setText(event.getTitle());
            // Without an end date only the start date is shown; otherwise both are joined as
            // "start - end", each passed to reformatToSlashDate with the pattern yyyy-MM-dd.
            if (StringUtils.isNullOrEmpty(event.getEndDate()))
                ((EventViewHolder) holder).date.setText(DateTimeUtil.reformatToSlashDate(event.getStartDate() , "yyyy-MM-dd"));
            else
                ((EventViewHolder) holder).date.setText(DateTimeUtil.reformatToSlashDate(event.getStartDate() , "yyyy-MM-dd")
                        + " - " + DateTimeUtil.reformatToSlashDate(event.getEndDate() , "yyyy-MM-dd"));
            ((EventViewHolder) holder).description.setText(event.getExcerpt());
            // Every branch sets an image, so a recycled holder never keeps the icon of the row it
            // showed before.
            if (showBookmark) {
                ((EventViewHolder) holder).bookmarkIcon.setVisibility(View.VISIBLE);
                // forceSaved shows the saved icon whatever the event's isSave value.
                if (forceSaved){
                    // Bắt buộc được lưu
                    Glide.with(((EventViewHolder) holder).bookmarkIcon).load(R.drawable.save).into(((EventViewHolder) holder).bookmarkIcon);
                } else if (event.isSave()) {
                    // Lưu theo API trả về
                    Glide.with(((EventViewHolder) holder).bookmarkIcon).load(R.drawable.save).into(((EventViewHolder) holder).bookmarkIcon);
                } else {
                    Glide.with(((EventViewHolder) holder).bookmarkIcon).load(R.drawable.nosave).into(((EventViewHolder) holder).bookmarkIcon);
                }
            } else
                ((EventViewHolder) holder).bookmarkIcon.setVisibility(View.GONE);
        }
        // A loading row only needs its dots animation started each time it is bound.
        if (holder instanceof ProgressViewHolder){
            ((ProgressViewHolder) holder).progressBar.showNow();
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the progress layout.
        if (viewType == 1) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_bookmark, parent, false);
            return new EventViewHolder(view1);
        } else {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            return new ProgressViewHolder( view1 );
        }
    }
}
