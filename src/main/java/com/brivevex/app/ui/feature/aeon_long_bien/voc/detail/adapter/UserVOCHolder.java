/*
 * Row holder for a message the customer sent; it keeps the listener and activity so VOCChatAdapter
 * can build the nested attachment grid when it binds the row.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemUserChatVocBinding;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.OnClickChatVOCListener;

class UserVOCHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final OnClickChatVOCListener listener;
    public final ItemUserChatVocBinding binding;
    public final DetailVOCActivity activity;

    public UserVOCHolder(ItemUserChatVocBinding binding, final OnClickChatVOCListener interactor, final DetailVOCActivity activity) {
        super(binding.getRoot());
        this.listener = interactor;
        this.binding = binding;
        this.activity = activity;

        // 2 is the user row's value; support rows use 0 and system rows 1.
        ChatVOCClickListener clickListener = new ChatVOCClickListener(this.listener, 2);
        binding.getRoot().setOnClickListener(clickListener);
    }
}
