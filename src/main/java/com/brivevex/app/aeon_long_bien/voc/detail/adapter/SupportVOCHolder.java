/*
 * Shows one support-side chat message. bindData puts the message's text and timestamp into the
 * row, then builds a new VOCAttachFileAdapter over its images. That adapter gets view type 1 and
 * this row's adapter position, so an image tap can be traced back to this message. A tap anywhere
 * else on the row goes to the listener's onClickBackground.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.aeon_long_bien.voc.detail.OnClickChatVOCListener;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.databinding.ItemSupportChatVocBinding;

class SupportVOCHolder extends RecyclerView.ViewHolder {
    private final ItemSupportChatVocBinding binding;
    private OnClickChatVOCListener listener;
    private Context context;
    private VOCAttachFileAdapter adapter;
    public SupportVOCHolder(ItemSupportChatVocBinding binding, OnClickChatVOCListener listener, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.context = context;
        // This is set once per holder, so the same background callback serves every message later
        // bound into this recycled view.
        this.binding.getRoot().setOnClickListener(v -> listener.onClickBackground());
    }

    // Lấy dữ liệu lên UI
    void bindData(SupportVOC data) {
        binding.tvSupportChatVoc.setText(data.getText());
        binding.tvTimeSend.setText(data.getTimestamp());
        // Truyền dữ liệu sang adapter modal ảnh và xử lí thêm số lượng còn thừa nếu có
        adapter = new VOCAttachFileAdapter(context, data.getImages(), listener, getBindingAdapterPosition(), 1);
        binding.rvAttachFile.setAdapter(adapter);
        // With four or more images the horizontal grid gets two rows, so the at most four cells
        // sit in a 2x2 block. A null list or up to three images stays in one row.
        if (data.getImages() != null && data.getImages().size() > 3) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
            binding.rvAttachFile.setLayoutManager(gridLayoutManager);
        } else {
            binding.rvAttachFile.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
        }
    }
}
