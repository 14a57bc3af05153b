/*
 * RecyclerView adapter that draws the chat list from a list of DetailVOCObject rows.
 * getItemViewType maps each row class to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in the text and time. For user and support rows it also
 * builds a fresh VOCAttachFileAdapter with a one-row or two-row horizontal grid. The list is held
 * by reference, so any code that changes it must notify the adapter before the change appears.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemSupportChatVocBinding;
import com.brivevex.app.databinding.ItemSystemChatVocBinding;
import com.brivevex.app.databinding.ItemUserChatVocBinding;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.OnClickChatVOCListener;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.DetailVOCObject;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SystemVOC;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.UserVOC;

import java.util.ArrayList;

public class VOCChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied; getItemCount and each bind read it as it is at that
     * moment.
     */
    public final ArrayList<DetailVOCObject> items;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;
    public final OnClickChatVOCListener listener;
    public final DetailVOCActivity activity;

    public VOCChatAdapter(DetailVOCActivity activity, ArrayList<DetailVOCObject> messages, OnClickChatVOCListener interactor) {
        super();
        this.items = messages;
        this.listener = interactor;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {

        if (items == null) {
            return 0;
        }
        return items.size();
    }

    // View types: 0 = user, 1 = support, 2 = system
    @Override
    public final int getItemViewType(int position) {
        DetailVOCObject object = items.get(position);
        if (object instanceof UserVOC) {
            return 0;
        }
        if (object instanceof SupportVOC) {
            return 1;
        }
        if (object instanceof SystemVOC) {
            return 2;
        }

        // Any other row class falls back to the user view type.
        return 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType values come from getItemViewType; any other value also builds a user row.
        switch (viewType) {
            case 2:
                ItemSystemChatVocBinding systemBinding = DataBindingUtil.
                        inflate(inflater, R.layout.item_system_chat_voc, parent, false);
                return new SystemVOCHolder(systemBinding, listener);
            case 0:
                ItemUserChatVocBinding userBinding = DataBindingUtil.
                        inflate(inflater, R.layout.item_user_chat_voc, parent, false);
                return new UserVOCHolder(userBinding, listener, activity);
            case 1:
                ItemSupportChatVocBinding binding = DataBindingUtil.
                        inflate(inflater, R.layout.item_support_chat_voc, parent, false);
                return new SupportVOCHolder(binding, listener, activity);
        }
        ItemUserChatVocBinding userBinding = DataBindingUtil.
                inflate(inflater, R.layout.item_user_chat_voc, parent, false);
        return new UserVOCHolder(userBinding, listener, activity);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder type picks the branch; it matches the row class because both come from
        // getItemViewType for the same position.
        if (holder instanceof UserVOCHolder) {
            UserVOCHolder userHolder = (UserVOCHolder) holder;
            UserVOC object = (UserVOC) items.get(position);
            userHolder.binding.tvMessage.setText(object.getText());
            userHolder.binding.tvTime.setText(object.getTimestamp());
            // A new attachment adapter is built on every bind with the row's current position, and
            // senderType 0 marks a user row.
            VOCAttachFileAdapter attachFileAdapter = new VOCAttachFileAdapter(userHolder.activity,
                    object.getImages(), userHolder.listener, userHolder.getBindingAdapterPosition(), 0);
            userHolder.binding.rvChats.setAdapter(attachFileAdapter);

            // More than three images use a horizontal grid with two rows, otherwise one row; for
            // example, 5 images show 4 thumbnails as two columns of two, and 3 images show a
            // single row of three.
            if (object.getImages() != null && object.getImages().size() > 3)
                userHolder.binding.rvChats.setLayoutManager(
                        new GridLayoutManager(userHolder.activity, 2, GridLayoutManager.HORIZONTAL, false));
            else
                userHolder.binding.rvChats.setLayoutManager(
                        new GridLayoutManager(userHolder.activity, 1, GridLayoutManager.HORIZONTAL, false));

        }
        if (holder instanceof SupportVOCHolder) {
            SupportVOCHolder vocHolder = (SupportVOCHolder) holder;
            SupportVOC object = (SupportVOC) items.get(position);
            // Support rows put the message text in tvVocTitle and the timestamp in tvVocContent.
            vocHolder.binding.tvVocTitle.setText(object.getText());
            vocHolder.binding.tvVocContent.setText(object.getTimestamp());
            // senderType 1 marks a support row; the grid rule below is the same as in the user
            // branch.
            VOCAttachFileAdapter attachFileAdapter = new VOCAttachFileAdapter(vocHolder.activity,
                    object.getImages(), vocHolder.listener, vocHolder.getBindingAdapterPosition(), 1);
            vocHolder.binding.rvChatList.setAdapter(attachFileAdapter);

            if (object.getImages() != null && object.getImages().size() > 3)
                vocHolder.binding.rvChatList.setLayoutManager(
                        new GridLayoutManager(vocHolder.activity, 2, GridLayoutManager.HORIZONTAL, false));
            else
                vocHolder.binding.rvChatList.setLayoutManager(
                        new GridLayoutManager(vocHolder.activity, 1, GridLayoutManager.HORIZONTAL, false));

        }
        if (holder instanceof SystemVOCHolder) {
            SystemVOCHolder systemHolder = (SystemVOCHolder) holder;
            SystemVOC object = (SystemVOC) items.get(position);
            // System rows carry only text, with no time and no attachment list.
            systemHolder.binding.tvSystemMessage.setText(object.getText());
        }
    }

}
