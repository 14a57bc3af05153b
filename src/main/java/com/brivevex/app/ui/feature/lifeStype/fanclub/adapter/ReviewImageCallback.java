package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

/**
 * Bắt sự kiện click
 * gọi trực tiếp từ parrent callback
 * ở đây chỉ gọi lại khi click
 */
public final class ReviewImageCallback implements ImageReviewAdapter.ImageCallback {
    public final ReviewStoreAdapter.ReviewViewHolder holder;
    public final ImageReviewAdapter adapter;

    public ReviewImageCallback(ReviewStoreAdapter.ReviewViewHolder holder, ImageReviewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Passes the clicked index together with this review's full attachment list. The click is
     * dropped when the outer adapter has no callback.
     */
    @Override
    public void onImageClicked(int clickedPosition) {
        if (holder.adapter.callback != null) {
            holder.adapter.callback.onImagesChanged(clickedPosition, adapter.attachments);
        }
    }


}
