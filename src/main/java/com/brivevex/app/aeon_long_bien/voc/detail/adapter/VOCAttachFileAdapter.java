/*
 * Shows the image attachments of one chat message as at most four thumbnails. Each URL is loaded
 * with Glide into a center-cropped image with rounded corners. A thumbnail tap sends the owning
 * chat row's position, the thumbnail's own position and the view type given by the caller (0 from
 * UserVOCHolder, 1 from SupportVOCHolder) to the shared OnClickChatVOCListener. With more than
 * four images, the fourth thumbnail carries a plus-count overlay.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.detail.OnClickChatVOCListener;
import com.brivevex.app.databinding.ItemAttachFileUserChatVocBinding;
import com.brivevex.app.network.longbien.models.VocTicketAttachment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class VOCAttachFileAdapter extends RecyclerView.Adapter<VOCAttachFileAdapter.VOCAttachFileHolder> {
    private final Context context;
    private final ArrayList<VocTicketAttachment> listData;
    private final OnClickChatVOCListener listener;
    /**
     * This is the position of the owning message in the outer chat list, as read when that row was
     * bound.
     */
    private final int postionChat;
    private int VIEW_TYPE;

    public VOCAttachFileAdapter(Context context, ArrayList<VocTicketAttachment> listData, OnClickChatVOCListener listener, int postionChat, int VIEW_TYPE) {
        this.context = context;
        this.listData = listData;
        this.listener = listener;
        this.postionChat = postionChat;
        this.VIEW_TYPE = VIEW_TYPE;
    }

    @NonNull
    @Override
    public VOCAttachFileAdapter.VOCAttachFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VOCAttachFileHolder(ItemAttachFileUserChatVocBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VOCAttachFileAdapter.VOCAttachFileHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        // A null list gives no thumbnails. Otherwise the count is capped at four: 2 images give 2
        // cells, 9 images give 4.
        if (listData == null) return 0;
        if (listData.size() <= 4) {
            return listData.size();
        }
        return 4;
    }

    class VOCAttachFileHolder extends RecyclerView.ViewHolder {
        private final ItemAttachFileUserChatVocBinding binding;
        public VOCAttachFileHolder(ItemAttachFileUserChatVocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Positions are read at tap time, so the reported index is that of the cell actually
            // tapped.
            this.binding.getRoot().setOnClickListener(v -> listener.onClickAttachFile(postionChat, getBindingAdapterPosition(), VIEW_TYPE));
        }

        // Lấy dữ liệu lên UI
        void bindData() {
            // The item is looked up through getBindingAdapterPosition rather than the position
            // argument of onBindViewHolder. RoundedCorners(8) is in pixels and is applied after
            // CenterCrop fills the cell.
            Glide.with(context)
                    .load(listData.get(getBindingAdapterPosition()).getUrl())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                    .placeholder(R.drawable.ic_waiting)
                    .into(binding.ivImageChatVoc);
            if (listData.size() > 4) {
                if (getBindingAdapterPosition() == 3) {
                    // The count includes the fourth image that the overlay sits on. With 6 images,
                    // cells 0 to 3 are shown and the last reads "+3", standing for images 4
                    // through 6.
                    int countRemove = listData.size() - 3;
                    binding.tvAttachFileNumber.setText("+"+countRemove);
                    binding.tvAttachFileNumber.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
