/*
 * Binds a list of available-voucher items into horizontal RecyclerView rows, one layout per item.
 * Each row loads the campaign image through Glide and shows the campaign name, a formatted expiry
 * date, and the count of vouchers left out of the total. A tap on the row background hands the
 * tapped view and its item to the DirectoryFragment given at construction. The adapter keeps the
 * list reference it receives, so the owner must notify the adapter after changing that list.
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
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HorizontalListVoucherAdapter extends RecyclerView.Adapter<HorizontalListVoucherAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final List<Obj_Available_Voucher_Item> vouchers;
    /**
     * Receives every row tap through recyclerViewVoucherListClicked.
     */
    public final DirectoryFragment listener;

    public HorizontalListVoucherAdapter(FragmentActivity activity, List<Obj_Available_Voucher_Item> vouchers, DirectoryFragment listener) {
        this.activity = activity;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_horizontal_haiphong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from a null
        // list.
        return this.vouchers == null ? 0 : this.vouchers.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // RecyclerView only passes positions in the range 0 to getItemCount() minus one.
        final Obj_Available_Voucher_Item item = this.vouchers.get(position);
        // The activity, not the parent view, supplies the context, so Glide ties the image request
        // to the activity's lifecycle and the strings come from the activity's resources.
        Context context = this.activity;
        // Loading into a recycled holder's thumbnail replaces its earlier request. The placeholder
        // shows until the image arrives, and DiskCacheStrategy.ALL keeps both the source and the
        // resized image on disk.
        Glide.with(context)
                .load(item.campaignImage)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.voucher_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.thumbnail);

        holder.title.setText(item.campaignName);
        // The pattern tells the formatter how endTime is laid out before it is rewritten for
        // display.
        String expiredTime = DateTimeUtil.reformatToSlashDate(item.endTime, "yyyy-MM-dd HH:mm:ss");
        holder.date.setText(context.getString(R.string.voucher_expired_date, expiredTime));
        // The difference is shown as is, with no clamping; for example, totalVoucher 50 and
        // totalAssignedVouchers 12 show "38" next to "/50".
        int number = item.totalVoucher - item.totalAssignedVouchers;
        holder.numberLeft.setText(String.valueOf(number));
        holder.totalVoucher.setText("/" + item.totalVoucher);
        // A new listener is set on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.recyclerViewVoucherListClicked(v, item);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View background;
        public final ScaleImageView thumbnail;
        public final TextView title, date, numberLeft, totalVoucher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.background = itemView.findViewById(R.id.voucherHorizontalBackground);
            this.thumbnail = itemView.findViewById(R.id.imgThumbnailVoucher);
            this.title = itemView.findViewById(R.id.tvTitleVoucher);
            this.date = itemView.findViewById(R.id.tvDateVoucher);
            this.numberLeft = itemView.findViewById(R.id.tvNumberLeftVoucher);
            this.totalVoucher = itemView.findViewById(R.id.tvTotalVoucher);
        }
    }

    /**
     * Contract for receiving a tapped row's view together with its voucher item.
     */
    public interface RecyclerViewVoucherListClickListener {
        void recyclerViewVoucherListClicked(View v, Obj_Available_Voucher_Item item);
    }
}
