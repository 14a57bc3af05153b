/*
 * Thumbnail list for one chat message's attachments, shown inside a user or support row. At most
 * four thumbnails are created; when there are more attachments, the fourth shows a plus-count
 * label. Each image is loaded with Glide, center-cropped with rounded corners, with a waiting
 * placeholder. Each thumbnail holder keeps a reference back to this adapter and gives itself to
 * ChatVOCClickListener for taps.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemAttachFileUserChatVocBinding;
import com.brivevex.app.network.longbien.models.VocTicketAttachment;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.OnClickChatVOCListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;


public class VOCAttachFileAdapter extends RecyclerView.Adapter {
    public final ArrayList<VocTicketAttachment> attachments;
    public final OnClickChatVOCListener listener;
    public final DetailVOCActivity activity;
    /**
     * position is the chat row's index in the outer list; senderType is 0 for user rows and 1 for
     * support rows, as VOCChatAdapter passes them.
     */
    public final int position;
    public final int senderType;

    public VOCAttachFileAdapter(DetailVOCActivity activity, ArrayList<VocTicketAttachment> attachments, OnClickChatVOCListener listener, int position, int senderType) {
        this.activity = activity;
        this.attachments = attachments;
        this.listener = listener;
        this.position = position;
        this.senderType = senderType;
    }

    @Override
    public final int getItemCount() {
        // A null attachment list gives an empty grid.
        if (attachments == null) {
            return 0;
        }
        // Capped at four: 2 attachments give 2 items and 7 give 4.
        if (attachments.size() <= 4) {
            return attachments.size();
        } else {
            return 4;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemAttachFileUserChatVocBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_attach_file_user_chat_voc, parent, false);
        return new VOCAttachFileHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VOCAttachFileHolder attachFileHolder = (VOCAttachFileHolder) holder;
        // The position is read back from the holder; because getItemCount is capped at four, it is
        // between 0 and 3.
        Glide.with((Context) activity)
                .load(attachments.get(attachFileHolder.getBindingAdapterPosition()).getUrl())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                .placeholder(R.drawable.ic_waiting)
                .into(attachFileHolder.binding.attachmentImage);
        // Only four thumbnails are shown; the last one carries the count of the hidden rest
        if (attachments.size() > 4 && attachFileHolder.getBindingAdapterPosition() == 3) {
            // Example: 6 attachments give 4 thumbnails, and the fourth reads +3, counting itself
            // and the two not shown.
            attachFileHolder.binding.attachmentName.setText("+" + (attachments.size() - 3));
            attachFileHolder.binding.attachmentName.setVisibility(View.VISIBLE);
        }
    }

    public class VOCAttachFileHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final VOCAttachFileAdapter adapter = VOCAttachFileAdapter.this;
        public final ItemAttachFileUserChatVocBinding binding;

        public VOCAttachFileHolder(ItemAttachFileUserChatVocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Unlike the row holders, this passes the holder itself, with the value 3.
            ChatVOCClickListener clickListener = new ChatVOCClickListener(this, 3);
            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}
