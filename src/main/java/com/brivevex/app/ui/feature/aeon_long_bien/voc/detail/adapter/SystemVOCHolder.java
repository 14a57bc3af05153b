/*
 * Row holder for a system notice, which carries only text, so unlike the other rows it keeps
 * neither the listener nor the activity.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemSystemChatVocBinding;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.OnClickChatVOCListener;

class SystemVOCHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemSystemChatVocBinding binding;

    public SystemVOCHolder(ItemSystemChatVocBinding binding, OnClickChatVOCListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // 1 is the system row's value; support rows use 0 and user rows 2.
        ChatVOCClickListener clickListener = new ChatVOCClickListener(listener, 1);
        binding.getRoot().setOnClickListener(clickListener);
    }
}
