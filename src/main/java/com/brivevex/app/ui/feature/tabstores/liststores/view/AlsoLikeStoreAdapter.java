/*
 * Binds store cards in a RecyclerView from a raw list of StoreObj items, showing each thumbnail,
 * title, a joined list of floor names and a favourite toggle. StoreDetailActivity fills every
 * role: it supplies the Glide context, receives favourite toggles through onFavorite and receives
 * card taps through recyclerViewAlsoLikeListClicked. The toggle's checked state is worked out on
 * each bind from the access token in shared preferences and the caller's list of favourite ids, so
 * changes to those take effect only after the rows are rebound.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AlsoLikeStoreAdapter extends RecyclerView.Adapter {
    public final StoreDetailActivity activity;
    /**
     * Raw list of StoreObj indexed directly by adapter position; a null list shows zero rows.
     */
    public final List stores;
    /**
     * Raw list whose elements are cast to Integer when compared with store ids.
     */
    public final List favoriteStoreIds;
    public final StoreDetailActivity clickListener;
    public final StoreDetailActivity favoriteListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View storeBackground;
        public ImageView storeImage;
        public TextView storeName;
        public TextView storeLocation;
        public ToggleButton favoriteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the favourite listener; isFavoriteOrNot carries the toggle state after the
     * tap.
     */
    public interface OnFavoriteStoreListener{
        void onFavorite(final RecyclerView.ViewHolder view,final StoreObj store,final boolean isFavoriteOrNot);
    }

    public AlsoLikeStoreAdapter(final StoreDetailActivity activity, final List stores, final List favoriteStoreIds, final StoreDetailActivity favoriteListener,
                                final StoreDetailActivity clickListener) {
        this.activity = activity;
        this.stores = stores;
        this.favoriteStoreIds = favoriteStoreIds;
        this.clickListener = clickListener;
        this.favoriteListener = favoriteListener;
    }

    public interface RecyclerViewAlsoLikeListClickListener {
        void recyclerViewAlsoLikeListClicked(View v, StoreObj store);
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        final StoreObj store = (StoreObj) this.stores.get(position);
        Glide.with((Context) activity)
                .load(store.getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.storeImage);
        viewHolder.storeName.setText(store.getTitle());

        // Builds the location text from the store's location codes: the first code's floor name,
        // then each later floor name appended after a comma unless the text so far already
        // contains it, so names A, B, A give "A, B"; an empty list leaves the text empty.
        final List floorAreas = store.getLocationCode();
        String address = "";
        final int firstAreaSize = 0;
        if (firstAreaSize < floorAreas.size()) {
            address = StoreListAdapter.getFloorName((String) floorAreas.get(firstAreaSize));
        }
        final int start = 1;
        if (start < floorAreas.size()) {
            for (int index = start; index < floorAreas.size(); index++) {
                final String floor = StoreListAdapter.getFloorName((String) floorAreas.get(index));
                if (!address.contains(floor)) {
                    address = address + ", " + floor;
                }
            }
        }
        viewHolder.storeLocation.setText(address);

        // Without a stored access token the toggle is shown unchecked, whatever the favourite ids
        // say.
        final String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        if (accessToken != null) {
            if (this.favoriteStoreIds.size() > 0) {
                // Stops at the first id equal to the store id, leaving the toggle checked; each
                // mismatch before that sets it unchecked, so the end state is checked exactly when
                // some id matches.
                for (Object id : this.favoriteStoreIds) {
                    if (store.getId() == ((Integer) id).intValue()) {
                        viewHolder.favoriteButton.setChecked(true);
                        break;
                    } else {
                        viewHolder.favoriteButton.setChecked(false);
                    }

                }
            } else {
                viewHolder.favoriteButton.setChecked(false);
            }
        } else {
            viewHolder.favoriteButton.setChecked(false);
        }
        // The listener is replaced on every bind so it captures the store now shown by this
        // recycled holder.
        viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ToggleButton flips its own state before the click listener runs, so this reads
                // the new state, not the one shown before the tap.
                final boolean isChecked = viewHolder.favoriteButton.isChecked();
                favoriteListener.onFavorite(viewHolder,store,isChecked);
            }
        });

        viewHolder.storeBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.recyclerViewAlsoLikeListClicked(v,store);
            }
        });

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_also_like_store, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.storeBackground = view.findViewById(R.id.storeItemBackground);
        viewHolder.storeImage = view.findViewById(R.id.ivStoreItem);
        viewHolder.favoriteButton = view.findViewById(R.id.btnStoreFavoriteItem);
        viewHolder.storeName = view.findViewById(R.id.tvStoreNameItem);
        viewHolder.storeLocation = view.findViewById(R.id.tvStoreLocationItem);
        final FrameLayout flStoreDiscount = view.findViewById(R.id.flStoreDiscountFlagItem);
        final TextView tvStoreDiscount = view.findViewById(R.id.tvStoreDiscountPerItem);

        // Expand touch area of button.
        final ToggleButton favoriteButton = viewHolder.favoriteButton;
        if (null != favoriteButton) {
            final View buttonParent = (View) favoriteButton.getParent();
            // Posting defers the expander to a later pass of the UI thread, after this holder has
            // been returned.
            buttonParent.post(new TouchAreaExpander(viewHolder, buttonParent, 0));
        }

        return viewHolder;
    }

}
