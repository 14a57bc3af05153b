/*
 * Feeds a RecyclerView of stores in which a null list entry stands for a loading row.
 * getItemViewType maps non-null entries to type 1 and nulls to type 2, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder either fills a store row or starts the progress
 * animation. A store row shows a Glide thumbnail, discount, up-to and promotion flags driven by
 * whether each string is empty, and a floor label built from the location codes. Its favorite
 * toggle is checked only when an access token is stored and the store id is in favoriteIds. The
 * constructor keeps both lists by reference, so later changes to them appear once the adapter is
 * notified.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;


 public class StoreListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity context;
    /**
     * Null entries become loading rows; a null list gives zero items.
     */
    public List stores;
    /**
     * Integer store ids; read only when an access token exists, and it must then be non-null
     * because size() is called on it.
     */
    public List favoriteIds;
    /**
     * Receives onFavorite from the toggle, and clickListener receives recyclerViewListClicked from
     * the row background.
     */
    public final StoreFragment favoriteListener;
    public final StoreFragment clickListener;

    /**
     * Tests, in order, whether the code contains 1F to 4F and then whether it starts with B or G,
     * and the first match wins, so "G2F" gets the 2F label. A code that matches none of these
     * returns an empty string. str must be non-null.
     */
    public static String getFloorName(String str) {

        if(str.contains("1F")) {
            return AeonApplication.getContext().getResources().getString(R.string.ffloor);
        }
        if(str.contains("2F")) {
            return AeonApplication.getContext().getResources().getString(R.string.sfloor);
        }
        if(str.contains("3F")) {
            return AeonApplication.getContext().getResources().getString(R.string.tfloor);
        }
        if(str.contains("4F")) {
            return AeonApplication.getContext().getResources().getString(R.string.fofloor);
        }
        if(str.startsWith("B")) {
            return AeonApplication.getContext().getResources().getString(R.string.bfloor);
        }
        if(str.startsWith("G")) {
            return AeonApplication.getContext().getResources().getString(R.string.gfloor);
        }
        return "";
    }
    public interface OnFavoriteStoreListener {

        void onFavorite(final RecyclerView.ViewHolder holder, final StoreObj obj, final boolean favorite);
    }

    public interface RecyclerViewClickListener {

        void recyclerViewListClicked(final View v, final StoreObj store);
    }

    public StoreListAdapter(FragmentActivity activity, List stores, List favoriteIds, StoreFragment favoriteListener, final StoreFragment clickListener) {

        this.context = activity;
        this.stores = stores;
        this.favoriteIds = favoriteIds;
        this.favoriteListener = favoriteListener;
        this.clickListener = clickListener;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {

            super(v);
        }
    }


    public class StoreViewHolder extends ViewHolder {

        public static final int TYPE_STORE = 0;
        public ImageView image;
        public ToggleButton favoriteButton;
        public TextView nameText;
        public TextView locationText;
        public TextView descriptionText;
        public FrameLayout discountFlag;
        public FrameLayout discountUpToFlag;
        public FrameLayout promoFlag;
        public TextView discountPercentText;
        public TextView discountUpToText;
        public View itemBackground;

        public StoreViewHolder(View v) {

            super(v);
        }
    }

    public class ProgressViewHolder extends ViewHolder {

        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View v) {

            super(v);
        }
    }

    @Override
    public final int getItemCount() {

        // A null list counts as zero rows instead of failing.
        if(stores != null) {

            return stores.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {

        // Type 1 marks a store and type 2 a null placeholder; onCreateViewHolder treats every type
        // other than 1 as a progress row, so the two methods must stay in step.
        return stores.get(position) != null ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 1) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
            final StoreViewHolder vh = new StoreViewHolder(view);
            vh.itemBackground = view.findViewById(R.id.storeItemBackground);
            vh.image = (ImageView) view.findViewById(R.id.ivStoreItem);
            vh.favoriteButton = (ToggleButton) view.findViewById(R.id.btnStoreFavoriteItem);
            vh.nameText = (TextView) view.findViewById(R.id.tvStoreNameItem);
            vh.locationText = (TextView) view.findViewById(R.id.tvStoreLocationItem);
            vh.descriptionText = (TextView) view.findViewById(R.id.tvStoreDescriptionItem);
            vh.discountFlag = (FrameLayout) view.findViewById(R.id.flStoreDiscountFlagItem);
            vh.discountUpToFlag = (FrameLayout) view.findViewById(R.id.flStoreDiscountUpToFlagItem);
            vh.promoFlag = (FrameLayout) view.findViewById(R.id.flStorePromoFlagItem);
            vh.discountPercentText = (TextView) view.findViewById(R.id.tvStoreDiscountPerItem);
            vh.discountUpToText = (TextView) view.findViewById(R.id.tvStoreDiscountUpToItem);

            // The work is posted to the parent so it runs after layout, when the hit rectangle has
            // real bounds; type 1 tells TouchAreaExpander to read vh as a StoreViewHolder.
            if(vh.favoriteButton != null) {
                final View parent1 = (View) vh.favoriteButton.getParent();
                parent1.post(new TouchAreaExpander(vh, parent1, 1));
            }
            return vh;
        }
        else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            ProgressViewHolder vh = new ProgressViewHolder(view);
            vh.progressBar = (DilatingDotsProgressBar) view.findViewById(R.id.progress);
            return vh;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are recycled, so each flag and the toggle state are set on both branches; if a
        // branch were dropped, a row would keep values from an earlier store.
        if(holder instanceof StoreViewHolder) {

            final StoreObj store = (StoreObj) stores.get(position);
            final StoreViewHolder storeHolder = (StoreViewHolder) holder;
            Glide.with((Context) context)
                    .load(store.getThumb())
                    .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(storeHolder.image);

            // Set discount flag
            if(!store.getDiscount().equals("")) {

                // A discount of "20" reads "-20%"; getDiscount must be non-null because equals is
                // called on its result.
                String discount = "-" + store.getDiscount() + "%";
                storeHolder.discountPercentText.setText(discount);
                storeHolder.discountFlag.setVisibility(View.VISIBLE);
            }
            else {

                storeHolder.discountFlag.setVisibility(View.GONE);
            }

            // Set discount up to flag
            if(!store.getDiscountUpTo().equals("")) {

                // No minus sign here: "50" becomes "50%".
                String discountUpTo = store.getDiscountUpTo() + "%";
                storeHolder.discountUpToText.setText(discountUpTo);
                storeHolder.discountUpToFlag.setVisibility(View.VISIBLE);
            }
            else {

                storeHolder.discountUpToFlag.setVisibility(View.GONE);
            }

            // Set promotion flag
            if(!store.getPromotion().equals("")) {

                // Only whether the promotion string is empty matters; its text is not shown.
                storeHolder.promoFlag.setVisibility(View.VISIBLE);
            }
            else {

                storeHolder.promoFlag.setVisibility(View.GONE);
            }

            storeHolder.nameText.setText(store.getTitle());

            // The first known code sets the label, and later labels are appended after ", " unless
            // already in the string. Example: ["1F-01", "1F-05", "2F-10"] gives "<1F label>, <2F
            // label>". A later unknown code adds nothing, because every string contains "".
            List<String> locationCode = store.getLocationCode();
            String location = "";
            // An empty code list leaves the label empty; a null list throws on size().
            if(locationCode.size() > 0) {
                location = getFloorName(locationCode.get(0));
            }
            if(locationCode.size() > 1) {
                for (int i = 1 ; i < locationCode.size() ; i++) {
                    String floor = getFloorName(locationCode.get(i));

                    // Append each floor name only once
                    if (location.isEmpty()) {
                        // When the first code was unknown, the first known code after it starts
                        // the label, so ["X1", "2F-03"] gives just the 2F label.
                        location = floor;
                    } else if (!location.contains(floor)) {
                        // The test runs on label text, so a label that already appears inside the
                        // string, even as part of a longer label, is skipped.
                        location = location + ", " + floor;
                    }
                }
            }
            storeHolder.locationText.setText(location);
            storeHolder.descriptionText.setText(store.getExcerpt());

            // The token is read straight from the preferences under "access_token"; without a
            // token every toggle is unchecked, whatever favoriteIds holds.
            final String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
            if(accessToken != null) {

                if(favoriteIds.size() > 0) {
                    // A non-matching id unchecks the toggle and the loop goes on, while a match
                    // checks it and breaks. For ids [3, 7] and store 7, the toggle is unchecked on
                    // 3 and then checked on 7.
                    for (int id : (List<Integer>)favoriteIds) {
                        if (store.getId() == id) {
                            storeHolder.favoriteButton.setChecked(true);
                            break;
                        }
                        storeHolder.favoriteButton.setChecked(false);

                    }
                }
                else {

                    storeHolder.favoriteButton.setChecked(false);
                }

            }
            else {

                storeHolder.favoriteButton.setChecked(false);
            }

            storeHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // ToggleButton flips its own state before calling the click listener, so
                    // favorite is the new state the user chose.
                    final boolean favorite = storeHolder.favoriteButton.isChecked();
                    favoriteListener.onFavorite(storeHolder, store, favorite);

                }
            });

            storeHolder.itemBackground.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    clickListener.recyclerViewListClicked(v, store);
                }
            });
        }

        // Each time a loading row is bound, showNow starts its dots animation.
        if(holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.showNow();
        }
    }
}
