/*
 * Sends a click on a row of one of several adapters to that adapter's listener. The type code
 * picks the holder cast and the callback. The clicked view is ignored. Each branch reads the
 * adapter and position from the holder at click time, so one listener stays correct after rows
 * move. DELETE and ADD go to the images listener. GROUP sends the item's id, type and position,
 * HOT sends its id and type, and HOT_TAB_VIEW sends only its id. Any other code, such as the 5 set
 * by TargetChallengeAdapter, asks the target adapter's image listener to start an upload for that
 * row.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChallengeRecyclerClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed per instance; the holder's concrete class must match the branch this code selects, or
     * the cast throws ClassCastException.
     */
    public final int type;

    public static final int DELETE = 0;
    public static final int ADD = 1;
    public static final int GROUP = 2;
    public static final int HOT = 3;
    public static final int HOT_TAB_VIEW = 4;

    public ChallengeRecyclerClickListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case DELETE:
                ChallengeImagesAdapter.ShowUploadedImageViewHolder showUploadedImageViewHolder = (ChallengeImagesAdapter.ShowUploadedImageViewHolder) holder;
                ChallengeImagesListener listener = showUploadedImageViewHolder.adapter.listener;
                if (listener != null) {
                    // The position is passed as read, so it is -1 if the holder is detached.
                    listener.onItemRemoved(showUploadedImageViewHolder.getAdapterPosition());
                }
                break;
            case ADD:
                ChallengeImagesAdapter.UploadImageViewHolder uploadImageViewHolder = (ChallengeImagesAdapter.UploadImageViewHolder) holder;
                ChallengeImagesListener listener_add = uploadImageViewHolder.adapter.listener;
                if (listener_add != null) {
                    // No position is needed because the upload holder acts for the whole image
                    // strip.
                    listener_add.onUploadClicked();
                }
                break;
            case GROUP:
                ChallengeViewAdapter.ColumnViewHolder columnViewHolder = (ChallengeViewAdapter.ColumnViewHolder) holder;
                ChallengeViewAdapter challengeViewAdapter = columnViewHolder.adapter;
                // The checks run left to right, so the list is indexed only after the position is
                // known to be valid, and a null entry skips the click.
                if (challengeViewAdapter.listener != null && columnViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && challengeViewAdapter.getCurrentList().get(columnViewHolder.getAdapterPosition()) != null) {
                    challengeViewAdapter.listener.onChallengeClick(challengeViewAdapter.getCurrentList().get(columnViewHolder.getAdapterPosition()).getId(),challengeViewAdapter.getCurrentList().get(columnViewHolder.getAdapterPosition()).getType(),columnViewHolder.getAdapterPosition());
                }
                break;
            case HOT:
                HotViewAdapter.ChallengeViewHolder challengeViewHolder = (HotViewAdapter.ChallengeViewHolder) holder;
                HotViewAdapter hotViewAdapter = challengeViewHolder.adapter;
                if (hotViewAdapter.listener != null && hotViewAdapter.getCurrentList().get(challengeViewHolder.getAdapterPosition()) != null) {
                    // The item is looked up again for each argument, all by the same position, so
                    // id and type come from one entry.
                    hotViewAdapter.listener.onHotItemClick(hotViewAdapter.getCurrentList().get(challengeViewHolder.getAdapterPosition()).getId(),hotViewAdapter.getCurrentList().get(challengeViewHolder.getAdapterPosition()).getType());
                }
                break;
            case HOT_TAB_VIEW:
                HotViewAdapter.EventViewHolder eventViewHolder = (HotViewAdapter.EventViewHolder) holder;
                HotViewAdapter hotTabViewAdapter = eventViewHolder.adapter;
                if (hotTabViewAdapter.listener != null && eventViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && hotTabViewAdapter.getCurrentList().get(eventViewHolder.getAdapterPosition()) != null) {
                    // Only the id is sent: selecting a tab needs no type or position.
                    hotTabViewAdapter.listener.onHotTabSelected(hotTabViewAdapter.getCurrentList().get(eventViewHolder.getAdapterPosition()).getId());
                }
                break;
            default:
                // Reached by code 5 from the target title. It calls the adapter's imageListener
                // with the target row's position.
                TargetChallengeAdapter.TargetViewHolder targetViewHolder = (TargetChallengeAdapter.TargetViewHolder) holder;
                targetViewHolder.adapter.imageListener.onUploadButtonClicked(targetViewHolder.getAdapterPosition());
                break;
        }
    }
}
