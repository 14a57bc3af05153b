/*
 * Shows events in a RecyclerView, with a null entry in the list acting as a loading footer.
 * getItemViewType maps each entry to the event type, or to the loading type when it is null.
 * onCreateViewHolder then inflates the matching layout. onBindViewHolder fills event rows with a
 * Glide-loaded thumbnail, title, date text and excerpt, and forwards clicks with the bound
 * position. For progress rows it starts the dots animation. isShowNullData appends or drops the
 * footer. The list is held by reference, so changes the caller makes need a matching notify call.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
    private final List<EventObj> mEventList;
    private final Activity mActivity;
    private final EventListAdapter.RecyclerViewClickListener mClickListener;

    /**
     * These two constants are the only view types. onCreateViewHolder treats every type other than
     * VIEW_TYPE_EVENT as the loading row.
     */
    private static final int VIEW_TYPE_EVENT = 1;
    private static final int VIEW_TYPE_LOADING = 2;

    public EventListAdapter(List<EventObj> mEventList, Activity mActivity, EventListAdapter.RecyclerViewClickListener mClickListener) {
        this.mEventList = mEventList;
        this.mActivity = mActivity;
        this.mClickListener = mClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EVENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
            return new EventViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(EventListAdapter.ViewHolder holder, final int position) {
        if (holder instanceof EventViewHolder) {
            // The entry here is non-null, because only non-null entries produce an
            // EventViewHolder.
            EventObj tmpObj = mEventList.get(position);

            EventViewHolder holderLifeStyle = (EventViewHolder) holder;

            // Glide ties the request to the activity's lifecycle and shows the placeholder until
            // the image arrives. DiskCacheStrategy.ALL caches both the source and the resized
            // image.
            Glide.with(mActivity)
                    .load(tmpObj.getThumb())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holderLifeStyle.eventPhoto);
            holderLifeStyle.eventTitle.setText(tmpObj.getTitle());

            // When the end date is null or empty, only the start date is shown. Otherwise the text
            // is "start - end", with both reformatted from yyyy-MM-dd input.
            if (StringUtils.isNullOrEmpty(tmpObj.getEndDate())) {
                holderLifeStyle.eventDate.setText(DateTimeUtil.reformatToSlashDate(tmpObj.getStartDate(), "yyyy-MM-dd"));
            } else {
                holderLifeStyle.eventDate.setText(DateTimeUtil.reformatToSlashDate(tmpObj.getStartDate(), "yyyy-MM-dd") + " - " + DateTimeUtil.reformatToSlashDate(tmpObj.getEndDate(), "yyyy-MM-dd"));
            }
            holderLifeStyle.eventDescription.setText(tmpObj.getExcerpt());
            // The listener receives the position captured when this row was bound.
            holderLifeStyle.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.recyclerViewListClicked(view, position);
                }
            });
        }

        // showNow starts the dots animation as soon as the footer row is bound.
        if (holder instanceof EventListAdapter.ProgressViewHolder) {
            ((EventListAdapter.ProgressViewHolder) holder).mDilatingDotsProgressBar.showNow();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is bound.
        return mEventList == null ? 0 : mEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row at the end of the list
        if (mEventList.get(position) != null)
            return VIEW_TYPE_EVENT;
        else return VIEW_TYPE_LOADING;
    }

    /**
     * Does nothing for a null or empty list. With 5 events, passing true appends null at index 4's
     * successor, index 5, and notifies an insert there. Passing false removes whatever is last, so
     * it should follow an earlier true or it drops a real event.
     */
    public void isShowNullData(boolean isShow) {
        if (mEventList != null && mEventList.size() > 0) {
            if (isShow) {
                mEventList.add(null);
                notifyItemInserted(mEventList.size() - 1);
            } else {
                mEventList.remove(mEventList.size() - 1);
                // After removal the size is back to 5, which is exactly the index of the row just
                // removed.
                notifyItemRemoved(mEventList.size());
            }
        }
    }

    /**
     * Common base type that lets onCreateViewHolder return either row kind from one adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped row's view and its bound adapter position.
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    /**
     * Holds the loading footer's progress bar so that binding can start it.
     */
    class ProgressViewHolder extends ViewHolder {
        DilatingDotsProgressBar mDilatingDotsProgressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            mDilatingDotsProgressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Caches the event row's views once, so that binding only sets their content.
     */
    class EventViewHolder extends ViewHolder {
        View background;
        ScaleImageView eventPhoto;
        TextView eventTitle, eventDate, eventDescription;

        public EventViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.eventItemBackground);
            eventPhoto = itemView.findViewById(R.id.ivEventPhotoItem);
            eventTitle = itemView.findViewById(R.id.tvEventTitleItem);
            eventDate = itemView.findViewById(R.id.tvEventDateItem);
            eventDescription = itemView.findViewById(R.id.tvEventDescriptionItem);
        }
    }
}
