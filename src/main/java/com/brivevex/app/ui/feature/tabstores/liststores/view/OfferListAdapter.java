/*
 * Binds offer cards in a RecyclerView from a raw list of PromotionObj items, loading each
 * thumbnail with Glide, setting its title and its start and end dates, and forwarding taps on the
 * card to the click listener. StoreDetailActivity serves both as the Glide context and as the
 * listener whose recyclerViewOfferListClicked receives the tapped view and offer. Child views are
 * looked up once in onCreateViewHolder and reused on every bind.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter {

    public final StoreDetailActivity activity;
    /**
     * Raw list of PromotionObj indexed by position; a null list yields zero rows.
     */
    public final List offers;
    public final StoreDetailActivity clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View offerBackground;
        public ImageView offerImage;
        public TextView offerTitle;
        public TextView startTime;
        public TextView endTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public OfferListAdapter(final StoreDetailActivity activity,
                            final List offers,
                            final StoreDetailActivity clickListener) {
        this.activity = activity;
        this.offers = offers;
        this.clickListener = clickListener;
    }

    public interface RecyclerViewOfferClickListener {
        void recyclerViewOfferListClicked(View v, PromotionObj offer);
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final PromotionObj offer = (PromotionObj) this.offers.get(position);
        // Glide shows the placeholder while loading and caches both the source and the resized
        // image on disk, so showing a row again avoids a new download.
        Glide.with((Context) activity)
                .load(offer.getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.offerImage);
        viewHolder.offerTitle.setText(offer.getTitle());

        // Each date string goes to DateTimeUtil.reformatToSlashDate together with the yyyy-MM-dd
        // pattern, and whatever it returns is shown unchanged.
        String startDay = DateTimeUtil.reformatToSlashDate(offer.getStartDate(),  "yyyy-MM-dd");
        viewHolder.startTime.setText(startDay);
        String endDay = DateTimeUtil.reformatToSlashDate(offer.getEndDate(),  "yyyy-MM-dd");
        viewHolder.endTime.setText(endDay);

        // Set on each bind so the captured offer always matches the item currently shown in this
        // recycled holder.
        viewHolder.offerBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.recyclerViewOfferListClicked(v, offer);
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still applies its layout parameters.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.offerBackground = view.findViewById(R.id.offerItemBackground);
        viewHolder.offerImage = view.findViewById(R.id.ivOfferItem);
        viewHolder.offerTitle = view.findViewById(R.id.tvOfferTitleItem);
        viewHolder.startTime = view.findViewById(R.id.tvOfferStartTimeItem);
        viewHolder.endTime = view.findViewById(R.id.tvOfferEndTimeItem);


        return viewHolder;
    }

}
