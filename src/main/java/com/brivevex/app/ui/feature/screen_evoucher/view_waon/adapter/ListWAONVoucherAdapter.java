/*
 * Shows a list of WAON vouchers in a RecyclerView, with an optional loading row at the end of the
 * list. A null entry in the items list marks that loading row, and setLoading adds or removes it.
 * getItemViewType maps null entries to the loading type and all other entries to the voucher type,
 * which then decides the layout that onCreateViewHolder inflates. onBindViewHolder fills in
 * voucher rows and styles them by the status string fixed at construction, so every row takes the
 * same status branch.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.FeatureDetailImage;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import listeners.VoucherClickListener;

import java.util.List;

public class ListWAONVoucherAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;
    /**
     * Holds the listener passed to the constructor, cast to BaseFragment, so that listener must be
     * a BaseFragment subclass or the constructor throws ClassCastException.
     */
    public final BaseFragment voucherItemClickListener;
    public final String status;

    public ListWAONVoucherAdapter(List list, Context context, VoucherItemClickListener voucherItemClickListener, String status) {
        this.items = list;
        this.context = context;
        this.voucherItemClickListener = (BaseFragment) voucherItemClickListener;
        this.status = status;
    }

    /**
     * Does nothing on a null or empty list, so an empty list never shows a loading row. The list
     * must be modifiable. For example, with 5 vouchers, true appends null at index 5, and false
     * then removes index 5 and reports index 5, the old last position, as removed. A false call
     * removes whatever entry is last, so it pairs with an earlier true call.
     */
    public final void setLoading(boolean isLoading){
        if(items != null && !items.isEmpty()){
            if(isLoading){
                items.add(null);
                notifyItemInserted(items.size() - 1);
            }
            else {
                items.remove(items.size() - 1);
                notifyItemRemoved(items.size());
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The viewType comes from getItemViewType, so null entries get the progress layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waon_voucher, parent, false);
            return new VoucherViewHolder(layoutView);
        }
        else {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            return new ProgressViewHolder(layoutView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates extends CustomViewHolder, so this cast always
        // succeeds.
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        if (viewHolder instanceof VoucherViewHolder) {
            // Get current position item
            // binding data object to holder item
            WAONVoucher item = (WAONVoucher) items.get(position);
            VoucherViewHolder voucherViewHolder = (VoucherViewHolder) viewHolder;
            voucherViewHolder.tvVoucherTitle.setText(item.getTitle());
            voucherViewHolder.tvVoucherSaleContent.setText(item.getCouponPoints());
            FeatureDetailImage featureDetailImage = item.getFeatureDetailImage();
            // Falls back to the placeholder when there is no feature image or its URL is the empty
            // string. Setting it explicitly also stops a recycled row from keeping the previous
            // voucher's image.
            if (featureDetailImage != null && !("").equals(item.getFeatureDetailImage().getUrl())){
                Glide.with(context).load(item.getFeatureDetailImage().getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.voucher_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(voucherViewHolder.ivLogoVoucher);
            }
            else {
                voucherViewHolder.ivLogoVoucher.setImageResource(R.drawable.voucher_placeholder);
            }
            // The clock icon, text colour and font are set again on each bind because holders are
            // recycled between rows.
            voucherViewHolder.ivTimeExpiredVoucher.setImageResource(R.drawable.ic_clock_gray);
            voucherViewHolder.tvTimeExpiredVoucher.setTextColor(Color.parseColor("#828282"));
            voucherViewHolder.tvTimeExpiredVoucher.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
            // The redeem end date, given as yyyy/MM/dd, is shown as dd/MM/yyyy inside the due_to string.
            String endDate = DateTimeUtil.reformatToSlashDate(item.getRedeemEndDate(), "yyyy/MM/dd");
            String expiredTime = context.getString(R.string.due_to, endDate);
            voucherViewHolder.tvTimeExpiredVoucher.setText(expiredTime);
            // the last argument selects the click action (0: available, 1: used)
            switch (status){
                case "available":
                    voucherViewHolder.tvSeeMore.setVisibility(View.VISIBLE);
                    voucherViewHolder.voucherItemLayout.setOnClickListener(new VoucherClickListener(this, item, 0));
                    break;
                case "used":
                    voucherViewHolder.tvSeeMore.setVisibility(View.VISIBLE);
                    voucherViewHolder.tvVoucherSaleContent.setVisibility(View.GONE);
                    voucherViewHolder.voucherItemLayout.setOnClickListener(new VoucherClickListener(this, item, 1));
                    break;
                case "expired":
                    voucherViewHolder.tvSeeMore.setVisibility(View.GONE);
                    voucherViewHolder.tvVoucherSaleContent.setVisibility(View.GONE);
                    break;
            }

        }
        // Starts the dots animation each time a loading row is bound.
        if (viewHolder instanceof ProgressViewHolder){
            ((ProgressViewHolder) viewHolder).progressBar.showNow();
        }
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null)
            return 0;

        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries, added only through setLoading, become the loading row type.
        return (items.get(position) != null)? VIEW_TYPE_ITEM: VIEW_TYPE_LOADING;
    }

    /**
     * Callback for tapping a voucher row; the object passed to the constructor implements it.
     */
    public interface VoucherItemClickListener {
        void voucherItemClickListener(View view, WAONVoucher item);
    }

    /**
     * Common base type so onBindViewHolder can cast any holder before checking its concrete class.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder{
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static public class ProgressViewHolder extends CustomViewHolder {
        public final DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the progress view once per holder, for use in each bind.
            progressBar = (DilatingDotsProgressBar) itemView.findViewById(R.id.progress);
        }
    }

    // Holders
    static public class VoucherViewHolder extends CustomViewHolder {
        public final ImageView ivLogoVoucher;

        public final TextView tvVoucherTitle;
        public final TextView tvVoucherSaleContent;

        public final ImageView ivTimeExpiredVoucher;
        public final TextView tvTimeExpiredVoucher;

        public final TextView tvSeeMore;

        public final View voucherItemLayout;

        /**
         * Looks up each child view once, so binding a recycled row needs no further view lookups.
         */
        public VoucherViewHolder(@NonNull View itemView) {
            super(itemView);

            ivLogoVoucher = itemView.findViewById(R.id.ivLogoVoucherItem);
            tvVoucherTitle = itemView.findViewById(R.id.tvVoucherTitleItem);
            tvVoucherSaleContent = itemView.findViewById(R.id.tvVoucherSaleContentItem);
            ivTimeExpiredVoucher = itemView.findViewById(R.id.ivTimeExpiredVoucherItem);
            tvTimeExpiredVoucher = itemView.findViewById(R.id.tvTimeExpiredVoucherItem);
            tvSeeMore = itemView.findViewById(R.id.tvSeeMoreItem);
            voucherItemLayout = itemView.findViewById(R.id.voucherItemLayout);
        }
    }



    /**
     * These values are used only to tell the two row types apart in getItemViewType and
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 2;
}
