/*
 * Binds promotions to a horizontal list: a thumbnail loaded with Glide, the title, and start and
 * end dates shown as day/month/year. Taps on a row's background go to the listener given at
 * construction, together with that row's PromotionObj.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HorizontalListPromoAdapter extends RecyclerView.Adapter<HorizontalListPromoAdapter.ViewHolder> {

    /**
     * The list is stored as given. Changes to it show only after the owner notifies this adapter.
     */
    private final List<PromotionObj> mPromotionList;
    private final Context mContext;
    private final RecyclerViewPromoListClickListener mClickListener;

    /**
     * Receives the tapped view and the promotion bound to that row.
     */
    public interface RecyclerViewPromoListClickListener {
        void recyclerViewPromoListClicked(View v, PromotionObj item);
    }

    public HorizontalListPromoAdapter(Context mContext, List<PromotionObj> mPromotionList, RecyclerViewPromoListClickListener recyclerViewPromoListClickListener) {
        this.mContext = mContext;
        this.mPromotionList = mPromotionList;
        this.mClickListener = recyclerViewPromoListClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        PromotionObj item = mPromotionList.get(i);
        // Glide shows the placeholder while loading and caches both the source and the resized
        // image on disk.
        Glide.with(mContext)
                .load(item.getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.imgThumbnailPromo);
        viewHolder.tvTitlePromo.setText(item.getTitle());
        // Dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy. Their conversion depends on
        // DateTimeUtil.
        viewHolder.tvStartDatePromo.setText(DateTimeUtil.convertDateToDate( item.getStartDate(),"yyyy-MM-dd", "dd/MM/yyyy"));
        viewHolder.tvEndDatePromo.setText(DateTimeUtil.convertDateToDate( item.getEndDate(),"yyyy-MM-dd", "dd/MM/yyyy"));
        // The lambda captures the item at bind time, so a recycled row reports whichever promotion
        // was bound to it last.
        viewHolder.background.setOnClickListener(view -> mClickListener.recyclerViewPromoListClicked(view, item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promotion_horizontal_haiphong, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, and onBindViewHolder is then never called.
        return mPromotionList == null ? 0 : mPromotionList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It only caches the row's views found
     * by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View background;
        ScaleImageView imgThumbnailPromo;
        TextView tvTitlePromo;
        TextView tvEndDatePromo, tvStartDatePromo;

        public ViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.promoHorizontalBackground);
            imgThumbnailPromo = itemView.findViewById(R.id.imgThumbnailPromo);
            tvTitlePromo = itemView.findViewById(R.id.tvTitlePromo);
            tvStartDatePromo = itemView.findViewById(R.id.tvStartDatePromo);
            tvEndDatePromo = itemView.findViewById(R.id.tvEndDatePromo);
        }
    }
}
