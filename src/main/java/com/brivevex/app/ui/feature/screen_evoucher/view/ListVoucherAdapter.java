/*
 * Binds the user's own vouchers to a RecyclerView, styling every card by one status string fixed
 * at construction: available, used or expired. Non-null entries become voucher cards and null
 * entries become a loading footer, which setLoadingItem appends or removes at the end of the
 * caller's shared list. For each card, the bind step reads the saved app language to pick the
 * title and used stamp, then loads the logo with Glide. It then applies the status branch, which
 * sets visibility, colours and expiry text. For available and used cards it also sets a click
 * listener that reports the item to the fragment passed in as the listener.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class ListVoucherAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller and changed in place by setLoadingItem; entries are Obj_Voucher_Item
     * or null, with null marking the loading footer.
     */
    public final List items;
    public final Context context;
    /**
     * Chosen once per adapter and matched exactly in the switch. Any value other than available,
     * used or expired leaves the status-dependent views as the layout or a recycled row set them.
     */
    public final String status;
    /**
     * Stored as BaseFragment, so the listener passed to the constructor must also be a
     * BaseFragment or the cast throws ClassCastException. Click handlers cast it back to
     * VoucherItemClickListener.
     */
    public final BaseFragment fragment;

    /**
     * Common base so onBindViewHolder can cast every holder and then test which row kind it is.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the card's views at creation so each bind only writes values.
     */
    public static class VoucherViewHolder extends CustomViewHolder {
        public final ImageView logoImage, expiryImage, usedImage;
        public final TextView titleText, discountText, seeMoreText, expiryText;
        public final View itemLayout;

        public VoucherViewHolder(View view) {
            super(view);
            logoImage = view.findViewById(R.id.ivLogoVoucherItem);
            titleText = view.findViewById(R.id.tvVoucherTitleItem);
            discountText = view.findViewById(R.id.tvVoucherSaleContentItem);
            usedImage = view.findViewById(R.id.ivVoucherUsedItem);
            expiryImage = view.findViewById(R.id.ivTimeExpiredVoucherItem);
            expiryText = view.findViewById(R.id.tvTimeExpiredVoucherItem);
            seeMoreText = view.findViewById(R.id.tvSeeMoreItem);
            itemLayout = view.findViewById(R.id.voucherItemLayout);
        }
    }

    public static class ProgressViewHolder extends CustomViewHolder {
        public final DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress);
        }
    }

    /**
     * Implemented by the hosting fragment to receive taps on available and used cards.
     */
    public interface VoucherItemClickListener {
        void voucherItemClickListener(View v, Obj_Voucher_Item item);
    }

    public ListVoucherAdapter(List items, Context context, VoucherItemClickListener voucherItemClickListener, String status) {
        this.items = items;
        this.context = context;
        this.fragment = (BaseFragment) voucherItemClickListener;
        this.status = status;
    }

    /**
     * Nullness alone decides the type, so a null at any position shows as the progress row.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 = voucher row, 2 = loading row (null item)
        return items.get(position) != null ? 1 : 2;
    }

    /**
     * Appends a null footer when true and removes the last entry when false. A null or empty list
     * is skipped, and the false call relies on a prior true call having left the null last.
     */
    public void setLoadingItem(boolean isLoading){
        if (items == null || items.size() <= 0)
            return;
        if (isLoading){
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
        else{
            items.remove(items.size() - 1);
            // Once the entry is removed, size() is the index it held: 8 entries become 7, and
            // position 7 is reported removed.
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Both holder kinds extend CustomViewHolder, so this cast never depends on the row type.
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        if (customViewHolder instanceof VoucherViewHolder) {
            final Obj_Voucher_Item item = (Obj_Voucher_Item) items.get(position);
            VoucherViewHolder viewHolder = (VoucherViewHolder) customViewHolder;

            // The value stored by SharedPreferencesUtil under CURRENT_LANGUAGE is only the
            // fallback. The private preferences file named CURRENT_LANGUAGE, key language_key,
            // wins when it holds a value. Both are read on every bind.
            String language_key = SharedPreferencesUtil.getString(context, "CURRENT_LANGUAGE", "");
            String appLanguage = context.getSharedPreferences("CURRENT_LANGUAGE", Context.MODE_PRIVATE).getString("language_key", language_key);

            // Only an exact match with vi selects the Vietnamese title and stamp; every other
            // value uses the English ones.
            if (appLanguage.equals("vi")){
                viewHolder.usedImage.setImageResource(R.drawable.ic_voucher_used_vi);
                // Voucher title
                viewHolder.titleText.setText(item.viName);
            } else {
                viewHolder.usedImage.setImageResource(R.drawable.ic_voucher_used_en);
                viewHolder.titleText.setText(item.enName);
            }

            // Circle Discount text
            viewHolder.discountText.setText(item.discountText);

            float[] mx = {
                    0, 0, 0, 0, -255,
                    0, 0, 0, 0, -255,
                    0, 0, 0, 0, -255,
                    0, 0, 0, 1, 0,
            };
            ColorMatrix matrix = new ColorMatrix(mx);
            // setSaturation(0) rewrites the matrix to full desaturation, so the filter built from
            // it renders the logo in grayscale in the expired case.
            matrix.setSaturation(0);

            // Image logo
            String image = item.image;
            // The placeholder shows during loading, and DiskCacheStrategy.ALL caches both the
            // source and the transformed image on disk.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.voucher_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
            // A null or empty URL sets the placeholder directly instead of asking Glide, which
            // also replaces a logo left from a recycled row.
            if (image != null && !"".equals(image)){
                Glide.with(context).load(item.image).apply(options).into(viewHolder.logoImage);
            } else {
                viewHolder.logoImage.setImageResource(R.drawable.voucher_placeholder);
            }

            // Every card in one adapter takes the same case, because status is fixed when the
            // adapter is built.
            switch (status){
                // Available cards hide the used stamp, show see-more and open the voucher on tap.
                case "available":
                    viewHolder.usedImage.setVisibility(View.GONE);
                    viewHolder.seeMoreText.setVisibility(View.VISIBLE);
                    viewHolder.discountText.setTextColor(Color.parseColor("#D13D9E"));
                    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() { // Click voucher item
                        @Override
                        public void onClick(View view) {
                            ((VoucherItemClickListener) fragment).voucherItemClickListener(view, item);
                        }
                    });
                    // Time Expire
                    if (DateTimeUtil.hourDiffIfSameDay(item.expired) != 0) {
                        viewHolder.expiryImage.setImageResource(R.drawable.ic_clock_red);
                        viewHolder.expiryText.setTextColor(Color.parseColor("#E20000"));
                        viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_semibold));
                        viewHolder.expiryText.setText(context.getString(R.string.expires_after, String.valueOf(DateTimeUtil.hourDiffIfSameDay(item.expired))));
                    } else {
                        viewHolder.expiryImage.setImageResource(R.drawable.ic_clock_gray);
                        viewHolder.expiryText.setTextColor(Color.parseColor("#999999"));
                        viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_medium));
                        viewHolder.expiryText.setText(context.getString(R.string.due_to, DateTimeUtil.reformatToSlashDate(item.expired, "yyyy-MM-dd HH:mm:ss")));
                    }
                    break;
                // Used cards match available ones except that the language-specific used stamp is
                // visible.
                case "used":
                    viewHolder.usedImage.setVisibility(View.VISIBLE);
                    viewHolder.seeMoreText.setVisibility(View.VISIBLE);
                    viewHolder.discountText.setTextColor(Color.parseColor("#D13D9E"));
                    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() { // Click voucher item
                        @Override
                        public void onClick(View view) {
                            ((VoucherItemClickListener) fragment).voucherItemClickListener(view, item);
                        }
                    });
                    // Time Expire
                    if (DateTimeUtil.hourDiffIfSameDay(item.expired) != 0) {
                        viewHolder.expiryImage.setImageResource(R.drawable.ic_clock_red);
                        viewHolder.expiryText.setTextColor(Color.parseColor("#E20000"));
                        viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_semibold));
                        viewHolder.expiryText.setText(context.getString(R.string.expires_after, String.valueOf(DateTimeUtil.hourDiffIfSameDay(item.expired))));
                    } else {
                        viewHolder.expiryImage.setImageResource(R.drawable.ic_clock_gray);
                        viewHolder.expiryText.setTextColor(Color.parseColor("#999999"));
                        viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_medium));
                        viewHolder.expiryText.setText(context.getString(R.string.due_to, DateTimeUtil.reformatToSlashDate(item.expired, "yyyy-MM-dd HH:mm:ss")));
                    }
                    break;
                // Expired cards set no click listener, grey the logo, discount and expiry, and
                // always show the due_to date without the hour check.
                case "expired":
                    viewHolder.usedImage.setVisibility(View.GONE);
                    viewHolder.logoImage.setColorFilter(new ColorMatrixColorFilter(matrix)); // Gray color
                    viewHolder.seeMoreText.setVisibility(View.GONE);
                    viewHolder.discountText.setTextColor(Color.parseColor("#999999"));
                    viewHolder.expiryImage.setImageResource(R.drawable.ic_clock_gray);
                    viewHolder.expiryText.setTextColor(Color.parseColor("#999999"));
                    viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_medium));
                    viewHolder.expiryText.setText(context.getString(R.string.due_to, DateTimeUtil.reformatToSlashDate(item.expired, "yyyy-MM-dd HH:mm:ss")));
                    break;
            }
        }
        // Only null entries reach this branch, and their row shows the dotted progress bar.
        if (customViewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder viewHolder = (ProgressViewHolder) customViewHolder;
            viewHolder.progressBar.showNow();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the progress row, matching the 2 that getItemViewType
        // returns for null entries.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
            return new VoucherViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
        return new ProgressViewHolder(view);
    }

}
