/*
 * Handles a click on a row of one of three kinds. The type code given at construction decides how
 * the holder and data are cast. For a group row, it stores the clicked position as the adapter's
 * selection, tells the chooser callback and rebinds the whole list. For an uploaded-image row, it
 * passes on the image, the caption typed in the row's layout and the rejection reason. For a
 * target row, it hands the target to the see-target callback.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemChallengeSentImageBinding;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.ui.feature.lifeStype.listener.ChooseGroupChallengeListener;

public final class ChallengeItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    /**
     * What data holds depends on type: a ChooseGroupChallengeListener for CHALLENGE_GROUP, an
     * ItemChallengeSentImageBinding for UPLOADED_ITEM, or a ChallengeTarget for TARGET_ITEM. A
     * mismatch throws ClassCastException when the click arrives.
     */
    public final Object data;
    public static final int CHALLENGE_GROUP = 0;
    public static final int UPLOADED_ITEM = 1;
    public static final int TARGET_ITEM = 2;

    public ChallengeItemClickListener(RecyclerView.ViewHolder holder, Object data, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case CHALLENGE_GROUP:
                MelveRoAdapter.MelveRoHolder holder = (MelveRoAdapter.MelveRoHolder) this.holder;
                // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or an
                // update is pending, so such a click is dropped.
                if (holder.getAdapterPosition() >= 0) {
                    holder.adapter.selectedPosition = holder.getAdapterPosition();
                    ChooseGroupChallengeListener listener = (ChooseGroupChallengeListener) data;
                    listener.onGroupChallengeChosen(holder.getAdapterPosition());
                    // Rebinding every row lets both the old and the new selected rows redraw from
                    // selectedPosition.
                    holder.adapter.notifyDataSetChanged();
                }
                break;
            case UPLOADED_ITEM:
                ChallengeImagesAdapter.SentImageViewHolder sentImageViewHolder = (ChallengeImagesAdapter.SentImageViewHolder) this.holder;
                ChallengeImagesAdapter adapter = sentImageViewHolder.adapter;
                // The position is read at click time, so the entry taken from sentImages is the
                // one shown now, even after rows have moved.
                if (adapter.listener != null && sentImageViewHolder.getAdapterPosition() >= 0) {
                    adapter.listener.onChallengeSubmitted(adapter.sentImages.get(sentImageViewHolder.getAdapterPosition()).getImage(),((ItemChallengeSentImageBinding) data).sentCaption.getText().toString(),adapter.sentImages.get(sentImageViewHolder.getAdapterPosition()).getRejected_reason());
                }
                break;
            case TARGET_ITEM:
            // Any code other than 0 and 1 falls through to target handling, so its holder must be
            // a TargetViewHolder and its data a ChallengeTarget.
            default:
                TargetChallengeAdapter.TargetViewHolder targetViewHolder = (TargetChallengeAdapter.TargetViewHolder) this.holder;
                SeeTargetListener seeTargetListener = targetViewHolder.adapter.seeTargetListener;
                if (seeTargetListener != null) {
                    ChallengeTarget target = (ChallengeTarget) data;
                    seeTargetListener.onTargetSelected(target);
                }
                break;
        }

    }
}
