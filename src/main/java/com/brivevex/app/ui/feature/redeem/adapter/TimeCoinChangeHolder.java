/*
 * Holds the binding of a month header row; the adapter writes its title through this binding on
 * every bind, and the holder keeps no other state.
 */
package com.brivevex.app.ui.feature.redeem.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemHeaderHistoryTransactionCoinBinding;

class TimeCoinChangeHolder extends RecyclerView.ViewHolder {

    public final ItemHeaderHistoryTransactionCoinBinding binding;

    public TimeCoinChangeHolder(@NonNull ItemHeaderHistoryTransactionCoinBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
