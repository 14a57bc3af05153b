/*
 * Forwards a tap on an uploaded-image row of ImageAddReviewAdapter to that adapter's listener,
 * passing the row's current adapter position. Click type 0 reports a removal and any other type
 * reports a selection. Nothing happens when the listener is null.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import android.view.View;

public final class ShowUploadedImageClickListener implements View.OnClickListener {

    // holder of the clicked image
    public final ImageAddReviewAdapter.ShowUploadedImageViewHolder holder;
    public final int clickType;

    public ShowUploadedImageClickListener(ImageAddReviewAdapter.ShowUploadedImageViewHolder holder, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0: {
                if (holder.adapter.listener != null)
                    holder.adapter.listener.onImageRemoved(holder.getAdapterPosition());
                break;
            }
            default: {
                if (holder.adapter.listener != null)
                    holder.adapter.listener.onImageSelected(holder.getAdapterPosition());
                break;
            }
        }

    }
}
