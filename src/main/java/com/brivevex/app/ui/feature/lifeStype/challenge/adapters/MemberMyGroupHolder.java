/*
 * Row holder with a public label and a generated view binding. The constructor only passes the
 * item view on, so both fields stay null until assigned.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemMemberMygroupChallengeBinding;

class MemberMyGroupHolder extends RecyclerView.ViewHolder {
    public String label;
    public ItemMemberMygroupChallengeBinding binding;

    public MemberMyGroupHolder(@NonNull View itemView) {
        super(itemView);
    }
}
