/*
 * Holds one transaction row's binding and writes the isWaon layout variable once, at creation. It
 * executes pending bindings at once, so the value is in place before the first bind; the adapter
 * fills context on each bind.
 */
package com.brivevex.app.ui.feature.redeem.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemHistoryTransactionCoinBinding;

class HistoryTransactionCoinHolder extends RecyclerView.ViewHolder {

    public final ItemHistoryTransactionCoinBinding binding;
    public Context context;

    public HistoryTransactionCoinHolder(@NonNull ItemHistoryTransactionCoinBinding binding, boolean isWaon) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setIsWaon(isWaon);
        binding.executePendingBindings();
    }
}
