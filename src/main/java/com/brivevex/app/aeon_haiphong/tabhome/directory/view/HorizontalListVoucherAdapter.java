/*
 * Binds a list of available vouchers into the rows of a horizontal RecyclerView. Each row shows
 * the campaign image, loaded through Glide, along with the campaign name, the expiry date
 * reformatted to day/month/year, and a "left / total" count. The constructor takes the list and
 * the click listener and keeps references to them. A tap on a row's background sends that row's
 * voucher to the listener. ViewHolder looks up each row's views once, so binding only has to set
 * values.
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
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HorizontalListVoucherAdapter extends RecyclerView.Adapter<HorizontalListVoucherAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Read on every bind and count, so the adapter always reflects the list object the caller
     * passed in.
     */
    private final List<Obj_Available_Voucher_Item> mVoucherList;
    private final RecyclerViewVoucherListClickListener mClickListener;


    // data is passed into the constructor
    public HorizontalListVoucherAdapter(Context context, List<Obj_Available_Voucher_Item> voucherList, RecyclerViewVoucherListClickListener listener) {
        mContext = context;
        mVoucherList = voucherList;
        mClickListener = listener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the XML layout params apply; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_voucher_horizontal_haiphong, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Obj_Available_Voucher_Item voucher = mVoucherList.get(position);
        // The placeholder shows until the image loads, and DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk for later binds.
        Glide.with(mContext).load(voucher.campaignImage)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.voucher_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.imgThumbnailVoucher);

        holder.tvTitleVoucher.setText(voucher.campaignName);
        // The time part is dropped: a value in "yyyy-MM-dd HH:mm:ss" becomes "dd/MM/yyyy" before
        // it is put into the expired-date string.
        final String expiredDate = DateTimeUtil.convertDateToDate(voucher.endTime, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
        holder.tvDateVoucher.setText(mContext.getString(R.string.voucher_expired_date, expiredDate));

        // Example: with totalVoucher 100 and totalAssignedVouchers 30, the row shows "70" followed
        // by "/100".
        int numberLeft = voucher.totalVoucher - voucher.totalAssignedVouchers;


        holder.tvNumberLeftVoucher.setText(String.valueOf(numberLeft));

        holder.tvTotalVoucher.setText("/" + voucher.totalVoucher);


        // set click listener
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.recyclerViewVoucherListClicked(view, voucher);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return mVoucherList == null ? 0 : mVoucherList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor fills these once per inflated row, and the holder reuses them on every
         * later bind.
         */
        View background;
        ScaleImageView imgThumbnailVoucher;
        TextView tvTitleVoucher;
        TextView tvDateVoucher;
        TextView tvNumberLeftVoucher;
        TextView tvTotalVoucher;

        public ViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.voucherHorizontalBackground);
            imgThumbnailVoucher = itemView.findViewById(R.id.imgThumbnailVoucher);
            tvTitleVoucher = itemView.findViewById(R.id.tvTitleVoucher);
            tvDateVoucher = itemView.findViewById(R.id.tvDateVoucher);
            tvNumberLeftVoucher = itemView.findViewById(R.id.tvNumberLeftVoucher);
            tvTotalVoucher = itemView.findViewById(R.id.tvTotalVoucher);
        }
    }

    // allows clicks events to be caught
    public interface RecyclerViewVoucherListClickListener {
        void recyclerViewVoucherListClicked(View v, Obj_Available_Voucher_Item voucher);
    }

}
