/*
 * Holds one slider page: it finds the background ImageView once and uses Glide to load a banner's
 * image URL into it, center-cropped to fill the view.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

import android.view.View;
import android.widget.ImageView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Banner;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
    ImageView imageViewBackground;
    /**
     * Kept so bindData can pass the view to Glide.with, which ties the load to that view.
     */
    View itemView;

    public SliderAdapterVH(View itemView) {
        super(itemView);
        imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
        this.itemView = itemView;
    }

    void bindData(Banner banner) {
        Glide.with(itemView)
                .load(banner.getImageUrl())
                .centerCrop()
                .into(imageViewBackground);

    }

    private void hideCountDownViewContainer(boolean isShow) {
    }
}
