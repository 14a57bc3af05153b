package com.brivevex.app.ui.feature.redeem.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemHistoryChangeCoinBinding;

class HistoryCoinChangeHolder extends RecyclerView.ViewHolder {
  public final ItemHistoryChangeCoinBinding binding;

  /**
   * isWaon is bound once here and stays fixed for the whole life of this holder.
   */
  public HistoryCoinChangeHolder(ItemHistoryChangeCoinBinding itemHistoryChangeCoinBinding, boolean isWaon) {
    super(itemHistoryChangeCoinBinding.getRoot());
    this.binding = itemHistoryChangeCoinBinding;
    itemHistoryChangeCoinBinding.setIsWaon(isWaon);
  }
}
