/*
 * Shows banner images in a slider, one image view per banner loaded with Glide, and reports taps
 * to the listener with the banner's type and source id. The adapter keeps the list passed to its
 * constructor rather than a copy, so it shows the caller's later changes once it is notified.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Banner;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SliderBannerAdapter extends RecyclerView.Adapter{

    public final LayoutInflater inflater;
    public final ArrayList<Banner> banners;
    public final OnClickBannerListener listener;

    public SliderBannerAdapter(Context context, ArrayList<Banner> banners, OnClickBannerListener listener) {
        // The inflater comes from the constructor's context and is reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.banners = banners;
        this.listener = listener;
    }

    /**
     * interface lắng nghe click thực hiện hành động với banner
     */
    public interface OnClickBannerListener {
        /**
         * Thực hiện hành động với banner
         *
         * @param type     Kiểu của banner
         * @param objectId Id của các bản ghi được phân loại theo type
         */
        void onBannerClick(String type, Integer objectId);
    }
    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        Banner banner = this.banners.get(position);
        // Only the image is bound here; the click handler reads the banner again at tap time.
        Glide.with(viewHolder.itemView.getContext()).load(banner.getImageUrl()).into(holder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.image_slider_layout_item_events, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (listener != null) {
                        int currentPosition = getAdapterPosition();
                        // The position is checked because a row being removed or not yet laid out
                        // reports NO_POSITION, and the list may have shrunk since binding; both
                        // cases skip the call.
                        if (currentPosition != RecyclerView.NO_POSITION && currentPosition < banners.size()) {
                            listener.onBannerClick(banners.get(getAdapterPosition()).getType(),
                                    banners.get(getAdapterPosition()).getSourceId());
                        }

                    }
                }
            });
        }
    }
}
