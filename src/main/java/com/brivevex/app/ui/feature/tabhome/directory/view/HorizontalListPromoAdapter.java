/*
 * Binds each PromotionObj to a horizontal row: thumbnail through Glide, title, and start and end
 * dates passed through DateTimeUtil. The only state is what the constructor receives, and the
 * click path calls the given DirectoryFragment directly.
 */
package com.brivevex.app.ui.feature.tabhome.directory.view;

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
import com.brivevex.app.common.view.ScaleImageView;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Horizontal promotion list on the directory screen. Taps go to the directory fragment with the
 * bound promotion.
 */
public class HorizontalListPromoAdapter extends RecyclerView.Adapter<HorizontalListPromoAdapter.ViewHolder>  {
    /**
     * Held by reference, not copied: changes to the caller's list show only after this adapter is
     * notified, and a null list gives zero rows.
     */
    public final List<PromotionObj> promotions;
    public final DirectoryFragment directoryFragment;
    public final FragmentActivity activity;

    public HorizontalListPromoAdapter(FragmentActivity activity, List<PromotionObj> promotions, DirectoryFragment directoryFragment) {
        this.activity = activity;
        this.promotions = promotions;
        this.directoryFragment = directoryFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_horizontal_haiphong, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalListPromoAdapter.ViewHolder holder, int position) {
        PromotionObj promotionObj = promotions.get(position);

        // The activity, not the row view, scopes the Glide load, so requests follow the activity's
        // lifecycle; the placeholder shows until the image arrives and ALL caches it on disk.
        Glide.with((Context) activity)
                .load(promotionObj.getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.thumbnail);
        holder.title.setText(promotionObj.getTitle());
        // Each raw date string goes to DateTimeUtil together with the pattern yyyy-MM-dd, and
        // whatever it returns is shown as is.
        String formattedDate = DateTimeUtil.reformatToSlashDate(promotionObj.getStartDate(), "yyyy-MM-dd");
        holder.startDate.setText(formattedDate);
        String formattedEndDate = DateTimeUtil.reformatToSlashDate(promotionObj.getEndDate(), "yyyy-MM-dd");
        holder.endDate.setText(formattedEndDate);
        // The lambda captures this row's promotion at bind time; when a recycled holder is bound
        // again, the listener is replaced with one for the new promotion.
        holder.background.setOnClickListener(v -> directoryFragment.recyclerViewPromoListClicked(v, promotionObj));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called and never reaches
        // promotions.get on null.
        return promotions == null ? 0 : promotions.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View background;
        public final ScaleImageView thumbnail;
        public final TextView title;
        public final TextView startDate;
        public final TextView endDate;

        public ViewHolder(View view) {
            super(view);
            background = view.findViewById(R.id.promoHorizontalBackground);
            thumbnail = view.findViewById(R.id.imgThumbnailPromo);
            title = view.findViewById(R.id.tvTitlePromo);
            startDate = view.findViewById(R.id.tvStartDatePromo);
            endDate = view.findViewById(R.id.tvEndDatePromo);
        }

    }

    /**
     * Callback shape taking the clicked view and its promotion; it has the same signature as the
     * call made on directoryFragment in onBindViewHolder.
     */
    public interface RecyclerViewPromoListClickListener {
        void recyclerViewPromoListClicked(View v, PromotionObj promotionObj);
    }
}
