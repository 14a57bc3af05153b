/*
 * Shows a list of favourite stores as rows, each with a thumbnail, title, excerpt, floor names,
 * discount and promotion badges, and a liked icon. onCreateViewHolder inflates the row layout once
 * per holder, caches every child view in the ViewHolder and posts a TouchAreaExpander to widen the
 * thumbnail's tap area. onBindViewHolder then fills a recycled holder from the StoreObj at that
 * position and replaces its click listeners. A tap on the whole row goes to storeClickListener
 * with the bound StoreObj, while a tap on the liked icon goes to unFavouriteListener with the
 * holder.
 */
package com.brivevex.app.ui.feature.tabmore.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FavouriteStoreAdapter extends RecyclerView.Adapter<FavouriteStoreAdapter.ViewHolder> {
    /**
     * Read on every bind and count, so changes to this list show up only after the adapter is
     * notified.
     */
    public final List<StoreObj> stores;
    public final FragmentActivity activity;
    public final ProfileFragment storeClickListener;
    public final ProfileFragment unFavouriteListener;

    /**
     * Callback shape for removing a favourite; it receives the holder rather than a position.
     */
    public interface OnUnFavouriteStore {
        void onUnLike(RecyclerView.ViewHolder holder);
    }

    public FavouriteStoreAdapter(List<StoreObj> stores, FragmentActivity activity,
                                 ProfileFragment storeClickListener, ProfileFragment unFavouriteListener) {
        this.stores = stores;
        this.activity = activity;
        this.storeClickListener = storeClickListener;
        this.unFavouriteListener = unFavouriteListener;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StoreObj obj = stores.get(position);
        final ViewHolder viewHolder = holder;

        Activity storeActivity = activity;
        // Glide ties the request to the activity's lifecycle, shows the placeholder until the
        // image arrives, and caches both the source and the resized image on disk.
        Glide.with(storeActivity).load(obj.getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.thumbnail);

        viewHolder.titleText.setText(obj.getTitle());
        viewHolder.descriptionText.setText(obj.getExcerpt());
        // Builds a comma-separated list of distinct floor names from all location codes. For
        // example, if getFloorName returns G, L1, G for three codes, the text is "G, L1". A store
        // with no codes shows an empty string.
        String storeLocation = "";
        if (obj.getLocationCode().size() > 0) storeLocation = StoreListAdapter.getFloorName(obj.getLocationCode().get(0));
        if (obj.getLocationCode().size() > 1) {
            for (int i = 1; i < obj.getLocationCode().size(); i++) {
                String floorName = StoreListAdapter.getFloorName(obj.getLocationCode().get(i));
                // The check is a substring match against the text built so far, so a name already
                // contained in it is skipped.
                if (!storeLocation.contains(floorName)) {
                    storeLocation += ", ";
                    storeLocation = storeLocation + floorName;
                }
            }
        }
        viewHolder.locationText.setText(storeLocation);

        // equals is called on the value itself, so these getters are expected to return non-null
        // strings, with an empty string meaning no badge. Each branch sets both VISIBLE and GONE,
        // so a recycled holder never keeps the previous row's badge. A discount of "10" is shown
        // as "-10%".
        if (!obj.getDiscount().equals("")) {
            String discount = "-" + obj.getDiscount() + "%";
            viewHolder.discountPerText.setText(discount);
            viewHolder.discountFlag.setVisibility(View.VISIBLE);
        } else viewHolder.discountFlag.setVisibility(View.GONE);

        if (!obj.getDiscountUpTo().equals("")) {
            // An up-to value of "50" is shown as "50%", with no minus sign.
            String discount = obj.getDiscountUpTo() + "%";
            viewHolder.discountUpToText.setText(discount);
            viewHolder.discountUpToFlag.setVisibility(View.VISIBLE);
        } else viewHolder.discountUpToFlag.setVisibility(View.GONE);

        if (!obj.getPromotion().equals("")) {
            viewHolder.promoFlag.setVisibility(View.VISIBLE);
        } else viewHolder.promoFlag.setVisibility(View.GONE);

        // Listeners are replaced on every bind, so a recycled row never calls back with the store
        // from its earlier position.
        viewHolder.likedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the holder itself, not the position captured at bind time.
                unFavouriteListener.onUnLike(viewHolder);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obj is the store captured at bind time for this row.
                storeClickListener.onClick(obj);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favourite_stores, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.thumbnail = view.findViewById(R.id.imgFavouriteStore);
        viewHolder.titleText = view.findViewById(R.id.tvStoreNameItem);
        viewHolder.locationText = view.findViewById(R.id.tvStoreLocationItem);
        viewHolder.descriptionText = view.findViewById(R.id.tvStoreDescriptionItem);
        viewHolder.likedButton = view.findViewById(R.id.imgFavouriteStoreLiked);
        viewHolder.discountFlag = view.findViewById(R.id.flDiscountFlag);
        viewHolder.discountUpToFlag = view.findViewById(R.id.flDiscountUpToFlag);
        viewHolder.promoFlag = view.findViewById(R.id.flPromoFlag);
        viewHolder.discountPerText = view.findViewById(R.id.tvDiscountPer);
        viewHolder.discountUpToText = view.findViewById(R.id.tvDiscountUpTo);

        //Extend touch point
        if (viewHolder.thumbnail != null) {
            final View parent2 = (View) viewHolder.thumbnail.getParent();
            parent2.post(new TouchAreaExpander(viewHolder, parent2));
        }

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public FrameLayout discountFlag;
        public FrameLayout promoFlag;
        public FrameLayout discountUpToFlag;
        public ImageView thumbnail, likedButton;
        public TextView titleText, locationText, descriptionText, discountPerText, discountUpToText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
