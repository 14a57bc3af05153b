package com.brivevex.app.ui.feature.redeem.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemHistoryChangeCoinBinding;

class HistoryCoinChangeHolder extends RecyclerView.ViewHolder {
  public final ItemHistoryChangeCoinBinding binding;
  public final boolean isWaon;

  /**
   * isWaon is fixed for the whole life of this holder; the change-coin row has no WAON variable,
   * so it is only kept here.
   */
  public HistoryCoinChangeHolder(ItemHistoryChangeCoinBinding itemHistoryChangeCoinBinding, boolean isWaon) {
    super(itemHistoryChangeCoinBinding.getRoot());
    this.binding = itemHistoryChangeCoinBinding;
    this.isWaon = isWaon;
  }
}
