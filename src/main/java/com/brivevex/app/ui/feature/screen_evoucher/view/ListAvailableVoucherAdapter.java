/*
 * Binds a paged list of available vouchers to a RecyclerView, where each non-null entry draws as a
 * voucher card and each null entry draws as a loading row. The caller owns the list and shares it
 * with the adapter, and setLoadingItem appends or drops a trailing null and notifies the view so
 * the footer appears or disappears. For each card, onBindViewHolder fills the title, discount,
 * logo, usage count, expiry and assign button from the item. It forwards card taps and assign taps
 * to the two fragment references given to the constructor.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class ListAvailableVoucherAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller and changed in place by setLoadingItem; entries are
     * Obj_Available_Voucher_Item or null, with null marking the loading footer.
     */
    public final List items;
    public final Context context;
    /**
     * Receives taps on a whole card through availableItemClickListener; it is typed as the
     * concrete fragment, so that fragment must provide the method.
     */
    public final VoucherCurrentlyHaveFragment availableVoucherClickListener;
    /**
     * Receives taps on the assign button through assignVoucherItemClickListener; it may be the
     * same fragment instance as the field above.
     */
    public final VoucherCurrentlyHaveFragment assignVoucherClickListener;

    /**
     * Common base so onBindViewHolder can cast any holder once and then branch on the concrete
     * subtype.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the card's views once when the row is created, so rebinding a recycled row only
     * sets values.
     */
    public static class VoucherViewHolder extends CustomViewHolder {
        public final ImageView logoImage, clockImage;
        public final TextView titleText, discountText, usedPerTotalText, expiryText;
        public final Button assignButton;
        public final View itemLayout;

        public VoucherViewHolder(View view) {
            super(view);
            logoImage = view.findViewById(R.id.ivLogoVoucherItem);
            titleText = view.findViewById(R.id.tvVoucherTitleItem);
            discountText = view.findViewById(R.id.tvVoucherSaleContentItem);
            clockImage = view.findViewById(R.id.ivTimeExpiredVoucherItem);
            expiryText = view.findViewById(R.id.tvTimeExpiredVoucherItem);
            usedPerTotalText = view.findViewById(R.id.tvUsedPerTotal);
            assignButton = view.findViewById(R.id.btnAssign);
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

    public ListAvailableVoucherAdapter(List items, Context context, VoucherCurrentlyHaveFragment availableVoucherClickListener, VoucherCurrentlyHaveFragment assignVoucherClickListener) {
        this.items = items;
        this.context = context;
        this.availableVoucherClickListener = availableVoucherClickListener;
        this.assignVoucherClickListener = assignVoucherClickListener;
    }

    /**
     * The type depends only on nullness, so a null placed anywhere in the list, not only at the
     * end, renders as a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 = voucher row, 2 = loading row (null item)
        return items.get(position) != null ? 1 : 2;
    }

    /**
     * Call with true before requesting the next page and with false once it arrives. A null or
     * empty list is left alone, so no footer is shown on a first load. The false branch removes
     * whatever entry is last, so the earlier true call must have left the null at the end.
     */
    public void setLoadingItem(boolean isLoading){
        if (items == null || items.size() <= 0)
            return;
        if (isLoading){
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
        else{
            // After removal, size() equals the old last index: 6 entries become 5, and position 5
            // is reported removed.
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that onCreateViewHolder returns extends CustomViewHolder, so this cast
        // holds for both row types.
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        if (customViewHolder instanceof VoucherViewHolder) {
            final Obj_Available_Voucher_Item item = (Obj_Available_Voucher_Item) items.get(position);
            VoucherViewHolder viewHolder = (VoucherViewHolder) customViewHolder;

            // Title
            viewHolder.titleText.setText(item.campaignName);

            // Discount text
            viewHolder.discountText.setText(item.discountText);

            // Image logo
            String image = item.campaignImage;
            // The placeholder shows while the image loads, and DiskCacheStrategy.ALL keeps both
            // the source image and the resized result on disk.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.voucher_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
            // Null or empty URLs skip Glide and set the placeholder directly, which also replaces
            // any logo left from a recycled row.
            if (image != null && !"".equals(image)){
                Glide.with(context).load(item.campaignImage).apply(options).into(viewHolder.logoImage);
            } else {
                viewHolder.logoImage.setImageResource(R.drawable.voucher_placeholder);
            }

            // Click item
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    availableVoucherClickListener.availableItemClickListener(v, item);
                }
            });


            // With totalVoucher 50 and totalAssignedVouchers 12, the label reads 12/50; a total of
            // zero or less hides the label.
            int totalVoucher = item.totalVoucher;
            if (totalVoucher > 0 ){
                viewHolder.usedPerTotalText.setVisibility(View.VISIBLE);
                viewHolder.usedPerTotalText.setText( item.totalAssignedVouchers + "/" + item.totalVoucher); // Total voucher getted over Quantity
            } else {
                viewHolder.usedPerTotalText.setVisibility(View.GONE);
            }

            // Time Expire
            if (DateTimeUtil.hourDiffIfSameDay(item.endTime) != 0){
                viewHolder.clockImage.setImageResource(R.drawable.ic_clock_red);
                viewHolder.expiryText.setTextColor(Color.parseColor("#E20000"));
                viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold));
                viewHolder.expiryText.setText(context.getString(R.string.expires_after, String.valueOf(DateTimeUtil.hourDiffIfSameDay(item.endTime))));
            } else {
                viewHolder.clockImage.setImageResource(R.drawable.ic_clock_gray);
                viewHolder.expiryText.setTextColor(Color.parseColor("#999999"));
                viewHolder.expiryText.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
                viewHolder.expiryText.setText(context.getString(R.string.due_to, DateTimeUtil.reformatToSlashDate(item.endTime, "yyyy-MM-dd HH:mm:ss")));
            }

            // Button Assign
            if (item.assignedVoucher == 0){
                // Equality, such as 50 of 50 handed out, means no stock is left. The test is
                // exact, so only an equal count shows out_of_stock.
                if (item.totalAssignedVouchers != item.totalVoucher) { // Nếu số lượng voucher đã cấp != tổng voucher được cấp
                    // Each branch sets the background, text colour, label, clickable and enabled
                    // state explicitly, because a recycled holder would otherwise keep the
                    // previous card's button look.
                    viewHolder.assignButton.setBackgroundResource(R.drawable.button_border);
                    viewHolder.assignButton.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.assignButton.setText(R.string.get_voucher);
                    viewHolder.assignButton.setClickable(true);
                    viewHolder.assignButton.setEnabled(true);
                    viewHolder.assignButton.setOnClickListener(new View.OnClickListener() { // Assign voucher
                        @Override
                        public void onClick(View v) {
                            assignVoucherClickListener.assignVoucherItemClickListener(v, item);
                        }
                    });
                } else { // VOUCHER HẾT
                    // Disabling the button stops taps, so a listener left from a recycled row does
                    // not fire here.
                    viewHolder.assignButton.setBackgroundResource(R.drawable.button_inactive);
                    viewHolder.assignButton.setTextColor(Color.parseColor("#999999"));
                    viewHolder.assignButton.setText(R.string.out_of_stock);
                    viewHolder.assignButton.setClickable(false);
                    viewHolder.assignButton.setEnabled(false);
                }
            } else {
                // With unusedVouchersCount 0, receivedVouchersCount 2 and maxVoucher 3, the else
                // branch runs and offers get_voucher again. Reaching 3 received, or holding any
                // unused voucher, greys the button out as have_gotten_voucher.
                if (item.unusedVouchersCount > 0 || item.receivedVouchersCount >= item.maxVoucher) { // Nếu unused vouchers > 0 hoặc đã nhận đủ số voucher tối đa
                    viewHolder.assignButton.setBackgroundResource(R.drawable.button_inactive);
                    viewHolder.assignButton.setTextColor(Color.parseColor("#999999"));
                    viewHolder.assignButton.setText(R.string.have_gotten_voucher);
                    viewHolder.assignButton.setClickable(false);
                    viewHolder.assignButton.setEnabled(false);
                } else {
                    viewHolder.assignButton.setBackgroundResource(R.drawable.button_border);
                    viewHolder.assignButton.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.assignButton.setText(R.string.get_voucher);
                    viewHolder.assignButton.setClickable(true);
                    viewHolder.assignButton.setEnabled(true);
                    viewHolder.assignButton.setOnClickListener(new View.OnClickListener() { // Assign voucher
                        @Override
                        public void onClick(View v) {
                            assignVoucherClickListener.assignVoucherItemClickListener(v, item);
                        }
                    });

                }
            }
        }
        // Reached only for null entries, whose row shows the dotted progress bar.
        if (customViewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder viewHolder = (ProgressViewHolder) customViewHolder;
            viewHolder.progressBar.showNow();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates the progress row, which matches the 2 returned for
        // null entries.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_voucher, parent, false);
            return new VoucherViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    /**
     * Signature for reporting a tap on a whole voucher card together with its item.
     */
    public interface AvailableVoucherItemClickListener {
        void availableItemClickListener(View view, Obj_Available_Voucher_Item item);
    }

    /**
     * Signature for reporting a tap on a card's assign button together with its item.
     */
    public interface AssignVoucherItemClickListener {
        void assignVoucherItemClickListener(View view, Obj_Available_Voucher_Item item);
    }
}
