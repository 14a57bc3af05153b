/*
 * Shows point-system vouchers as cards through a ListAdapter whose DiffUtil callback decides which
 * rows are kept, moved or rebound when a new list arrives. submitList clones each voucher before
 * handing the list on, so the diff compares copies rather than the caller's objects.
 * onCreateViewHolder sizes each card from the display width. onBindViewHolder fills in the image,
 * the translated name, the cost in coins and the expiry date, then attaches a
 * VoucherClickListener. That listener reads directoryListener through the holder's adapter
 * reference, so the field can be set or replaced after rows are bound.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.ItemExchangeCoinBinding;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragmentListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class RedeemVoucherAdapter extends ListAdapter<PointSystemVoucher, RedeemVoucherAdapter.CustomViewHolder> {
    /**
     * Read at click time by VoucherClickListener; while it is null, card clicks do nothing.
     */
    public DirectoryFragmentListener directoryListener;

    public RedeemVoucherAdapter() {
        super(new DiffUtil.ItemCallback<PointSystemVoucher>() {
            @Override public final boolean areItemsTheSame(@NonNull PointSystemVoucher oldValue, @NonNull PointSystemVoucher newValue) {
                // Identity covers status, cost, issued count and membership status as well as id,
                // all compared with ==, so a change in any of them makes DiffUtil treat the row as
                // a different item rather than a content change.
                return oldValue.getId() == newValue.getId()
                        && oldValue.getStatus() == newValue.getStatus()
                        && oldValue.getCost_in_point() == newValue.getCost_in_point()
                        && oldValue.getTotal_issued_coupon() == newValue.getTotal_issued_coupon()
                        && oldValue.getStatusMemberShip() == newValue.getStatusMemberShip()
                        ;
            }

            // Rows already matched above rebind when the usage limit, end date, translations or photo differ.
            @Override public final boolean areContentsTheSame(@NonNull PointSystemVoucher oldValue, @NonNull PointSystemVoucher newValue) {
                return oldValue.getUsage_limit() == newValue.getUsage_limit()
                        && Objects.equals(oldValue.getEnd_at(), newValue.getEnd_at())
                        && Objects.equals(oldValue.getListTranslate(), newValue.getListTranslate())
                        && Objects.equals(oldValue.getPhoto(), newValue.getPhoto());
            }
        });
    }

    @NonNull @Override public final CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflating against the parent without attaching gives the root layout params, whose width
        // is overwritten below.
        ItemExchangeCoinBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_exchange_coin, viewGroup, false);
        // Item width is 70% of the screen width minus the padding
        DisplayMetrics metrics = new DisplayMetrics();

        // The parent's context must be an Activity; any other context makes this cast throw.
        Display display = ((Activity) viewGroup.getContext()).getWindowManager().getDefaultDisplay();

        display.getMetrics(metrics);

        ViewGroup.LayoutParams params = dataBinding.getRoot().getLayoutParams();

        int padding = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.padding_item_redeem_voucher);

        // With widthPixels 1080 and padding 40 the card is (int)(0.7 × 1040) = 728 px wide.
        params.width = (int) (0.7F * (metrics.widthPixels - padding));

        dataBinding.getRoot().setLayoutParams(params);

        CustomViewHolder itemHolder = new CustomViewHolder(dataBinding);

        return itemHolder;
    }

    @Override public final void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        PointSystemVoucher voucher = getItem(position);
        ItemExchangeCoinBinding binding = holder.binding;
        Glide.with(binding.imgThumbnail)
                .load(voucher.getPhoto())
                .into(binding.imgThumbnail);

        String language = LocaleManager.getInstance().getSavedLanguage();

        // Only "vi" picks the Vietnamese entry; any other saved language uses "en", so the
        // translation map is expected to hold the chosen key.
        if (language.equals("vi")) {
            binding.tvCostInPoint.setText(voucher.getListTranslate().get("vi").getName());
        } else {
            binding.tvCostInPoint.setText(voucher.getListTranslate().get("en").getName());
        }

        // The trailing space separates the cost from the coin unit in the spanned text.
        String remark = voucher.getCost_in_point() + " ";
        AppCompatTextView title = binding.tvTitle;
        SpannableString spannableString1 = new SpannableString(remark + title.getContext().getString(R.string.coin_unit));
        // StyleSpan to make text bold
        String changeTextSize = String.valueOf(voucher.getCost_in_point());
        // With cost 150 the text is "150 " plus the unit; the bold span covers indices 0–3, "150".
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, changeTextSize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span starts at index 4, after the space, and shrinks the unit to 65% through
        // the end of the text.
        spannableString1.setSpan(new RelativeSizeSpan(0.65f), changeTextSize.length() + 1, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spannableString1);
        String end_at = voucher.getEnd_at();
        TextView dateText = binding.tvDate;
        ImageView dateIcon = binding.dateIcon;
        // A null end date hides both text and icon with INVISIBLE, which keeps their space in the
        // layout.
        if (end_at == null) {
            dateText.setVisibility(View.INVISIBLE);
            dateIcon.setVisibility(View.INVISIBLE);
        } else{
            dateText.setVisibility(View.VISIBLE);
            dateIcon.setVisibility(View.VISIBLE);
            // The ISO end date is converted to slash form before it is prefixed with the
            // expired-date label.
            end_at = DateTimeUtil.convertIsoToSlashDate(voucher.getEnd_at());
            dateText.setText(dateText.getContext().getString(R.string.tv_expired_date) + " " + end_at);
        }
        // A new listener is set on each bind and holds this holder and the voucher bound now.
        binding.getRoot().setOnClickListener(new VoucherClickListener(holder, voucher));
    }

    @Override public final void submitList(List<PointSystemVoucher> list) {
        // Null is passed straight through, which ListAdapter treats as clearing the list.
        if(list == null) {
            super.submitList(list);
            return;
        }
        ArrayList<PointSystemVoucher> newList = new ArrayList<>();
        for(PointSystemVoucher voucher : list) {
            // A voucher whose clone fails is logged and left out, so the shown list can be shorter
            // than the input.
            try {
                newList.add((PointSystemVoucher)voucher.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        super.submitList(newList);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public final ItemExchangeCoinBinding binding;
        // The owning adapter, used by the click listener
        final RedeemVoucherAdapter adapter = RedeemVoucherAdapter.this;

        public CustomViewHolder(ItemExchangeCoinBinding binding) {
            super(binding.getRoot());
            Calendar now = Calendar.getInstance();
            this.binding = binding;
        }
    }
}
