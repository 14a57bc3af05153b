/*
 * Shows point-system vouchers in a RecyclerView, where items flagged as load-more become a
 * progress spinner row and all others become a voucher card. Each card shows a photo, a localized
 * name, the coin cost, an expiry date, an issued/limit count and an exchange button. The button's
 * label, background and enabled state come from the issued count against the usage limit,
 * can_redeem, failed_redeem_type and membership status. submitList hands ListAdapter clones of the
 * vouchers, and DiffUtil diffs those snapshots. Click listeners are attached per holder for the
 * whole row and per bind for the exchange button.
 */
package com.brivevex.app.ui.feature.redeem.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.ItemExchangeCoinVoucherBinding;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.ListVoucherAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public class ExchangeCoinVoucherAdapter extends ListAdapter<PointSystemVoucher, RecyclerView.ViewHolder> {

  public ExchangeCoinVoucherAdapter() {
    // Item identity is more than the id: a change in status, cost, issued count or membership
    // status makes DiffUtil treat the row as a different item (removed and inserted) rather than
    // an updated one.
    super(new DiffUtil.ItemCallback<PointSystemVoucher>() {
      public boolean areItemsTheSame(@NonNull PointSystemVoucher oldItem, @NonNull PointSystemVoucher newItem) {
        return oldItem.getId() == newItem.getId()
                && oldItem.getStatus() == newItem.getStatus()
                && oldItem.getCost_in_point() == newItem.getCost_in_point()
                && oldItem.getTotal_issued_coupon() == newItem.getTotal_issued_coupon()
            && oldItem.getStatusMemberShip() == newItem.getStatusMemberShip();
      }
      // The usage limit, redeemability, failure type, photo, translations, end date and per-day/week
      // usage count as content; Objects.equals lets a null value match a null one.
      public boolean areContentsTheSame(@NonNull PointSystemVoucher oldItem, @NonNull PointSystemVoucher newItem) {
        return oldItem.getUsage_limit() == newItem.getUsage_limit()
                && oldItem.getCan_redeem() == newItem.getCan_redeem()
                && Objects.equals(oldItem.getFailed_redeem_type(), newItem.getFailed_redeem_type())
                && Objects.equals(oldItem.getPhoto(), newItem.getPhoto())
                && Objects.equals(oldItem.getListTranslate(), newItem.getListTranslate())
                && Objects.equals(oldItem.getEnd_at(), newItem.getEnd_at())
                && Objects.equals(oldItem.getUsage_day(), newItem.getUsage_day())
                && Objects.equals(oldItem.getUsage_week(), newItem.getUsage_week());
      }
    });
  }

  /**
   * Public and assigned from outside; no method of this class reads it directly, and the holder
   * exposes the adapter so click listeners can reach it.
   */
  public ExchangeCoinVoucherCallback voucherCallback;

  /**
   * What the exchange screen does with a voucher row; the row's click listeners reach the screen
   * through getFragment.
   */
  public interface ExchangeCoinVoucherCallback {
    ExchangeCoinFragment getFragment();

    void onItemClicked(PointSystemVoucher voucher);

    void onExchangeXuClicked(PointSystemVoucher voucher, int position);

    void onViewBarcodeClicked(PointSystemVoucher voucher);
  }

  // 1 = load-more progress row, 2 = voucher item
  public final int getItemViewType(int i) {
    // getItem must not return null here; a voucher with isLoadMore set is given type 1.
    return getItem(i).isLoadMore() ? 1 : 2;
  }

  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any type other than 2 falls through to the progress row, which reuses ListVoucherAdapter's
    // holder and the row_progress layout.
    if (viewType == 2) {
      ItemExchangeCoinVoucherBinding binding = ItemExchangeCoinVoucherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ExchangeCoinHolder(binding);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
      return new ListVoucherAdapter.ProgressViewHolder(view);
    }
  }

  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ExchangeCoinHolder) {
      ExchangeCoinHolder exchangeCoinHolder = (ExchangeCoinHolder) holder;
      PointSystemVoucher pointSystemVoucher = getItem(position);

      ItemExchangeCoinVoucherBinding binding = exchangeCoinHolder.binding;
      // A new listener is built on every bind so it captures the voucher now at this position;
      // holders are recycled across positions.
      binding.btnExchange.setOnClickListener(new ExchangeCoinVoucherClickListener(exchangeCoinHolder, pointSystemVoucher));

      // Glide.with(view) ties the request to the view; the crop runs before the 20 px rounding, so
      // the corners are rounded on the cropped image.
      Glide.with(binding.imgCoin)
              .load(pointSystemVoucher.getPhoto())
              .apply(new RequestOptions().transform(
                      new CenterCrop(),
                      new RoundedCorners(20)
              )).into(binding.imgCoin);

      // Only the saved language "vi" picks the Vietnamese entry; every other language uses "en".
      // The translation map is expected to hold the chosen key, since a missing entry leaves
      // detailVoucher null.
      if (LocaleManager.getInstance().getSavedLanguage().equals("vi")) {
        PointSystemVoucher.DetailVoucher detailVoucher = pointSystemVoucher.getListTranslate().get("vi");
        binding.seeMoreText.setText(detailVoucher.getName());
      } else {
        PointSystemVoucher.DetailVoucher detailVoucher = pointSystemVoucher.getListTranslate().get("en");
        binding.seeMoreText.setText(detailVoucher.getName());
      }

      TextView numberCoinText = binding.tvPoint;
      Context context = numberCoinText.getContext();
      // Only the digits are styled: for a cost of 150, the text is "150 " plus the coin unit and
      // the bold and colour spans cover indices 0 to 3.
      String coins = String.valueOf(pointSystemVoucher.getCost_in_point());
      String coin = coins + " " + context.getString(R.string.coin_unit);
      SpannableString spannableString = new SpannableString(coin);
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.button_border_color)), 0, coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      numberCoinText.setText(spannableString);

      // INVISIBLE rather than GONE keeps the space of the time row, so cards with and without an
      // end date stay the same height.
      if (pointSystemVoucher.getEnd_at() == null) {
        binding.tvTime.setVisibility(View.INVISIBLE);
        binding.imgTime.setVisibility(View.INVISIBLE);
      } else {
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.imgTime.setVisibility(View.VISIBLE);
        String convertDate = DateTimeUtil.convertIsoToSlashDate(pointSystemVoucher.getEnd_at());
        binding.tvTime.setText(binding.tvTime.getContext().getString(R.string.expried_voucher_at) + " " + convertDate);
      }

      // For example, 12 coupons issued against a limit of 50 shows "12/50".
      String convert = pointSystemVoucher.getTotal_issued_coupon() + "/" + pointSystemVoucher.getUsage_limit();
      binding.titleText.setText(convert);

      // Three label cases: stock left and redeemable gives "redeem", stock left but not redeemable
      // gives the used/allowed counts for the failing period, and no stock left gives "redeemed".
      if (pointSystemVoucher.getTotal_issued_coupon() < pointSystemVoucher.getUsage_limit()) {
        if (pointSystemVoucher.getCan_redeem()) {
          binding.btnExchange.setText(R.string.redeem_voucher);
        } else {
          // failedLimit is the user's usage in the period named by failed_redeem_type ("all",
          // "day" or "week"); a null or unknown type leaves it 0. With type "week", usage_week 2
          // and limit_per_user_week 2, the label is formatted with "2" and "2".
          int failedLimit = 0;
          if (pointSystemVoucher.getFailed_redeem_type() != null) {
            switch (pointSystemVoucher.getFailed_redeem_type()) {
              case "all":
                failedLimit = pointSystemVoucher.getUsage_all();
                break;
              case "day":
                failedLimit = pointSystemVoucher.getUsage_day();
                break;
              case "week":
                failedLimit = pointSystemVoucher.getUsage_week();
                break;
            }
          }

          // totalLimit also needs limit_per_user_type to be non-null, but the period is still
          // chosen by failed_redeem_type, not by limit_per_user_type.
          int totalLimit = 0;
          if (pointSystemVoucher.getLimit_per_user_type() != null && pointSystemVoucher.getFailed_redeem_type() != null) {
            switch (pointSystemVoucher.getFailed_redeem_type()) {
              case "all":
                totalLimit = pointSystemVoucher.getLimit_per_user();
                break;
              case "day":
                totalLimit = pointSystemVoucher.getLimit_per_user_day();
                break;
              case "week":
                totalLimit = pointSystemVoucher.getLimit_per_user_week();
                break;
            }
          }

          // Both counts are passed as strings into the two format arguments of
          // voucher_redemption_ends.
          binding.btnExchange.setText(binding.btnExchange.getContext().getString(R.string.voucher_redemption_ends, String.valueOf(failedLimit), String.valueOf(totalLimit)));
        }
      } else {
        binding.btnExchange.setText(R.string.voucher_redeemed);
      }

      // Statuses 1 and 3 enable the button only while stock remains and can_redeem is true, and
      // status 2 always disables it. Any other value leaves the background and enabled state as
      // the recycled holder last had them.
      switch (pointSystemVoucher.getStatusMemberShip()) {
        case 1:
        case 3:
          if (pointSystemVoucher.getTotal_issued_coupon() >= pointSystemVoucher.getUsage_limit()
                  || !pointSystemVoucher.getCan_redeem()) {
            binding.btnExchange.setBackground(AppCompatResources.getDrawable(binding.btnExchange.getContext(), R.drawable.button_inactive));
            binding.btnExchange.setEnabled(false);
          } else {
            binding.btnExchange.setBackground(AppCompatResources.getDrawable(binding.btnExchange.getContext(), R.drawable.button_border));
            binding.btnExchange.setEnabled(true);
          }
          break;
        case 2:
          binding.btnExchange.setBackground(AppCompatResources.getDrawable(binding.btnExchange.getContext(), R.drawable.button_inactive));
          binding.btnExchange.setEnabled(false);
          break;
      }
    }

    // A holder is only ever one of the two types, so this check and the one above never both
    // match.
    if (holder instanceof ListVoucherAdapter.ProgressViewHolder) {
      ((ListVoucherAdapter.ProgressViewHolder) holder).progressBar.showNow();
    }
  }

  /**
   * A null list clears the adapter. Otherwise each voucher is replaced by its clone, so DiffUtil
   * compares new objects against earlier clones rather than against the same instances. A voucher
   * whose clone throws is dropped, which shifts the positions of the items after it.
   */
  public final void submitList(List<PointSystemVoucher> list) {
    if (list == null) {
      super.submitList(null);
      return;
    }

    List<PointSystemVoucher> cloneList = new ArrayList<>();
    for (PointSystemVoucher pointSystemVoucher : list) {
      try {
        cloneList.add((PointSystemVoucher) pointSystemVoucher.clone());
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    }
    super.submitList(cloneList);
  }

  public class ExchangeCoinHolder extends RecyclerView.ViewHolder {
    public final ItemExchangeCoinVoucherBinding binding;
    /**
     * Gives code that holds only the holder, such as the row listener, a reference to the outer
     * adapter.
     */
    public final ExchangeCoinVoucherAdapter adapter = ExchangeCoinVoucherAdapter.this;

    public ExchangeCoinHolder(ItemExchangeCoinVoucherBinding itemExchangeCoinVoucherBinding) {
      super(itemExchangeCoinVoucherBinding.getRoot());
      this.binding = itemExchangeCoinVoucherBinding;
      // Set once when the holder is created and given only the holder, unlike the exchange-button
      // listener, which is replaced on every bind and carries the voucher.
      binding.getRoot().setOnClickListener(new ExchangeCoinItemClickListener(this));
    }
  }
}
