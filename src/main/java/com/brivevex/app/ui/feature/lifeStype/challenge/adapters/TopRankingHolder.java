/*
 * Holds one top-ranking challenge row. Its binding field is public and is not set by the
 * constructor, so whoever creates the holder must assign it.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemTopRankingChallengeBinding;

class TopRankingHolder extends RecyclerView.ViewHolder {
    public ItemTopRankingChallengeBinding binding;

    public TopRankingHolder(@NonNull View itemView) {
        super(itemView);
    }
}
