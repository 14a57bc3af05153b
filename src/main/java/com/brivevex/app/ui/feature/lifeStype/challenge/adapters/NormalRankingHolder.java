/*
 * Row holder that wraps a generated ranking binding, using the binding's root as its item view and
 * keeping the binding for direct access to the child views.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemNormalRankingChallengeBinding;

class NormalRankingHolder extends RecyclerView.ViewHolder {
    public final ItemNormalRankingChallengeBinding binding;

    public NormalRankingHolder(ItemNormalRankingChallengeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
